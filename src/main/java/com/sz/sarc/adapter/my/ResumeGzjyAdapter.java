package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Add_workExperiences;

import java.util.List;

/**
 * 简历中的工作经验列表：公司、职位、起止时间与工作内容，点击一行进入编辑。
 */
public class ResumeGzjyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Add_workExperiences> datalist;

    public ResumeGzjyAdapter(Context context, List<Add_workExperiences> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public void setList(List<Add_workExperiences> datalist) {
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_gzjy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder holder1 = (BodyViewHolder) holder;
        Add_workExperiences item = datalist.get(position);
        holder1.tv_gs_name.setText(item.getCorporateName());
        holder1.tv_zw_name.setText(item.getPositionName());
        holder1.tv_date.setText(item.getStartDate() + " 至 " + item.getEndDate());
        holder1.tv_gznr.setText(item.getWorkContent());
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
        private TextView tv_gs_name;
        private TextView tv_zw_name;
        private TextView tv_date;
        private TextView tv_gznr;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_gs_name = (TextView) itemView.findViewById(R.id.tv_gs_name);
            tv_zw_name = (TextView) itemView.findViewById(R.id.tv_zw_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_gznr = (TextView) itemView.findViewById(R.id.tv_gznr);
        }
    }
}
