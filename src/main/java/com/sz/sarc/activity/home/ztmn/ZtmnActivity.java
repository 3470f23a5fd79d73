/*
 * Shows the list of ZtmnAll records in a vertical RecyclerView and fills it from UserApi.findAll.
 * onCreate builds the title bar, creates dataList and hands that same list to ZtmnAdapter. onStart
 * then calls loadfindAllData, which shows the shared LoadDialog and, on success, clears and
 * refills dataList before notifying the adapter. Because loading sits in onStart rather than
 * onCreate, the list is fetched again each time the screen comes back into view.
 */
package com.sz.sarc.activity.home.ztmn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.ztmn.ZtmnAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_ztmn.ZtmnAll;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

//真题模拟列表
public class ZtmnActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    public LoadDialog loadDialog;
    private List<ZtmnAll> dataList;
    private ZtmnAdapter ztmnAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_ztmn);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("真题模拟");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs only when Util.isFastClick() returns true.
                if(Util.isFastClick()) {
                    finish();
                }
            }
        });

        // The list must exist before the adapter is built, because the adapter and the loader
        // share this one instance.
        if(dataList==null){
            dataList=new ArrayList<>();
        }
        ztmnAdapter=new ZtmnAdapter(this,dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(ztmnAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadfindAllData();

    }

    public void loadfindAllData() {
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().findAll(new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<ZtmnAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZtmnAll> t) {
                hideLoadDialog();

                Gson gson=new Gson();
                // Clearing first stops repeated onStart loads from appending duplicates; for
                // example, a reload returning 3 entries leaves 3 rows, not 6.
                dataList.clear();
                for (int i=0;i<t.getEntry().size();i++){
                    // Each entry is written to JSON and parsed back as ZtmnAll, so dataList holds
                    // ZtmnAll objects whatever concrete type the result list carries.
                    ZtmnAll ztmnAll =gson.fromJson(gson.toJson(t.getEntry().get(i)), ZtmnAll.class);
                    dataList.add(ztmnAll);
                }
                ztmnAdapter.setData(dataList);
                ztmnAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On failure the rows already shown stay as they were, and only the server message
                // is toasted.
                hideLoadDialog();
                ToastUtil.showToast(errMsg);
            }
        }, this));
    }

    /**
     * 显示加载弹窗
     * @param tips 弹窗提示文字
     */
    public void showLoadDialog(String tips) {
        // The dialog is created once and then reused; hideLoadDialog dismisses it without
        // discarding it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(tips);
    }

    /**
     * 取消显示加载弹窗
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

}
