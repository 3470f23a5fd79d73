package com.sz.sarc.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Picks one entry of a list of texts on a wheel. The list is read when the picker is shown, so
 * entries added to it after construction are offered too.
 */
public class OptionPicker extends WheelDialog {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final List<String> items;
    private OnOptionPickListener onOptionPickListener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeContentView() {
        wheel = newWheel();
        setEntries(wheel, items.toArray(new String[0]), 0);
        return wheel;
    }

    /** Nothing is picked from an empty list. */
    @Override
    protected void onSubmit() {
        int index = wheel.getValue();
        if (onOptionPickListener != null && index < items.size()) {
            onOptionPickListener.onOptionPicked(index, items.get(index));
        }
    }
}
