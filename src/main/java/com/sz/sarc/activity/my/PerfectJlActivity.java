/*
 * Shows a prompt for a user who has no resume, filling the shared my_perfect layout with
 * resume-specific title, tip and button text. The back button closes the screen. The submit button
 * checks the user info cached in MyApplication and opens either the resume editor or the user info
 * screen with extra type 1. Both handlers act only when Util.isFastClick returns true.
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
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.my.userinfo.UserInfoActivity;
import com.sz.sarc.util.Util;

/**
 * 完善简历：用户还没有简历时的提示页，引导其创建简历
 */
public class PerfectJlActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_perfect);
        // Must come after setContentView, because the views are looked up in the window content;
        // every field use below depends on this binding.
        ButterKnife.bind(this);
        // The layout is shared with PerfectZjxActivity, so colours and texts are set here in code
        // instead of in the XML.
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("完善简历");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Util.isFastClick returns false the tap does nothing at all.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
        tv_tip.setText("你当前还未添加简历，完善简历后即可向心仪的岗位投递。");
        btn_submit.setText("去创建简历");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // Without a name or work experience on file the user fills in the basic
                    // information first; that screen opens the resume editor afterwards (type 1).
                    if (MyApplication.getInstance().getUserInfo().getName() != null && MyApplication.getInstance().getUserInfo().getWorkExperience() != null) {
                        //跳转到个人简历信息编辑界面
                        Intent intent = new Intent(PerfectJlActivity.this, ResumeEditActivity.class);
                        // No extras go with this intent, so the editor gets no existing resume
                        // from this screen. The prompt stays on the back stack because finish is
                        // not called.
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PerfectJlActivity.this, UserInfoActivity.class);
                        // Only the "type" extra with value 1 is sent; both the name and the work
                        // experience must be non-null to skip this screen.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
