/*
 * Shows news items as rows, followed by one footer row whose text reports the load-more state.
 * getItemCount always adds one for the footer, and getItemViewType marks the last position as the
 * footer, so onCreateViewHolder and onBindViewHolder both split on that type. The owning screen
 * replaces rows with setData and then notifies, adds rows with appendData, and changes the footer
 * through setLoadState. Tapping a row opens HtmlTextImgShow with that item's content, title,
 * source and formatted time.
 */
package com.sz.sarc.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.HtmlTextImgShow;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.entity.Hydt;
import com.sz.sarc.util.Util;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ITEM = 1; //正常的Item布局
    private final int TYPE_FOOTER = 2; //尾部加载更多的布局
    private Context context;
    private List<Hydt> list;
    /**
     * onBindViewHolder handles only LOADING and LOADING_END; any other value leaves the footer
     * text as it was.
     */
    private int loadState = 3; //上拉加载状态 默认是3 1正在加载 3加载完成
    public final int LOADING = 1; //正在加载
    public final int LOADING_END = 3; //加载完成


    /**
     * The list object is kept as given, so appendData grows the caller's list too.
     */
    public HomeAdapter(Context context, List<Hydt> list) {
        this.context = context;
        this.list = list;
    }

    public List<Hydt> getData() {
        return list;
    }

    //设置新数据
    public void setData(List<Hydt> homeFrContentInfos) {
        // Does not notify, so the caller must call notifyDataSetChanged afterwards. A null list is
        // accepted here and counts as zero rows, leaving only the footer.
        this.list = homeFrContentInfos;
    }

    //添加更多新数据
    public void appendData(List<Hydt> homeFrContentInfos) {
        // Needs a non-null, mutable current list, since rows are added into it in place.
        list.addAll(homeFrContentInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // A view type other than these two returns a null holder.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);
            holder =  new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_footer_item,parent,false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // position is always below list.size() here, because the last position is the footer.
            myViewHolder.tv_title.setText(Util.nullSet(list.get(position).getTitle()));
            myViewHolder.tv_source.setText(Util.nullSet(list.get(position).getSource()));
            myViewHolder.tv_time.setText(Util.setDateString(list.get(position).getUpdatedDate()));
            // Images is a comma-separated string and only the first entry is shown; with no comma
            // the whole string is used, and a news item without images loads "" (the placeholder).
            String[] strings=Util.nullSet(list.get(position).getImages()).split(",");
            // Glide is given the application context, so the image load follows that context
            // rather than a screen.
            Glide.with(MyApplication.getContext()).load(strings[0]).placeholder(R.mipmap.placeholder).into(myViewHolder.iv_icon);

            // The listener keeps the position from this bind and reads the list only when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isFastClick()){
                        Intent intent = new Intent(context,HtmlTextImgShow.class);
                        intent.putExtra("content",list.get(position).getContent());
                        intent.putExtra("title",list.get(position).getTitle());
                        intent.putExtra("source",list.get(position).getSource());
                        intent.putExtra("time",Util.setDateString(list.get(position).getUpdatedDate()));
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            switch (loadState) {
                case LOADING: //正在加载中
                    footHolder.tips.setText("正在加载数据...");
                    footHolder.tips.setVisibility(View.VISIBLE);
                    break;
                case LOADING_END: //加载完成
                    footHolder.tips.setText("没有更多数据了");
                    footHolder.tips.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 news items give 11 positions, while an empty or null list gives 1, the
        // footer alone.
        if (list != null) return list.size() + 1;
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items the count is 4. Position 3 gives 4, which equals the count, so it
        // is the footer; positions 0 to 2 are items.
        int positionNum = position + 1;
        if (positionNum == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_icon;
        private TextView tv_title,tv_time,tv_source;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_source = itemView.findViewById(R.id.tv_source);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tips);
        }
    }

    //上拉加载状态
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not only the footer.
        notifyDataSetChanged();
    }


}
