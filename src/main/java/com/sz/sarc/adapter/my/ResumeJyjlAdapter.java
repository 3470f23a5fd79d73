/*
 * Shows a resume's education rows, with the school name and the start and end date joined by " 至
 * ", on the resume_jyjl_item layout. Clicks come from ResumeItemAdapter.
 */
package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Add_educationalExperience;

import java.util.List;

/**
 * 简历中的教育经历列表：学校名称与起止时间，点击一行进入编辑。
 */
public class ResumeJyjlAdapter extends ResumeItemAdapter<Add_educationalExperience> {

    public ResumeJyjlAdapter(Context context, List<Add_educationalExperience> datalist) {
        super(context, datalist, R.layout.resume_jyjl_item);
    }

    /**
     * Views are looked up on every bind; a null date prints as "null".
     */
    @Override
    protected void bind(View itemView, Add_educationalExperience item) {
        ((TextView) itemView.findViewById(R.id.tv_school)).setText(item.getSchoolName());
        ((TextView) itemView.findViewById(R.id.tv_date)).setText(item.getStartDate() + " 至 " + item.getEndDate());
    }
}
