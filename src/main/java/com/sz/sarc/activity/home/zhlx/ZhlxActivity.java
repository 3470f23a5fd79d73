/*
 * Practice overview screen. It lists categories in a RecyclerView through ZhlxAdapter, over one
 * list created in onCreate. Every onStart fetches fresh per-category data from
 * UserApi.getComprehensiveData, refills that list in place and redraws it. A LoadDialog stays up
 * while the request runs and is dismissed on both success and error.
 */
package com.sz.sarc.activity.home.zhlx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.zhlx.ZhlxAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_zhlx.ZhlxAll;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

//综合练习：按等级、基础/实务、题型选择练习
public class ZhlxActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    public LoadDialog loadDialog;
    /**
     * The same list instance goes to the adapter's constructor and to setData;
     * loadComprehensiveData changes its contents rather than replacing it.
     */
    private List<ZhlxAll> dataList;
    private ZhlxAdapter zhlxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_zhlx);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setText("综合练习");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        zhlxAdapter = new ZhlxAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(zhlxAdapter);
        //分割线
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(Color.parseColor("#FFF3F6F8"));
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 20, 0, 0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //每次回到页面重新获取题目数量
        loadComprehensiveData();
    }

    /**
     *
     * 作用：获取综合练习各等级题目数量
     *
     */
    private void loadComprehensiveData() {
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().getComprehensiveData(new HttpSubscriber<>(new SubscriberOnListener<List<ZhlxAll>>() {
            @Override
            public void onSucceed(List<ZhlxAll> data) {
                hideLoadDialog();
                // Clearing before the null check means a null result leaves an empty list instead
                // of the previous rows.
                dataList.clear();
                if (data != null) {
                    dataList.addAll(data);
                }
                zhlxAdapter.setData(dataList);
                zhlxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadDialog();
                // On error dataList is left untouched, so the rows from the last successful load
                // stay on screen.
                ToastUtil.showToast(msg);
            }
        }, this));
    }

    /**
     * Creates the dialog on first use and reuses it after that; the message is set after show.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
