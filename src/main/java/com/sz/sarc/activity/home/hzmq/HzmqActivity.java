/*
 * Shows a paged list of companies from the server, filtered by a city picked from a province/city
 * picker built from the bundled city.json asset. Page 1 is requested from onStart, on
 * pull-to-refresh and after a city pick, and later pages are requested when the list is scrolled
 * to its end, up to totalPage. loadfindVipPage sends the page number and the city text shown in
 * tv_sx, and its success callback passes the records to refershList, which replaces the adapter
 * data for page 1 and appends it for later pages. The fields currentPage, totalPage and isLoadMore
 * are shared by the scroll listener, the request callbacks and refershList.
 */
package com.sz.sarc.activity.home.hzmq;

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

import com.alibaba.fastjson.JSON;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.hzmq.HzmqAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Page;
import com.sz.sarc.entity.home_hzmq.Hzmq;
import com.sz.sarc.entity.requestParameter.QqcsHzmq;
import com.sz.sarc.entity.userinfo.City;
import com.sz.sarc.entity.userinfo.County;
import com.sz.sarc.entity.userinfo.Province;
import com.sz.sarc.entity.userinfo.Street;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.picker.AddressPicker;
import com.sz.sarc.util.ConvertUtils;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;
import com.sz.sarc.view.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Title 合作名企
 */
