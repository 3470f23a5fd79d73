/*
 * Collects a personal-strengths text and hands it back to the screen that started this one. On
 * submit, non-blank text is trimmed and returned under the "introduction" extra with result code
 * 1, then the screen closes. Blank input only shows a toast and keeps the screen open.
 */
package com.sz.sarc.activity.my;

import android.content.Intent;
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
import com.sz.sarc.R;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

public class GrysEditActivity extends BaseActivity {
    @BindView(R.id.et_grys)
    EditText et_grys;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_grys);
        ButterKnife.bind(this);
        titleTextView.setText("个人优势");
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

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Util.isFastClick()) {
                    // Trimming before the comparison means whitespace-only input such as "   "
                    // counts as empty.
                    if(!et_grys.getText().toString().trim().equals("")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The trimmed text is read again here, so the returned value matches what
                        // passed the emptiness check.
                        bundle.putString("introduction", et_grys.getText().toString().trim());
                        intent.putExtras(bundle);
                        // The result code is the literal 1, not RESULT_OK (-1), so a caller has to
                        // check for 1 to read the text.
                        setResult(1, intent);
                        finish();
                    }else{
                        ToastUtil.showToast("个人优势内容不能为空");
                    }
                }
            }
        });
    }
}
