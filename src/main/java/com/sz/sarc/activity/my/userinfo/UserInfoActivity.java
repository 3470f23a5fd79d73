/*
 * Edits the signed-in user's basic profile: name, gender, current city, birth date, expected
 * salary, years of work experience, education and avatar. onCreate fills the form from the user
 * info cached on MyApplication, and each row's picker writes its choice into a text view; submit
 * validates those texts, sends them in a QqcsUserInfo through UserApi, then reloads the cached
 * user info and either opens ResumeEditActivity or closes. The salary, education and experience
 * option lists are refetched on every onStart by two chained requests. The avatar popup leads to
 * the camera or gallery; onActivityResult decodes and compresses the image and uploads it, and the
 * returned URL is stored in the cached user info that the submit request reads.
 */
package com.sz.sarc.activity.my.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.my.ResumeEditActivity;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Filtrate;
import com.sz.sarc.entity.Filtrate_Xl;
import com.sz.sarc.entity.requestParameter.QqcsUserInfo;
import com.sz.sarc.entity.userinfo.City;
import com.sz.sarc.entity.userinfo.County;
import com.sz.sarc.entity.userinfo.Province;
import com.sz.sarc.entity.userinfo.Street;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpList.HttpSubscriberList;
import com.sz.sarc.httpservice.httpList.SubscriberOnListenerList;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.httpentity.HttpResultImg;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.picker.AddressPicker;
import com.sz.sarc.picker.DatePicker;
import com.sz.sarc.picker.OptionPicker;
import com.sz.sarc.popup.SelectPicPopupWindow;
import com.sz.sarc.util.ConvertUtils;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//基本信息
public class UserInfoActivity extends BaseActivity {
    /**
     * All views below are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_woman)
    RelativeLayout rl_woman;
    @BindView(R.id.rl_man)
    RelativeLayout rl_man;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.tv_sex_woman)
    TextView tv_sex_woman;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_head)
    RoundedImageView img_head;

    /**
     * Each rl_* row opens a picker, and the paired tv_*_hint shows the chosen value; the submit
     * check and updateUserInfo read these texts, not separate fields.
     */
    @BindView(R.id.rl_xjd)
    RelativeLayout rl_xjd;
    @BindView(R.id.tv_xjd_hint)
    TextView tv_xjd_hint;
    @BindView(R.id.rl_csny)
    RelativeLayout rl_csny;
    @BindView(R.id.tv_csny_hint)
    TextView tv_csny_hint;
    @BindView(R.id.rl_qwxz)
    RelativeLayout rl_qwxz;
    @BindView(R.id.tv_qwxz_hint)
    TextView tv_qwxz_hint;

    @BindView(R.id.rl_gzjy)
    RelativeLayout rl_gzjy;
    @BindView(R.id.tv_gzjy_hint)
    TextView tv_gzjy_hint;

    @BindView(R.id.rl_xl)
    RelativeLayout rl_xl;
    @BindView(R.id.tv_xl_hint)
    TextView tv_xl_hint;

    /**
     * The phone row only displays the stored phone; submit sends the cached phone, not this text.
     */
    @BindView(R.id.rl_sjh)
    RelativeLayout rl_sjh;
    @BindView(R.id.tv_sjh_hint)
    TextView tv_sjh_hint;
    /**
     * Name entered freely; the submit check trims it, but updateUserInfo sends it untrimmed.
     */
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * A second trigger for the same avatar popup that tapping img_head opens.
     */
    @BindView(R.id.tv_djck)
    TextView tv_djck;
    /**
     * Salary option names from the range request; loadfindByTypeData clears and refills it on each
     * onStart.
     */
    private List<String> qwxzList;
    /**
     * Experience options, rebuilt only after the education request succeeds, so a picker opened
     * before then has no rows.
     */
    private List<String> gzjyList;
    /**
     * Education option names from the dictionary request, cleared and refilled on each success.
     */
    private List<String> xlList;





