/*
 * Stand-in for com.jude.rollviewpager.hintview.ColorPointHintView, a library that is not served here.
 * Written from the app's callers: only the members they call, and those RollPagerView uses.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of round dots, one per page: the current page's dot in the focus colour, the others in the
 * normal colour.
 */
public class ColorPointHintView extends LinearLayout {

    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
    }

    /** Makes one dot per page. */
    public void initView(int length) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin * 2, margin, margin * 2);
            addView(dot, params);
        }
        setCurrent(0);
    }

    /** Marks the dot of the page shown. */
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? focusColor : normalColor);
            getChildAt(i).setBackground(shape);
        }
    }
}
