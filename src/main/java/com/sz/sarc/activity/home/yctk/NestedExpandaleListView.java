/*
 * An expandable list view that measures itself tall enough to show every row, instead of being
 * limited by its parent's height.
 */
package com.sz.sarc.activity.home.yctk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Title：NestedExpandaleListView
 */
public class NestedExpandaleListView extends ExpandableListView {


    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by 2 so that it fits the 30-bit size field of a MeasureSpec.
        // AT_MOST with this size lets the list take the full height of its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
