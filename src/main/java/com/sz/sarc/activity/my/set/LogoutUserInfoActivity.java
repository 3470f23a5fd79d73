/*
 * Deletes the signed-in user's account after checking an SMS code sent to their phone. get_code
 * asks the server to text a code to the stored phone, then drives a one-second countdown on the
 * code button through a shared Runnable and the seconds field. The logout handler shows a
 * confirmation dialog whose positive button passes the typed code to logoutServie, which calls the
 * cancellation endpoint with the code in the URL path. On success, clear_serudata wipes the login
 * data and the stored token, then returns to MainActivity.
 */
package com.sz.sarc.activity.my.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.sz.sarc.MainActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Locale;

/**
 *<p/>用户注销
 */
public class LogoutUserInfoActivity extends BaseActivity {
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
    @BindView(R.id.code_get)
    Button code_get;


    /**
     * Preferences from MyApplication and one editor kept for the activity's life; clear_serudata
     * uses the editor to overwrite the "token" entry.
     */
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout);
        ButterKnife.bind(this);
        spf = MyApplication.getSp();
        editor = spf.edit();

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("用户注销");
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

        // Shows the current user's phone; get_code reads the same value to build its request path,
        // so the code goes to the number displayed.
        login_phone.setText(MyApplication.getInstance().U().getPhone());
    }

    /**
     * 弹出提示
     */
    public void logout(View v) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示！")
                .setMessage("你确定要注销当前账号吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        logoutServie(login_code.getText().toString().trim());

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /* 用户注销*/
    public void logoutServie(String code) {
        // An empty or whitespace-only code (the caller already trimmed it) gets a toast and no
        // request is made.
        if (!code.equals("")) {
            showLoadDialog("正在注销用户...");
            // The loading dialog shown just before is hidden in both callbacks, so it stays up
            // until the server answers.
            UserApi.getInstance().cancellation(MyApplication.getBaseURL() + "recruit/user/cancellation/" + code, new HttpSubscriber(new SubscriberOnListener<HttpResult>() {
                @Override
                public void onSucceed(HttpResult result) {
                    hideLoadDialog();
                    ToastUtil.showToast("用户注销成功");
                    clear_serudata();
                }

                @Override
                public void onError(int code, String message) {
                    hideLoadDialog();
                    ToastUtil.showToast(message);
                }
            }, this));
        } else {
            ToastUtil.showToast("请输入验证码！");
        }

    }

    /* 清空注销的用户数据*/
    private void clear_serudata() {
        MyApplication.getInstance().setLoginInfo(null);
        MyApplication.getInstance().setUserInfo(null);
        // Clears the token both in memory and in preferences. commit writes the preference
        // synchronously, before MainActivity starts.
        MyApplication.setToken("");
        editor.putString("token", "").commit();
        Intent intent = new Intent(LogoutUserInfoActivity.this, MainActivity.class);
        // CLEAR_TOP removes the screens above an existing MainActivity, and SINGLE_TOP reuses that
        // instance, so this screen closes along with those between.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //验证码倒计时
    private int seconds = 60;
    /**
     * Each run does the following. It shows "Ns" with the button disabled, or the retry label with
     * the button enabled once seconds reaches 0. It then decrements seconds and reposts itself
     * after 1000 ms while the count is still 0 or more. Starting from 60, that is 61 runs, showing
     * 60s down to 0. After that, seconds is reset to 60 for the next request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            code_get.setText(seconds <= 0 ? "重新获取" : String.format(Locale.CHINA, "%ds", seconds));
            code_get.setEnabled(seconds <= 0);
            seconds--;
            if (seconds >= 0) {
                code_get.postDelayed(this, 1000);
            } else {
                seconds = 60;
            }
        }
    };

    /* 注销用户--获取验证码*/

    public void get_code(View v) {
        // The button stays disabled from the tap until the countdown or an error enables it again.
        code_get.setEnabled(false);
        UserApi.getInstance().sendLogoutSMSCode(MyApplication.getBaseURL() + "recruit/user/send-cancellation-code/" + MyApplication.getInstance().U().getPhone(), new HttpSubscriber(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult result) {

                code_get.post(runnable);

            }

            @Override
            public void onError(int code, String message) {
                // Setting seconds to 0 makes a single run show the retry label, enable the button,
                // drop to -1 and reset to 60 without reposting.
                seconds = 0;
                code_get.post(runnable);
                ToastUtil.showToast(message);
            }
        }, this));
    }


    /*网络加载框*/
    public void showLoadDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    /*隐藏网络加载框*/
    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

}
