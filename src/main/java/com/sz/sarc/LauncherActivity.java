/*
 * Launch screen that asks the user to accept the privacy policy and user agreement, then forwards
 * to MainActivity. onCreate reads the "isFirst" flag from the shared preferences. On the first run
 * the agreement panel rl is shown and the screen waits for the user; otherwise the panel is hidden
 * and entry is scheduled at once. The agree button proceeds only after the checkbox row has been
 * ticked. It then clears the flag, so later launches skip the panel, and schedules entry. Both
 * agreement texts carry clickable spans that open HtmlActivity, and every entry path runs through
 * delayEnterMainAcitvity, whose hasEnter guard starts MainActivity at most once.
 */
package com.sz.sarc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.util.StatusBarUtil;
import com.sz.sarc.util.ToastUtil;

public class LauncherActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set by the first scheduled entry that runs. Any entry queued after it sees the flag and does
     * nothing, so MainActivity is not started twice when more than one entry is pending.
     */
    private boolean hasEnter = false;

    private static final int LOAD_DISPLAY_TIME = 1000;
    @BindView(R.id.title_hint)
    TextView title_hint;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.btn_no_agree)
    Button btn_no_agree;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_checked)
    RelativeLayout rl_checked;
    @BindView(R.id.img_checked)
    ImageView img_checked;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private SharedPreferences spf;
    private  SharedPreferences.Editor editor;
    /**
     * Mirrors the checkbox row: rl_checked toggles it and btn_agree reads it. It starts unticked
     * each time the activity is created.
     */
    private boolean isChecked = false;
    /**
     * Read from the "isFirst" preference, which defaults to true while the key has never been
     * written. The agree handler sets it to false.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        spf = MyApplication.getSp();
        editor = spf.edit();
        isFirst=  spf.getBoolean("isFirst",true);

        if(isFirst){
            rl.setVisibility(View.VISIBLE);

        }else{
            rl.setVisibility(View.GONE);
            // Returning user: agreement was already given, so entry is scheduled without showing
            // the panel.
            verifyStoragePermissions(this);
        }
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(LauncherActivity.this);
        // The span offsets below are character indices into this exact string, end exclusive. 41
        // to 47 covers the first bracketed title and 48 to 54 covers the second, so any change to
        // the wording must move these numbers too.
        SpannableStringBuilder span=new SpannableStringBuilder("我们非常重视您的用户权益与个人信息的保护，在您使用本APP服务前，请充分阅读并理解《隐私政策》和《用户协议》");
        span.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#639FFF"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击之后的操作
                Intent intent = new Intent(LauncherActivity.this, HtmlActivity.class);
                // The document label is passed under the "url" extra; both spans use that key and
                // differ only in the value.
                intent.putExtra("url","隐私政策");
                startActivity(intent);
            }
        }, 41, 47, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#639FFF"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击之后的操作
                Intent intent = new Intent(LauncherActivity.this, HtmlActivity.class);
                intent.putExtra("url","用户协议");
                startActivity(intent);
            }
        }, 48, 54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan onClick handlers; without it the
        // spans are drawn but do not respond.
        title_hint.setMovementMethod(LinkMovementMethod.getInstance());
        title_hint.setText(span, TextView.BufferType.SPANNABLE);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChecked){
                    rl.setVisibility(View.GONE);
                    editor.putBoolean("isFirst",false);
                    // commit writes synchronously, so the flag is stored before entry is scheduled
                    // and the activity finishes.
                    editor.commit();
                    verifyStoragePermissions(LauncherActivity.this);
                }else{
                    ToastUtil.showToast("你还未同意示例招聘《隐私政策》和《用户协议》");
                }
            }
        });
        btn_no_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接退出APP
                System.exit(0);
            }
        });
        // Same scheme for the checkbox caption: in this 20-character string, 7 to 13 and 14 to 20
        // are the two bracketed titles.
        SpannableStringBuilder span_content=new SpannableStringBuilder("我已阅读并同意《隐私政策》和《用户协议》");
        span_content.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#639FFF"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击之后的操作
                Intent intent = new Intent(LauncherActivity.this, HtmlActivity.class);
                intent.putExtra("url","隐私政策");
                startActivity(intent);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span_content.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#639FFF"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                //点击之后的操作
                Intent intent = new Intent(LauncherActivity.this, HtmlActivity.class);
                intent.putExtra("url","用户协议");
                startActivity(intent);
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(span_content, TextView.BufferType.SPANNABLE);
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

    }
    /**
     * Ignores its argument and only schedules a delayed entry into MainActivity.
     */
    public void verifyStoragePermissions(Activity activity) {
        delayEnterMainAcitvity(true);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Schedules another delayed entry. If one is already queued, the hasEnter guard lets only
        // the first one that runs start MainActivity.
        delayEnterMainAcitvity(true);
    }

    /**
     * 延迟进入至主活动
     *
     * @param isDelayEnter true:延迟进入,false:立即进入
     */
    public void delayEnterMainAcitvity(boolean isDelayEnter) {
        // new Handler() binds to the looper of the calling thread. Called from the UI callbacks
        // here, the runnable runs on the main thread, the same thread that reads and writes
        // hasEnter.
        Handler handler = new Handler();
        // With true, entry waits LOAD_DISPLAY_TIME (1000 ms). With false, it is posted with zero
        // delay and runs on the next pass of the message queue.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasEnter) {
                    hasEnter = true;
                    enterActivity(MainActivity.class);
                    finish();
                }
            }
        }, isDelayEnter ? LOAD_DISPLAY_TIME : 0);
    }

    /**
     * 进入目的activity
     *
     * @param target
     */
    public void enterActivity(Class<?> target) {
        // Starts target and finishes this activity, so Back from the target does not return to the
        // launch screen.
        startActivity(new Intent(LauncherActivity.this, target));
        LauncherActivity.this.finish();
    }
}
