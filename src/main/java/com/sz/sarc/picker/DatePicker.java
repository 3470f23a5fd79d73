/*
 * Wraps the platform date widget, inflated from a layout, in the shared wheel dialog. The setters
 * store calendar-style dates as Calendar objects, makeContentView applies the range and the
 * starting date to the widget, and onSubmit reads the date back as padded text for the listener.
 * The setters take effect only if called before show().
 */
package com.sz.sarc.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.sz.sarc.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a year, month and day on android.widget.DatePicker's wheels. Months are 1 to 12 here, as
 * on a calendar; the listener gets them as texts, month and day with two digits ("2020", "03",
 * "05"). Without a range, the widget's own one applies (1900 to 2100).
 */
public class DatePicker extends WheelDialog {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private OnYearMonthDayPickListener onDatePickListener;
    private android.widget.DatePicker datePicker;
    /**
     * Null until the matching setter is called; a null leaves the widget's own value in place.
     */
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = day(year, month, day);
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = day(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = day(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so the millis mark the start of that date in the
        // default time zone.
        c.clear();
        // Calendar months run from 0: setSelectedItem(2020, 3, 5) stores month index 2, which is
        // March.
        c.set(year, month - 1, day);
        return c;
    }

    @Override
    protected View makeContentView() {
        datePicker = (android.widget.DatePicker) LayoutInflater.from(activity).inflate(R.layout.my_picker_date, null);
        if (rangeStart != null) {
            datePicker.setMinDate(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null) {
            datePicker.setMaxDate(rangeEnd.getTimeInMillis());
        }
        if (selected != null) {
            // The stored month index goes straight to the widget, which also counts months from 0.
            datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        }
        // Styles whatever NumberPicker wheels the inflated widget contains.
        styleWheels(datePicker);
        return datePicker;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            // getMonth() is 0-based, so index 2 becomes "03"; Locale.US keeps the digits ASCII.
            onDatePickListener.onDatePicked(String.valueOf(datePicker.getYear()),
                    String.format(Locale.US, "%02d", datePicker.getMonth() + 1),
                    String.format(Locale.US, "%02d", datePicker.getDayOfMonth()));
        }
    }
}
