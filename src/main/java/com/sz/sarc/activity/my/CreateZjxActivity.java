/*
 * Lets the user write a self-recommendation letter and either create it or update an existing one
 * through UserApi. onCreate picks the mode from the "recommen" extra: with a Recommen it prefills
 * the text and the edit labels, and without one it shows the create labels. A TextWatcher keeps
 * content and the n/500 counter in step with the text, and the submit button sends content through
 * update() or create(). Both calls show the shared LoadDialog, dismiss it on either outcome and
 * toast the server message on error; a successful create returns to MainActivity, while a
 * successful edit just closes.
 */
package com.sz.sarc.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.MainActivity;
import com.sz.sarc.R;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.requestParameter.QqcsCreateZjx;
import com.sz.sarc.entity.requestParameter.QqcsEditZjx;
import com.sz.sarc.entity.userinfo.Recommen;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

/**
 * 创建自荐信和创建自荐信编辑的界面
 */
public class CreateZjxActivity extends BaseActivity {
    @BindView(R.id.et_zjx)
    EditText et_zjx;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.rl)
    RelativeLayout rl;

    public LoadDialog loadDialog;
    private Recommen recommen;
    /**
     * Holds the trimmed letter text that create and update send; in create mode it stays null
     * until the text first changes.
     */
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_create_zjx);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.isFastClick()) {
                    finish();
                }
            }
        });

        recommen = (Recommen) getIntent().getSerializableExtra("recommen");//获取上个界面传入的自荐信

        // The hint is built with Html.fromHtml, so any markup in the string is rendered rather
        // than shown as text.
        et_zjx.setHint(Html.fromHtml("自荐信是云帆招聘平台的核心特色，基于更好的保护个人账户隐私的目的，我们在设定招聘岗位和用户关系上做了加密。部分岗位仅可向企业推送自荐信，不可以直接投递简历。若企业对您的自荐信感兴趣，会付费下载您的简历，而这些费用，也会有一部分成为您的个人收益。所以，切勿在自荐信中透露任何您的个人联系方式。"));
        // The listener field is assigned in its initializer, which runs before onCreate, so it is
        // already set here.
        et_zjx.setOnFocusChangeListener(mOnFocusChangeListener);

        if (recommen != null) {
            titleTextView.setText("编辑自荐信");
            // setText runs before the TextWatcher is added below, so the watcher never sees this
            // text; that is why content and the counter are set by hand on the next lines.
            et_zjx.setText(recommen.getContent());
            content = recommen.getContent().trim();
            btn_submit.setText("保存我的自荐信");
            // The counter shows the trimmed length; for example, the letter "  hello " shows
            // 5/500.
            tv_num.setText(recommen.getContent().trim().length()+"/500");
        }else{
            titleTextView.setText("创建自荐信");
            btn_submit.setText("创建我的自荐信");
        }

        et_zjx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // content follows the text here, trimmed (in edit mode it starts as the letter),
                // and it is what create and update send.
                content = s.toString().trim();
                tv_num.setText(content.length()+"/500");
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.isFastClick()) {
                    // The mode chosen in onCreate decides the call: a passed-in letter is updated
                    // by its id, otherwise a new one is created.
                    if (recommen != null) {
                        update();
                    }else{
                        create();
                    }
                }
            }
        });

    }

    private void create(){
        QqcsCreateZjx qqcsCreateZjx=new QqcsCreateZjx();
        qqcsCreateZjx.setContent(content);

        showLoadDialog("正在上传数据...");
        UserApi.getInstance().create(qqcsCreateZjx, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult t) {
                hideLoadDialog();


                Intent intent = new Intent(CreateZjxActivity.this, MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task receives the
                // intent through onNewIntent, and the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadDialog();
                ToastUtil.showToast(errMsg);
            }
        }, this));
    }

    private void update(){
        QqcsEditZjx qqcsEditZjx=new QqcsEditZjx();
        qqcsEditZjx.setContent(content);
        // update is only reached when recommen is non-null, so the id of the letter passed in is
        // available here.
        qqcsEditZjx.setId(recommen.getId());

        showLoadDialog("正在上传数据...");
        UserApi.getInstance().update(qqcsEditZjx, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult t) {
                hideLoadDialog();
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadDialog();
                ToastUtil.showToast(errMsg);
            }
        }, this));
    }

    /**
     * 输入框提示字样的监听事件
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText et = (EditText) v;
            if (hasFocus) {
                // 获得焦点，hint信息暂时保存，设置为空
                et.setTag(et.getHint().toString());
                et.setHint("");

            } else {// 失去焦点
                // 设置上原有信息
                et.setHint(et.getTag().toString());

            }
        }
    };


    /**
     * 显示加载弹窗
     * @param tips 弹窗提示文字
     */
    public void showLoadDialog(String tips) {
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
