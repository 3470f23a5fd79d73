package com.sz.sarc.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上拉加载更多: calls onLoadMore when a downward scroll brings the last item (the footer) fully
 * into view. The list must scroll itself (not sit wrap_content inside a ScrollView).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
        int itemCount = manager.getItemCount();
        if (itemCount > 0 && lastItemPosition == itemCount - 1) {
            onLoadMore();
        }
    }

    /**
     * 加载更多数据
     */
    public abstract void onLoadMore();
}
