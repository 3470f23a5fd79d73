/*
 * Binds a list of Work items into RecyclerView rows, using an inner view holder that looks up each
 * child view once when the row is created. onBindViewHolder fills a row from the item at its
 * position: the job name, a salary line in thousands, education, experience and age ranges, up to
 * six welfare tags split from a comma-separated string, and the company name and logo loaded with
 * Glide. Tapping a row opens WorkDetailsActivity with the item's id under the key "idInt", but
 * only when Util.isFastClick returns true. The list is shared by reference through the
 * constructor, getData and setData.
 */
package com.sz.sarc.adapter.home.hzmq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.work.WorkDetailsActivity;
import com.sz.sarc.entity.Work;
import com.sz.sarc.util.Util;

import java.util.List;

public class HzmqDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to build and start the detail Intent; row inflation uses the parent's context
     * instead.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and binding never runs.
     */
    private List<Work> list;

    public HzmqDetailsAdapter(Context context, List<Work> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Returns the adapter's own list reference, not a copy, so changes made through it show up on
     * the next bind.
     */
    public List<Work> getData() {
        return list;
    }

    /**
     * Swaps the reference only and does not notify the RecyclerView, so the caller must trigger a
     * refresh for the new list to appear.
     */
    public void setData(List<Work> val) {
        this.list = val;
    }


    /**
     * Looks up every view of a row once at creation, so binding avoids repeated findViewById
     * calls; tv1_tag to tv6_tag are the six slots for welfare tags.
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


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_work_type = itemView.findViewById(R.id.tv_work_type);
            tv_work_wage = itemView.findViewById(R.id.tv_work_wage);


            tv_xl = itemView.findViewById(R.id.tv_xl);
            tv_gzjy = itemView.findViewById(R.id.tv_gzjy);


            tv_age = itemView.findViewById(R.id.tv_age);

            tv1_tag = itemView.findViewById(R.id.tv1_tag);
            tv2_tag = itemView.findViewById(R.id.tv2_tag);
            tv3_tag = itemView.findViewById(R.id.tv3_tag);
            tv4_tag = itemView.findViewById(R.id.tv4_tag);
            tv5_tag = itemView.findViewById(R.id.tv5_tag);
            tv6_tag = itemView.findViewById(R.id.tv6_tag);
            img_gstx = itemView.findViewById(R.id.img_gstx);
            tv_gs_name = itemView.findViewById(R.id.tv_gs_name);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the view itself, while passing the parent
        // still lets the row root's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_hzmq_details_item, parent, false);
        return new HzmqDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HzmqDetailsAdapter.MyViewHolder myViewHolder = (HzmqDetailsAdapter.MyViewHolder) holder;
        myViewHolder.tv_work_type.setText(Util.nullSet(list.get(position).getName()));
        // Both salary values are truncated to int before formatting; a truncated max of 0 selects
        // the fixed negotiable text, whatever the min is.
        int min_int = new Double(list.get(position).getSalaryMin()).intValue();
        int int_max = new Double(list.get(position).getSalaryMax()).intValue();
        if (int_max == 0) {
            myViewHolder.tv_work_wage.setText("薪资面议");
        } else {
            if (list.get(position).getExtraReward() != null) {
                // Integer division by 1000 drops the remainder: a min of 8500 and a max of 12500
                // give "8-12K " followed by the extra reward. When the reward is null, the else
                // branch appends fixed text after the range instead.
                myViewHolder.tv_work_wage.setText(min_int / 1000 + "-" + int_max / 1000 + "K " + list.get(position).getExtraReward());
            } else {
                myViewHolder.tv_work_wage.setText(min_int / 1000 + "-" + int_max / 1000 + "K 12薪");
            }
        }


        // Holders are recycled, so all tags are hidden first. Without this, a row could keep tags
        // left over from an earlier row. With more than six welfare entries the first six show.
        myViewHolder.tv1_tag.setVisibility(View.GONE);
        myViewHolder.tv2_tag.setVisibility(View.GONE);
        myViewHolder.tv3_tag.setVisibility(View.GONE);
        myViewHolder.tv4_tag.setVisibility(View.GONE);
        myViewHolder.tv5_tag.setVisibility(View.GONE);
        myViewHolder.tv6_tag.setVisibility(View.GONE);

        myViewHolder.tv_xl.setText(Util.nullSet(list.get(position).getEducation()));
        // Experience is printed as min-max with no zero check, so a min and max of 0 give "0-0"
        // followed by the suffix.
        myViewHolder.tv_gzjy.setText(list.get(position).getExperienceMin() + "-" + list.get(position).getExperienceMax() + "年经验");
        // The range is shown only when ageMax is non-zero, for example 22 and 35 give "22-35" plus
        // the suffix. An ageMax of 0 selects the fixed fallback text whatever ageMin is.
        if (list.get(position).getAgeMax() != 0 && String.valueOf(list.get(position).getAgeMax()) != null) {
            myViewHolder.tv_age.setText(list.get(position).getAgeMin() + "-" + list.get(position).getAgeMax() + "岁");
        } else {
            myViewHolder.tv_age.setText("25岁以上");
        }


        // Each branch below matches one exact count, 1 to 5 and then 6 or more, and sets the text
        // and visibility of that many tags. A welfare string made only of commas splits to zero
        // elements, so no branch runs and every tag stays hidden from the reset above.
        String my_work = Util.nullSet(list.get(position).getWelfare());
        // String.split drops trailing empty strings, so "a,b," gives two tags. An empty or missing
        // welfare gives one empty element, so tv1 is shown with blank text.
        String[] my_work_str = my_work.split(",");

        //福利标签，最多显示6个
        if (my_work_str.length > 0 && my_work_str.length < 2) {
            myViewHolder.tv1_tag.setText(Util.nullSet(my_work_str[0]));

            myViewHolder.tv1_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv2_tag.setVisibility(View.GONE);
            myViewHolder.tv3_tag.setVisibility(View.GONE);
            myViewHolder.tv4_tag.setVisibility(View.GONE);
            myViewHolder.tv5_tag.setVisibility(View.GONE);
            myViewHolder.tv6_tag.setVisibility(View.GONE);

        } else if (my_work_str.length > 1 && my_work_str.length < 3) {
            myViewHolder.tv1_tag.setText(Util.nullSet(my_work_str[0]));
            myViewHolder.tv2_tag.setText(Util.nullSet(my_work_str[1]));

            myViewHolder.tv1_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv2_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv3_tag.setVisibility(View.GONE);
            myViewHolder.tv4_tag.setVisibility(View.GONE);
            myViewHolder.tv5_tag.setVisibility(View.GONE);
            myViewHolder.tv6_tag.setVisibility(View.GONE);


        } else if (my_work_str.length > 2 && my_work_str.length < 4) {
            myViewHolder.tv1_tag.setText(Util.nullSet(my_work_str[0]));
            myViewHolder.tv2_tag.setText(Util.nullSet(my_work_str[1]));
            myViewHolder.tv3_tag.setText(Util.nullSet(my_work_str[2]));

            myViewHolder.tv1_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv2_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv3_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv4_tag.setVisibility(View.GONE);
            myViewHolder.tv5_tag.setVisibility(View.GONE);
            myViewHolder.tv6_tag.setVisibility(View.GONE);


        } else if (my_work_str.length > 3 && my_work_str.length < 5) {
            myViewHolder.tv1_tag.setText(Util.nullSet(my_work_str[0]));
            myViewHolder.tv2_tag.setText(Util.nullSet(my_work_str[1]));
            myViewHolder.tv3_tag.setText(Util.nullSet(my_work_str[2]));
            myViewHolder.tv4_tag.setText(Util.nullSet(my_work_str[3]));

            myViewHolder.tv1_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv2_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv3_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv4_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv5_tag.setVisibility(View.GONE);
            myViewHolder.tv6_tag.setVisibility(View.GONE);


        } else if (my_work_str.length > 4 && my_work_str.length < 6) {
            myViewHolder.tv1_tag.setText(Util.nullSet(my_work_str[0]));
            myViewHolder.tv2_tag.setText(Util.nullSet(my_work_str[1]));
            myViewHolder.tv3_tag.setText(Util.nullSet(my_work_str[2]));
            myViewHolder.tv4_tag.setText(Util.nullSet(my_work_str[3]));
            myViewHolder.tv5_tag.setText(Util.nullSet(my_work_str[4]));

            myViewHolder.tv1_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv2_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv3_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv4_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv5_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv6_tag.setVisibility(View.GONE);


        } else if (my_work_str.length > 5) {
            myViewHolder.tv1_tag.setText(Util.nullSet(my_work_str[0]));
            myViewHolder.tv2_tag.setText(Util.nullSet(my_work_str[1]));
            myViewHolder.tv3_tag.setText(Util.nullSet(my_work_str[2]));
            myViewHolder.tv4_tag.setText(Util.nullSet(my_work_str[3]));
            myViewHolder.tv5_tag.setText(Util.nullSet(my_work_str[4]));
            myViewHolder.tv6_tag.setText(Util.nullSet(my_work_str[5]));

            myViewHolder.tv1_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv2_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv3_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv4_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv5_tag.setVisibility(View.VISIBLE);
            myViewHolder.tv6_tag.setVisibility(View.VISIBLE);

        }

        // Glide loads the logo through the application context rather than the adapter's context.
        // The placeholder shows until the image arrives, and loading into the same ImageView
        // replaces any request left from an earlier row on this recycled holder.
        myViewHolder.tv_gs_name.setText(Util.nullSet(list.get(position).getCorporateName()));
        //公司图像获取
        Glide.with(MyApplication.getContext())
                .load(list.get(position).getLogo()).placeholder(R.mipmap.placeholder)
                .circleCrop().into(myViewHolder.img_gstx);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when Util.isFastClick returns true. The id is read
                // at click time from the list, at the position captured when the row was bound.
                if (Util.isFastClick()) {
                    Intent intent = new Intent(context, WorkDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idInt", list.get(position).getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder on it.
        return list == null ? 0 : list.size();
    }


}
