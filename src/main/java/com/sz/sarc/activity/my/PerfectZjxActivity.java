/*
 * Shows a prompt for a user who has no self-recommendation letter, reusing the my_perfect layout
 * with its own title, tip and button text. The back button closes the screen and the submit button
 * opens CreateZjxActivity. Both act only when Util.isFastClick returns true.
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
import com.sz.sarc.util.Util;

/**
 * 完善自荐信：用户还没有自荐信时的提示页，引导其创建自荐信
 */
public class PerfectZjxActivity extends BaseActivity {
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
        // Same layout as PerfectJlActivity; only the texts and the submit target differ, so
        // changing view ids in my_perfect affects both screens.
        setContentView(R.layout.my_perfect);
        // Binding needs the content view above; the fields are null until this call returns.
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("完善自荐信");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from Util.isFastClick makes the tap a no-op.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
        tv_tip.setText("你当前还未添加自荐信，部分岗位仅接收自荐信，创建后即可向这些岗位自荐。");
        btn_submit.setText("去创建自荐信");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    //跳转到自荐信创建界面
                    Intent intent = new Intent(PerfectZjxActivity.this, CreateZjxActivity.class);
                    // This screen is not finished, so backing out of CreateZjxActivity returns to
                    // the prompt.
                    startActivity(intent);
                }
            }
        });
    }
}
