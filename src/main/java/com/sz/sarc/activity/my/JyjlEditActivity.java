/*
 * Lets the user add or edit one education entry (school, start date, end date) and returns it as
 * string extras. An optional "educationalExperience" extra selects edit mode, which prefills the
 * fields and uses result code 21. Without that extra the screen is in add mode and uses code 2.
 * The two date pickers set no range and share no state, so nothing ties the end date to the start
 * date. Submit requires all three fields to be non-empty; back returns unchecked fields in edit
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
import com.sz.sarc.entity.userinfo.Add_educationalExperience;
import com.sz.sarc.picker.DatePicker;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Date;

/**
 * 教育经历添加与编辑
 */
public class JyjlEditActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;//主布局
    @BindView(R.id.titleTextView)
    TextView titleTextView;//页面标题
    @BindView(R.id.goBack)
    RelativeLayout goBack;//返回按钮
    @BindView(R.id.et_school_name)
    EditText et_school_name;//学校名称
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;//教育开始时间
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;//教育结束时间
    @BindView(R.id.btn_submit)
    Button btn_submit;//提交按钮

    /**
     * Null means add mode; the back and submit listeners read it only at click time, after
     * onCreate has assigned it.
     */
    private Add_educationalExperience educationalExperience;//教育经历参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jyjl_edit);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        // Only the title color is set here; the title text is chosen below, once the intent shows
        // which mode applies.
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // In edit mode, back returns the current fields with code 21, the same as a
                    // successful edit, but skips the empty-field checks.
                    if (educationalExperience != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("school", et_school_name.getText().toString().trim());
                        bundle.putString("startDate", tv_startDate.getText().toString().trim());
                        bundle.putString("endDate", tv_endDate.getText().toString().trim());
                        intent.putExtras(bundle);
                        setResult(21, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // Add mode: code 0 with an empty intent tells the caller that no entry was
                        // produced.
                        setResult(0, intent);
                        finish();
                    }

                }
            }
        });

        // A missing extra yields null and therefore add mode; the cast expects the sender to have
        // stored an Add_educationalExperience.
        educationalExperience = (Add_educationalExperience) getIntent().getSerializableExtra("educationalExperience");
        if (educationalExperience != null) {
            titleTextView.setText("编辑教育经历");
            et_school_name.setText(educationalExperience.getSchoolName());
            tv_startDate.setText(educationalExperience.getStartDate());
            tv_endDate.setText(educationalExperience.getEndDate());
        } else {
            titleTextView.setText("添加教育经历");
        }

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No range is set, so the DatePicker's own defaults apply, and the pick is kept
                // only as text in tv_startDate.
                DatePicker picker = new DatePicker(JyjlEditActivity.this);
                picker.setTitleText("教育开始时间");
                Date date = new Date();
                // Preselects today's date by formatting each part with Util.dateToString and
                // parsing it back to an int.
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
                        // For example, "2015", "09", "01" becomes "2015-09-01", and submit returns
                        // exactly that string as startDate.
                        String time = year + "-" + month + "-" + day;
                        tv_startDate.setText(time);
                    }
                });
                picker.show();
            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Independent of the start picker, so the end date can be picked earlier than the
                // start date.
                DatePicker picker = new DatePicker(JyjlEditActivity.this);
                picker.setTitleText("教育结束时间");
                Date date = new Date();
                picker.setSelectedItem(Integer.parseInt(Util.dateToString(date, "yyyy")), Integer.parseInt(Util.dateToString(date, "MM")), Integer.parseInt(Util.dateToString(date, "dd")));
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                picker.setTitleTextColor(Color.parseColor("#333333"));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String time = year + "-" + month + "-" + day;
                        tv_endDate.setText(time);
                    }
                });
                picker.show();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // The first field that is empty after trimming shows its toast and stops the
                    // submit; all three must be filled before anything is returned.
                    if (et_school_name.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入该阶段您的学校名称");
                    } else if (tv_startDate.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请选择该阶段您的教育开始时间");
                    } else if (tv_endDate.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请选择该阶段您的教育结束时间");
                    } else {
                        if (educationalExperience != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The key is "school", not the entity's property name, so the caller
                            // must read "school".
                            bundle.putString("school", et_school_name.getText().toString().trim());
                            bundle.putString("startDate", tv_startDate.getText().toString().trim());
                            bundle.putString("endDate", tv_endDate.getText().toString().trim());
                            intent.putExtras(bundle);
                            setResult(21, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("school", et_school_name.getText().toString().trim());
                            bundle.putString("startDate", tv_startDate.getText().toString().trim());
                            bundle.putString("endDate", tv_endDate.getText().toString().trim());
                            intent.putExtras(bundle);
                            // Code 2 marks a new entry, and 21 marks an edited one.
                            setResult(2, intent);
                            finish();
                        }
                    }
                }
            }
        });
    }
}
