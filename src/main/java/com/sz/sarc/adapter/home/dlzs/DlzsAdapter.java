/*
 * Feeds a RecyclerView with one row per DlzsSublevel entry, showing its first school image, school
 * name and overview, plus a single footer row at the end that reports the paging state.
 * getItemCount and getItemViewType together reserve the last position for the footer, and
 * onCreateViewHolder and onBindViewHolder pick the holder by that type. appendData and
 * setLoadState change the shared list or state and then redraw every row.
 */
package com.sz.sarc.adapter.home.dlzs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.entity.DlzsSublevel;

import java.util.List;

public class DlzsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DlzsSublevel> list;
    private Context context;
    /**
     * View type ids returned by getItemViewType; onCreateViewHolder inflates a layout only for
     * these two.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    private int loadState = 3;//1.正在加载 3.加载到最底
    public final int LOADING = 1;//正在加载;
    public final int LOADING_END = 3;//加载到最底;


    public DlzsAdapter(Context context, List<DlzsSublevel> list) {
        this.context = context;
        this.list = list;
    }

    public List<DlzsSublevel> getData() {
        return list;
    }
    public void setData(List<DlzsSublevel> list) {
        // Swaps the list without notifying the RecyclerView, so the caller has to trigger a
        // refresh for the new rows to show.
        this.list = list;
    }
    //追加数据
    public void appendData(List<DlzsSublevel> list) {
        // Adds into the list held by this adapter, which is the same list object given to the
        // constructor or setData, so the caller's list grows too. That list must not be null here.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_dlzs_item,parent,false);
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
            // Only the first image of each entry is shown, so every entry needs a non-empty image
            // list.
            Glide.with(MyApplication.getContext())
                    .load(list.get(position).getSchoolImages().get(0))
                    .placeholder(R.mipmap.placeholder)
                    .into(((MyViewHolder) holder).iv_icon);

            ((MyViewHolder) holder).tv_school_name.setText(list.get(position).getSchoolName());
            ((MyViewHolder) holder).tv_intro.setText(list.get(position).getSchoolOverview());
        } else if (holder instanceof FootHolder) {
            // States other than LOADING and LOADING_END leave the footer text as it was.
            switch (loadState) {
                case LOADING:
                    ((FootHolder) holder).tips.setText("正在加载数据...");
                    ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
                    break;
                case LOADING_END:
                    ((FootHolder) holder).tips.setText("没有更多数据了");
                    ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row more than the data, for the footer: 10 entries give 11 rows, and a null list
        // gives the footer alone.
        return list != null ? list.size() + 1 : 1;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_icon;
        private TextView tv_school_name;
        private TextView tv_intro;
        public MyViewHolder(View view) {
            super(view);
            iv_icon=view.findViewById(R.id.iv_icon);
            tv_school_name=view.findViewById(R.id.tv_school_name);
            tv_intro=view.findViewById(R.id.tv_intro);
        }
    }
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View view) {
            super(view);
            tips=view.findViewById(R.id.tips);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The footer sits at the last position: with 11 rows, position 10 gives TYPE_FOOTER and
        // positions 0 to 9 give TYPE_ITEM.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    //加载状态更改
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
