/*
 * Shows a list of resumes passed in by the caller and lets the user go back or open the resume
 * editor. onCreate binds the views, styles the title bar, reads the list from the launching intent
 * and hands it to a ResumeListAdapter shown in a vertical RecyclerView.
 */
package com.sz.sarc.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sz.sarc.BaseActivity;
import com.sz.sarc.R;
import com.sz.sarc.adapter.my.ResumeListAdapter;
import com.sz.sarc.entity.userinfo.Resumes;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ResumeListActivity extends BaseActivity {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Holds the resumes shown in rv_list; the adapter is built from this same reference.
     */
    private List<Resumes> dataList;
    private ResumeListAdapter resumeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_list);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("简历列表");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action runs only when Util.isFastClick() returns true; the submit
                // button uses the same gate.
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });

        if (dataList == null) {
            dataList = new ArrayList<Resumes>();
        }
        // The list is whatever the caller stored under the "dataList" extra, or null if that extra
        // is absent. The ArrayList created just above is replaced here in either case.
        dataList = (List<Resumes>) getIntent().getSerializableExtra("dataList");

        resumeListAdapter = new ResumeListAdapter(ResumeListActivity.this,dataList);
        // Gives rv_list a default vertical LinearLayoutManager, so resumes are stacked top to
        // bottom.
        rv_list.setLayoutManager(new LinearLayoutManager(ResumeListActivity.this));
        rv_list.setAdapter(resumeListAdapter);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // Opens ResumeEditActivity with no extras; nothing from the selected list is
                    // passed along.
                    Intent intent = new Intent(ResumeListActivity.this,ResumeEditActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
