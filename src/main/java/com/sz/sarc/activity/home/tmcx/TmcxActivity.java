/*
 * Runs a question search screen. Typing updates sname through a TextWatcher. A button press sends
 * sname to the findByTitle endpoint, and the returned questions fill a RecyclerView through
 * TmcxAdapter. The activity and the adapter share one dataList: each successful search clears that
 * list, refills it, then hands it and the search text back to the adapter before a redraw. A
 * single lazily created LoadDialog is shown while a request is in flight and dismissed on success
 * or error.
 */
package com.sz.sarc.activity.home.tmcx;

import android.graphics.Color;
import android.net.Uri;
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

import com.google.gson.Gson;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.home.tmcx.TmcxAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.home_zhlx.ZhlxTmAll;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;
import com.sz.sarc.MyApplication;

public class TmcxActivity extends BaseActivity {

    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Created once in onCreate around dataList, and refreshed after every successful search.
     */
    private TmcxAdapter tmcxAdapter;
    /**
     * The same list object backs the adapter from construction onwards, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<ZhlxTmAll> dataList;
    public LoadDialog loadDialog;
    @BindView(R.id.btn_cx)
    Button btn_cx;
    @BindView(R.id.seach)
    EditText mySeach;
    /**
     * Starts empty and holds the latest text in the search box, so pressing search before typing
     * queries with an empty title.
     */
    private String sname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_tmcx);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout and assigns the @BindView fields used below.
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("题目查询");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
        btn_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (Util.isFastClick()) {
                    // The search uses the stored sname rather than reading the EditText, and it
                    // runs only when Util.isFastClick() returns true.
                    loadfindByTitleData(sname);
                }
            }
        });
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mySeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //在文本改变前触发

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //在文本改变时触发
            }

            @Override
            public void afterTextChanged(Editable s) {
                //在文本改变后触发
                sname = s.toString();
            }
        });
        tmcxAdapter = new TmcxAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(tmcxAdapter);
    }

    private void loadfindByTitleData(String title) {
        showLoadDialog("正在加载数据中...");
        // The title is percent-encoded so it stays one path segment; for example, "a b" becomes
        // ".../findByTitle/a%20b".
        String url = MyApplication.getBaseURL() + "examination/subject/findByTitle/" + Uri.encode(title);
        UserApi.getInstance().findByTitle(url, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<ZhlxTmAll>>() {
            @Override
            public void onSucceed(HttpResultList<ZhlxTmAll> model) {
                hideLoadDialog();
                Gson gson = new Gson();
                // Clearing first stops results from earlier searches from accumulating, and a null
                // entry list leaves the screen empty.
                dataList.clear();
                if (model.getEntry() != null) {
                    for (int i = 0; i < model.getEntry().size(); i++) {
                        // Each entry is serialized to JSON and parsed back, so it becomes a
                        // ZhlxTmAll whatever runtime type the response parser produced.
                        String json = gson.toJson(model.getEntry().get(i));
                        ZhlxTmAll zhlxTmAll = gson.fromJson(json, ZhlxTmAll.class);
                        dataList.add(zhlxTmAll);
                    }
                }
                // The adapter gets the search text together with the new rows, before
                // notifyDataSetChanged redraws them.
                tmcxAdapter.setSname(sname);
                tmcxAdapter.setData(dataList);
                tmcxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        }, TmcxActivity.this));
    }

    /**
     * Reuses one dialog for the activity's lifetime and updates its message after showing it.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * Safe to call before any dialog exists, and both request callbacks call it before doing
     * anything else.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
