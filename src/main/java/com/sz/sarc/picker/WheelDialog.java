package com.sz.sarc.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * What the pickers share: an AlertDialog with a title, the picker's own view, 取消 and 确定
 * (确定 hands the picked values to the picker's listener), and the colours the callers set.
 */
abstract class WheelDialog {
    protected final Activity activity;
    protected String titleText = "";
    private int focusColor = Color.parseColor("#333333");
    private int normalColor = Color.parseColor("#B5B5B6");
    private int cancelColor = Color.parseColor("#999999");
    private int submitColor = Color.parseColor("#FD893C");
    private int titleColor = Color.parseColor("#333333");

    WheelDialog(Activity activity) {
        this.activity = activity;
    }

    /** The selected entry in the focus colour, the others in the normal colour. */
    public void setTextColor(int focusColor, int normalColor) {
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    public void setCancelTextColor(int color) {
        this.cancelColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleColor = color;
    }

    /** Builds the picker's view when the dialog is shown. */
    protected abstract View makeContentView();

    /** Called on 确定: reads the picked values and hands them to the listener. */
    protected abstract void onSubmit();

    /** A new wheel, styled as below. */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        styleWheels(wheel);
        return wheel;
    }

    /** Every wheel in the view: keyboard off, no wrapping, in the colours set. */
    protected void styleWheels(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (!(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                styleWheels(((ViewGroup) view).getChildAt(i));
            }
            return;
        }
        NumberPicker wheel = (NumberPicker) view;
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(normalColor);
        }
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setTextColor(focusColor);
            }
        }
    }

    /** Puts the names on the wheel (one empty entry when there are none) and selects one. */
    protected static void setEntries(NumberPicker wheel, String[] names, int selected) {
        if (names.length == 0) {
            names = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }

    public void show() {
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(title)
                .setView(makeContentView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
