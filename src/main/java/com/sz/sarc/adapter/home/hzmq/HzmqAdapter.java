/*
 * Binds a list of Hzmq company entries to a RecyclerView and adds one footer row at the last
 * position to show the load-more state. Each company row shows the name, a line joining the
 * nature, industry and size names, up to six welfare tags and the position names. Tapping a row
 * opens HzmqDetailsActivity with the entry's id. getItemCount and getItemViewType reserve and
 * identify the footer slot, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills either kind of row. The list and loadState are shared state; appendData and setLoadState
 * change them and rebind every row.
 */
package com.sz.sarc.adapter.home.hzmq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.activity.home.hzmq.HzmqDetailsActivity;
import com.sz.sarc.entity.home_hzmq.Hzmq;
import com.sz.sarc.util.Util;

import java.util.Arrays;
import java.util.List;

/**
 * 合作名企
 */
public class HzmqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplied by the caller and used here only to start the detail screen from a row click.
     */
    private Context context;
    private List<Hzmq> list;
    private final int TYPE_ITEM = 1;    //普通Item View
    private final int TYPE_FOOTER = 2;  //底部FootView

    /**
     * Begins as LOADING_END, so the footer shows empty text until setLoadState(LOADING) is called.
     */
    private int loadState = 3;
    /**
     * These values are public so callers can pass them to setLoadState.
     */
    public final int LOADING = 1; // 正在加载
    public final int LOADING_END = 3; // 加载完成

    /**
     * Holds the caller's list rather than a copy, so the caller's later edits to it show after the
     * next notify.
     */
    public HzmqAdapter(Context context, List<Hzmq> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<Hzmq> getData() {
        return list;
    }

    /**
     * Replaces the reference without any notify call, so the caller has to trigger a rebind.
     */
    public void setData(List<Hzmq> lists) {
        list = lists;
    }

    /**
     * Adds in place and then rebinds all rows, so the footer moves to the new end.
     */
    public void appendData(List<Hzmq> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is one of the two values from getItemViewType.
        if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_hzmq_item, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_footer_item, parent, false);
            return new FootHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv_gs_name.setText(Util.nullSet(list.get(position).getCorporateName()));
            // Joins three name fields with " | "; for example, nature A, industry B and size C
            // give "A | B | C".
            String introduce = Util.nullSet(list.get(position).getEnterpriseNatureName()) + " | " + Util.nullSet(list.get(position).getIndustryName()) + " | " + Util.nullSet(list.get(position).getEnterpriseSizeName());
            viewHolder.tv_introduce.setText(introduce);
            // split never yields an empty array here: "" (or no welfare) gives one empty entry, so
            // at least tv1_tag is shown. Each branch below sets all six tag views because holders
            // are recycled. A count of n (1 to 6) shows tv1_tag up to the nth tag and hides the
            // rest, e.g. "a,b,c" shows three tags and hides tv4_tag to tv6_tag; more than six show
            // the first six.
            String[] welfares = Util.nullSet(list.get(position).getWelfare()).split(",");
            //设置福利
            if (welfares.length > 0 && welfares.length < 2) {
                viewHolder.tv1_tag.setText(Util.nullSet(welfares[0]));
                viewHolder.tv1_tag.setVisibility(View.VISIBLE);
                viewHolder.tv2_tag.setVisibility(View.GONE);
                viewHolder.tv3_tag.setVisibility(View.GONE);
                viewHolder.tv4_tag.setVisibility(View.GONE);
                viewHolder.tv5_tag.setVisibility(View.GONE);
                viewHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfares.length > 1 && welfares.length < 3) {
                viewHolder.tv1_tag.setText(Util.nullSet(welfares[0]));
                viewHolder.tv2_tag.setText(Util.nullSet(welfares[1]));
                viewHolder.tv1_tag.setVisibility(View.VISIBLE);
                viewHolder.tv2_tag.setVisibility(View.VISIBLE);
                viewHolder.tv3_tag.setVisibility(View.GONE);
                viewHolder.tv4_tag.setVisibility(View.GONE);
                viewHolder.tv5_tag.setVisibility(View.GONE);
                viewHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfares.length > 2 && welfares.length < 4) {
                viewHolder.tv1_tag.setText(Util.nullSet(welfares[0]));
                viewHolder.tv2_tag.setText(Util.nullSet(welfares[1]));
                viewHolder.tv3_tag.setText(Util.nullSet(welfares[2]));
                viewHolder.tv1_tag.setVisibility(View.VISIBLE);
                viewHolder.tv2_tag.setVisibility(View.VISIBLE);
                viewHolder.tv3_tag.setVisibility(View.VISIBLE);
                viewHolder.tv4_tag.setVisibility(View.GONE);
                viewHolder.tv5_tag.setVisibility(View.GONE);
                viewHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfares.length > 3 && welfares.length < 5) {
                viewHolder.tv1_tag.setText(Util.nullSet(welfares[0]));
                viewHolder.tv2_tag.setText(Util.nullSet(welfares[1]));
                viewHolder.tv3_tag.setText(Util.nullSet(welfares[2]));
                viewHolder.tv4_tag.setText(Util.nullSet(welfares[3]));
                viewHolder.tv1_tag.setVisibility(View.VISIBLE);
                viewHolder.tv2_tag.setVisibility(View.VISIBLE);
                viewHolder.tv3_tag.setVisibility(View.VISIBLE);
                viewHolder.tv4_tag.setVisibility(View.VISIBLE);
                viewHolder.tv5_tag.setVisibility(View.GONE);
                viewHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfares.length > 4 && welfares.length < 6) {
                viewHolder.tv1_tag.setText(Util.nullSet(welfares[0]));
                viewHolder.tv2_tag.setText(Util.nullSet(welfares[1]));
                viewHolder.tv3_tag.setText(Util.nullSet(welfares[2]));
                viewHolder.tv4_tag.setText(Util.nullSet(welfares[3]));
                viewHolder.tv5_tag.setText(Util.nullSet(welfares[4]));
                viewHolder.tv1_tag.setVisibility(View.VISIBLE);
                viewHolder.tv2_tag.setVisibility(View.VISIBLE);
                viewHolder.tv3_tag.setVisibility(View.VISIBLE);
                viewHolder.tv4_tag.setVisibility(View.VISIBLE);
                viewHolder.tv5_tag.setVisibility(View.VISIBLE);
                viewHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfares.length > 5) {
                viewHolder.tv1_tag.setText(Util.nullSet(welfares[0]));
                viewHolder.tv2_tag.setText(Util.nullSet(welfares[1]));
                viewHolder.tv3_tag.setText(Util.nullSet(welfares[2]));
                viewHolder.tv4_tag.setText(Util.nullSet(welfares[3]));
                viewHolder.tv5_tag.setText(Util.nullSet(welfares[4]));
                viewHolder.tv6_tag.setText(Util.nullSet(welfares[5]));
                viewHolder.tv1_tag.setVisibility(View.VISIBLE);
                viewHolder.tv2_tag.setVisibility(View.VISIBLE);
                viewHolder.tv3_tag.setVisibility(View.VISIBLE);
                viewHolder.tv4_tag.setVisibility(View.VISIBLE);
                viewHolder.tv5_tag.setVisibility(View.VISIBLE);
                viewHolder.tv6_tag.setVisibility(View.VISIBLE);
            }
            // getPositionName is passed to Arrays.toString, so the text is bracketed and
            // comma-separated; for example, {"Java", "Test"} becomes "[Java, Test]", and a null
            // array becomes the string "null".
            String position_name = Arrays.toString(list.get(position).getPositionName());
            viewHolder.tv_gw.setText(Util.nullSet(position_name));
            // The listener is set on every bind, so a reused row opens the company it currently
            // displays.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tap is ignored when Util.isFastClick() returns false.
                    if (!Util.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, HzmqDetailsActivity.class);
                    // Only the entry id is passed, under the key idInt; this click sends nothing
                    // else about the company to the detail screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("idInt", list.get(position).getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FootHolder) {

            //最后一行
            FootHolder footHolder = (FootHolder) holder;
            // Only LOADING and LOADING_END update the tip; other states leave the footer as it was
            // last bound.
            switch (loadState) {
                case LOADING:
                    footHolder.tips.setText("正在加载数据...");
                    footHolder.tips.setVisibility(View.VISIBLE);
                    break;
                case LOADING_END:
                    footHolder.tips.setText("");
                    footHolder.tips.setVisibility(View.VISIBLE);
                    break;
            }


        }
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the data because of the footer: 8 companies give 9
        // items, and a null list gives 1.
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    // 设置上拉加载状态
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }


    /**
     * Holds the single tip text view of the load-more footer layout.
     */
    class FootHolder extends RecyclerView.ViewHolder {

        private TextView tips;


        public FootHolder(View itemView) {
            super(itemView);

            tips = itemView.findViewById(R.id.tips);

        }
    }

    /**
     * Caches the views of one company row; the six tag views are filled in order from the welfare
     * list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_gs_name, tv_introduce, tv1_tag, tv2_tag, tv3_tag, tv4_tag, tv5_tag, tv6_tag, tv_gw;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_gs_name = itemView.findViewById(R.id.tv_gs_name);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);
            tv1_tag = itemView.findViewById(R.id.tv1_tag);
            tv2_tag = itemView.findViewById(R.id.tv2_tag);
            tv3_tag = itemView.findViewById(R.id.tv3_tag);
            tv4_tag = itemView.findViewById(R.id.tv4_tag);
            tv5_tag = itemView.findViewById(R.id.tv5_tag);
            tv6_tag = itemView.findViewById(R.id.tv6_tag);
            tv_gw = itemView.findViewById(R.id.tv_gw);
        }
    }
}
