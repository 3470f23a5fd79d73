/*
 * Lets the user add or edit one work-experience entry and returns it to the calling activity as
 * five string extras. onCreate binds the views and then reads an optional "workExperiences" extra.
 * If the extra is present, the screen is in edit mode: the fields are prefilled and the result
 * code is 31. If it is absent, the screen is in add mode and the result code is 3. The start and
 * end date pickers each store their pick, and each pick becomes a range bound of the other picker.
 * Submit checks the five fields in order before returning; back returns unchecked fields in edit
 * mode, and code 0 with no data in add mode.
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
import com.sz.sarc.entity.userinfo.Add_workExperiences;
import com.sz.sarc.picker.DatePicker;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Date;

/**
 * 工作经历添加与编辑
 */
public class GzjyEditActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;//主布局
    @BindView(R.id.titleTextView)
    TextView titleTextView;//页面标题
    @BindView(R.id.goBack)
    RelativeLayout goBack;//返回按钮
    @BindView(R.id.et_gs_name)
    EditText et_gs_name;//公司名称
    @BindView(R.id.et_zw_name)
    EditText et_zw_name;//职务名称
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;//起始工作时间
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;//结束工作时间
    @BindView(R.id.et_gznr)
    EditText et_gznr;//工作内容
    @BindView(R.id.btn_submit)
    Button btn_submit;//提交按钮

    /**
     * Null selects add mode and non-null selects edit mode. It is assigned in onCreate after the
     * back listener is registered, but that listener reads it only when clicked, so the order is
     * harmless.
     */
    private Add_workExperiences workExperiences;//工作经历参数

    /**
     * Holds the last picked start date, which the end picker uses as its lower bound; the defaults
     * equal the start picker's fixed lower bound 1970-01-01. In edit mode these are not filled
     * from the prefilled start text, so the end picker starts from 1970 until a start is picked
     * here.
     */
    private int startYear = 1970;
    private int startMonth = 1;//起始月从1开始计算，类似日历
    private int startDay = 1;
    /**
     * Holds the last picked end date, which the start picker uses as its upper bound; the defaults
     * equal the end picker's fixed upper bound 2030-12-31.
     */
    private int endYear = 2030;
    private int endMonth = 12;
    private int endDay = 31;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gzjy_edit);
        // Must come after setContentView, because the binding looks up every annotated view in the
        // window; touching rl or titleTextView before this line would hit null fields.
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("工作经历");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action runs only when Util.isFastClick() returns true; otherwise the
                // click is ignored and the screen stays open.
                if (Util.isFastClick()) {
                    // In edit mode, back acts like a submit without validation: the current text,
                    // even if empty, goes back under the same keys and the same code 31 as a
                    // successful edit.
                    if (workExperiences != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("corporateName", et_gs_name.getText().toString().trim());
                        bundle.putString("positionName", et_zw_name.getText().toString().trim());
                        bundle.putString("startDate", tv_startDate.getText().toString().trim());
                        bundle.putString("endDate", tv_endDate.getText().toString().trim());
                        bundle.putString("workContent", et_gznr.getText().toString().trim());
                        intent.putExtras(bundle);
                        setResult(31, intent);
                        finish();
                    } else {
                        // Add mode: code 0 with an empty intent tells the caller that no entry was
                        // produced.
                        Intent intent = new Intent();
                        setResult(0, intent);
                        finish();
                    }

                }
            }
        });

        // A missing extra yields null and therefore add mode; the cast expects the sender to have
        // stored an Add_workExperiences.
        workExperiences = (Add_workExperiences) getIntent().getSerializableExtra("workExperiences");
        if (workExperiences != null) {
            titleTextView.setText("编辑工作经验");
            et_gs_name.setText(workExperiences.getCorporateName());
            et_zw_name.setText(workExperiences.getPositionName());
            tv_startDate.setText(workExperiences.getStartDate());
            tv_endDate.setText(workExperiences.getEndDate());
            et_gznr.setText(workExperiences.getWorkContent());
        } else {
            titleTextView.setText("添加工作经验");
        }

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start picker ranges from 1970-01-01 up to the current end bound, whatever
                // start was picked before; the bounds change only when a date is picked.
                DatePicker picker = new DatePicker(GzjyEditActivity.this);
                picker.setTitleText("工作开始时间");
                picker.setRangeStart(1970, 1, 1);//起始月从1开始计算，类似日历
                picker.setRangeEnd(endYear, endMonth, endDay);
                Date date = new Date();
                // Preselects today's date: each part is formatted by Util.dateToString and parsed
                // back, so a month of "03" becomes 3, matching the 1-based months used for the
                // range.
                picker.setSelectedItem(Integer.parseInt(Util.dateToString(date, "yyyy")), Integer.parseInt(Util.dateToString(date, "MM")), Integer.parseInt(Util.dateToString(date, "dd")));
                // 设置字体颜色
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                // 设置取消和提交的字体颜色
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                // 设置标题字体颜色
                picker.setTitleTextColor(Color.parseColor("#333333"));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The displayed text joins the picker's strings unchanged; for example
                        // "2015", "03", "07" gives "2015-03-07", which is also what submit returns
                        // as startDate.
                        String time = year + "-" + month + "-" + day;
                        tv_startDate.setText(time);
                        // Kept as ints so the end picker can use the start date as its lower
                        // bound; parseInt("03") yields 3.
                        startYear = Integer.parseInt(year);
                        startMonth = Integer.parseInt(month);
                        startDay = Integer.parseInt(day);
                    }
                });
                picker.show();
            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range ends at 2030-12-31, so a new end date can be later than the previous
                // pick. The lower bound stays at the picked start date.
                DatePicker picker = new DatePicker(GzjyEditActivity.this);
                picker.setTitleText("工作结束时间");
                // The lower bound is the last start picked on this screen, or 1970-01-01 if none
                // has been picked yet.
                picker.setRangeStart(startYear, startMonth, startDay);
                picker.setRangeEnd(2030, 12, 31);
                Date date = new Date();
                picker.setSelectedItem(Integer.parseInt(Util.dateToString(date, "yyyy")), Integer.parseInt(Util.dateToString(date, "MM")), Integer.parseInt(Util.dateToString(date, "dd")));
                // 设置字体颜色
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                // 设置取消和提交的字体颜色
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                // 设置标题字体颜色
                picker.setTitleTextColor(Color.parseColor("#333333"));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String time = year + "-" + month + "-" + day;
                        tv_endDate.setText(time);
                        // Stored so that the next start picker is capped at this end date.
                        endYear = Integer.parseInt(year);
                        endMonth = Integer.parseInt(month);
                        endDay = Integer.parseInt(day);
                    }
                });
                picker.show();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // The checks run in field order; the first field that is empty after trimming
                    // shows its toast and stops the submit, so nothing is returned until all five
                    // fields are filled.
                    if (et_gs_name.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入该阶段您的公司名称");
                    } else if (et_zw_name.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入该阶段您的职位名称");
                    } else if (tv_startDate.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请选择该阶段您的工作开始时间");
                    } else if (tv_endDate.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请选择该阶段您的工作结束时间");
                    } else if (et_gznr.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入该阶段您的工作内容");
                    } else {
                        // Both branches return the same five keys; only the result code differs
                        // (31 for edit, 3 for add), and that code is how the caller tells the two
                        // apart.
                        if (workExperiences != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("corporateName", et_gs_name.getText().toString().trim());
                            bundle.putString("positionName", et_zw_name.getText().toString().trim());
                            bundle.putString("startDate", tv_startDate.getText().toString().trim());
                            bundle.putString("endDate", tv_endDate.getText().toString().trim());
                            bundle.putString("workContent", et_gznr.getText().toString().trim());
                            intent.putExtras(bundle);
                            setResult(31, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("corporateName", et_gs_name.getText().toString().trim());
                            bundle.putString("positionName", et_zw_name.getText().toString().trim());
                            bundle.putString("startDate", tv_startDate.getText().toString().trim());
                            bundle.putString("endDate", tv_endDate.getText().toString().trim());
                            bundle.putString("workContent", et_gznr.getText().toString().trim());
                            intent.putExtras(bundle);
                            setResult(3, intent);
                            finish();
                        }
                    }
                }
            }
        });
    }
}
