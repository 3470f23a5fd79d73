/*
 * Shows a list of UMenu entries in a RecyclerView, one inflated menu item per entry with its name
 * and image, and reports taps through an optional listener. onCreateViewHolder inflates a row, and
 * its holder finds the two views once. onBindViewHolder fills those views from the entry at the
 * given position. If a listener has been set, it also attaches a click handler that passes the
 * tapped view and the position on.
 */
package com.sz.sarc.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.entity.UMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must not be null, since getItemCount and binding read it directly.
     */
    private List<UMenu> datalist;

    public MenuAdapter(Context context, List<UMenu> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * Only swaps the list reference; nothing here notifies the RecyclerView, so the caller has to
     * call a notify method before the new list shows.
     */
    public void setData(List<UMenu> datalist, List<Integer> item) {
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder holder1 = (BodyViewHolder) holder;
        holder1.getTextView().setText(datalist.get(position).getName().toString());
        // getImgurl goes to setImageResource, so it has to hold a drawable resource id.
        holder1.getImageView().setImageResource(datalist.get(position).getImgurl());
        // The listener is read at bind time. A listener set after a row was bound reaches that row
        // only when it is bound again, and the position it reports is the one captured at binding.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    //点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_menu;
        private ImageView img;

        public BodyViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the menu_item layout, or findViewById returns null and
            // binding fails when it uses them.
            tv_menu = itemView.findViewById(R.id.tv_menuName);
            img = itemView.findViewById(R.id.iv_menu);
        }

        public TextView getTextView() {
            return tv_menu;
        }

        public ImageView getImageView() {
            return img;
        }

    }
}
