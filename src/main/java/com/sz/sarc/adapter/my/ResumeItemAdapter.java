/*
 * Holds the data list, row layout id and click listener shared by the resume section lists. It
 * inflates layoutId for every row and calls the subclass's bind for each item. When a listener is
 * set, it attaches a click handler that reports the row position. setList does not notify the
 * adapter.
 */
package com.sz.sarc.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 简历中各经历列表的公共部分：数据列表、条目数与点击一行的回调；子类只给出行布局和每行的显示。
 */
public abstract class ResumeItemAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> datalist;
    /**
     * The same layout is inflated for every row; there is one view type.
     */
    private int layoutId;

    public ResumeItemAdapter(Context context, List<T> datalist, int layoutId) {
        this.context = context;
        this.datalist = datalist;
        this.layoutId = layoutId;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter afterwards.
     */
    public void setList(List<T> datalist) {
        this.datalist = datalist;
    }

    //把一条数据显示到一行上
    protected abstract void bind(View itemView, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it caches
        // no child views, so subclasses look them up in bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bind(holder.itemView, datalist.get(position));
        // The listener is checked when a row is bound, so rows bound before setOnItemClickListener
        // get no click handler until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which goes stale if items are
                    // inserted or removed without a rebind.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return datalist == null ? 0 : datalist.size();
    }

    //点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
