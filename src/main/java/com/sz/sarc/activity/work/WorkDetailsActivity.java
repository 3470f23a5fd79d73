/*
 * Shows one job posting, fetched by the id in the launching intent, and lets a logged-in user
 * apply to it with a resume or a self-recommendation letter. onCreate binds the views, builds the
 * recommended-position adapter over an empty list and requests the details. The reply fills the
 * labels, the welfare and skill tags and the recommended list. It also sets positionId,
 * enterpriseId and type, which later clicks read. Applying runs a fixed chain: the resume/letter
 * lookup stores its result, then the user-info request stores the profile and either sends the
 * application or offers the matching editor. Each step starts the next one only from its success
 * callback.
 */
package com.sz.sarc.activity.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.hzmq.HzmqDetailsActivity;
import com.sz.sarc.activity.my.CreateZjxActivity;
import com.sz.sarc.activity.my.ResumeEditActivity;
import com.sz.sarc.activity.my.userinfo.UserInfoActivity;
import com.sz.sarc.adapter.work.WorkDetailsAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.Work;
import com.sz.sarc.entity.WorkDetails;
import com.sz.sarc.entity.requestParameter.QqcsSend;
import com.sz.sarc.entity.userinfo.ResumesAndRecommen;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailsActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    private WorkDetailsAdapter workDetailsAdapter;

    @BindView(R.id.tv_work_wage)
    TextView tv_work_wage;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_gs_name)
    TextView tv_gs_name;

    @BindView(R.id.tv1_tag)
    TextView tv1_tag;

    @BindView(R.id.tv2_tag)
    TextView tv2_tag;

    @BindView(R.id.tv3_tag)
    TextView tv3_tag;

    @BindView(R.id.tv4_tag)
    TextView tv4_tag;

    @BindView(R.id.tv5_tag)
    TextView tv5_tag;

    @BindView(R.id.tv6_tag)
    TextView tv6_tag;

    @BindView(R.id.tv_xl)
    TextView tv_xl;

    @BindView(R.id.tv_gzjy)
    TextView tv_gzjy;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv1_jn_tag)
    TextView tv1_jn_tag;

    @BindView(R.id.tv2_jn_tag)
    TextView tv2_jn_tag;

    @BindView(R.id.tv3_jn_tag)
    TextView tv3_jn_tag;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Job id from the intent's "idInt" extra, read once in onCreate and appended to the details
     * URL.
     */
    private int idInt;
    /**
     * Backs the recommended-position list. It starts empty so the adapter can be built before any
     * reply, and the details reply then replaces it with its own list.
     */
    private List<Work> dataList;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Company id taken from the details reply and passed on when the company name is tapped. It
     * stays 0 until that reply arrives.
     */
    private int enterpriseId;

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * 1 means the posting takes a resume and 2 a self-recommendation letter, as set from the
     * details reply. It is 0 before that, and then none of the four branches in getUserInfo
     * matches, so an apply click ends after the user-info request with nothing shown.
     */
    private int type;
    /**
     * Posting id from the details reply, sent with the application. It is 0 until the reply
     * arrives.
     */
    private long positionId;
    /**
     * Result of the resume/letter lookup. getUserInfo reads it, so the lookup must finish before
     * that request is made.
     */
    private ResumesAndRecommen resumesAndRecommen = new ResumesAndRecommen();
    /**
     * Created on the first showLoadDialog call and reused after that.
     */
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_details);
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setText("岗位详情");
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only when Util.isFastClick() returns true. The same guard wraps
                // the company-name and submit clicks.
                if (Util.isFastClick()){
                    finish();
                }
            }
        });
        // The launching intent must carry extras. With none, getExtras() returns null and this
        // line throws. A missing "idInt" key reads as 0.
        idInt = getIntent().getExtras().getInt("idInt");
        if (dataList == null){
            dataList = new ArrayList<>();
        }
        // The adapter gets the same list reference. The details reply later hands it a new list
        // through setData instead of filling this one.
        workDetailsAdapter = new WorkDetailsAdapter(this, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(workDetailsAdapter);
        //获取详情
        getWorkDetails();

        tv_gs_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    // Opens the company page for enterpriseId, which is 0 if tapped before the
                    // details reply has arrived.
                    Intent intent = new Intent(WorkDetailsActivity.this, HzmqDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idInt", enterpriseId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        //投递
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()){
                    //先判断用户是否登录
                    if (!"".equals(MyApplication.getInstance().getToken())){
                        findResumeAndRecommenAll();
                    }else{
                        AlertDialog tipDialog = new AlertDialog.Builder(WorkDetailsActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("你当前还未登录，是否跳转登录界面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Util.gotoLoginActivity(WorkDetailsActivity.this);
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        tipDialog.show();
                    }
                }
            }
        });
    }

    //判断用户是否添加了简历和自荐信
    private void findResumeAndRecommenAll(){
        //先判断用户是否添加了简历和自荐信
        UserApi.getInstance().findResumeAndRecommenAll(new HttpSubscriber<>(new SubscriberOnListener<ResumesAndRecommen>(){
            @Override
            public void onSucceed(ResumesAndRecommen data) {
                // Kept in the field rather than passed as an argument because getUserInfo reads it
                // from there. It must be stored before the call below.
                resumesAndRecommen = data;
                DebugUtil.debug("================================="+resumesAndRecommen.getResumes());
                //调用获取用户个人信息
                getUserInfo();

            }

            @Override
            public void onError(int code, String message) {
                // Code -1 is treated as a load failure and only shows a toast. Every other error
                // code is treated as an expired login and sends the user to the login screen.
                if (code == -1){
                    ToastUtil.showToast("数据加载失败！");
                }else{
                    ToastUtil.showToast("登录身份已失效！");
                    Util.gotoLoginActivity(WorkDetailsActivity.this);
                }
            }
        }, this));
    }

    /**
     * Fetches the profile, then decides by type and by the stored lookup result. For type 1 only
     * the resume is checked, and for type 2 only the letter. If the needed item exists the
     * application is sent; otherwise a dialog offers to create it.
     */
    private void getUserInfo(){
        UserApi.getInstance().getUserInfo(new HttpSubscriber<>(new SubscriberOnListener<UserInfo>() {
            @Override
            public void onSucceed(UserInfo data) {
                // Stored before branching because the resume dialog's positive button reads name
                // and work experience back from MyApplication.
                MyApplication.getInstance().setUserInfo(data);
                // For example, with type 2 and a non-null letter this first branch sends, whatever
                // the resume state is.
                if (resumesAndRecommen.getRecommen() != null && type == 2){
                    sendResumesOrRecommen();//发送自荐信
                }else if (resumesAndRecommen.getResumes() != null && type == 1){
                    sendResumesOrRecommen();//发送简历
                }else if (resumesAndRecommen.getRecommen() == null && type == 2){
                    // Reached with type 2 and no letter. Choosing yes opens the letter editor, and
                    // the user must press submit again afterwards to send.
                    AlertDialog tipDialog = new AlertDialog.Builder(WorkDetailsActivity.this)
                            .setTitle("温馨提示！")
                            .setMessage("你当前还未添加自荐信，是否跳转自荐信编辑界面？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳转到自荐信创建界面
                                    Intent intent = new Intent(WorkDetailsActivity.this, CreateZjxActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    tipDialog.show();
                }else if (resumesAndRecommen.getResumes() == null && type == 1){
                    DebugUtil.debug("---------------"+resumesAndRecommen.getResumes());
                    AlertDialog tipDialog = new AlertDialog.Builder(WorkDetailsActivity.this)
                            .setTitle("温馨提示！")
                            .setMessage("你当前还未添加简历，是否前往编辑简历信息？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Without a name or work experience on file, the user is sent
                                    // to UserInfoActivity with type 1 first. Otherwise they go
                                    // straight to the resume editor.
                                    if (MyApplication.getInstance().getUserInfo().getName() != null && MyApplication.getInstance().getUserInfo().getWorkExperience() != null){
                                        //跳转到个人简历信息编辑界面
                                        Intent intent = new Intent(WorkDetailsActivity.this, ResumeEditActivity.class);
                                        startActivity(intent);
                                    }else{
                                        Intent intent = new Intent(WorkDetailsActivity.this, UserInfoActivity.class);
                                        intent.putExtra("type",1);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    tipDialog.show();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Clears the stored profile on failure, so code elsewhere that reads
                // MyApplication's user info sees none.
                MyApplication.getInstance().setUserInfo(null);
                ToastUtil.showToast(message);
            }
        }, this));
    }

    //投递简历或自荐信
    private void sendResumesOrRecommen(){
        //调用接口进行数据投递
        QqcsSend qqcsSend = new QqcsSend();
        // Both values come from the details reply. Sending before that reply would carry type 0
        // and positionId 0, but the branches in getUserInfo only call this method for type 1 or 2.
        qqcsSend.setType(type);
        qqcsSend.setPositionId(positionId);
        UserApi.getInstance().sendResumesOrRecommen(qqcsSend,new HttpSubscriber<>(new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult data) {
                // Called in both callbacks. It does nothing when no load dialog has been created.
                hideLoadDialog();
                // Any type other than 1 gets the letter message. In practice that is type 2, the
                // only other value this method is reached with.
                if (type == 1){
                    ToastUtil.showToast("简历投递成功");
                }else{
                    ToastUtil.showToast("自荐信投递成功");
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoadDialog();
                ToastUtil.showToast(message);
            }
        },this));
    }

    //查看岗位详情
    public void getWorkDetails() {
        // The URL is the base URL, the fixed path, then idInt. For example, idInt 42 ends in
        // "recruit/user-homepage/details/42".
        UserApi.getInstance().details(MyApplication.getBaseURL() + "recruit/user-homepage/details/"+idInt, new HttpSubscriber<>(new SubscriberOnListener<WorkDetails>() {
            @Override
            public void onSucceed(WorkDetails data) {
                // Kept for sendResumesOrRecommen, which posts it as the position to apply to.
                positionId = data.getId();
                tv_name.setText(data.getName());
                enterpriseId = data.getEnterpriseId();
                // The salaries are truncated to int here and then integer-divided by 1000 below.
                // For example, 8500.0 and 12000.0 become 8500 and 12000, shown as "8-12K 12薪".
                int workWageMin = new Double(data.getSalaryMin()).intValue();
                int workWageMax = new Double(data.getSalaryMax()).intValue();
                // Only the maximum decides the negotiable label. A minimum of 0 with a maximum of
                // 6000 shows "0-6K".
                if (workWageMax == 0){
                    tv_work_wage.setText("薪资面议");
                }else{
                    // A non-null extra reward replaces the default "12薪" suffix. For example,
                    // 5000/9000 with the reward text "13薪" shows "5-9K 13薪".
                    if (data.getExtraReward() != null){
                        tv_work_wage.setText(workWageMin/1000+"-"+workWageMax/1000+"K "+data.getExtraReward());
                    }else{
                        tv_work_wage.setText(workWageMin/1000+"-"+workWageMax/1000+"K 12薪");
                    }
                }
                tv_num.setText(data.getRecruitsNum()+"人");
                // Util.nullSet runs before the split so that split is called on its result rather
                // than directly on the raw welfare value.
                String welfareSet = Util.nullSet(data.getWelfare());
                //填充福利标签
                String[] welfareTagArr = welfareSet.split(",");

                // Each branch fills exactly as many tags as the comma-separated list has entries
                // and hides the rest. An empty or missing welfare still splits into one empty entry,
                // so the first tag shows whatever Util.nullSet returns for "". Seven or more
                // entries fill the six tags with the first six.
                if (welfareTagArr.length > 0 && welfareTagArr.length < 2){
                    tv1_tag.setText(Util.nullSet(welfareTagArr[0]));

                    tv1_tag.setVisibility(View.VISIBLE);
                    tv2_tag.setVisibility(View.GONE);
                    tv3_tag.setVisibility(View.GONE);
                    tv4_tag.setVisibility(View.GONE);
                    tv5_tag.setVisibility(View.GONE);
                    tv6_tag.setVisibility(View.GONE);
                }else if(welfareTagArr.length > 1 && welfareTagArr.length < 3){
                    tv1_tag.setText(Util.nullSet(welfareTagArr[0]));
                    tv2_tag.setText(Util.nullSet(welfareTagArr[1]));

                    tv1_tag.setVisibility(View.VISIBLE);
                    tv2_tag.setVisibility(View.VISIBLE);
                    tv3_tag.setVisibility(View.GONE);
                    tv4_tag.setVisibility(View.GONE);
                    tv5_tag.setVisibility(View.GONE);
                    tv6_tag.setVisibility(View.GONE);
                }else if(welfareTagArr.length > 2 && welfareTagArr.length < 4){
                    tv1_tag.setText(Util.nullSet(welfareTagArr[0]));
                    tv2_tag.setText(Util.nullSet(welfareTagArr[1]));
                    tv3_tag.setText(Util.nullSet(welfareTagArr[2]));

                    tv1_tag.setVisibility(View.VISIBLE);
                    tv2_tag.setVisibility(View.VISIBLE);
                    tv3_tag.setVisibility(View.VISIBLE);
                    tv4_tag.setVisibility(View.GONE);
                    tv5_tag.setVisibility(View.GONE);
                    tv6_tag.setVisibility(View.GONE);
                }else if(welfareTagArr.length > 3 && welfareTagArr.length < 5){
                    tv1_tag.setText(Util.nullSet(welfareTagArr[0]));
                    tv2_tag.setText(Util.nullSet(welfareTagArr[1]));
                    tv3_tag.setText(Util.nullSet(welfareTagArr[2]));
                    tv4_tag.setText(Util.nullSet(welfareTagArr[3]));

                    tv1_tag.setVisibility(View.VISIBLE);
                    tv2_tag.setVisibility(View.VISIBLE);
                    tv3_tag.setVisibility(View.VISIBLE);
                    tv4_tag.setVisibility(View.VISIBLE);
                    tv5_tag.setVisibility(View.GONE);
                    tv6_tag.setVisibility(View.GONE);

                }else if(welfareTagArr.length > 4 && welfareTagArr.length < 6){
                    tv1_tag.setText(Util.nullSet(welfareTagArr[0]));
                    tv2_tag.setText(Util.nullSet(welfareTagArr[1]));
                    tv3_tag.setText(Util.nullSet(welfareTagArr[2]));
                    tv4_tag.setText(Util.nullSet(welfareTagArr[3]));
                    tv5_tag.setText(Util.nullSet(welfareTagArr[4]));

                    tv1_tag.setVisibility(View.VISIBLE);
                    tv2_tag.setVisibility(View.VISIBLE);
                    tv3_tag.setVisibility(View.VISIBLE);
                    tv4_tag.setVisibility(View.VISIBLE);
                    tv5_tag.setVisibility(View.VISIBLE);
                    tv6_tag.setVisibility(View.GONE);
                }else if(welfareTagArr.length > 5){
                    tv1_tag.setText(Util.nullSet(welfareTagArr[0]));
                    tv2_tag.setText(Util.nullSet(welfareTagArr[1]));
                    tv3_tag.setText(Util.nullSet(welfareTagArr[2]));
                    tv4_tag.setText(Util.nullSet(welfareTagArr[3]));
                    tv5_tag.setText(Util.nullSet(welfareTagArr[4]));
                    tv6_tag.setText(Util.nullSet(welfareTagArr[5]));

                    tv1_tag.setVisibility(View.VISIBLE);
                    tv2_tag.setVisibility(View.VISIBLE);
                    tv3_tag.setVisibility(View.VISIBLE);
                    tv4_tag.setVisibility(View.VISIBLE);
                    tv5_tag.setVisibility(View.VISIBLE);
                    tv6_tag.setVisibility(View.VISIBLE);
                }

                // Address and company name are set as returned, without Util.nullSet, unlike the
                // education text below.
                tv_address.setText(data.getWorkAddress());
                tv_gs_name.setText(data.getCorporateName());
                tv_xl.setText(Util.nullSet(data.getEducation()));
                // Joins both bounds as given. For example, 1 and 3 show "1-3年行业经验", and 0 and 0
                // show "0-0年行业经验".
                tv_gzjy.setText(data.getExperienceMin()+"-"+data.getExperienceMax()+"年行业经验");
                // A maximum age of 0 shows the fixed label. Otherwise both bounds are joined, e.g.
                // 20 and 35 show "20-35岁".
                if (data.getAgeMax() == 0 || String.valueOf(data.getAgeMax()) == null){
                    tv_age.setText("25岁以上");
                }else{
                    tv_age.setText(data.getAgeMin()+"-"+data.getAgeMax()+"岁");
                }

                // The same pattern applies to the three skill tags; more than three show the first
                // three. With zero certificates no branch runs, and the views keep their layout
                // defaults.
                if (data.getCertificates().length > 0 && data.getCertificates().length < 2){
                    tv1_jn_tag.setText(Util.nullSet(data.getCertificates()[0]));

                    tv1_jn_tag.setVisibility(View.VISIBLE);
                    tv2_jn_tag.setVisibility(View.GONE);
                    tv3_jn_tag.setVisibility(View.GONE);
                }else if(data.getCertificates().length > 1 && data.getCertificates().length < 3){
                    tv1_jn_tag.setText(Util.nullSet(data.getCertificates()[0]));
                    tv2_jn_tag.setText(Util.nullSet(data.getCertificates()[1]));

                    tv1_jn_tag.setVisibility(View.VISIBLE);
                    tv2_jn_tag.setVisibility(View.VISIBLE);
                    tv3_jn_tag.setVisibility(View.GONE);
                }else if(data.getCertificates().length > 2){
                    tv1_jn_tag.setText(Util.nullSet(data.getCertificates()[0]));
                    tv2_jn_tag.setText(Util.nullSet(data.getCertificates()[1]));
                    tv3_jn_tag.setText(Util.nullSet(data.getCertificates()[2]));

                    tv1_jn_tag.setVisibility(View.VISIBLE);
                    tv2_jn_tag.setVisibility(View.VISIBLE);
                    tv3_jn_tag.setVisibility(View.VISIBLE);
                }
                // The duty text goes into tv_content as returned.
                tv_content.setText(data.getDuty());

                // Any posting type other than 1 is stored as 2. The stored type picks both the
                // button label and which item getUserInfo checks and sends.
                if (data.getType() == 1){
                    btn_submit.setText("投递简历");
                    type = 1;
                }else{
                    btn_submit.setText("投递自荐信");
                    type = 2;
                }
                // Replaces the field with the reply's list, and the adapter is switched to it
                // through setData before being told to redraw.
                dataList = data.getRecommendedPosition();
                workDetailsAdapter.setData(dataList);
                workDetailsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                // A failed details request only shows the message, so type, positionId and
                // enterpriseId keep their defaults of 0.
                ToastUtil.showToast(message);
            }
        },this));
    }

    //显示加载框
    public void showLoadDialog(String msg) {
        // Creates the dialog only once, so repeated calls reuse the same instance and
        // hideLoadDialog always dismisses the one that was shown.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        // The dialog is shown before its message is set. Each call replaces the text of the single
        // shared dialog.
        loadDialog.show();
        loadDialog.setLoadMsg(msg);
    }

    //关闭加载
    public void hideLoadDialog() {
        // The null check lets this run even when showLoadDialog was never called, as happens in
        // the send callbacks.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
