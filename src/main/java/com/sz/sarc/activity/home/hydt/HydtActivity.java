/*
 * Shows paged news records of one type, with pull-to-refresh and loading more on scroll. The title
 * and type id come from two overridable methods, so a subclass can reuse the whole screen for
 * another type. onStart loads page 1 each time the screen becomes visible, a swipe does the same,
 * and reaching the end of the list asks for the next page. loadfindJournalismPage sends the
 * request; its callbacks stop the refresh indicator, update totalPage and pass the records to
 * refershList, which replaces or appends the adapter's data.
 */
package com.sz.sarc.activity.home.hydt;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.hydt.HydtAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Hydt;
import com.sz.sarc.entity.Page;
import com.sz.sarc.entity.requestParameter.QqcsJournalism;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.view.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class HydtActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;

    public LoadDialog loadDialog;
    private HydtAdapter myAdapter;
    /**
     * The page the next accepted response belongs to; onStart and each swipe reset it to 1.
     */
    private int currentPage = 1;
    /**
     * 0 until the first response arrives, so a scroll before then shows the end state without a
     * request.
     */
    private int totalPage;
    private List<Hydt> dataList;
    /**
     * Once set by a scroll it stays true here; refershList pairs it with currentPage > 1.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_list);
        // The list has to exist before the adapter is built below, because the adapter is given
        // it.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText(getListTitle());
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myAdapter = new HydtAdapter(this, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(myAdapter);
        // Paints one background color under all items and leaves a 10-pixel gap below each item,
        // so that color shows between rows.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#FFF3F6F8"));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 10);
            }
        });

        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                currentPage++;
                // With totalPage 2, scrolling past page 2 makes currentPage 3; 3 < 3 fails, so
                // only the end state is set.
                if (currentPage < totalPage + 1) {
                    // 1: loading
                    myAdapter.setLoadState(myAdapter.LOADING);
                    loadfindJournalismPage(currentPage);
                } else {
                    ToastUtil.showToast("没有更多数据");
                    // 3: no more data
                    myAdapter.setLoadState(myAdapter.LOADING_END);
                }
            }
        });
        refreshView.setColorSchemeColors(getResources().getColor(R.color.YW));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                currentPage = 1;
                loadfindJournalismPage(currentPage);
            }
        });
        refreshView.setRefreshing(false);
    }

    @Override
    public void onStart() {
        // onCreate sends no request, so this is the first load. Coming back to the screen also
        // reloads page 1, which replaces any pages that were appended.
        currentPage = 1;
        super.onStart();
        loadfindJournalismPage(currentPage);
    }

    /**
     * 行业动态 is news type 1; a screen showing another type of news (ZcfgActivity) overrides these two.
     */
    protected String getListTitle() {
        return "行业动态";
    }

    protected long getJournalismTypeId() {
        return 1L;
    }

    /**
     * Like the search screen's loader, but the request carries only the page and
     * getJournalismTypeId(), with no search text. The parameter shadows the field so the callbacks
     * can detect stale pages.
     */
    private void loadfindJournalismPage(int currentPage) {
        if (currentPage == 1) {
            showLoadDialog("正在加载数据中...");
        }
        QqcsJournalism qqcsJournalism = new QqcsJournalism();
        qqcsJournalism.setCurrPage(currentPage);
        qqcsJournalism.setJournalismTypeId(getJournalismTypeId());
        UserApi.getInstance().getJournalism(qqcsJournalism, new HttpSubscriber<>(new SubscriberOnListener<Page<Hydt>>() {
            @Override
            public void onSucceed(Page<Hydt> hydtPage) {
                // A later page asked for before a refresh went back to page 1 is dropped.
                if (currentPage > HydtActivity.this.currentPage) {
                    return;
                }
                // Both the dialog and the swipe indicator are cleared, whichever of them started
                // the load.
                hideLoadDialog();
                refreshView.setRefreshing(false);
                // For example, if a page 2 request returns after a swipe has reset the field to 1,
                // the check 2 > 1 dropped it above, and totalPage keeps the refreshed value.
                totalPage = hydtPage.getPages();
                refershList(hydtPage.getRecords());

            }

            @Override
            public void onError(int errorCode, String error) {
                hideLoadDialog();
                refreshView.setRefreshing(false);
                // A failed later page goes back, so the next scroll asks for it again.
                if (currentPage > 1 && currentPage == HydtActivity.this.currentPage) {
                    HydtActivity.this.currentPage--;
                    myAdapter.setLoadState(myAdapter.LOADING_END);
                }
                ToastUtil.showToast(error);
            }
        }, this));
    }

    /**
     * A page-1 result with records replaces the list; a later page is appended and dataList is
     * re-read from the adapter. A null or empty result on a later page fetched by scrolling only
     * sets the end state; otherwise it is passed to the adapter with the no-data toast.
     */
    private void refershList(List<Hydt> list) {
        if (list != null && list.size() >= 1) {
            if (currentPage == 1) {
                dataList = list;
                myAdapter.setData(dataList);
                myAdapter.notifyDataSetChanged();
            } else {
                myAdapter.appendData(list);
                dataList = myAdapter.getData();
            }
        } else {
            if (isLoadMore && currentPage > 1) {
                ToastUtil.showToast("没有更多数据");
                myAdapter.setLoadState(myAdapter.LOADING_END);
            } else {
                ToastUtil.showToast("没有数据！");
                dataList = list;
                myAdapter.setData(dataList);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The dialog is created once and reused; each call shows it with the given message.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Does nothing before the first dialog exists.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
