/*
 * Shows a paged, searchable list of Gwcx records in a RecyclerView. onCreate wires the views and
 * loads page 1. The search button reloads page 1 with the text typed so far, and reaching the end
 * of the list asks for the next page. loadfindByConditionPage builds and sends each request, and
 * its callbacks pass the records to refershList, which either replaces the adapter's data or
 * appends to it. currentPage, totalPage and isLoadMore are shared by the scroll listener, the
 * request callbacks and refershList.
 */
package com.sz.sarc.activity.home.gwcx;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.gwcx.GwcxAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Gwcx;
import com.sz.sarc.entity.Page;
import com.sz.sarc.entity.requestParameter.QqcsGwcx;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;
import com.sz.sarc.view.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class GwcxActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.btn_ss)
    Button btn_ss;
    /**
     * Created on the first showLoadDialog call and reused after that; it stays null until then,
     * which hideLoadDialog allows for.
     */
    public LoadDialog loadDialog;
    @BindView(R.id.seach)
    EditText mySeach;
    /**
     * Holds the search text, updated on every edit. Each request reads it when it is built, so a
     * later page fetched by scrolling uses the current text even if the search button was not
     * pressed since the text changed.
     */
    private String sname = "";
    /**
     * The page the next accepted response belongs to; it starts at 1 and each search resets it to
     * 1.
     */
    private int currentPage = 1;
    /**
     * The page count from the last accepted response. It is 0 until the first response arrives, so
     * a scroll before then goes straight to the end state: 2 < 0 + 1 fails.
     */
    private int totalPage;
    private List<Gwcx> dataList;
    private GwcxAdapter gwcxAdapter;
    /**
     * Set true on the first scroll-driven load and never reset here; refershList uses it together
     * with currentPage > 1 to tell an empty later page from an empty result.
     */
    private boolean isLoadMore=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_gwcx);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("岗位查询");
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
        gwcxAdapter = new GwcxAdapter(this, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(gwcxAdapter);
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With this flag, an empty later page from the server counts as "no more data" in
                // refershList rather than "no data".
                isLoadMore=true;
                currentPage++;
                // With totalPage 3, the step from page 3 to 4 fails 4 < 4, so the end state is
                // shown and no request is sent.
                if (currentPage < totalPage + 1) {
                    // 1: loading
                    gwcxAdapter.setLoadState(gwcxAdapter.LOADING);
                    loadfindByConditionPage(currentPage);
                }else {
                    ToastUtil.showToast("没有更多数据");
                    // 3: no more data
                    gwcxAdapter.setLoadState(gwcxAdapter.LOADING_END);
                }
            }
        });
        // The first load is sent with the empty initial search text, because the text watcher is
        // only added after this call.
        currentPage=1;
        loadfindByConditionPage(currentPage);
        mySeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; nothing reloads until the search button is pressed.
                sname = s.toString();
            }
        });


        btn_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    currentPage = 1;
                    loadfindByConditionPage(currentPage);
                }
            }
        });
    }


    /**
     * The parameter shadows the field: it is the page this request asked for, and the callbacks
     * compare it with the field to spot responses that no longer match. Only page 1 shows the
     * blocking dialog; later pages rely on the adapter's load state instead.
     */
    private void loadfindByConditionPage(int currentPage) {
        if (currentPage == 1) {
            showLoadDialog("正在加载数据中...");
        }
        QqcsGwcx qqcsGwcx = new QqcsGwcx();
        qqcsGwcx.setCurrPage(currentPage);
        qqcsGwcx.setTitle(sname);
        UserApi.getInstance().findByCondition(qqcsGwcx, new HttpSubscriber<>(new SubscriberOnListener<Page<Gwcx>>() {
            @Override
            public void onSucceed(Page<Gwcx> gwcxPage) {
                // A later page asked for before a new search went back to page 1 is dropped.
                if (currentPage > GwcxActivity.this.currentPage) {
                    return;
                }
                // This is reached for the current page or an older one. For example, if page 3 is
                // in flight, a search resets the field to 1, and page 3 then returns, the check 3
                // > 1 holds and that response was ignored above.
                hideLoadDialog();
                // totalPage is updated from each accepted page before refershList runs, so the
                // scroll listener's bound follows the latest response.
                totalPage = gwcxPage.getPages();
                refershList(gwcxPage.getRecords());
            }

            @Override
            public void onError(int errorCode, String error) {
                hideLoadDialog();
                // A failed later page goes back, so the next scroll asks for it again.
                if (currentPage > 1 && currentPage == GwcxActivity.this.currentPage) {
                    GwcxActivity.this.currentPage--;
                    gwcxAdapter.setLoadState(gwcxAdapter.LOADING_END);
                }
                ToastUtil.showToast(error);
            }
        }, this));
    }

    /**
     * A page-1 result with records replaces the adapter's list. A later page is appended, and
     * dataList is re-read from the adapter so both refer to the same list. A null or empty result
     * on a later, scroll-driven page only shows the end state; any other null or empty result is
     * handed to the adapter with the no-data toast.
     */
    private void refershList(List<Gwcx> list) {
        if (list != null && list.size() >= 1) {
            if (currentPage == 1) {
                dataList = list;
                gwcxAdapter.setData(dataList);
                gwcxAdapter.notifyDataSetChanged();
            } else {
                gwcxAdapter.appendData(list);
                dataList = gwcxAdapter.getData();
            }
        }else {
            if(isLoadMore && currentPage > 1) {
                ToastUtil.showToast("没有更多数据");
                gwcxAdapter.setLoadState(gwcxAdapter.LOADING_END);
            }else {
                ToastUtil.showToast("没有数据！");
                dataList = list;
                gwcxAdapter.setData(dataList);
                gwcxAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Every call shows the same dialog and sets the new message on it.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Does nothing if no dialog has been created yet; it is called on every response, including
     * later pages that never showed the dialog.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
