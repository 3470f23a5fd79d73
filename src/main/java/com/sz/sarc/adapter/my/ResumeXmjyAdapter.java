/*
 * Shows a resume's project experiences as rows of resume_xmjy_item, passing that layout to
 * ResumeItemAdapter and filling each row's date range and content text.
 */
package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Add_projectExperiences;

import java.util.List;

/**
 * 简历中的项目经验列表：起止时间与项目内容，点击一行进入编辑。
 */
public class ResumeXmjyAdapter extends ResumeItemAdapter<Add_projectExperiences> {

    public ResumeXmjyAdapter(Context context, List<Add_projectExperiences> datalist) {
        super(context, datalist, R.layout.resume_xmjy_item);
    }

    /**
     * The two dates are joined around " 至 ", so a start of 2020-01 and an end of 2021-06 read
     * "2020-01 至 2021-06".
     */
    @Override
    protected void bind(View itemView, Add_projectExperiences item) {
        ((TextView) itemView.findViewById(R.id.tv_date)).setText(item.getStartDate() + " 至 " + item.getEndDate());
        ((TextView) itemView.findViewById(R.id.tv_xmnr)).setText(item.getProjectContent());
    }
}
