/*
 * Lists job postings from Gwcx entries in a RecyclerView. Each row shows the title, salary range,
 * education, experience and age ranges, up to six welfare tags, the company name and a round
 * company logo, and one footer row that reports the paging state follows them. The last position
 * is always the footer, and each holder type is inflated and bound by view type. Tapping a row or
 * its detail button starts WorkDetailsActivity with the posting's id in the bundle. appendData and
 * setLoadState update the shared list or footer state and redraw every row.
 */
package com.sz.sarc.adapter.home.gwcx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.work.WorkDetailsActivity;
import com.sz.sarc.entity.Gwcx;
import com.sz.sarc.util.Util;

import java.util.List;

public class GwcxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows 0 to size-1 mirror this list by index. It may be null, in which case only the footer
     * appears.
     */
    private List<Gwcx> list;
    private Context context;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Footer state read by onBindViewHolder. It starts at 3, the same value as LOADING_END, so the
     * footer first shows the no-more-data text.
     */
    private int loadState = 3;//1.正在加载 3.加载到最底
    public final int LOADING = 1;//正在加载;
    public final int LOADING_END = 3;//加载到最底;


    public GwcxAdapter(Context context, List<Gwcx> list) {
        this.context = context;
        this.list = list;
    }

    public List<Gwcx> getData() {
        return list;
    }
    public void setData(List<Gwcx> list) {
        // Replaces the list reference without calling notifyDataSetChanged, so the RecyclerView
        // keeps its old rows until something else triggers a refresh.
        this.list = list;
    }
    //追加数据
    public void appendData(List<Gwcx> list) {
        // Mutates the current list in place, the same object the caller passed in, then redraws
        // every row. The list must be non-null.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Posting rows use the gwcx list layout, while the footer layout is the same one
            // DlzsAdapter uses.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gwcx_list_item,parent,false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_footer_item, parent, false);
            return new FootHolder(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view of a posting row is set on each bind, so nothing from a previously shown
        // posting stays on a recycled row.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tv_work_type.setText(Util.nullSet(list.get(position).getName()));

            // Both salary bounds are turned into whole numbers by dropping any fraction, for
            // example 8500.9 becomes 8500.
            int tv_work_wage_min=new Double(list.get(position).getSalaryMin()).intValue();
            int tv_work_wage_max=new Double(list.get(position).getSalaryMax()).intValue();

            // A maximum of 0 shows the negotiable text whatever the minimum is. Otherwise both
            // bounds are shown in thousands by integer division, so a minimum of 8500 and a
            // maximum of 12999 read as 8-12K.
            if (tv_work_wage_max==0){
                ((MyViewHolder) holder).tv_work_wage.setText("薪资面议");
            }else {
                // A non-null extra reward follows the K as given; when it is null a fixed suffix
                // is used instead.
                if(list.get(position).getExtraReward()!=null){
                    ((MyViewHolder) holder).tv_work_wage.setText(tv_work_wage_min/1000+"-"+tv_work_wage_max/1000+"K "+list.get(position).getExtraReward());
                }else {
                    ((MyViewHolder) holder).tv_work_wage.setText(tv_work_wage_min/1000+"-"+tv_work_wage_max/1000+"K 12薪");
                }
            }
            ((MyViewHolder) holder).tv1_tag.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv2_tag.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv3_tag.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv4_tag.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv5_tag.setVisibility(View.GONE);
            ((MyViewHolder) holder).tv6_tag.setVisibility(View.GONE);

            ((MyViewHolder) holder).tv_xl.setText(Util.nullSet(list.get(position).getEducation()));

            ((MyViewHolder) holder).tv_gzjy.setText(list.get(position).getExperienceMin()+"-"+list.get(position).getExperienceMax()+"年经验");

            // An age maximum of 0 shows a fixed age text. Any other value shows the minimum and
            // maximum joined by a dash, for example 20 and 35 give 20-35 followed by the age unit.
            if(list.get(position).getAgeMax()==0 || String.valueOf(list.get(position).getAgeMax())==null){
                ((MyViewHolder) holder).tv_age.setText("25岁以上");
            }else {
                ((MyViewHolder) holder).tv_age.setText(list.get(position).getAgeMin()+"-"+list.get(position).getAgeMax()+"岁");
            }

            // All six tags were hidden above, so a recycled row never keeps tags from another
            // item. The welfare string is split on commas, and "a,b,c" shows three tags. Split
            // drops trailing empty parts, so "a,b," shows two, and an empty or missing welfare gives
            // one empty tag. More than six parts show the first six.
            String str = Util.nullSet(list.get(position).getWelfare());
            // The argument is a regular expression, but a lone comma matches only itself, so the
            // text is cut at each literal comma.
            String[] strs = str.split(",");
            // Each branch matches one count from 1 to 5, shows that many tags and hides the rest;
            // the last one takes six or more.
            if (strs.length>0 && strs.length<2){
                ((MyViewHolder) holder).tv1_tag.setText(Util.nullSet(strs[0]));
                ((MyViewHolder) holder).tv1_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv2_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv3_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv4_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv5_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv6_tag.setVisibility(View.GONE);
            }else if (strs.length>1 && strs.length<3){
                ((MyViewHolder) holder).tv1_tag.setText(Util.nullSet(strs[0]));
                ((MyViewHolder) holder).tv2_tag.setText(Util.nullSet(strs[1]));
                ((MyViewHolder) holder).tv1_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv2_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv3_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv4_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv5_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv6_tag.setVisibility(View.GONE);
            }else if (strs.length>2 && strs.length<4){
                ((MyViewHolder) holder).tv1_tag.setText(Util.nullSet(strs[0]));
                ((MyViewHolder) holder).tv2_tag.setText(Util.nullSet(strs[1]));
                ((MyViewHolder) holder).tv3_tag.setText(Util.nullSet(strs[2]));
                ((MyViewHolder) holder).tv1_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv2_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv3_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv4_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv5_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv6_tag.setVisibility(View.GONE);
            }else if (strs.length>3 && strs.length<5){
                ((MyViewHolder) holder).tv1_tag.setText(Util.nullSet(strs[0]));
                ((MyViewHolder) holder).tv2_tag.setText(Util.nullSet(strs[1]));
                ((MyViewHolder) holder).tv3_tag.setText(Util.nullSet(strs[2]));
                ((MyViewHolder) holder).tv4_tag.setText(Util.nullSet(strs[3]));
                ((MyViewHolder) holder).tv1_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv2_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv3_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv4_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv5_tag.setVisibility(View.GONE);
                ((MyViewHolder) holder).tv6_tag.setVisibility(View.GONE);
            }else if (strs.length>4 && strs.length<6){
                ((MyViewHolder) holder).tv1_tag.setText(Util.nullSet(strs[0]));
                ((MyViewHolder) holder).tv2_tag.setText(Util.nullSet(strs[1]));
                ((MyViewHolder) holder).tv3_tag.setText(Util.nullSet(strs[2]));
                ((MyViewHolder) holder).tv4_tag.setText(Util.nullSet(strs[3]));
                ((MyViewHolder) holder).tv5_tag.setText(Util.nullSet(strs[4]));
                ((MyViewHolder) holder).tv1_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv2_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv3_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv4_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv5_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv6_tag.setVisibility(View.GONE);
            }else if (strs.length>5){
                ((MyViewHolder) holder).tv1_tag.setText(Util.nullSet(strs[0]));
                ((MyViewHolder) holder).tv2_tag.setText(Util.nullSet(strs[1]));
                ((MyViewHolder) holder).tv3_tag.setText(Util.nullSet(strs[2]));
                ((MyViewHolder) holder).tv4_tag.setText(Util.nullSet(strs[3]));
                ((MyViewHolder) holder).tv5_tag.setText(Util.nullSet(strs[4]));
                ((MyViewHolder) holder).tv6_tag.setText(Util.nullSet(strs[5]));

                ((MyViewHolder) holder).tv1_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv2_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv3_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv4_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv5_tag.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv6_tag.setVisibility(View.VISIBLE);
            }

            ((MyViewHolder) holder).tv_gs_name.setText(Util.nullSet(list.get(position).getCorporateName()));

            // The logo is drawn cropped to a circle, with the placeholder image shown while it
            // loads.
            Glide.with(MyApplication.getContext())
                    .load(list.get(position).getLogo())
                    .placeholder(R.mipmap.placeholder)
                    .circleCrop()
                    .into(((MyViewHolder) holder).img_gstx);

            // setOnClickListener replaces any listener from an earlier bind of this recycled row,
            // so the row opens the posting it was last bound to, using the position passed to that
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the details screen only when Util.isFastClick() returns true;
                    // otherwise the tap does nothing.
                    if (Util.isFastClick()) {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        Bundle bundle=new Bundle();
                        // The posting's id is passed as an int under the key idInt, so whatever
                        // reads it must use that key and type.
                        bundle.putInt("idInt",list.get(position).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            ((MyViewHolder) holder).tv_ljxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isFastClick()) {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("idInt",list.get(position).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {
            // Only LOADING and LOADING_END change the footer; any other state keeps the text the
            // footer already had.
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
        // The extra row is the footer: 20 postings give 21 rows, and a null list gives only the
        // footer.
        return list != null ? list.size() + 1 : 1;
    }


    /**
     * Looks up each row view once when the holder is created, so binding only sets text,
     * visibility, images and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_work_type;
        private TextView tv_work_wage;
        private TextView tv_xl;
        private TextView tv_gzjy;
        private TextView tv_age;
        private TextView tv1_tag;
        private TextView tv2_tag;
        private TextView tv3_tag;
        private TextView tv4_tag;
        private TextView tv5_tag;
        private TextView tv6_tag;
        private ImageView img_gstx;
        private TextView tv_gs_name;
        /**
         * Held as a Button; onBindViewHolder gives it the same click action as the whole row.
         */
        private Button tv_ljxq;
        public MyViewHolder(View view) {
            super(view);
            tv_work_type=view.findViewById(R.id.tv_work_type);
            tv_work_wage=view.findViewById(R.id.tv_work_wage);
            tv_xl=view.findViewById(R.id.tv_xl);
            tv_gzjy=view.findViewById(R.id.tv_gzjy);
            tv_age=view.findViewById(R.id.tv_age);
            tv1_tag=view.findViewById(R.id.tv1_tag);
            tv2_tag=view.findViewById(R.id.tv2_tag);
            tv3_tag=view.findViewById(R.id.tv3_tag);
            tv4_tag=view.findViewById(R.id.tv4_tag);
            tv5_tag=view.findViewById(R.id.tv5_tag);
            tv6_tag=view.findViewById(R.id.tv6_tag);
            img_gstx=view.findViewById(R.id.img_gstx);
            tv_gs_name=view.findViewById(R.id.tv_gs_name);
            tv_ljxq=view.findViewById(R.id.tv_ljxq);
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
        // Returns TYPE_FOOTER for the last position only: with 21 rows, position 20 is the footer
        // and positions 0 to 19 are postings.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    //加载状态更改
    public void setLoadState(int loadState) {
        // Stores the new state and redraws every row, not just the footer, so the footer picks up
        // the new text.
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
