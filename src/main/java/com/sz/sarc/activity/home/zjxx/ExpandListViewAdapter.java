/*
 * Drives a three-level list. Each outer group is a FirstModel with exactly one child, a
 * NestedExpandaleListView whose SecondAdapter shows that level's SecondModel parts as groups and
 * their ThirdModel chapters as children. Expanded second-level groups are recorded in
 * expandedSecond by position and restored whenever a nested list is given a new adapter. The type
 * field, set by setType, decides both the count text on each chapter row and the screen a chapter
 * tap opens.
 */
package com.sz.sarc.activity.home.zjxx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sz.sarc.R;
import com.sz.sarc.activity.home.ctjg.CtjgDtActivity;
import com.sz.sarc.activity.home.yctk.NestedExpandaleListView;
import com.sz.sarc.activity.home.yctk.YctkDtActivity;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 三级列表adapter：等级 → 基础篇/实务篇 → 章节
 * 第二、三级放在嵌套的NestedExpandaleListView中（每个等级一个）。
 * type：1 学习模式，2 练习模式（打开ZjxxDtActivity），3 错题本（打开CtjgDtActivity），4 易错题（打开YctkDtActivity）
 */
public class ExpandListViewAdapter extends BaseExpandableListAdapter {
    private List<FirstModel> listFirstModel;
    private Context context;
    /**
     * Stays 0 until setType is called. With 0, chapters show "N 题" and taps open ZjxxDtActivity
     * with type 0.
     */
    private int type;
    //已展开的第二级（"等级位置-篇位置"），重新加载数据后保持展开
    private Set<String> expandedSecond = new HashSet<>();

    public ExpandListViewAdapter(List<FirstModel> listFirstModel, Context context) {
        this.listFirstModel = listFirstModel;
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list on screen
     * to change.
     */
    public void setFirstModelList(List<FirstModel> listFirstModel) {
        this.listFirstModel = listFirstModel;
    }

    @Override
    public int getGroupCount() {
        // listFirstModel must not be null; an empty list shows no levels.
        return listFirstModel.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //每个等级只有一个子项：嵌套的第二级列表
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listFirstModel.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole second-level list whatever childPosition is, matching the single child
        // per group.
        return listFirstModel.get(groupPosition).getListSecondModel();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zjxx_first_item, parent, false);
        }
        TextView tv_first_title = convertView.findViewById(R.id.tv_first_title);
        TextView tv_first_arrow = convertView.findViewById(R.id.tv_first_arrow);
        tv_first_title.setText(listFirstModel.get(groupPosition).getTitle());
        tv_first_arrow.setText(isExpanded ? "▼" : "▶");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final List<SecondModel> listSecondModel = listFirstModel.get(groupPosition).getListSecondModel();
        NestedExpandaleListView secondListView;
        // A recycled nested list is reused as is only when its adapter holds the very same list
        // object (== comparison). Then a refresh updates the count texts, for example after
        // setType, and keeps its expanded groups.
        if (convertView instanceof NestedExpandaleListView) {
            secondListView = (NestedExpandaleListView) convertView;
            SecondAdapter secondAdapter = (SecondAdapter) secondListView.getExpandableListAdapter();
            if (secondAdapter != null && secondAdapter.listSecondModel == listSecondModel) {
                //同一数据：只刷新（例如切换学习/练习模式）
                secondAdapter.notifyDataSetChanged();
                return secondListView;
            }
        } else {
            secondListView = new NestedExpandaleListView(context, null);
            secondListView.setGroupIndicator(null);
            secondListView.setDivider(null);
        }
        // The old listeners captured another call's groupPosition. Removing them first stops the
        // expandGroup calls below from recording keys under the wrong level.
        secondListView.setOnGroupExpandListener(null);
        secondListView.setOnGroupCollapseListener(null);
        secondListView.setAdapter(new SecondAdapter(listSecondModel));
        // Re-expands saved parts. With "1-0" stored, building the child of level 1 expands its
        // group 0.
        for (int i = 0; i < listSecondModel.size(); i++) {
            if (expandedSecond.contains(groupPosition + "-" + i)) {
                secondListView.expandGroup(i);
            }
        }
        // The new listeners capture this call's groupPosition, so later expand and collapse events
        // update keys for this level.
        secondListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
                expandedSecond.add(groupPosition + "-" + position);
            }
        });
        secondListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int position) {
                expandedSecond.remove(groupPosition + "-" + position);
            }
        });
        secondListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int secondPosition, int thirdPosition, long id) {
                if (Util.isFastClick()) {
                    openChapter(listSecondModel.get(secondPosition).getListThirdModel().get(thirdPosition));
                }
                // Returns true even when Util.isFastClick() rejects the tap, so the click is
                // consumed either way.
                return true;
            }
        });
        return secondListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //打开章节：学习/练习答题、错题本、易错题
    private void openChapter(ThirdModel thirdModel) {
        // A chapter with count 0 only shows a toast; no screen is opened.
        if (thirdModel.getCount() == 0) {
            ToastUtil.showToast("当前章节没有题目！");
            return;
        }
        Intent intent;
        Bundle bundle = new Bundle();
        // Every target gets the chapter id as "intId"; "name" is added for type 4 and the default
        // branch, and "type" is added only for ZjxxDtActivity.
        bundle.putInt("intId", thirdModel.getId());
        if (type == 3) {
            intent = new Intent(context, CtjgDtActivity.class);
        } else if (type == 4) {
            intent = new Intent(context, YctkDtActivity.class);
            bundle.putString("name", thirdModel.getName());
        } else {
            intent = new Intent(context, ZjxxDtActivity.class);
            bundle.putInt("type", type);
            bundle.putString("name", thirdModel.getName());
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //章节右侧的数量
    private String countText(ThirdModel thirdModel) {
        // For example, type 1 with learnCount 3 and count 10 gives "已学习 3/10". Type 3 or 4 with
        // count 10 gives "10 题".
        if (type == 1) {
            return "已学习 " + thirdModel.getLearnCount() + "/" + thirdModel.getCount();
        } else if (type == 2) {
            return "已练习 " + thirdModel.getExerciseCount() + "/" + thirdModel.getCount();
        } else {
            return thirdModel.getCount() + " 题";
        }
    }

    /**
     * 第二级（基础篇/实务篇）和第三级（章节）
     */
    private class SecondAdapter extends BaseExpandableListAdapter {
        /**
         * getChildView compares this reference with the level's current list to decide whether a
         * recycled nested list can be kept.
         */
        private List<SecondModel> listSecondModel;

        SecondAdapter(List<SecondModel> listSecondModel) {
            this.listSecondModel = listSecondModel;
        }

        @Override
        public int getGroupCount() {
            return listSecondModel.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The number of chapters in the part is its child count.
            return listSecondModel.get(groupPosition).getListThirdModel().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listSecondModel.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.zjxx_second_item, parent, false);
            }
            TextView tv_second_title = convertView.findViewById(R.id.tv_second_title);
            TextView tv_second_arrow = convertView.findViewById(R.id.tv_second_arrow);
            tv_second_title.setText(listSecondModel.get(groupPosition).getTitle());
            tv_second_arrow.setText(isExpanded ? "▼" : "▶");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.zjxx_third_item, parent, false);
            }
            ThirdModel thirdModel = listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
            TextView tv_third_name = convertView.findViewById(R.id.tv_third_name);
            TextView tv_third_count = convertView.findViewById(R.id.tv_third_count);
            tv_third_name.setText(thirdModel.getName());
            // countText reads the outer adapter's type at bind time, so refreshing after setType
            // changes the text.
            tv_third_count.setText(countText(thirdModel));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
