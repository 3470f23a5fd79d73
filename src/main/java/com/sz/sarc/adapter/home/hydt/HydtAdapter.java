/*
 * Binds a list of Hydt news entries to a RecyclerView and adds one footer row after the last entry
 * to show the load-more state. getItemCount and getItemViewType put the footer at the final
 * position, and onCreateViewHolder inflates a row or footer layout to match. onBindViewHolder
 * fills a row with the entry's title, date, source, counts and one or three images, or fills the
 * footer with tip text. The list and loadState are shared by these methods; appendData and
 * setLoadState change them and rebind every row, and tapping a row opens HtmlTextImgShow with that
 * entry's text fields.
 */
package com.sz.sarc.adapter.home.hydt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.HtmlTextImgShow;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.entity.Hydt;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * 行业动态
 */
public class HydtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Hydt> list;
    private final int TYPE_ITEM = 1;    //普通Item View
    private final int TYPE_FOOTER = 2;  //底部FootView

    /**
     * Starts at LOADING_END, so the footer shows an empty tip until setLoadState(LOADING) is
     * called.
     */
    private int loadState = 3;
    public final int LOADING = 1; // 正在加载
    public final int LOADING_END = 3; // 加载完成

    /**
     * Keeps the caller's list reference rather than a copy; a null list still gives a footer-only
     * adapter because getItemCount handles null.
     */
    public HydtAdapter(Context context, List<Hydt> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the held list itself, so changes made through it appear on the next rebind.
     */
    public List<Hydt> getData() {
        return list;
    }

    /**
     * Only swaps the reference and sends no notify call, so the caller must trigger a rebind for
     * the new rows to appear.
     */
    public void setData(List<Hydt> lists) {
        list = lists;
    }

    /**
     * Adds to the existing list in place and then rebinds everything, so the footer moves down to
     * the new last position.
     */
    public void appendData(List<Hydt> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, and only its two values are handled here.
        if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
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
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_title.setText(Util.nullSet(list.get(position).getTitle())); //设置标题
            // Reset to the single-image layout first, because holders are recycled and this row
            // may have shown three images before. Image types other than 1 and 2 keep this layout,
            // with the picture of the row bound before cleared.
            myViewHolder.ll_img1.setVisibility(View.GONE); //隐藏三张图片View
            myViewHolder.ll_img.setVisibility(View.VISIBLE); //显示单张图片View

            myViewHolder.tv_date.setText(Util.setDateString(list.get(position).getUpdatedDate()));//发布时间
            myViewHolder.tv_publisher.setText(Util.nullSet(list.get(position).getSource()));//发布者
            // Appending an empty string turns the numeric counts into text, so setText takes the
            // string overload and does not treat the number as a resource id.
            myViewHolder.tv_browse_num.setText(list.get(position).getReadingVolume() + "");//浏览量
            myViewHolder.tv_collect_num.setText(list.get(position).getAttention() + "");//收藏量
            //图片类型 1 1张 2 3张
            if (list.get(position).getImageType() == 1) {
                myViewHolder.ll_img1.setVisibility(View.GONE);
                myViewHolder.ll_img.setVisibility(View.VISIBLE);
                Glide.with(MyApplication.getContext()).load(list.get(position).getImages()).placeholder(R.mipmap.placeholder).into(myViewHolder.img);
            } else if (list.get(position).getImageType() == 2) {
                myViewHolder.ll_img1.setVisibility(View.VISIBLE);
                myViewHolder.ll_img.setVisibility(View.GONE);
                // For type 2 the images string holds comma-separated URLs, and the first three go
                // to img1, img2 and img3; for example, "a,b,c" puts a in img1 and c in img3.
                String[] imgs = list.get(position).getImages().split(",");
                Glide.with(MyApplication.getContext()).load(imgs[0]).placeholder(R.mipmap.placeholder).into(myViewHolder.img1);
                Glide.with(MyApplication.getContext()).load(imgs[1]).placeholder(R.mipmap.placeholder).into(myViewHolder.img2);
                Glide.with(MyApplication.getContext()).load(imgs[2]).placeholder(R.mipmap.placeholder).into(myViewHolder.img3);
            } else {
                Glide.with(MyApplication.getContext()).clear(myViewHolder.img);
            }
            // A new listener is set on each bind, so a recycled row opens the entry it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps are dropped when Util.isFastClick() returns false.
                    if (!Util.isFastClick()) {
                        return;
                    }
                    // The detail screen receives the entry's content, title, source and formatted
                    // update time under the keys content, title, source and time.
                    Intent intent = new Intent(context, HtmlTextImgShow.class);
                    intent.putExtra("content", list.get(position).getContent());
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("source", list.get(position).getSource());
                    intent.putExtra("time", Util.setDateString(list.get(position).getUpdatedDate()));
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FootHolder) {

            //最后一行
            FootHolder footHolder = (FootHolder) holder;
            // Only LOADING and LOADING_END change the tip; any other state leaves the footer text
            // as it was last bound.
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
        // One slot beyond the data is always reserved for the footer: 10 entries give 11 items,
        // and a null list gives just the footer.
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


    class FootHolder extends RecyclerView.ViewHolder {

        private TextView tips;


        public FootHolder(View itemView) {
            super(itemView);

            tips = itemView.findViewById(R.id.tips);

        }
    }

    /**
     * Caches the row views; onBindViewHolder shows ll_img for the single img and ll_img1 for img1
     * to img3.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_date, tv_publisher, tv_browse_num, tv_collect_num;
        private RoundedImageView img, img1, img2, img3;
        private LinearLayout ll_img, ll_img1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_img1 = itemView.findViewById(R.id.ll_img1);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            img3 = itemView.findViewById(R.id.img3);
            ll_img = itemView.findViewById(R.id.ll_img);
            img = itemView.findViewById(R.id.img);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_publisher = itemView.findViewById(R.id.tv_publisher);
            tv_browse_num = itemView.findViewById(R.id.tv_browse_num);
            tv_collect_num = itemView.findViewById(R.id.tv_collect_num);
        }
    }
}