public class HzmqActivity extends BaseActivity {
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    /**
     * Holds the list given to the adapter; it is replaced on a page-1 result and re-read from the
     * adapter after an append.
     */
    private List<Hzmq> dataList;
    private HzmqAdapter hzmqAdapter;
    /**
     * 1-based number of the page most recently asked for. Scrolling raises it, refresh, city pick
     * and onStart reset it to 1, and a failed later page lowers it again.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful response, read by the scroll check. Until the first
     * response it is 0, so a scroll then moves currentPage from 1 to 2, fails 2 < 0 + 1, and shows
     * the end-of-list state.
     */
    private int totalPage;
    /**
     * Set to true by the scroll listener and not cleared anywhere in this class. With the page
     * number it decides which message an empty result shows.
     */
    private boolean isLoadMore = false;
    @BindView(R.id.rl_sx)
    RelativeLayout rl_sx;
    @BindView(R.id.tv_sx)
    TextView tv_sx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.recyclerview_list);
        ButterKnife.bind(this);

        //设置标题
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("合作名企");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        //初始化返回按钮
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        //======市选择列表==========
        rl_sx.setVisibility(View.VISIBLE);
        final ArrayList<Province> options1Items = new ArrayList<>();
        // If the asset cannot be read, the exception is only printed and result stays null when it
        // is parsed.
        String result = null;
        try {
            InputStream inputStream = getAssets().open("city.json");
            result = ConvertUtils.toString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        options1Items.addAll(JSON.parseArray(result, Province.class));
        tv_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressPicker picker = new AddressPicker(HzmqActivity.this, options1Items);
                picker.setHideProvince(false);
                picker.setHideCounty(true);
                picker.setHidefourth(true);
                // Each time the picker opens it starts on 广东省 / 深圳市, whatever tv_sx shows.
                picker.setSelectedItem("广东省", "深圳市");
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                picker.setTitleTextColor(Color.parseColor("#333333"));
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county, Street street) {
                        // The picked city name is both what tv_sx displays and the filter that
                        // loadfindVipPage reads. Resetting to page 1 makes the result replace the
                        // list.
                        tv_sx.setText(city.getAreaName() + "");
                        currentPage = 1;
                        loadfindVipPage(currentPage);
                    }
                });
                picker.show();
            }

        });

        //=====end 市选择列表=====

        //adapter
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        hzmqAdapter = new HzmqAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(hzmqAdapter);

        //设置列表的分割线
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#FFF3F6F8"));
                // 给parent设置一个背景颜色，分割线有了颜色
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);//对item进行偏移
                outRect.set(0, 0, 0, 10);
            }
        };
        rv_list.addItemDecoration(itemDecoration);

        // 滚动监听刷新
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                isLoadMore = true;
                currentPage++;
                // Equivalent to currentPage <= totalPage. With totalPage 3, a scroll on page 3
                // makes it 4, and 4 < 4 fails. In that branch currentPage stays above totalPage,
                // so later scrolls land here again until page 1 is loaded again.
                if (currentPage < totalPage + 1) {
                    // 加载中
                    hzmqAdapter.setLoadState(hzmqAdapter.LOADING);
                    loadfindVipPage(currentPage);
                } else {
                    ToastUtil.showToast("没有更多数据");
                    // 加载到底
                    hzmqAdapter.setLoadState(hzmqAdapter.LOADING_END);
                }
            }
        });

        // 设置刷新时的颜色
        refreshView.setColorSchemeColors(this.getResources().getColor(R.color.YW));
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadfindVipPage(currentPage);
            }
        });
        // Starts with the refresh spinner off; the first load is shown by the dialog from onStart
        // instead.
        refreshView.setRefreshing(false);

    }

    @Override
    public void onStart() {
        // onStart runs after onCreate and each time the activity returns to the foreground, so the
        // list is reloaded from page 1 every time.
        currentPage = 1;
        super.onStart();
        // 加载数据
        loadfindVipPage(currentPage);
    }

    /**
     * @Title 加载合作名企列表
     */
    private void loadfindVipPage(int currentPage) {
        // Only page 1 shows the blocking dialog; later pages show progress through the adapter's
        // LOADING state.
        if (currentPage == 1) {
            showLoadDialog("正在加载数据中...");
        }
        QqcsHzmq queryParameter = new QqcsHzmq();
        queryParameter.setCurrPage(currentPage);
        // The filter is whatever tv_sx currently shows, including its layout text before any city
        // is picked.
        queryParameter.setCity(tv_sx.getText().toString());
        // The parameter currentPage shadows the field. The callbacks compare this request's number
        // with HzmqActivity.this.currentPage to tell whether the response is still current.
        UserApi.getInstance().findVip(queryParameter, new HttpSubscriber<>(new SubscriberOnListener<Page<Hzmq>>() {
            @Override
            public void onSucceed(Page<Hzmq> page) {
                // A later page asked for before a refresh or a city pick went back to page 1 is
                // dropped.
                if (currentPage > HzmqActivity.this.currentPage) {
                    return;
                }
                // 关闭提示框
                hideLoadDialog();
                // 关闭刷新
                refreshView.setRefreshing(false);
                //记录总页数
                totalPage = page.getPages();
                // refershList chooses between replace and append from the field currentPage, not
                // from this request's number.
                refershList(page.getRecords());
            }

            @Override
            public void onError(int code, String msg) {
                // 关闭提示框
                hideLoadDialog();
                // 关闭刷新
                refreshView.setRefreshing(false);
                // A failed later page goes back, so the next scroll asks for it again.
                if (currentPage > 1 && currentPage == HzmqActivity.this.currentPage) {
                    // For example, if page 3 fails while the field is 3, the field drops to 2, and
                    // the next scroll raises it to 3 and requests it again. A failed page 1 leaves
                    // the counter and the list as they are.
                    HzmqActivity.this.currentPage--;
                    hzmqAdapter.setLoadState(hzmqAdapter.LOADING_END);
                }
                // The server's message is shown for every error, including page 1.
                ToastUtil.showToast(msg);
            }
        }, this));
    }

    //刷新列表
    private void refershList(List<Hzmq> dateList) {
        if (dateList != null && dateList.size() >= 1) {
            if (currentPage == 1) {
                // The response list object itself becomes the backing list and is handed to the
                // adapter.
                dataList = dateList;
                hzmqAdapter.setData(dataList);
                hzmqAdapter.notifyDataSetChanged();
            } else {
                hzmqAdapter.appendData(dateList);
                // After appending, the field is re-read from the adapter so it matches what is
                // displayed.
                dataList = hzmqAdapter.getData();
            }
        } else {
            // An empty or null later page keeps the rows already shown and marks the end of the
            // list. An empty page 1 hands the adapter the empty or null response list, which
            // clears the display.
            if (isLoadMore == true && currentPage > 1) {
                ToastUtil.showToast("没有更多数据");
                hzmqAdapter.setLoadState(hzmqAdapter.LOADING_END);
            } else {
                ToastUtil.showToast("没有数据！");
                dataList = dateList;
                hzmqAdapter.setData(dataList);
                hzmqAdapter.notifyDataSetChanged();
            }
        }

    }

    //显示loading框
    public LoadDialog loadDialog;

    /**
     * One dialog is created lazily and reused for every later page-1 load.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    //隐藏loading框
    public void hideLoadDialog() {
        // The null check covers callbacks that run before any page-1 load has created the dialog.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
