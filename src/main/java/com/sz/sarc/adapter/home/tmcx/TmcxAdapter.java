/*
 * Lists question search results. Each row shows the title with every occurrence of the current
 * keyword coloured and a label for the question type, and a tap opens TmcxDtActivity with the
 * whole entity. setData and setSname only replace state, so the caller must notify the adapter
 * afterwards to redraw the rows.
 */
package com.sz.sarc.adapter.home.tmcx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.activity.home.tmcx.TmcxDtActivity;
import com.sz.sarc.entity.home_zhlx.ZhlxTmAll;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * 题目查询结果adapter，标题中的关键字高亮，点击进入题目详情
 */
public class TmcxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ZhlxTmAll> datalist;
    //查询关键字
    private String sname = "";

    public TmcxAdapter(Context context, List<ZhlxTmAll> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * Replaces the list reference only; RecyclerView does not redraw until the caller calls a
     * notify method.
     */
    public void setData(List<ZhlxTmAll> datalist) {
        this.datalist = datalist;
    }

    /**
     * A null or empty keyword turns highlighting off; the keyword is matched case-sensitively
     * through String.indexOf.
     */
    public void setSname(String sname) {
        this.sname = sname;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tmcx_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ZhlxTmAll zhlxTmAll = datalist.get(position);
        // getTitle must not return null, because the title is searched as a String below.
        String title = zhlxTmAll.getTitle();
        SpannableString spannable = new SpannableString(title);
        // Matches do not overlap, because each search resumes after the end of the previous match.
        // With the title "ABAB" and the keyword "AB", spans cover 0–2 and 2–4. With the title
        // "AAA" and the keyword "AA", only 0–2 is coloured.
        if (sname != null && sname.length() > 0) {
            int index = title.indexOf(sname);
            while (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FD893C")), index, index + sname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = title.indexOf(sname, index + sname.length());
            }
        }
        viewHolder.tv_title.setText(spannable);
        // Subject types 1, 2 and 3 map to single choice, multiple choice and true/false; any other
        // value leaves tv_type as it is.
        if (zhlxTmAll.getSubjectType() == 1) {
            viewHolder.tv_type.setText("单项选择题");
        } else if (zhlxTmAll.getSubjectType() == 2) {
            viewHolder.tv_type.setText("多项选择题");
        } else if (zhlxTmAll.getSubjectType() == 3) {
            viewHolder.tv_type.setText("判断题");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(context, TmcxDtActivity.class);
                    // The entity travels in the intent, so ZhlxTmAll must be Serializable or
                    // Parcelable for this overload to compile.
                    intent.putExtra("entity", zhlxTmAll);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // datalist must be non-null; unlike the other adapters there is no null guard.
        return datalist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
