/*
 * Lets the signed-in user change their password with an SMS code sent to the phone number shown on
 * screen. get_code disables the code button and asks UserApi to send a code; both of its outcomes
 * post the shared countdown runnable, which re-enables the button when the counter runs out.
 * submit checks the password with Util.isPsw and requires a non-blank code, asks for confirmation,
 * and only then calls submitServie. submitServie shows a loading dialog that either result hides,
 * and closes the screen only on success.
 */
package com.sz.sarc.activity.my.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import com.sz.sarc.entity.requestParameter.QqcsUpdatePwd;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Locale;

public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;

    @BindView(R.id.login_phone)
    TextView login_phone;

    @BindView(R.id.login_code)
    EditText login_code;
    @BindView(R.id.login_pwd)
    EditText login_pwd;
    @BindView(R.id.code_get)
    Button code_get;

    private SharedPreferences.Editor editor;
    private SharedPreferences spf;
    public LoadDialog loadDialog;

    /**
     * Countdown shared by the runnable and the error path of get_code: it starts at 60, is forced
     * to 0 on a failed send, and is reset to 60 once a countdown ends.
     */
    private int seconds = 60;
    /**
     * Each run shows the value, then decrements. From 60 the first run shows "60s" and leaves the
     * button disabled; at 0 it shows the retry text and enables the button. The counter then drops
     * to -1 and the runnable stops, so a full countdown is 61 ticks about a second apart.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            code_get.setText(seconds <= 0 ? "重新获取" : String.format(Locale.CHINA, "%ds", seconds));
            code_get.setEnabled(seconds <= 0);
            seconds--;
            // Reposts only while the counter is still 0 or above, so the chain ends by itself and
            // never needs removing.
            if (seconds >= 0) {
                code_get.postDelayed(this, 1000);
            } else {
                // Restores the start value so the next successful send begins a full countdown
                // rather than ending at once.
                seconds = 60;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_pwd);
        ButterKnife.bind(this);
        spf = MyApplication.getSp();
        editor = spf.edit();
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("密码修改");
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

        // The same number, taken from the app's current user, is appended to the SMS request URL
        // in get_code.
        login_phone.setText(MyApplication.getInstance().U().getPhone());
    }

    public void submit(View view) {
        // The password is checked before the code; each failure shows a toast and returns before
        // any dialog opens.
        if (!Util.isPsw(login_pwd.getText().toString().trim())) {
            ToastUtil.showToast("密码格式输入错误，请重新输入");
            return;
        }
        if (login_code.getText().toString().trim().equals("")) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        // Nothing is sent until the user confirms; the field values are read again and trimmed
        // when the confirm button is pressed.
        new AlertDialog.Builder(this).setTitle("温馨提示！").setMessage("你确定要修改密码吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        //网络请求修改密码
                        submitServie(login_pwd.getText().toString().trim(), login_code.getText().toString().trim());
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {//响应事件
                dialog.dismiss();
            }

        }).create().show();
    }

    public void submitServie(String pwd, String code) {

        // Shown before the request; both callbacks below hide it, so it cannot stay up after a
        // reply.
        showLoadDialog("正在修改密码...");
        QqcsUpdatePwd qqcsUpdatePwd = new QqcsUpdatePwd();
        qqcsUpdatePwd.setPassword(pwd);
        qqcsUpdatePwd.setSmsCode(code);

        UserApi.getInstance().updatePwd(qqcsUpdatePwd, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult data) {
                hideLoadDialog();
                ToastUtil.showToast("密码修改成功");
                // The screen closes only on success; on error it stays open with the entered
                // values so the user can retry.
                finish();
            }

            @Override
            public void onError(int code, String message) {
                hideLoadDialog();
                ToastUtil.showToast(message);
            }
        }, this));
    }


    public void get_code(View view) {
        // Disabled at once so repeated taps cannot start more requests while this one is pending;
        // only the countdown runnable enables it again.
        code_get.setEnabled(false);
        UserApi.getInstance().sendUpdatePasswordSMSCode(MyApplication.getBaseURL() + "recruit/user/send-updatePassword-code/" + MyApplication.getInstance().U().getPhone(), new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult data) {
                code_get.post(runnable);
            }

            @Override
            public void onError(int code, String message) {
                // Setting 0 makes the single run that follows show the retry text, enable the
                // button and reset the counter to 60, with no waiting.
                seconds = 0;
                code_get.post(runnable);

                ToastUtil.showToast(message);
            }
        }, this));
    }

    /**
     * 显示提示框
     *
     * @param msg
     */
    public void showLoadDialog(String msg) {
        // Created on first use and reused on later calls.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /**
     * 隐藏提示框
     */
    public void hideLoadDialog() {
        // Guards against hiding before any dialog has been created.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

}
