/*
 * Lets the user add or edit one project-experience entry (start date, end date, content) and
 * returns the values to the calling screen as an activity result. The Serializable extra
 * "projectExperiences" sets the mode. When it is present the fields are pre-filled and results use
 * code 41. When it is absent the form starts empty and a valid submit returns code 4. Both date
 * views open a DatePicker that writes a dash-joined date into the view. The submit button checks
 * the three fields in order before building the result Intent with the keys startDate, endDate and
 * projectContent.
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
import com.sz.sarc.entity.userinfo.Add_projectExperiences;
import com.sz.sarc.picker.DatePicker;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Date;

/**
 * 项目经验
 */

public class XmjyEditActivity extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;
    @BindView(R.id.et_xmnr)
    EditText et_xmnr;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Entry passed in by the caller; non-null means edit mode. Only its getters are read, to
     * pre-fill the form, and the object itself is never changed or sent back.
     */
    private Add_projectExperiences projectExperiences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmjy_edit);
        ButterKnife.bind(this);

        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("项目经验");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // In edit mode, going back still returns the current field values with code
                    // 41. It skips the empty-field checks that submit applies, so the caller gets
                    // whatever is on screen.
                    if (projectExperiences != null) {//修改
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("startDate", tv_startDate.getText().toString().trim());
                        bundle.putString("endDate", tv_endDate.getText().toString().trim());
                        bundle.putString("projectContent", et_xmnr.getText().toString().trim());
                        intent.putExtras(bundle);
                        setResult(41, intent);
                        finish();
                    } else { //新增
                        Intent intent = new Intent();
                        // In add mode, leaving discards the form and reports RESULT_CANCELED with
                        // an empty Intent.
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }
            }
        });

        // Read after the back listener is attached but before any tap can reach it, so the
        // listener's null check sees the mode set here. A missing extra gives null and selects add
        // mode.
        projectExperiences = (Add_projectExperiences) getIntent().getSerializableExtra("projectExperiences");
        if (projectExperiences != null) {//修改
            titleTextView.setText("编辑项目经验");
            tv_startDate.setText(projectExperiences.getStartDate());
            tv_endDate.setText(projectExperiences.getEndDate());
            et_xmnr.setText(projectExperiences.getProjectContent());
        } else {//添加
            titleTextView.setText("添加项目经验");
        }

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(XmjyEditActivity.this);
                picker.setTitleText("项目开始时间");
                Date nowdata = new Date();
                // The picker opens on today's date, not on the date already shown in the view.
                // Today's date comes from formatting the current Date as "yyyy", "MM" and "dd" and
                // parsing each part back to an int.
                picker.setSelectedItem(Integer.parseInt(Util.dateToString(nowdata, "yyyy")), Integer.parseInt(Util.dateToString(nowdata, "MM")), Integer.parseInt(Util.dateToString(nowdata, "dd")));
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                picker.setCancelTextColor(Color.parseColor("#999999"));
                picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                picker.setTitleTextColor(Color.parseColor("#333333"));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined exactly as given,
                        // with dashes between them. This exact text is what submit and back later
                        // return under startDate.
                        String time = year + "-" + month + "-" + day;
                        tv_startDate.setText(time);
                    }
                });
                picker.show();


            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same picker setup as the start date apart from the title; the picked value is
                // written into tv_endDate instead.
                DatePicker picker = new DatePicker(XmjyEditActivity.this);
                picker.setTitleText("项目结束时间");
                Date nowdata = new Date();
                picker.setSelectedItem(Integer.parseInt(Util.dateToString(nowdata, "yyyy")), Integer.parseInt(Util.dateToString(nowdata, "MM")), Integer.parseInt(Util.dateToString(nowdata, "dd")));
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
                    // Checks run in order (start, end, content), and only the first empty field is
                    // reported. Because of trim, a field holding only spaces counts as empty.
                    if (tv_startDate.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请选择该阶段您的项目开始时间");
                    } else if (tv_endDate.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请选择该阶段您的项目结束时间");
                    } else if (et_xmnr.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入该阶段您的项目内容");
                    } else {
                        //传递数据
                        if (projectExperiences != null) {
                            // Both branches put the same trimmed values under the same three keys.
                            // Only the result code differs: 41 for an edited entry and 4 for a new
                            // one, so the caller can tell them apart by code alone.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("startDate", tv_startDate.getText().toString().trim());
                            bundle.putString("endDate", tv_endDate.getText().toString().trim());
                            bundle.putString("projectContent", et_xmnr.getText().toString().trim());
                            intent.putExtras(bundle);
                            setResult(41, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("startDate", tv_startDate.getText().toString().trim());
                            bundle.putString("endDate", tv_endDate.getText().toString().trim());
                            bundle.putString("projectContent", et_xmnr.getText().toString().trim());
                            intent.putExtras(bundle);
                            setResult(4, intent);
                            finish();
                        }
                    }
                }
            }
        });


    }
}
