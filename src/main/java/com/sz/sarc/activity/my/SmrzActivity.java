/*
 * Real-name verification screen: the user enters a name and an ID-card number and submits them to
 * the server. onCreate binds the views, sets up the title bar and explanatory text, and pre-fills
 * both fields from the current user when that data exists. Submitting checks the card number's
 * format first, then realAuth sends both values through UserApi with a loading dialog shown. The
 * dialog stays up until the request reports success or error.
 */
package com.sz.sarc.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.requestParameter.QqcsSmrz;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

public class SmrzActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Created on first use by showLoadDialog and reused afterwards; stays null until a request has
     * been sent.
     */
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_smrz);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("实名认证");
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

        tv_sm.setText("说明:\n" +
                "1.实名认证后，您的姓名、性别、年龄将真实的显示在系统中，如果您在“完善个人信息\"的时候使用了昵称、或随意填写了性别和年龄，将会被真实信息覆盖，且实名认证后，以上信息将不能更改。\n" +
                "2.为严格保护用户个人信息隐私与安全，以上信息在公共页面仅显示部分，姓名将会加密，仅显示姓(例如:张**)，只有在企业下载了您的简历或者您主动向企业投递简历后，企业才会看到您的真实信息。\n" +
                "3.平台的所有收益均需要实名认证后才可以领取，提现必须使用和实名认证信息-致的支付宝或银行卡，否则不能提现。");

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // Only the trimmed card number is validated here; the name is sent as entered,
                    // even if it is empty.
                    if (!Util.isIDCard(et_card.getText().toString().trim())) {
                        ToastUtil.showToast("您输入的身份证格式不正确！");
                    } else {
                        realAuth();
                    }
                }
            }
        });

        // Pre-fills only when MyApplication's U() is non-null and has both a name and an ID card.
        // If either is null, both fields stay as the layout left them.
        if (MyApplication.getInstance().U() != null && MyApplication.getInstance().U().getName() != null && MyApplication.getInstance().U().getIdCard() != null) {
            et_card.setText(MyApplication.getInstance().U().getIdCard());
            et_name.setText(MyApplication.getInstance().U().getName());
        }
    }

    private void realAuth() {
        QqcsSmrz qqcsSmrz = new QqcsSmrz();
        qqcsSmrz.setIdCard(et_card.getText().toString().trim());
        // The card number is trimmed but the name is sent untrimmed, so leading or trailing spaces
        // in the name reach the server.
        qqcsSmrz.setName(et_name.getText().toString());
        showLoadDialog("认证中...");
        // The HttpSubscriber wraps the listener and is also given this activity. Both callbacks
        // dismiss the dialog first, so it never stays up after either outcome.
        UserApi.getInstance().realAuth(qqcsSmrz, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult data) {
                hideLoadDialog();
                // On success the screen just closes; it does not write the verified name or card
                // number back to the user object here.
                finish();
            }

            @Override
            public void onError(int code, String error) {
                hideLoadDialog();
                // Shows the error text from the server callback; the code argument is not used.
                ToastUtil.showToast(error);
            }
        }, SmrzActivity.this));

    }

    /**
     * Creates the dialog lazily and reuses it, so repeated submits do not stack dialogs. The
     * message is set on each call, so every request shows its own text.
     */
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    public void hideLoadDialog() {
        // Does nothing if no dialog was ever created.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
