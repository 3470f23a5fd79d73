/*
 * Shows the user's recommendation letter and résumé names, starting from a ResumesAndRecommen
 * passed in the "resumesAndRecommen" extra. Its buttons open CreateZjxActivity and
 * ResumeListActivity. When the user returns, onRestart fetches fresh data from
 * UserApi.findResumeAndRecommenAll, stores it in the same field and calls initData again. Both
 * click handlers read that field at click time, so they act on the most recently loaded data.
 */
package com.sz.sarc.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.userinfo.Resumes;
import com.sz.sarc.entity.userinfo.ResumesAndRecommen;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;

/**
 * 我的档案：展示用户的自荐信和简历，可编辑自荐信、查看简历列表
 */
public class MyFileActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.tv_zjx_content)
    TextView tv_zjx_content;//自荐信内容
    @BindView(R.id.btn_zjx)
    Button btn_zjx;//编辑自荐信
    @BindView(R.id.tv_jl_content)
    TextView tv_jl_content;//简历名称
    @BindView(R.id.btn_jl)
    Button btn_jl;//简历列表

    /**
     * Passed by the My tab; reloaded from the server when the user comes back from an editor.
     */
    private ResumesAndRecommen resumesAndRecommen;
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_file);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("我的档案");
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

        resumesAndRecommen = (ResumesAndRecommen) getIntent().getSerializableExtra("resumesAndRecommen");
        // A missing extra is replaced with a new object, so initData and the click handlers have
        // an object to call getters on.
        if (resumesAndRecommen == null) {
            resumesAndRecommen = new ResumesAndRecommen();
        }
        initData();

        btn_zjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(MyFileActivity.this, CreateZjxActivity.class);
                    // The letter is passed only when one exists; otherwise CreateZjxActivity is
                    // started without a "recommen" extra.
                    if (resumesAndRecommen.getRecommen() != null) {
                        ///编辑自荐信
                        intent.putExtra("recommen", resumesAndRecommen.getRecommen());
                    }
                    startActivity(intent);
                }
            }
        });
        btn_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    ///简历列表
                    ArrayList<Resumes> dataList = new ArrayList<>();
                    if (resumesAndRecommen.getResumes() != null) {
                        dataList.addAll(resumesAndRecommen.getResumes());
                    }
                    Intent intent = new Intent(MyFileActivity.this, ResumeListActivity.class);
                    intent.putExtra("dataList", dataList);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when coming back to a stopped screen, not on first launch, so the
        // first display uses the extra without a network request.
        super.onRestart();
        // Back from an editor: show what the server now keeps.
        findResumeAndRecommenAll();
    }

    /**
     * Fills both sections from resumesAndRecommen. Its button text switches between 编辑自荐信 and
     * 创建自荐信 depending on whether a letter exists.
     */
    private void initData() {
        if (resumesAndRecommen.getRecommen() != null) {
            tv_zjx_content.setText(resumesAndRecommen.getRecommen().getContent());
            btn_zjx.setText("编辑自荐信");
        } else {
            tv_zjx_content.setText("你当前还未添加自荐信");
            btn_zjx.setText("创建自荐信");
        }
        // A null résumé list and an empty one both show the placeholder.
        if (resumesAndRecommen.getResumes() != null && resumesAndRecommen.getResumes().size() > 0) {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < resumesAndRecommen.getResumes().size(); i++) {
                // The separator goes before every name except the first, so names "A" and "B" give
                // "A\nB" with no trailing newline.
                if (i > 0) {
                    names.append("\n");
                }
                names.append(resumesAndRecommen.getResumes().get(i).getName());
            }
            tv_jl_content.setText(names.toString());
        } else {
            tv_jl_content.setText("你当前还未添加简历");
        }
    }

    private void findResumeAndRecommenAll() {
        showLoadDialog("正在加载数据中...");
        UserApi.getInstance().findResumeAndRecommenAll(new HttpSubscriber<>(new SubscriberOnListener<ResumesAndRecommen>() {
            @Override
            public void onSucceed(ResumesAndRecommen data) {
                hideLoadDialog();
                // The server result replaces the field, so the button handlers also use it from
                // now on.
                resumesAndRecommen = data;
                initData();
            }

            @Override
            public void onError(int code, String message) {
                hideLoadDialog();
                // On error the field is left as it was, and the screen keeps the previous content.
                ToastUtil.showToast(message);
            }
        }, this));
    }

    /**
     * Builds the dialog once and reuses it; the tip is set after show.
     */
    public void showLoadDialog(String tips) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(tips);
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
