/*
 * Lists mock exam papers by name and time limit. A tap opens ZtmnDtActivity with the paper's name,
 * id and limit packed into a Bundle. setData only swaps the list reference, so the caller must
 * notify the adapter.
 */
package com.sz.sarc.adapter.home.ztmn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.activity.home.ztmn.ZtmnDtActivity;
import com.sz.sarc.entity.home_ztmn.ZtmnAll;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * 真题模拟试卷列表adapter，点击试卷进入考试
 */
public class ZtmnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ZtmnAll> datalist;

    public ZtmnAdapter(Context context, List<ZtmnAll> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * The caller must notify the adapter after this call; nothing is redrawn here.
     */
    public void setData(List<ZtmnAll> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ztmn_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ZtmnAll ztmnAll = datalist.get(position);
        viewHolder.tv_name.setText(ztmnAll.getName());
        // The limit is shown as a number of minutes; for example 90 gives "考试时长：90分钟".
        viewHolder.tv_time.setText("考试时长：" + ztmnAll.getLimitDate() + "分钟");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(context, ZtmnDtActivity.class);
                    // The keys name, idInt and limitDate are strings shared with the reader of
                    // this intent, and renaming one on either side breaks the hand-off.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", ztmnAll.getName());
                    bundle.putInt("idInt", ztmnAll.getId());
                    bundle.putInt("limitDate", ztmnAll.getLimitDate());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // datalist must be non-null; there is no null check here.
        return datalist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
