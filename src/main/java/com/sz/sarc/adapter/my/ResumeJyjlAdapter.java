package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Add_educationalExperience;

import java.util.List;

/**
 * 简历中的教育经历列表：学校名称与起止时间，点击一行进入编辑。
 */
public class ResumeJyjlAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Add_educationalExperience> datalist;

    public ResumeJyjlAdapter(Context context, List<Add_educationalExperience> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public void setList(List<Add_educationalExperience> datalist) {
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_jyjl_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder holder1 = (BodyViewHolder) holder;
        Add_educationalExperience item = datalist.get(position);
        holder1.tv_school.setText(item.getSchoolName());
        holder1.tv_date.setText(item.getStartDate() + " 至 " + item.getEndDate());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    //点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_school;
        private TextView tv_date;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_school = (TextView) itemView.findViewById(R.id.tv_school);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
