package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Add_projectExperiences;

import java.util.List;

/**
 * 简历中的项目经验列表：起止时间与项目内容，点击一行进入编辑。
 */
public class ResumeXmjyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Add_projectExperiences> datalist;

    public ResumeXmjyAdapter(Context context, List<Add_projectExperiences> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public void setList(List<Add_projectExperiences> datalist) {
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_xmjy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder holder1 = (BodyViewHolder) holder;
        Add_projectExperiences item = datalist.get(position);
        holder1.tv_date.setText(item.getStartDate() + " 至 " + item.getEndDate());
        holder1.tv_xmnr.setText(item.getProjectContent());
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
        private TextView tv_date;
        private TextView tv_xmnr;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_xmnr = (TextView) itemView.findViewById(R.id.tv_xmnr);
        }
    }
}
