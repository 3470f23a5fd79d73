/*
 * Shows a resume's work experience rows: company, position, start and end date joined by " 至 ",
 * and the work content, on the resume_gzjy_item layout. Row clicks come from ResumeItemAdapter.
 */
package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Add_workExperiences;

import java.util.List;

/**
 * 简历中的工作经验列表：公司、职位、起止时间与工作内容，点击一行进入编辑。
 */
public class ResumeGzjyAdapter extends ResumeItemAdapter<Add_workExperiences> {

    public ResumeGzjyAdapter(Context context, List<Add_workExperiences> datalist) {
        super(context, datalist, R.layout.resume_gzjy_item);
    }

    /**
     * Looks up each view on every bind, because the base class uses a plain ViewHolder. A null
     * date prints as the text "null" through string concatenation.
     */
    @Override
    protected void bind(View itemView, Add_workExperiences item) {
        ((TextView) itemView.findViewById(R.id.tv_gs_name)).setText(item.getCorporateName());
        ((TextView) itemView.findViewById(R.id.tv_zw_name)).setText(item.getPositionName());
        ((TextView) itemView.findViewById(R.id.tv_date)).setText(item.getStartDate() + " 至 " + item.getEndDate());
        ((TextView) itemView.findViewById(R.id.tv_gznr)).setText(item.getWorkContent());
    }
}
