/*
 * Binds a list of Work entries to rows inflated from work_details_item, one row per entry. Each
 * bind writes the title, a wage line built from the salary fields, education, an experience range,
 * an age range, up to six welfare tags, the company name and a circle-cropped logo loaded by
 * Glide. Tapping the row or its button starts WorkDetailsActivity with the entry's id in the
 * extras. The adapter reads the list by reference and never changes it itself.
 */
package com.sz.sarc.adapter.work;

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

public class WorkDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to build and start the detail Intent, so it has to be able to start activities.
     */
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind runs.
     */
    private List<Work> list;

    public WorkDetailsAdapter(Context context, List<Work> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Hands back the held reference, not a copy, so edits made through it change what later binds
     * show.
     */
    public List<Work> getData() {
        return list;
    }

    /**
     * Only swaps the reference; rows already on screen keep their old text until the adapter is
     * notified of a change.
     */
    public void setData(List<Work> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_details_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        WorkDetailsAdapter.MyViewHolder myHolder = (WorkDetailsAdapter.MyViewHolder) holder;
        myHolder.tv_work_type.setText(Util.nullSet(list.get(position).getName()));

        // intValue drops any fraction, so a salary of 8500.9 becomes 8500 before the division
        // below.
        int salaryMin = new Double(list.get(position).getSalaryMin()).intValue();
        int salaryMax = new Double(list.get(position).getSalaryMax()).intValue();

        // A zero maximum shows the negotiable text whatever the minimum is, and ignores any extra
        // reward.
        if (salaryMax == 0) {
            myHolder.tv_work_wage.setText("薪资面议");
        } else if (list.get(position).getExtraReward() != null) {
            // Integer division truncates to whole thousands: a minimum of 8500 and a maximum of
            // 12999 give "8-12K " followed by the reward text.
            myHolder.tv_work_wage.setText(salaryMin / 1000 + "-" + salaryMax / 1000 + "K " + list.get(position).getExtraReward());
        } else {
            // With no extra reward, the same range gets a fixed "12薪" suffix, for example "8-12K
            // 12薪".
            myHolder.tv_work_wage.setText(salaryMin / 1000 + "-" + salaryMax / 1000 + "K" + " 12薪");
        }

        // Rows are recycled, so every tag is hidden first; each branch below then shows as many as
        // there are welfare entries, the first six of more than six.
        myHolder.tv1_tag.setVisibility(View.GONE);
        myHolder.tv2_tag.setVisibility(View.GONE);
        myHolder.tv3_tag.setVisibility(View.GONE);
        myHolder.tv4_tag.setVisibility(View.GONE);
        myHolder.tv5_tag.setVisibility(View.GONE);
        myHolder.tv6_tag.setVisibility(View.GONE);
        myHolder.tv_xl.setText(Util.nullSet(list.get(position).getEducation()));

        // The two experience values are joined as they stand, so 1 and 3 give "1-3年经验".
        myHolder.tv_gzjy.setText(list.get(position).getExperienceMin() + "-" + list.get(position).getExperienceMax() + "年经验");

        // A maximum age of 0 selects the fixed text, whatever the minimum age is.
        if (list.get(position).getAgeMax() == 0 || String.valueOf(list.get(position).getAgeMax()) == null) {
            myHolder.tv_age.setText("25岁以上");
        } else {
            // Ages 22 and 35 give "22-35岁".
            myHolder.tv_age.setText(list.get(position).getAgeMin() + "-" + list.get(position).getAgeMax() + "岁");
        }

        // split drops trailing empty strings, so "A,B," gives two entries and two tags, the same
        // as "A,B". No welfare shows one empty tag, as "" does.
        String[] ss = Util.nullSet(list.get(position).getWelfare()).split(",");

        // Each branch matches one exact length from one to five, and the last matches six or more.
        // A welfare string of only commas, such as ",", splits to an empty array, so no branch
        // runs and every tag stays hidden from the reset above.
        if (ss.length > 0 && ss.length < 2) {
            myHolder.tv1_tag.setText(Util.nullSet(ss[0]));
            myHolder.tv1_tag.setVisibility(View.VISIBLE);
            myHolder.tv2_tag.setVisibility(View.GONE);
            myHolder.tv3_tag.setVisibility(View.GONE);
            myHolder.tv4_tag.setVisibility(View.GONE);
            myHolder.tv5_tag.setVisibility(View.GONE);
            myHolder.tv6_tag.setVisibility(View.GONE);

        } else if (ss.length > 1 && ss.length < 3) {
            myHolder.tv1_tag.setText(Util.nullSet(ss[0]));
            myHolder.tv2_tag.setText(Util.nullSet(ss[1]));
            myHolder.tv1_tag.setVisibility(View.VISIBLE);
            myHolder.tv2_tag.setVisibility(View.VISIBLE);
            myHolder.tv3_tag.setVisibility(View.GONE);
            myHolder.tv4_tag.setVisibility(View.GONE);
            myHolder.tv5_tag.setVisibility(View.GONE);
            myHolder.tv6_tag.setVisibility(View.GONE);
        } else if (ss.length > 2 && ss.length < 4) {
            myHolder.tv1_tag.setText(Util.nullSet(ss[0]));
            myHolder.tv2_tag.setText(Util.nullSet(ss[1]));
            myHolder.tv3_tag.setText(Util.nullSet(ss[2]));
            myHolder.tv1_tag.setVisibility(View.VISIBLE);
            myHolder.tv2_tag.setVisibility(View.VISIBLE);
            myHolder.tv3_tag.setVisibility(View.VISIBLE);
            myHolder.tv4_tag.setVisibility(View.GONE);
            myHolder.tv5_tag.setVisibility(View.GONE);
            myHolder.tv6_tag.setVisibility(View.GONE);
        } else if (ss.length > 3 && ss.length < 5) {
            myHolder.tv1_tag.setText(Util.nullSet(ss[0]));
            myHolder.tv2_tag.setText(Util.nullSet(ss[1]));
            myHolder.tv3_tag.setText(Util.nullSet(ss[2]));
            myHolder.tv4_tag.setText(Util.nullSet(ss[3]));
            myHolder.tv1_tag.setVisibility(View.VISIBLE);
            myHolder.tv2_tag.setVisibility(View.VISIBLE);
            myHolder.tv3_tag.setVisibility(View.VISIBLE);
            myHolder.tv4_tag.setVisibility(View.VISIBLE);
            myHolder.tv5_tag.setVisibility(View.GONE);
            myHolder.tv6_tag.setVisibility(View.GONE);
        } else if (ss.length > 4 && ss.length < 6) {
            myHolder.tv1_tag.setText(Util.nullSet(ss[0]));
            myHolder.tv2_tag.setText(Util.nullSet(ss[1]));
            myHolder.tv3_tag.setText(Util.nullSet(ss[2]));
            myHolder.tv4_tag.setText(Util.nullSet(ss[3]));
            myHolder.tv5_tag.setText(Util.nullSet(ss[4]));
            myHolder.tv1_tag.setVisibility(View.VISIBLE);
            myHolder.tv2_tag.setVisibility(View.VISIBLE);
            myHolder.tv3_tag.setVisibility(View.VISIBLE);
            myHolder.tv4_tag.setVisibility(View.VISIBLE);
            myHolder.tv5_tag.setVisibility(View.VISIBLE);
            myHolder.tv6_tag.setVisibility(View.GONE);
        } else if (ss.length > 5) {
            myHolder.tv1_tag.setText(Util.nullSet(ss[0]));
            myHolder.tv2_tag.setText(Util.nullSet(ss[1]));
            myHolder.tv3_tag.setText(Util.nullSet(ss[2]));
            myHolder.tv4_tag.setText(Util.nullSet(ss[3]));
            myHolder.tv5_tag.setText(Util.nullSet(ss[4]));
            myHolder.tv6_tag.setText(Util.nullSet(ss[5]));
            myHolder.tv1_tag.setVisibility(View.VISIBLE);
            myHolder.tv2_tag.setVisibility(View.VISIBLE);
            myHolder.tv3_tag.setVisibility(View.VISIBLE);
            myHolder.tv4_tag.setVisibility(View.VISIBLE);
            myHolder.tv5_tag.setVisibility(View.VISIBLE);
            myHolder.tv6_tag.setVisibility(View.VISIBLE);
        }

        // The company name is written on every bind, so a recycled row never keeps the previous
        // company.
        myHolder.tv_gs_name.setText(Util.nullSet(list.get(position).getCorporateName()));

        //绑定头像数据
        Glide.with(MyApplication.getContext())
                .load(list.get(position).getLogo())
                .placeholder(R.mipmap.placeholder)
                .circleCrop()
                .into(myHolder.img_gstx);

        // A new listener is set on every bind, so a recycled row opens the entry it now shows
        // rather than the one it was built for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built and started only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    Intent intent = new Intent(context, WorkDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the int id travels to the detail screen, under the key "idInt", not the
                    // Work object.
                    bundle.putInt("idInt", list.get(position).getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        // The button leads to the same screen as the row click, with the same id and the same
        // click check.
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
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }


    /**
     * Looks up every child view once, when the row is inflated, so each bind can reuse these
     * fields instead of searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_work_type;
        private TextView tv_work_wage;
        private TextView tv_xl;
        private TextView tv_gzjy;
        private TextView tv_age;
        //底部标签
        private TextView tv1_tag;
        private TextView tv2_tag;
        private TextView tv3_tag;
        private TextView tv4_tag;
        private TextView tv5_tag;
        private TextView tv6_tag;

        private ImageView img_gstx;
        private TextView tv_gs_name;

        /**
         * Declared as a Button even though its name begins with tv_, so the layout must use a
         * Button or a subclass under this id.
         */
        private Button tv_ljxq;


        /**
         * Each id must exist in work_details_item; findViewById returns null for a missing id, and
         * binding would then fail on that field.
         */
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
            tv_ljxq = itemView.findViewById(R.id.tv_ljxq);
        }
    }
}
