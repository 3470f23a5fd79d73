/*
 * Displays a list of job postings in a RecyclerView, followed by one footer row that reports the
 * paging state. getItemCount and getItemViewType add the footer after the last posting, and
 * onCreateViewHolder inflates a posting row or the footer to match. onBindViewHolder fills posting
 * rows from the Work list and fills the footer from loadState. Callers add pages with appendData
 * and switch the footer text with setLoadState; each of these calls notifyDataSetChanged so every
 * visible row is bound again.
 */
package com.sz.sarc.fragment;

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
import com.sz.sarc.entity.Work;
import com.sz.sarc.util.Util;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: appendData adds to this same list object, so the list given to the
     * constructor or setData must be mutable.
     */
    private List<Work> list;
    /**
     * Used to start the details screen when a row or its button is tapped.
     */
    private Context context;
    private final int TYPE_ITEM = 1; // 普通Item View
    private final int TYPE_FOOTER = 2; // 底部FootView

    /**
     * Starts at 3 (LOADING_END), so the footer reads "no more data" until setLoadState(LOADING) is
     * called.
     */
    private int loadState = 3;// 1.正在加载 3.没有更多数据
    public final int LOADING = 1;// 正在加载
    public final int LOADING_END = 3;// 没有更多数据


    public WorkAdapter(Context context, List<Work> list) {
        this.context = context;
        this.list = list;
    }

    public List<Work> getData() {
        return list;
    }

    /**
     * Only swaps the reference and does not notify, so the caller must trigger a refresh for the
     * change to show.
     */
    public void setData(List<Work> list) {
        this.list = list;
    }

    /**
     * Adds to the current list in place, then rebinds every row, including the footer.
     */
    public void appendData(List<Work> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so the footer layout is used only for the last
        // position.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_list_item, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_footer_item, parent, false);
            return new FootHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tv_work_type.setText(Util.nullSet(list.get(position).getName()));

            // The getter values are truncated to int, and the division by 1000 below is integer
            // division: a range of 8500.0 to 12000.0 shows as "8-12K".
            int salary_min = new Double(list.get(position).getSalaryMin()).intValue();
            int salary_max = new Double(list.get(position).getSalaryMax()).intValue();

            // A maximum of 0 is treated as no stated salary and shows the negotiable text;
            // otherwise the range ends with either the extra reward text or the fixed "12薪"
            // suffix.
            if (salary_max == 0) {
                myHolder.tv_work_wage.setText("薪资面议");
            } else {
                if (list.get(position).getExtraReward() != null) {
                    //底薪+额外奖励
                    myHolder.tv_work_wage.setText(salary_min / 1000 + "-" + salary_max / 1000 + "K " + list.get(position).getExtraReward());
                } else {
                    myHolder.tv_work_wage.setText(salary_min / 1000 + "-" + salary_max / 1000 + "K 12薪");
                }


            }

            //福利
            myHolder.tv1_tag.setVisibility(View.GONE);
            myHolder.tv2_tag.setVisibility(View.GONE);
            myHolder.tv3_tag.setVisibility(View.GONE);
            myHolder.tv4_tag.setVisibility(View.GONE);
            myHolder.tv5_tag.setVisibility(View.GONE);
            myHolder.tv6_tag.setVisibility(View.GONE);

            //学历要求
            myHolder.tv_xl.setText(Util.nullSet(list.get(position).getEducation()));
            //工作经验要求
            myHolder.tv_gzjy.setText(list.get(position).getExperienceMin() + "-" + list.get(position).getExperienceMax() + "年经验");

            //年龄要求

            if (list.get(position).getAgeMax() == 0 || String.valueOf(list.get(position).getAgeMax()) == null) {
                myHolder.tv_age.setText("25岁以上");
            } else {
                myHolder.tv_age.setText(list.get(position).getAgeMin() + "-" + list.get(position).getAgeMax() + "岁");
            }

            // Splitting an empty (or missing) welfare string yields one empty element, so that case
            // takes the one-tag branch. More than six entries show the first six.
            String[] welfareArr = Util.nullSet(list.get(position).getWelfare()).split(",");

            // Each branch handles an exact count and sets all six visibilities again. For example,
            // "五险一金,双休,包住" splits into three entries, takes the third branch, and shows tags one
            // to three.
            if (welfareArr.length > 0 && welfareArr.length < 2) {
                myHolder.tv1_tag.setText(Util.nullSet(welfareArr[0]));

                myHolder.tv1_tag.setVisibility(View.VISIBLE);
                myHolder.tv2_tag.setVisibility(View.GONE);
                myHolder.tv3_tag.setVisibility(View.GONE);
                myHolder.tv4_tag.setVisibility(View.GONE);
                myHolder.tv5_tag.setVisibility(View.GONE);
                myHolder.tv6_tag.setVisibility(View.GONE);

            } else if (welfareArr.length > 1 && welfareArr.length < 3) {
                myHolder.tv1_tag.setText(Util.nullSet(welfareArr[0]));
                myHolder.tv2_tag.setText(Util.nullSet(welfareArr[1]));

                myHolder.tv1_tag.setVisibility(View.VISIBLE);
                myHolder.tv2_tag.setVisibility(View.VISIBLE);
                myHolder.tv3_tag.setVisibility(View.GONE);
                myHolder.tv4_tag.setVisibility(View.GONE);
                myHolder.tv5_tag.setVisibility(View.GONE);
                myHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfareArr.length > 2 && welfareArr.length < 4) {
                myHolder.tv1_tag.setText(Util.nullSet(welfareArr[0]));
                myHolder.tv2_tag.setText(Util.nullSet(welfareArr[1]));
                myHolder.tv3_tag.setText(Util.nullSet(welfareArr[2]));

                myHolder.tv1_tag.setVisibility(View.VISIBLE);
                myHolder.tv2_tag.setVisibility(View.VISIBLE);
                myHolder.tv3_tag.setVisibility(View.VISIBLE);
                myHolder.tv4_tag.setVisibility(View.GONE);
                myHolder.tv5_tag.setVisibility(View.GONE);
                myHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfareArr.length > 3 && welfareArr.length < 5) {
                myHolder.tv1_tag.setText(Util.nullSet(welfareArr[0]));
                myHolder.tv2_tag.setText(Util.nullSet(welfareArr[1]));
                myHolder.tv3_tag.setText(Util.nullSet(welfareArr[2]));
                myHolder.tv4_tag.setText(Util.nullSet(welfareArr[3]));

                myHolder.tv1_tag.setVisibility(View.VISIBLE);
                myHolder.tv2_tag.setVisibility(View.VISIBLE);
                myHolder.tv3_tag.setVisibility(View.VISIBLE);
                myHolder.tv4_tag.setVisibility(View.VISIBLE);
                myHolder.tv5_tag.setVisibility(View.GONE);
                myHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfareArr.length > 4 && welfareArr.length < 6) {
                myHolder.tv1_tag.setText(Util.nullSet(welfareArr[0]));
                myHolder.tv2_tag.setText(Util.nullSet(welfareArr[1]));
                myHolder.tv3_tag.setText(Util.nullSet(welfareArr[2]));
                myHolder.tv4_tag.setText(Util.nullSet(welfareArr[3]));
                myHolder.tv5_tag.setText(Util.nullSet(welfareArr[4]));

                myHolder.tv1_tag.setVisibility(View.VISIBLE);
                myHolder.tv2_tag.setVisibility(View.VISIBLE);
                myHolder.tv3_tag.setVisibility(View.VISIBLE);
                myHolder.tv4_tag.setVisibility(View.VISIBLE);
                myHolder.tv5_tag.setVisibility(View.VISIBLE);
                myHolder.tv6_tag.setVisibility(View.GONE);
            } else if (welfareArr.length > 5) {
                myHolder.tv1_tag.setText(Util.nullSet(welfareArr[0]));
                myHolder.tv2_tag.setText(Util.nullSet(welfareArr[1]));
                myHolder.tv3_tag.setText(Util.nullSet(welfareArr[2]));
                myHolder.tv4_tag.setText(Util.nullSet(welfareArr[3]));
                myHolder.tv5_tag.setText(Util.nullSet(welfareArr[4]));
                myHolder.tv6_tag.setText(Util.nullSet(welfareArr[5]));

                myHolder.tv1_tag.setVisibility(View.VISIBLE);
                myHolder.tv2_tag.setVisibility(View.VISIBLE);
                myHolder.tv3_tag.setVisibility(View.VISIBLE);
                myHolder.tv4_tag.setVisibility(View.VISIBLE);
                myHolder.tv5_tag.setVisibility(View.VISIBLE);
                myHolder.tv6_tag.setVisibility(View.VISIBLE);
            }

            // The Glide request shows the placeholder while the logo loads and draws the loaded
            // image cropped to a circle.
            myHolder.tv_gs_name.setText(Util.nullSet(list.get(position).getCorporateName()));

            Glide.with(MyApplication.getContext())
                    .load(list.get(position).getLogo())//渲染图片
                    .placeholder(R.mipmap.placeholder)
                    .circleCrop()
                    .into(myHolder.img_gstx);


            // Tapping the row and tapping the details button open the same screen with the same
            // extra, so a change to the key "idInt" must be made in both listeners. The screen
            // starts only when Util.isFastClick returns true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // position is the final parameter captured when the row was bound, so a
                        // tap reads the Work at that index of the current list.
                        bundle.putInt("idInt", list.get(position).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                }
            });

            myHolder.tv_ljxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        Intent intent = new Intent(context, WorkDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("idInt", list.get(position).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                }
            });


        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            // Only the two known states change the text; any other value leaves the footer showing
            // whatever it last displayed.
            switch (loadState) {
                case LOADING: // 正在加载
                    footHolder.tips.setText("正在加载数据...");
                    footHolder.tips.setVisibility(View.VISIBLE);
                    break;

                case LOADING_END: // 没有更多数据
                    footHolder.tips.setText("没有更多数据了");
                    footHolder.tips.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {

        // Always one more than the number of postings, for the footer; a null list gives a count
        // of 1, so only the footer is shown.
        return list != null ? list.size() + 1 : 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer is the last position: with 5 postings the count is 6, so position 5 is
        // TYPE_FOOTER and positions 0 to 4 are postings.
        if (position + 1 == getItemCount()) {  //最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * Looks up every child view of a posting row once, when the holder is created, so binding only
     * sets text, visibility, the image and the listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_work_type, tv_work_wage, tv_xl, tv_gzjy, tv_age, tv1_tag, tv2_tag, tv3_tag, tv4_tag, tv5_tag, tv6_tag, tv_gs_name;
        private ImageView img_gstx;
        private Button tv_ljxq;

        public MyViewHolder(View view) {
            super(view);
            tv_work_type = view.findViewById(R.id.tv_work_type);
            tv_work_wage = view.findViewById(R.id.tv_work_wage);
            tv_xl = view.findViewById(R.id.tv_xl);
            tv_gzjy = view.findViewById(R.id.tv_gzjy);
            tv_age = view.findViewById(R.id.tv_age);
            tv1_tag = view.findViewById(R.id.tv1_tag);
            tv2_tag = view.findViewById(R.id.tv2_tag);
            tv3_tag = view.findViewById(R.id.tv3_tag);
            tv4_tag = view.findViewById(R.id.tv4_tag);
            tv5_tag = view.findViewById(R.id.tv5_tag);
            tv6_tag = view.findViewById(R.id.tv6_tag);
            img_gstx = view.findViewById(R.id.img_gstx);
            tv_gs_name = view.findViewById(R.id.tv_gs_name);
            tv_ljxq = view.findViewById(R.id.tv_ljxq);
        }
    }


    /**
     * Holds the single text view of the footer row, which onBindViewHolder fills from loadState.
     */
    class FootHolder extends RecyclerView.ViewHolder {

        private TextView tips;

        public FootHolder(View view) {
            super(view);
            tips = view.findViewById(R.id.tips);
        }
    }

    /**
     * Expects LOADING or LOADING_END, and rebinds all rows so the footer shows the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }


}
