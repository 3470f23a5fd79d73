/*
 * Login screen with two modes over the same two input fields: phone plus SMS code, or phone plus
 * password. tv_login_way flips isCodeLogin and reconfigures the second field, its hint, the button
 * label and the icon. btn_login goes through login_code, which picks the code or the password
 * request. Either request requires the agreement checkbox and shows a loading dialog; on success
 * it stores the login info and token, then fetches the user profile, and that success hides the
 * dialog and closes the screen. code_get sends an SMS code request and drives a 60-second
 * countdown on the button through the shared runnable and the seconds field.
 */
package com.sz.sarc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.requestParameter.QqcsLogin;
import com.sz.sarc.entity.userinfo.LoginInfo;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Locale;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.rl_checked)
    RelativeLayout rl_checked;
    @BindView(R.id.img_checked)
    ImageView img_checked;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.code_get)
    Button code_get;
    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_code)
    EditText login_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_login_way)
    TextView tv_login_way;
    @BindView(R.id.img_psw)
    ImageView img_psw;
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;
    /**
     * Agreement checkbox state, toggled by rl_checked. Both login requests refuse to run while it
     * is false.
     */
    private boolean isChecked = false;
    /**
     * Countdown counter shared by runnable and get_code. It is 60 at rest and is reset to 60 when
     * a countdown ends.
     */
    private int seconds = 60;
    /**
     * True for SMS-code mode. It starts true, so the first tap on tv_login_way switches to
     * password mode.
     */
    private boolean isCodeLogin = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        spf = MyApplication.getSp();
        editor = spf.edit();
        // Span offsets index this 25-character string, end exclusive: 12 to 18 is the first
        // bracketed title and 19 to 25 the second. Rewording the text means recomputing them.
        SpannableStringBuilder span_content=new SpannableStringBuilder("登陆即代表您已阅读并同意《用户协议》和《隐私政策》");



        span_content.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF8020"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击之后的操作
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                intent.putExtra("url","用户协议");
                startActivity(intent);
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span_content.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF8020"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击之后的操作
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                intent.putExtra("url","隐私政策");
                startActivity(intent);
            }
        }, 19, 25, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(span_content, TextView.BufferType.SPANNABLE);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = !isChecked;
                if(isChecked){
                    img_checked.setImageResource(R.mipmap.resume_ok_checked);
                }else{
                    img_checked.setImageResource(R.mipmap.resume_no_checked);
                }
            }
        });
        tv_login_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCodeLogin = !isCodeLogin;
                if(isCodeLogin) {
                    tv_login_way.setText("密码登录");
                    tv_hint.setVisibility(View.VISIBLE);
                    code_get.setVisibility(View.VISIBLE);
                    login_code.setHint("请输入您的验证码");
                    // Code mode shows the text plainly, sets a number input type and gives the key
                    // listener a digits-only character set. The else branch masks the text and
                    // gives ASCII letters and digits.
                    login_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    login_code.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    login_code.setInputType(InputType.TYPE_CLASS_NUMBER);
                    btn_login.setText("注册/登录");
                    img_psw.setImageDrawable(getResources().getDrawable(R.mipmap.login_code));
                }else{
                    tv_login_way.setText("验证码登录");
                    tv_hint.setVisibility(View.GONE);
                    code_get.setVisibility(View.GONE);
                    login_code.setHint("请输入您的密码");
                    login_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_code.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                    login_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btn_login.setText("登录");
                    img_psw.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd));
                }
            }
        });
        code_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out only when Util.isFastClick() returns true, the same guard
                // btn_login uses.
                if(Util.isFastClick()) {
                    get_code();
                }
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.isFastClick()) {
                    login_code();
                }
            }
        });
    }
    /**
     * Both modes read the second field, login_code, trimmed. In password mode it holds the
     * password.
     */
    public void login_code(){
        if(isCodeLogin) {
            login_code_Servie(login_phone.getText().toString().trim(), login_code.getText().toString().trim());
        }else{
            login_pwd_Servie(login_phone.getText().toString().trim(), login_code.getText().toString().trim());
        }
    }
    public void login_code_Servie(String phone,String codes){
        if(isChecked){
            System.out.println(phone);
            showLoadDialog("登录中");
            QqcsLogin qqcsLogin =new QqcsLogin();
            qqcsLogin.setPhone(phone);
            qqcsLogin.setSmsCode(codes);
            // On success, serudata runs before getUserInfo, so the new token is set and saved
            // before the profile request is made. The dialog stays up until that second request
            // ends. On failure the server message is shown and the dialog is hidden.
            UserApi.getInstance().login_code(qqcsLogin, new HttpSubscriber<LoginInfo>(new SubscriberOnListener<LoginInfo>() {
                @Override
                public void onSucceed(LoginInfo data) {
                    MyApplication.getInstance().setLoginInfo(data);
                    serudata();
                    getUserInfo();
                }
                @Override
                public void onError(int errorCode, String msg) {
                    ToastUtil.showToast(msg);
                    hideLoadDialog();
                }
            }, this));
        }else{
            ToastUtil.showToast("你还未同意示例招聘网用户服务协议和隐私声明");
        }
    }
    public void login_pwd_Servie(String phone,String pwd){

        if(isChecked){
            // The isToken flag is set to 1 while the password request runs and is put back to 0 in
            // both the success and the error callback.
            MyApplication.setIsToken(1);
            System.out.println(phone);
            showLoadDialog("登录中");
            QqcsLogin qqcsLogin2 =new QqcsLogin();
            // The SMS code is cleared explicitly, so this request carries phone and password.
            qqcsLogin2.setSmsCode(null);
            qqcsLogin2.setPhone(phone);
            qqcsLogin2.setPassword(pwd);
            UserApi.getInstance().login_pwd(qqcsLogin2, new HttpSubscriber<LoginInfo>(new SubscriberOnListener<LoginInfo>() {
                @Override
                public void onSucceed(LoginInfo data) {
                    MyApplication.setIsToken(0);
                    MyApplication.getInstance().setLoginInfo(data);
                    serudata();
                    getUserInfo();
                }
                @Override
                public void onError(int errorCode, String msg) {
                    MyApplication.setIsToken(0);
                    ToastUtil.showToast(msg);
                    hideLoadDialog();
                }
            }, this));
        }else{
            ToastUtil.showToast("你还未同意示例招聘网用户服务协议和隐私声明");
        }
    }
    /**
     * Second step of every successful login. Only here is the dialog hidden on success, the user
     * info stored and the screen finished. On error, the login info and token stored in the first
     * step remain saved.
     */
    private void getUserInfo() {
        UserApi.getInstance().getUserInfo(new HttpSubscriber<UserInfo>(new SubscriberOnListener<UserInfo>() {
            @Override
            public void onSucceed(UserInfo data) {
                hideLoadDialog();
                MyApplication.getInstance().setUserInfo(data);
                ToastUtil.showToast("登录成功");
                LoginActivity.this.finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showToast(msg);
                hideLoadDialog();
            }
        }, this));
    }
    /**
     * Updates the application-wide token, then stores the value of
     * MyApplication.getInstance().getToken() under the "token" preference. commit is synchronous,
     * so the value is written before getUserInfo is called.
     */
    private void serudata() {
        //用户token跟新
        MyApplication.setToken(MyApplication.L().getToken());
        editor.putString("token", MyApplication.getInstance().getToken());
        editor.commit();
    }
    //获取验证码倒计时
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace from seconds = 60: the first run shows "60s", disables the button, decrements
            // to 59 and reposts after one second. This repeats down to the run with seconds = 0,
            // which shows the retry text, enables the button, drops to -1 and resets to 60 without
            // reposting, so a full countdown is 61 runs.
            code_get.setText(seconds <= 0 ? "重新获取" : String.format(Locale.CHINA, "%ds", seconds));
            // Returns whether it can be get the sms code or not.
            code_get.setEnabled(seconds <= 0);
            --seconds;
            if (seconds >= 0) {
                code_get.postDelayed(this, 1000);
            } else {
                // Reset here so the next successful request starts a fresh 60-second count.
                seconds = 60;
            }
        }
    };
    public void get_code() {

        final LoginInfo loginInfoBean = new LoginInfo();
        // An invalid number only shows a toast; no request is made and the button stays enabled.
        if (Util.isMobileNO(login_phone.getText().toString().trim())) {
            // The phone number is appended as the last path segment of the request URL.
            String url = MyApplication.getBaseURL() + "recruit/user/send-register-code/"+ login_phone.getText().toString().trim();
            // Disabled while the request is in flight so repeated taps cannot send more codes. The
            // countdown or the error path enables it again.
            code_get.setEnabled(false);
            UserApi.getInstance().sendSMSCode(url, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
                @Override
                public void onSucceed(HttpResult data) {
                    loginInfoBean.setPhone(login_phone.getText().toString().trim());
                    // Change the UI.
                    code_get.post(runnable);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // Change the UI.
                    seconds = 0;
                    // With seconds forced to 0, a single run enables the button with the retry
                    // text at once and resets seconds to 60.
                    code_get.post(runnable);
                    ToastUtil.showToast(msg);
                }
            }, this));
        } else {
            ToastUtil.showToast("手机号输入格式不正确！");
        }
    }
    public LoadDialog loadDialog;
    /**
     * The dialog is created once and reused. show and setLoadMsg run on every call, because only
     * the construction sits under the null check.
     */
    public  void showLoadDialog(String msg) {
        if (loadDialog == null)
            loadDialog = new LoadDialog(LoginActivity.this);
            loadDialog.show();
            loadDialog.setLoadMsg(msg);
    }
    public  void hideLoadDialog() {
        // Does nothing if the dialog was never created.
        if (loadDialog != null)
            loadDialog.dismiss();
    }
}
