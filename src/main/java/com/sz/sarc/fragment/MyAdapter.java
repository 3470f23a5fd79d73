/*
 * Lists MyTitle entries in a RecyclerView, each row of the my_item layout showing a number and a
 * title, with an optional listener told which row was tapped. The holder looks up its two
 * TextViews once. onBindViewHolder copies the entry's values into them and attaches the click
 * handler only when a listener exists.
 */
package com.sz.sarc.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sz.sarc.R;
import com.sz.sarc.entity.MyTitle;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be non-null for getItemCount and binding to work.
     */
    private List<MyTitle> datalist;

    public MyAdapter(Context context, List<MyTitle> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * Replaces the list without notifying the RecyclerView; call a notify method afterwards so the
     * rows are rebound.
     */
    public void setData(List<MyTitle> datalist) {
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder holder1 = (BodyViewHolder) holder;
        // getNum and getTitle must not return null, since toString is called on each; each value
        // is shown in its toString form.
        holder1.getTv_num().setText(datalist.get(position).getNum().toString());
        holder1.getTv_title().setText(datalist.get(position).getTitle().toString());
        // A listener set after a row was bound reaches that row only when it is bound again.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at binding, so if rows move without being
                    // rebound, the reported index can differ from the row's current place.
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
        private TextView tv_num;
        private TextView tv_title;

        public TextView getTv_num() {
            return tv_num;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public BodyViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in my_item, or findViewById returns null and setText fails
            // during binding.
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
