/*
 * Lists the user's resumes, one row each with the name and introduction. A tap opens
 * ResumeEditActivity with that Resumes object as the "resumes" extra, but only when
 * Util.isFastClick returns true. The list is fixed at construction; there is no setter.
 */
package com.sz.sarc.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.activity.my.ResumeEditActivity;
import com.sz.sarc.R;
import com.sz.sarc.entity.userinfo.Resumes;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * 简历列表：每行一份简历（名称与个人优势），点击进入该简历的编辑界面。
 */
public class ResumeListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Resumes> datalist;

    public ResumeListAdapter(Context context, List<Resumes> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates BodyViewHolder.
        BodyViewHolder holder1 = (BodyViewHolder) holder;
        // Final so the click listener below captures this row's resume.
        final Resumes resumes = datalist.get(position);
        holder1.tv_resume_name.setText(resumes.getName());
        holder1.tv_resume_introduction.setText(resumes.getIntroduction());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    ///编辑该简历
                    Intent intent = new Intent(context, ResumeEditActivity.class);
                    // Passing the object requires Resumes to be Serializable or Parcelable; the
                    // editor receives a copy and not this list element.
                    intent.putExtra("resumes", resumes);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is null when the caller passed no "dataList".
        return datalist == null ? 0 : datalist.size();
    }

    /**
     * Caches both text views once per holder, so bind does no lookups.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_resume_name;
        private TextView tv_resume_introduction;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_resume_name = itemView.findViewById(R.id.tv_resume_name);
            tv_resume_introduction = itemView.findViewById(R.id.tv_resume_introduction);
        }
    }
}
