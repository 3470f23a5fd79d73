/*
 * Settings screen showing the user's phone number and the app's version code. It has rows that
 * open the password change screen, two HtmlActivity pages chosen by a "url" extra, the
 * LogoutUserInfoActivity screen, and a confirmed sign-out. Every row click acts only when
 * Util.isFastClick returns true. Sign-out clears the login and user info held by MyApplication,
 * blanks the token in memory and in shared preferences, then closes the screen.
 */
package com.sz.sarc.activity.my.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.HtmlActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.Util;

public class UserNumberSetActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.goBack)
    RelativeLayout goBack;

    @BindView(R.id.tv_title1)
    TextView tv_title1;//用户号

    @BindView(R.id.tv_title2)
    TextView tv_title2;//app版本号

    @BindView(R.id.rl_user_pwd)
    RelativeLayout rl_user_pwd;//修改密码
    @BindView(R.id.rl_yhxy)
    RelativeLayout rl_yhxy;//用户协议
    @BindView(R.id.rl_yszc)
    RelativeLayout rl_yszc;//隐私政策
    @BindView(R.id.rl_yhzx)
    RelativeLayout rl_yhzx;//用户注销
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;//注销登录

    /**
     * Taken from MyApplication's preferences in onCreate; in this class it is written to only by
     * clear_serudata.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences spf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_number_set);
        ButterKnife.bind(this);
        spf = MyApplication.getSp();
        editor = spf.edit();
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("设置");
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

        tv_title1.setText(MyApplication.getInstance().U().getPhone());
        // The version code is turned into a String first, because TextView.setText(int) would
        // treat the number as a resource id.
        tv_title2.setText("" + getVersionCode());

        rl_user_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(UserNumberSetActivity.this, UpdatePwdActivity.class);
                    startActivity(intent);
                }
            }
        });

        rl_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(UserNumberSetActivity.this, HtmlActivity.class);
                    // The value under "url" is a page label, not an address; HtmlActivity decides
                    // what it loads for it.
                    intent.putExtra("url", "用户协议");
                    startActivity(intent);

                }
            }
        });
        rl_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(UserNumberSetActivity.this, HtmlActivity.class);
                    intent.putExtra("url", "隐私政策");
                    startActivity(intent);
                }
            }
        });
        rl_yhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(UserNumberSetActivity.this, LogoutUserInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        rl_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // Account data is cleared only after the user confirms in this dialog;
                    // cancelling just dismisses it.
                    new AlertDialog.Builder(UserNumberSetActivity.this).setTitle("温馨提示！").setMessage("你确定要退出当前账号吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    //清除用户信息登陆信息
                                    clear_serudata();
                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//响应事件
                            dialog.dismiss();
                        }

                    }).create().show();
                }
            }
        });

    }

    //获取版本号
    private int getVersionCode() {

        // Reads this package's own PackageInfo; the numeric versionCode is returned, and
        // versionName is only logged.
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DebugUtil.debug("TAG", "版本名" + info.versionName);
        DebugUtil.debug("TAG", "版本号" + info.versionCode);

        return info.versionCode;
    }


    //清除账号信息
    private void clear_serudata() {
        //清除用户信息登陆信息
        MyApplication.getInstance().setLoginInfo(null);
        // Both login info and user info are cleared, so later reads of the current user through
        // MyApplication find nothing.
        MyApplication.getInstance().setUserInfo(null);
        MyApplication.setToken("");
        // The stored token is blanked as well as the in-memory one, so it is not read back from
        // preferences later.
        editor.putString("token", "");
        // commit writes synchronously, so the blank token is saved before the screen closes.
        editor.commit();
        // Closes only this settings screen.
        finish();
    }
}
