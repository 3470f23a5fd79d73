/*
 * Builds a grid of filter groups from FilterBean data. Each title fills a whole row, and its
 * options follow in equal-width cells, columnCount to a row. Taps toggle an option's selected
 * state, and unless multi-select is on, picking one first unpicks the others in its group.
 * labelViews keeps every option view in order, so resetData and getLabelData can walk them without
 * touching the title views. setGridData rebuilds everything, so state set by earlier taps is lost
 * on each call.
 */
package com.sz.sarc.dataFilter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.sz.sarc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of filter labels: each group shows its title across the row and its options below, a tap
 * picks or drops an option (one per group unless multi-select is on). Picked labels are read back
 * as "<group title>-<option name>".
 */
public class TypeLabelGridLayout extends GridLayout {
    /**
     * Defaults to false, so each group allows at most one picked option.
     */
    private boolean mulEnable;
    /**
     * Background for unpicked labels; picked labels always use work_label_selected.
     */
    private int labelBg = R.drawable.flow_popup;
    /** The option views, each tagged with its "<group title>-<option name>" label. */
    private final List<TextView> labelViews = new ArrayList<>();

    public TypeLabelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMulEnable(boolean mulEnable) {
        this.mulEnable = mulEnable;
    }

    /**
     * Only affects labels styled after the call, because setPicked reads this field each time it
     * runs.
     */
    public void setLabelBg(int labelBg) {
        this.labelBg = labelBg;
    }

    public void setGridData(List<FilterBean> list) {
        removeAllViews();
        labelViews.clear();
        int pad = dp(8);
        // columnCount must be positive, because the row and column math below divides by it.
        int columns = getColumnCount();
        int row = 0;
        for (FilterBean bean : list) {
            TextView title = new TextView(getContext());
            title.setText(bean.getTitle());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(pad, dp(12), pad, dp(4));
            // row++ gives the title its own row and moves the options to the next one.
            LayoutParams titleParams = new LayoutParams(spec(row++), spec(0, columns));
            addView(title, titleParams);
            final List<TextView> group = new ArrayList<>();
            List<FilterBean.TableMode> tabs = bean.getTabs();
            for (int i = 0; i < tabs.size(); i++) {
                FilterBean.TableMode mode = tabs.get(i);
                final TextView label = new TextView(getContext());
                label.setText(mode.getName());
                label.setTag(bean.getTitle() + "-" + mode.getName());
                label.setGravity(Gravity.CENTER);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                label.setPadding(dp(4), pad, dp(4), pad);
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In single-select mode, tapping the picked label unpicks it, so a group
                        // can end up with nothing picked.
                        boolean select = !label.isSelected();
                        // Clears the whole group, including this label, before picking it.
                        if (select && !mulEnable) {
                            for (TextView other : group) {
                                setPicked(other, false);
                            }
                        }
                        setPicked(label, select);
                    }
                });
                // getSelected() must not return null; a name that matches no option leaves every
                // label unpicked.
                setPicked(label, mode.getName().equals(bean.getSelected().getName()));
                // With 3 columns and 5 options starting at row 1, the options sit at (1,0), (1,1),
                // (1,2), (2,0) and (2,1). Weight 1 with width 0 splits each row equally.
                LayoutParams params = new LayoutParams(spec(row + i / columns), spec(i % columns, 1f));
                params.width = 0;
                params.setMargins(pad, pad, pad, 0);
                addView(label, params);
                labelViews.add(label);
                group.add(label);
            }
            // Advances by the ceiling of options over columns; for 5 options and 3 columns that is
            // 2 rows, so the next title goes on row 3.
            row += (tabs.size() + columns - 1) / columns;
        }
    }

    /**
     * Unpicks every label; the starting selection from FilterBean is not restored.
     */
    public void resetData() {
        for (TextView label : labelViews) {
            setPicked(label, false);
        }
    }

    /**
     * Returns the "<title>-<name>" tags in grid order, which is group order and then option order;
     * it returns an empty list when nothing is picked.
     */
    public List<String> getLabelData() {
        List<String> picked = new ArrayList<>();
        for (TextView label : labelViews) {
            if (label.isSelected()) {
                picked.add((String) label.getTag());
            }
        }
        return picked;
    }

    private void setPicked(TextView label, boolean picked) {
        label.setSelected(picked);
        label.setBackgroundResource(picked ? R.drawable.work_label_selected : labelBg);
        label.setTextColor(Color.parseColor(picked ? "#FFFFFF" : "#333333"));
    }

    /**
     * Converts dp to whole pixels by truncation; for 8 dp at density 2.75, 22 dp is not involved
     * and the result is 22 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