    /**
     * 0 for the woman chip and 1 for the man chip, as set by the chip handlers; this value is sent
     * as gender on submit.
     */
    private int gender = 1;//性别

    /**
     * Kept only to serve as the anchor view passed to showAtLocation.
     */
    private View contentView;
    /**
     * The most recently shown avatar popup; the cancel button and onActivityResult dismiss it.
     */
    SelectPicPopupWindow menuWindow;
    /**
     * Read from the launching intent's "type" extra, default 0; getUserInfo uses it to choose
     * between opening the resume editor (1) and finishing.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo);
        ButterKnife.bind(this);
        type=getIntent().getIntExtra("type",0);
//          设置排版
        rl.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
//      头部标题栏
        titleTextView.setText("编辑基本信息");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
//       返回按钮显示并监听事件
        goBack.setVisibility(View.VISIBLE);
        // Every click handler in this screen acts only when Util.isFastClick() returns true.
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    UserInfoActivity.this.finish();
                }
            }
        });
        // The fields start null, so these lists are created here on first create; they must exist
        // before onStart, whose request callbacks call clear on them.
        if (qwxzList ==null){
            qwxzList =new ArrayList<>();
        }
        if (gzjyList ==null){
            gzjyList =new ArrayList<>();
        }
        if (xlList ==null){
            xlList =new ArrayList<>();
        }
        // Glide is bound to the application context; the cached avatar URL is loaded with a
        // placeholder and a circular crop.
        Glide.with(MyApplication.getContext()).load(MyApplication.getInstance().getUserInfo().getAvatar()).placeholder(R.mipmap.placeholder).circleCrop().into(img_head);
        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    // The popup opens at the bottom edge, centered horizontally, and itemsOnClick
                    // routes its buttons.
                    contentView = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.bottom_pop_up_windows, null);
                    menuWindow = new SelectPicPopupWindow(UserInfoActivity.this, itemsOnClick);
                    menuWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        tv_djck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    contentView = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.bottom_pop_up_windows, null);
                    menuWindow = new SelectPicPopupWindow(UserInfoActivity.this, itemsOnClick);
                    menuWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        // The name, city, birthday, salary and education texts are prefilled from the cached user
        // info through Util.nullSet.
        et_name.setText(Util.nullSet(MyApplication.getInstance().getUserInfo().getName()));
        // A stored gender of 0 paints the woman chip as selected, and any other value paints the
        // man chip. The gender sent starts from the stored one until a chip is tapped.
        gender = MyApplication.getInstance().U().getGender();
        if (MyApplication.getInstance().U().getGender()==0){
            rl_man.setBackgroundResource(R.drawable.sex_radius_bg_noselect);
            rl_woman.setBackgroundResource(R.drawable.sex_radius_bg_select);
            tv_sex_man.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_notext));
            tv_sex_woman.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_text));
        }else {
            rl_man.setBackgroundResource(R.drawable.sex_radius_bg_select);
            rl_woman.setBackgroundResource(R.drawable.sex_radius_bg_noselect);
            tv_sex_man.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_text));
            tv_sex_woman.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_notext));
        }
        // Each chip handler sets gender and swaps both chips' backgrounds and text colors, so
        // exactly one chip looks selected.
        rl_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    gender=0;
                    rl_man.setBackgroundResource(R.drawable.sex_radius_bg_noselect);
                    rl_woman.setBackgroundResource(R.drawable.sex_radius_bg_select);
                    tv_sex_man.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_notext));
                    tv_sex_woman.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_text));
                }
            }
        });

        rl_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    gender=1;
                    rl_man.setBackgroundResource(R.drawable.sex_radius_bg_select);
                    rl_woman.setBackgroundResource(R.drawable.sex_radius_bg_noselect);
                    tv_sex_man.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_text));
                    tv_sex_woman.setTextColor(getResources().getColor(R.color.my_userinfo_item_sex_notext));
                }
            }
        });
        // The province tree is parsed once per create and shared by every address picker opened
        // from this screen.
        final ArrayList<Province> jsonData = new ArrayList<>();// 已解析的省级数据
        String json=null;
        try {
            // An IOException only prints its trace, leaving json null.
            json = ConvertUtils.toString( getAssets().open("city.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        jsonData.addAll(JSON.parseArray(json, Province.class));
        rl_xjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                        // Only the province and city wheels are shown; the county and fourth
                        // levels are hidden, and a fixed province and city are preselected.
                        AddressPicker picker = new AddressPicker(UserInfoActivity.this, jsonData);
                        picker.setHideProvince(false);
                        picker.setHideCounty(true);
                        picker.setHidefourth(true);
                        picker.setSelectedItem("广东省", "深圳市");
                        picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                        picker.setTitleTextColor(Color.parseColor("#333333"));

                        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                            @Override
                            public void onAddressPicked(Province province, City city, County county, Street street) {
                                // Only the city's area name is written, so the city sent on submit
                                // carries no province.
                                tv_xjd_hint.setText(""+city.getAreaName());
                            }
                        });
                        picker.show();
                }
            }
        });
        tv_xjd_hint.setText(Util.nullSet(MyApplication.getInstance().getUserInfo().getCity()));
        rl_csny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                        DatePicker picker = new DatePicker(UserInfoActivity.this);
                        picker.setTitleText("出生日期");
                        picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                        picker.setTitleTextColor(Color.parseColor("#333333"));
                        // A non-empty stored birthday is parsed as yyyy-MM-dd and formatted three
                        // times to preselect year, month and day, so 1995-03-07 gives 1995, 3 and
                        // 7; otherwise today's date is preselected.
                        if (null!= MyApplication.getInstance().U()&& MyApplication.getInstance().U().getBirthday()!=null&& MyApplication.getInstance().U().getBirthday().length()!=0){
                            picker.setSelectedItem(
                                    Integer.parseInt(Util.dateToString(Util.stringToDate(MyApplication.getInstance().U().getBirthday(),"yyyy-MM-dd"),"yyyy")),
                                    Integer.parseInt(Util.dateToString(Util.stringToDate(MyApplication.getInstance().U().getBirthday(),"yyyy-MM-dd"),"MM")),
                                    Integer.parseInt(Util.dateToString(Util.stringToDate(MyApplication.getInstance().U().getBirthday(),"yyyy-MM-dd"),"dd"))
                                    );
                        }else {
                            Date currentDate = new Date();
                            picker.setSelectedItem(
                                    Integer.parseInt(Util.dateToString(currentDate,"yyyy")),
                                    Integer.parseInt(Util.dateToString(currentDate,"MM")),
                                    Integer.parseInt(Util.dateToString(currentDate,"dd"))
                                    );
                        }
                        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                // The parts are joined with hyphens as the picker passes them; if
                                // it passes 1995, 03 and 07, the text is 1995-03-07, and that text
                                // is sent as the birthday.
                                String string = year + "-" + month + "-" + day;
                                tv_csny_hint.setText(string);
                            }
                        });
                        picker.show();
                }
            }
        });
        tv_csny_hint.setText(Util.nullSet(MyApplication.getInstance().getUserInfo().getBirthday()));
        rl_qwxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                        // The picker shows qwxzList as it stands at tap time, and the chosen
                        // string itself, not its index, goes into the text view.
                        OptionPicker picker = new OptionPicker(UserInfoActivity.this, qwxzList);
                        picker.setTitleText("期望薪资");
                        picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                        picker.setTitleTextColor(Color.parseColor("#333333"));
                        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tv_qwxz_hint.setText(item);
                            }
                        });
                        picker.show();
                }
            }
        });
        tv_qwxz_hint.setText(Util.nullSet(MyApplication.getInstance().getUserInfo().getExpectSalary()));
        rl_gzjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                        // Options come from gzjyList, filled with the year counts once the
                        // education request succeeds.
                        OptionPicker picker = new OptionPicker(UserInfoActivity.this, gzjyList);
                        picker.setTitleText("工作经验（年）");
                        picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                        picker.setTitleTextColor(Color.parseColor("#333333"));
                        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tv_gzjy_hint.setText(item);
                            }
                        });
                        picker.show();
                }
            }
        });

        // A null experience becomes empty text, which the submit check rejects until a value is
        // picked; any other value is shown through string concatenation.
        tv_gzjy_hint.setText(MyApplication.getInstance().getUserInfo().getWorkExperience()==null?"":""+MyApplication.getInstance().getUserInfo().getWorkExperience());
        rl_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                        // The education picker shows xlList as it stands at tap time.
                        OptionPicker picker = new OptionPicker(UserInfoActivity.this, xlList);
                        picker.setTitleText("选择学历");
                        picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#B5B5B6"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setSubmitTextColor(Color.parseColor("#FD893C"));
                        picker.setTitleTextColor(Color.parseColor("#333333"));
                        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tv_xl_hint.setText(item);
                            }
                        });
                        picker.show();
                }
            }
        });

        tv_xl_hint.setText(Util.nullSet(MyApplication.getInstance().getUserInfo().getEducation()));
        rl_sjh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.isFastClick();
            }
        });
        // Shown read-only; no picker is attached to this row.
        tv_sjh_hint.setText(""+MyApplication.getInstance().getUserInfo().getPhone());
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    // The checks run in screen order and stop at the first empty field with a
                    // toast; updateUserInfo is called only when all six pass.
                    if (et_name.getText().toString().trim().equals("")){
                        ToastUtil.showToast("请填写姓名");
                        return;
                    }
                    if (tv_xjd_hint.getText().toString().trim().equals("")){
                        ToastUtil.showToast("请选择现居地");
                        return;
                    }
                    if (tv_csny_hint.getText().toString().trim().equals("")){
                        ToastUtil.showToast("请选择出生日期");
                        return;
                    }
                    if (tv_qwxz_hint.getText().toString().trim().equals("")){
                        ToastUtil.showToast("请选择期望薪资");
                        return;
                    }
                    if (tv_gzjy_hint.getText().toString().trim().equals("")){
                        ToastUtil.showToast("请选择工作经验");
                        return;
                    }
                    if (tv_xl_hint.getText().toString().trim().equals("")){
                        ToastUtil.showToast("请选择学历");
                        return;
                    }
                    updateUserInfo();
                }
            }
        });
    }

    private void updateUserInfo() {
        // Built from the current texts and the gender field; avatar and contact phone come from
        // the cached user returned by U().
        QqcsUserInfo userInfo=new QqcsUserInfo();
        userInfo.setName(et_name.getText().toString());
        // Nick name and native place are always sent as null.
        userInfo.setNickName(null);
        // After a successful upload this is the returned file URL, because uploadImage writes it
        // into the cached user info.
        userInfo.setAvatar(MyApplication.getInstance().U().getAvatar());
        userInfo.setGender(gender);
        userInfo.setBirthday(tv_csny_hint.getText().toString());
        userInfo.setNativePlace(null);
        userInfo.setCity(tv_xjd_hint.getText().toString());
        // The experience text is parsed as a number. Picker entries "1" to "20" give 1.0 to 20.0;
        // an empty row was stopped by the submit check.
        userInfo.setWorkExperience(Double.valueOf(tv_gzjy_hint.getText().toString()));
        // The salary and education strings are sent exactly as the pickers displayed them.
        userInfo.setExpectSalary(tv_qwxz_hint.getText().toString());
        userInfo.setEducation(tv_xl_hint.getText().toString());
        userInfo.setContactPhone(MyApplication.getInstance().U().getPhone());
        // On success the cached user info is reloaded before leaving; on error the server message
        // is shown and the form stays as entered.
        UserApi.getInstance().updateUserInfo(userInfo, new HttpSubscriber<>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult httpResult) {
                hideLoadDialog();
                getUserInfo();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        },UserInfoActivity.this));
    }

    private void getUserInfo() {
        // On success the reloaded user replaces the cached one that this and other screens prefill
        // from.
        UserApi.getInstance().getUserInfo(new HttpSubscriber<UserInfo>(new SubscriberOnListener<UserInfo>() {
            @Override
            public void onSucceed(UserInfo httpResult) {
                MyApplication.getInstance().setUserInfo(httpResult);
                // With type 1 the resume editor is opened and this screen stays on the back stack;
                // any other type closes it.
                if (type==1){
                    Intent intent =new Intent(UserInfoActivity.this, ResumeEditActivity.class);
                    startActivity(intent);
                }else {
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the cached user info is cleared and the screen stays open.
                MyApplication.getInstance().setUserInfo(null);
                ToastUtil.showToast(msg);
            }
        },UserInfoActivity.this));
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The camera and gallery choices leave the popup open; onActivityResult dismisses it
            // when the chosen screen returns.
            switch (v.getId()) {
                // 打开相机
                case R.id.btn_take_photo:
                    openCamera();
                    break;
                // 打开相册
                case R.id.btn_pick_photo:
                    openPhoto();
                    break;
                case R.id.btn_cancel:
                    menuWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the option lists are refetched each
        // time; type 2 is placed in the request path.
        loadfindByTypeData(2);
    }

    private void loadfindByTypeData(int types) {
        // The URL is the base URL plus recruit/range/findByType/ and the type, so 2 gives
        // .../recruit/range/findByType/2.
        UserApi.getInstance().findByType(MyApplication.getBaseURL() + "recruit/range/findByType/"+types, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<Filtrate>>() {
            @Override
            public void onSucceed(HttpResultList<Filtrate> list) {
                // Each entry is turned back into a typed Filtrate by a Gson toJson then fromJson
                // round trip, and only its range name is kept.
                Gson gson=new Gson();
                qwxzList.clear();
                for (int i=0;i<list.getEntry().size();i++){
                    Filtrate filtrate=gson.fromJson(gson.toJson(list.getEntry().get(i)),Filtrate.class);
                    qwxzList.add(filtrate.getRangeName());
                }
                // The education request starts only after the salary request succeeds, so a salary
                // error leaves the education and experience lists as they were.
                loadfindByTypeXLData(2);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);

            }
        },this));
    }
    private void loadfindByTypeXLData(int types) {
        // The same chain pattern, on the dictionaries path with the same type value.
        UserApi.getInstance().findByTypeXL(MyApplication.getBaseURL() + "recruit/dictionaries/findByType/"+types, new HttpSubscriberList<>(new SubscriberOnListenerList<HttpResultList<Filtrate_Xl>>() {
            @Override
            public void onSucceed(HttpResultList<Filtrate_Xl> list) {
                Gson gson=new Gson();
                // Each entry is rebuilt as a Filtrate_Xl through a Gson round trip, and only its
                // dictionary name is kept.
                xlList.clear();
                for (int i=0;i<list.getEntry().size();i++){
                    Filtrate_Xl filtrate=gson.fromJson(gson.toJson(list.getEntry().get(i)),Filtrate_Xl.class);
                    xlList.add(filtrate.getDictionariesName());
                }
                gzjyList.clear();
                // i runs from 1 while below 21, giving twenty entries, "1" through "20".
                for (int i = 1; i < 21; i++) {
                    gzjyList.add(""+i);
                }

            }
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        },this));
    }
    /*
     *上传头像
     * */
    private void uploadImage(File file) {
        // The loading dialog is shown here and hidden in both callbacks; the file goes to the base
        // URL plus UploadImage.
        showLoadDialog("头像上传中...");
        UserApi.getInstance().uploadImage(MyApplication.getBaseURL() + "UploadImage", file,new HttpSubscriber<HttpResultImg>(new SubscriberOnListener<HttpResultImg>() {
            @Override
            public void onSucceed(HttpResultImg entry) {
                hideLoadDialog();
                ToastUtil.showToast("头像上传成功");
                // The returned URL is written into the cached user info and then reloaded into
                // img_head; updateUserInfo reads it from there when the form is submitted.
                MyApplication.getInstance().getUserInfo().setAvatar(entry.getFile_url());
                Glide.with(MyApplication.getContext()).load(MyApplication.getInstance().getUserInfo().getAvatar()).placeholder(R.mipmap.placeholder).circleCrop().into(img_head);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadDialog();
                ToastUtil.showToast(msg);
            }
        },UserInfoActivity.this));
    }

