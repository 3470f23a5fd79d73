/*
 * Shows the mock exam entries from a list of Home_Mnks as rows, each with a title, two intro lines
 * and an icon. Only the row at index 3 also shows a cover view. Tapping any row opens
 * MnksDtActivity with the address set through setAddress and a levelType equal to the row index
 * plus one, and only when Util.isFastClick returns true.
 */
package com.sz.sarc.adapter.home.mnks;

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

import com.sz.sarc.R;
import com.sz.sarc.activity.home.mnks.MnksDtActivity;
import com.sz.sarc.entity.Home_Mnks;
import com.sz.sarc.util.Util;

import java.util.List;

/**
 * 模拟考试adapter
 */
public class MnksAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Home_Mnks> datalist;
    //当前地址
    private String address;

    public String getAddress() {
        return address;
    }

    /**
     * Stays null until this is called; each click passes the current value unchanged in the
     * bundle, so set it before rows are tapped.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public MnksAdapter(Context context, List<Home_Mnks> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * Only the list reference is replaced and the RecyclerView is not notified, so the caller must
     * refresh for the new rows to show.
     */
    public void setData(List<Home_Mnks> datalist, List<Integer> testItemSunmList) {
        this.datalist = datalist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_mnks_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;


        // The title and both intro values must be non-null because toString is called on each.
        // getImgUrl is used as a drawable resource id, not loaded as a URL.
        bodyViewHolder.getTv_title().setText(datalist.get(position).getTitle().toString());
        bodyViewHolder.getTv1_content().setText(datalist.get(position).getIntroduce1().toString());
        bodyViewHolder.getTv2_content().setText(datalist.get(position).getIntroduce2().toString());
        bodyViewHolder.getIv_icon().setImageResource(datalist.get(position).getImgUrl());
        // The cover is hidden first because holders are recycled; without this, a holder that last
        // showed index 3 would keep its cover on another row.
        bodyViewHolder.getView_cover().setVisibility(View.GONE);
        if (position == 3) {
            bodyViewHolder.getView_cover().setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(context, MnksDtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("address", address);
                    // levelType is 1-based: index 0 sends 1 and index 3 sends 4. The cover on
                    // index 3 does not stop its click, since every row gets the same listener.
                    bundle.putInt("levelType", (position + 1));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Unlike a null-checked count, this needs datalist to be non-null.
        return datalist.size();
    }

    /**
     * Looks up the row's views once at creation; the getters hand them to onBindViewHolder.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv1_content;
        private TextView tv2_content;
        private ImageView iv_icon;
        private View view_cover;

        public View getView_cover() {
            return view_cover;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public TextView getTv1_content() {
            return tv1_content;
        }

        public TextView getTv2_content() {
            return tv2_content;
        }

        public ImageView getIv_icon() {
            return iv_icon;
        }

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv1_content = itemView.findViewById(R.id.tv1_content);
            tv2_content = itemView.findViewById(R.id.tv2_content);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            view_cover = itemView.findViewById(R.id.view_cover);
        }
    }
}