    /** 头像 开始 **/
    private static final int GALLERY_REQUEST_CODE = 1; // 相册选图标记
    /**
     * These request codes let onActivityResult tell the camera result (0) from the gallery result
     * (1).
     */
    private static final int CAMERA_REQUEST_CODE = 0; // 相机拍照标记
    /**
     * For the camera, this is the MediaStore entry created before launch; a gallery result
     * replaces it with the picked image's Uri.
     */
    private Uri imageUri;
    private String mTempPhotoPath;
    /*
     *拍照上传头像
     * */
    private void openCamera() {
        // Before API 29 the photo's MediaStore entry needs this permission. When it is not yet
        // granted, only the request is made here, and the camera is not opened on this tap.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            takePhoto();
        }
    }

    private void takePhoto() {
        Intent intent =new Intent();
        if (Build.VERSION.SDK_INT>=24){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // An empty MediaStore row is inserted to get a Uri, and EXTRA_OUTPUT tells the camera to
        // write the full image there.
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        // onActivityResult reads the photo back through imageUri under CAMERA_REQUEST_CODE.
        startActivityForResult( intent, CAMERA_REQUEST_CODE);
    }

    /*
     *相册上传头像
     * */
    private void openPhoto() {
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            choosePhoto();
        }
    }

    private void choosePhoto() {
        // ACTION_PICK on the external images collection, limited to the image/jpeg type.
        Intent openPhotoIntent = new Intent(Intent.ACTION_PICK, null);
        openPhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        // 启动一个带有返回值的调用。GALLERY_REQUEST_CODE是Activity启动的标志。
        startActivityForResult(openPhotoIntent, GALLERY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent intent) {
        // The popup is dismissed for every result, including a cancel (a recreated screen has none).
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        // Results other than RESULT_OK are ignored, so a canceled camera or gallery screen uploads
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    try {
                        // The photo is read from imageUri, decoded, compressed by
                        // Util.compressImage into a File and uploaded; any exception is printed
                        // and nothing is uploaded.
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        DebugUtil.debug("22222222222222222222222222222222" + bitmap.getConfig());
                        uploadImage(Util.compressImage(bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case GALLERY_REQUEST_CODE:
                    try {
                        // The gallery returns the picked image in the intent's data; a null Uri
                        // skips the upload.
                        imageUri = intent.getData();
                        if (imageUri != null) {
                            InputStream in = getContentResolver().openInputStream(imageUri);
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();

                            Log.i("bit", String.valueOf(bitmap));
                            uploadImage(Util.compressImage(bitmap));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // The superclass handler runs after this screen has handled the result.
        super.onActivityResult(requestCode, resultCode, intent);
    }
    /** 头像 结束 **/
    public LoadDialog loadDialog;
    /**
     * 加载中弹框
     */
    public void showLoadDialog(String loadMsg) {
        // The dialog is created on first use and reused by later calls.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        // Shown before the message is set, so a reused dialog displays the latest message.
        loadDialog.show();
        loadDialog.setLoadMsg(loadMsg);
    }

    /**
     * 关闭弹框
     */
    public void hideLoadDialog() {
        // Does nothing when no dialog has been created, as when the profile update returns before
        // any avatar upload.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
