/*
 * Drives a screen that edits a resume passed in under the "resumes" extra, or creates a new one
 * when that extra is absent. The education, work and project lists live in MyApplication: onCreate
 * clears them, refills them from the passed resume and builds the three RecyclerView adapters over
 * them, so the adapters, the result handler and the submit step all read and change the same
 * shared lists. Each add or edit opens a child editor with startActivityForResult, and
 * onActivityResult writes the returned fields into the matching list by request code, then rebinds
 * that adapter. Submitting checks the name, the strengths text and the three lists, then
 * createResume sends an update or a create request, and on success clears the shared lists and
 * returns to MainActivity.
 */
package com.sz.sarc.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sz.sarc.BaseActivity;
import com.sz.sarc.MainActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.my.userinfo.UserInfoActivity;
import com.sz.sarc.adapter.my.ResumeGzjyAdapter;
import com.sz.sarc.adapter.my.ResumeJyjlAdapter;
import com.sz.sarc.adapter.my.ResumeXmjyAdapter;
import com.sz.sarc.dialog.LoadDialog;
import com.sz.sarc.entity.userinfo.Add_educationalExperience;
import com.sz.sarc.entity.userinfo.Add_projectExperiences;
import com.sz.sarc.entity.userinfo.Add_resume;
import com.sz.sarc.entity.userinfo.Add_workExperiences;
import com.sz.sarc.entity.userinfo.Edit_resume;
import com.sz.sarc.entity.userinfo.Resumes;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的简历编辑页面
 * 新増简历同样需要这个页面
 */
public class ResumeEditActivity extends BaseActivity {
    /**
     * Its click handler runs the five checks in onCreate and calls createResume only when all of
     * them pass.
     */
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.et_resume_name)
    EditText et_resume_name;
    @BindView(R.id.goBack)
    RelativeLayout goBack;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.tv_name)
    TextView tv_name;//姓名
    @BindView(R.id.tv_userinfo)
    TextView tv_userinfo;//基本信息
    @BindView(R.id.img_head)
    ImageView img_head;//头像
    @BindView(R.id.rl_goUserInfo)
    RelativeLayout rl_goUserInfo;//个人信息跳转
    @BindView(R.id.rl_userinfo_edit)
    RelativeLayout rl_userinfo_edit;//个人信息编辑
    @BindView(R.id.rl_grys_edit)
    RelativeLayout rl_grys_edit;//个人优势修改
    @BindView(R.id.tv_grys_content)
    TextView tv_grys_content;//个人优势内容
    @BindView(R.id.rl_jyjl_edit)
    RelativeLayout rl_jyjl_edit;//教育经历编辑
    @BindView(R.id.rv_jyjl)
    RecyclerView rv_jyjl;//教育经历列表
    /**
     * Built over MyApplication's education list; onActivityResult hands it that list again after
     * each change.
     */
    private ResumeJyjlAdapter resumeJyjlAdapter;
    /**
     * Index of the education row last tapped. Request 21 writes the returned fields into the entry
     * at this index, so it must still point at the same row when the editor returns.
     */
    private int position_jyjl;
    @BindView(R.id.rl_gzjy_edit)
    RelativeLayout rl_gzjy_edit;//工作经验编辑
    @BindView(R.id.rv_gzjy)
    RecyclerView rv_gzjy;//工作经验列表
    private ResumeGzjyAdapter resumeGzjyAdapter;
    /**
     * Row index for request 31, set when a work row is tapped.
     */
    private int position_gzjy;
    @BindView(R.id.rl_xmjy_edit)
    RelativeLayout rl_xmjy_edit;//项目经历编辑
    @BindView(R.id.rv_xmjy)
    RecyclerView rv_xmjy;//项目经历列表
    private ResumeXmjyAdapter resumeXmjyAdapter;
    /**
     * Row index for request 41, set when a project row is tapped.
     */
    private int position_xmjy;
    /**
     * Local copies of the passed resume's entries, handed to MyApplication in onCreate; in create
     * mode they stay empty and are never handed over.
     */
    private List<Add_educationalExperience> educationalExperienceList;
    /**
     * Entry most recently built from an add-education result (request 2); the same object is also
     * appended to the shared list.
     */
    private Add_educationalExperience educationalExperience;
    private List<Add_workExperiences> workExperiencesList;
    private Add_workExperiences workExperiences;
    private List<Add_projectExperiences> projectExperiencesList;
    private Add_projectExperiences projectExperiences;
    /**
     * Staging object used only in onCreate to carry the copied lists to MyApplication;
     * createResume builds a fresh Edit_resume instead.
     */
    private Edit_resume editResume = new Edit_resume();
    /**
     * Resume read from the "resumes" extra. Null means create mode, which decides the title,
     * whether the strengths text is shown, and whether createResume sends an update or a create.
     */
    private Resumes resumes;
    private Add_resume addResume;
    /**
     * Created lazily by showLoadDialog and reused for later saves.
     */
    public LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_resume_edit);
        // Binding must follow setContentView so the @BindView fields find their views; every field
        // use below depends on it.
        ButterKnife.bind(this);
        rl.setBackgroundColor(Color.parseColor("#f5f3f3"));
        titleTextView.setTextColor(Color.parseColor("#FF000000"));
        goBack.setVisibility(View.VISIBLE);
        // Util.isFastClick gates every click handler in this screen; the action runs only when it
        // returns true. Going back leaves the shared lists as they are, and the next onCreate
        // clears them.
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    finish();
                }
            }
        });
        //清空application中数据
        MyApplication.getInstance().getEducationalExperienceList().clear();
        // Clearing first keeps entries from an earlier visit that ended without saving, such as
        // one left with the back button, out of this resume. In create mode the lists then stay
        // empty until the user adds entries.
        MyApplication.getInstance().getWorkExperiencesList().clear();
        MyApplication.getInstance().getProjectExperiencesList().clear();
        ///传递简历对象过来之后存入Edit_resume对象中
        resumes = (Resumes) getIntent().getSerializableExtra("resumes");
        ///初始化
        if (educationalExperienceList == null) {
            educationalExperienceList = new ArrayList<>();
        }
        if (workExperiencesList == null) {
            workExperiencesList = new ArrayList<>();
        }
        if (projectExperiencesList == null) {
            projectExperiencesList = new ArrayList<>();
        }
        if (resumes != null) {
            ///将传递的简历对象存入
            ///教育经历存入
            for (int i = 0; i < resumes.getEducationalExperience().size(); i++) {
                // Each entry is rebuilt as a new Add_educationalExperience with only the school
                // name and the two dates copied, so the shared list holds these new objects rather
                // than the ones inside resumes.
                Add_educationalExperience addEducationalExperience = new Add_educationalExperience();
                addEducationalExperience.setSchoolName(resumes.getEducationalExperience().get(i).getSchoolName());
                addEducationalExperience.setStartDate(resumes.getEducationalExperience().get(i).getStartDate());
                addEducationalExperience.setEndDate(resumes.getEducationalExperience().get(i).getEndDate());
                DebugUtil.debug("=========" + resumes.getEducationalExperience().get(i).getSchoolName());
                educationalExperienceList.add(addEducationalExperience);
            }
            // editResume only carries the copied lists to MyApplication below.
            editResume.setEducationalExperience(educationalExperienceList);
            ///工作经历存入
            for (int i = 0; i < resumes.getWorkExperiences().size(); i++) {
                // Work entries copy five fields: company, start and end date, work content and
                // position name.
                Add_workExperiences addWorkExperiences = new Add_workExperiences();
                addWorkExperiences.setCorporateName(resumes.getWorkExperiences().get(i).getCorporateName());
                addWorkExperiences.setStartDate(resumes.getWorkExperiences().get(i).getStartDate());
                addWorkExperiences.setEndDate(resumes.getWorkExperiences().get(i).getEndDate());
                addWorkExperiences.setWorkContent(resumes.getWorkExperiences().get(i).getWorkContent());
                addWorkExperiences.setPositionName(resumes.getWorkExperiences().get(i).getPositionName());
                workExperiencesList.add(addWorkExperiences);
            }
            editResume.setWorkExperiences(workExperiencesList);
            ///项目经验存入
            for (int i = 0; i < resumes.getProjectExperiences().size(); i++) {
                // Project entries copy only the content and the two dates.
                Add_projectExperiences addProjectExperiences = new Add_projectExperiences();
                addProjectExperiences.setProjectContent(resumes.getProjectExperiences().get(i).getProjectContent());
                addProjectExperiences.setStartDate(resumes.getProjectExperiences().get(i).getStartDate());
                addProjectExperiences.setEndDate(resumes.getProjectExperiences().get(i).getEndDate());
                projectExperiencesList.add(addProjectExperiences);
            }
            editResume.setProjectExperiences(projectExperiencesList);
            ///将简历中的各项经历存入application
            MyApplication.getInstance().setEducationalExperienceList(editResume.getEducationalExperience());
            // After these calls the shared lists hold the copied entries. For example, a resume
            // with two schools puts two entries in the education list before the adapters below
            // are built.
            MyApplication.getInstance().setWorkExperiencesList(editResume.getWorkExperiences());
            MyApplication.getInstance().setProjectExperiencesList(editResume.getProjectExperiences());
        }
        // The top banner keeps its proportions: the screen width and the decoded banner bitmap go
        // to Util.get_Image_heigth, and the result becomes the image view's height.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.my_resume_edit_top);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_top.getLayoutParams();
        params.height = Util.get_Image_heigth(width, bmp);
        img_top.setLayoutParams(params);

        ///个人信息（姓名，基本信息，头像）
        tv_name.setText(MyApplication.getInstance().getUserInfo().getName());
        Double workExperience = MyApplication.getInstance().getUserInfo().getWorkExperience();
        // Years of experience are truncated, not rounded: 3.7 becomes 3, so the summary ends with
        // "3年工作经验".
        int workExperience_int = new Double(workExperience).intValue();
        // The summary line joins the age derived from the birthday, the city and the whole years,
        // each pair separated by two spaces.
        tv_userinfo.setText(Util.BirthdayToAge(MyApplication.getInstance().getUserInfo().getBirthday()) + "  " + MyApplication.getInstance().getUserInfo().getCity() + "  " + workExperience_int + "年工作经验");
        // Glide shows a placeholder until the avatar loads and crops the result to a circle.
        Glide.with(MyApplication.getContext()).
                load(MyApplication.getInstance().getUserInfo().getAvatar())
                .placeholder(R.mipmap.placeholder)
                .circleCrop().into(img_head);
        // In edit mode the saved introduction fills the strengths text. In create mode that text
        // is hidden until a strengths reply arrives, and the submit check still reads its empty
        // content.
        if (resumes != null) {
            ///根据传递的简历对象展示简历名称和个人优势
            tv_grys_content.setVisibility(View.VISIBLE);
            titleTextView.setText("编辑我的简历");
            et_resume_name.setText(resumes.getName());
            tv_grys_content.setText(resumes.getIntroduction());
        } else {
            ///新建简历，隐藏个人优势内容
            tv_grys_content.setVisibility(View.GONE);
            titleTextView.setText("我的简历");
        }
        // Personal details are changed in UserInfoActivity without a result. The header above is
        // filled only in onCreate, so such changes show only when this screen is created again.
        rl_goUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(ResumeEditActivity.this, UserInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        rl_grys_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    Intent intent = new Intent(ResumeEditActivity.this, GrysEditActivity.class);
                    // Request code 1 opens the strengths editor; onActivityResult recognises its
                    // reply by result code 1.
                    startActivityForResult(intent, 1);
                }
            }
        });
        rl_jyjl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    ///添加教育经历
                    Intent intent = new Intent(ResumeEditActivity.this, JyjlEditActivity.class);
                    // Request 2 adds an education entry, while tapping a row uses 21, so
                    // onActivityResult can tell adding from editing.
                    startActivityForResult(intent, 2);
                }
            }
        });
        rl_gzjy_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    ///添加工作经历
                    Intent intent = new Intent(ResumeEditActivity.this, GzjyEditActivity.class);
                    // Request 3 adds a work entry; tapping a row uses 31.
                    startActivityForResult(intent, 3);
                }
            }
        });
        rl_xmjy_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    ///添加项目经历
                    Intent intent = new Intent(ResumeEditActivity.this, XmjyEditActivity.class);
                    // Request 4 adds a project entry; tapping a row uses 41.
                    startActivityForResult(intent, 4);
                }
            }
        });
        ///教育经历显示
        resumeJyjlAdapter = new ResumeJyjlAdapter(this, MyApplication.getInstance().getEducationalExperienceList());
        // The adapters are built after the shared lists are filled, so each one starts with the
        // resume's entries.
        rv_jyjl.setLayoutManager(new LinearLayoutManager(this));
        rv_jyjl.setAdapter(resumeJyjlAdapter);
        resumeJyjlAdapter.setOnItemClickListener(new ResumeJyjlAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                ///修改教育经历
                if (Util.isFastClick()) {
                    // The tapped index is kept so the request 21 result updates this row. The
                    // entry is sent to the editor as an extra, which requires it to be
                    // Serializable or Parcelable.
                    position_jyjl = index;
                    Intent intent = new Intent(ResumeEditActivity.this, JyjlEditActivity.class);
                    intent.putExtra("educationalExperience", MyApplication.getInstance().getEducationalExperienceList().get(index));
                    startActivityForResult(intent, 21);
                }
            }
        });
        resumeGzjyAdapter = new ResumeGzjyAdapter(this, MyApplication.getInstance().getWorkExperiencesList());
        rv_gzjy.setLayoutManager(new LinearLayoutManager(this));
        rv_gzjy.setAdapter(resumeGzjyAdapter);
        resumeGzjyAdapter.setOnItemClickListener(new ResumeGzjyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                ///修改工作经历
                if (Util.isFastClick()) {
                    // Same pattern for work rows: the index is kept for request 31 and the entry
                    // is sent under "workExperiences".
                    position_gzjy = index;
                    Intent intent = new Intent(ResumeEditActivity.this, GzjyEditActivity.class);
                    intent.putExtra("workExperiences", MyApplication.getInstance().getWorkExperiencesList().get(index));
                    startActivityForResult(intent, 31);
                }
            }
        });
        resumeXmjyAdapter = new ResumeXmjyAdapter(this, MyApplication.getInstance().getProjectExperiencesList());
        rv_xmjy.setLayoutManager(new LinearLayoutManager(this));
        rv_xmjy.setAdapter(resumeXmjyAdapter);
        resumeXmjyAdapter.setOnItemClickListener(new ResumeXmjyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                ///修改项目经历
                if (Util.isFastClick()) {
                    // Same pattern for project rows: the index is kept for request 41 and the
                    // entry is sent under "projectExperiences".
                    position_xmjy = index;
                    Intent intent = new Intent(ResumeEditActivity.this, XmjyEditActivity.class);
                    intent.putExtra("projectExperiences", MyApplication.getInstance().getProjectExperiencesList().get(index));
                    startActivityForResult(intent, 41);
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    // The checks run in order and stop at the first failure, showing its toast:
                    // name, strengths text, then the education, work and project lists. Trimming
                    // makes a name or strengths text of only spaces count as empty.
                    if (et_resume_name.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请填写简历名称");
                    } else if (tv_grys_content.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请填写个人优势");
                    } else if (MyApplication.getInstance().getEducationalExperienceList().size() == 0) {
                        ToastUtil.showToast("请填写您的教育经历");
                    } else if (MyApplication.getInstance().getWorkExperiencesList().size() == 0) {
                        ToastUtil.showToast("请填写您的工作经验");
                    } else if (MyApplication.getInstance().getProjectExperiencesList().size() == 0) {
                        ToastUtil.showToast("请填写您的项目经验");
                    } else {
                        createResume();
                    }
                }
            }
        });

    }

    /**
     * Adds nothing beyond the base class's onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sends the form to the server. The branch follows the mode fixed in onCreate by whether
     * resumes is null.
     */
    private void createResume() {
        // The dialog stays up until one of the callbacks below hides it.
        showLoadDialog("正在保存数据...");
        if (resumes != null) {
            ///编辑
            Edit_resume edit = new Edit_resume();
            // The id of the passed resume tells the server which resume to update. Name and
            // introduction are sent as typed, including surrounding spaces, even though the submit
            // check trims them.
            edit.setId(resumes.getId());
            edit.setName(et_resume_name.getText().toString());
            edit.setIntroduction(tv_grys_content.getText().toString());
            // The shared lists are passed as they stand, so they include every add and edit made
            // through the child editors.
            edit.setEducationalExperience(MyApplication.getInstance().getEducationalExperienceList());
            edit.setWorkExperiences(MyApplication.getInstance().getWorkExperiencesList());
            edit.setProjectExperiences(MyApplication.getInstance().getProjectExperiencesList());
            UserApi.getInstance().updateResume(edit, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
                @Override
                public void onSucceed(HttpResult httpResult) {
                    // Both outcomes hide the dialog first, so it never stays open after a reply.
                    hideLoadDialog();
                    //清空application中数据
                    MyApplication.getInstance().getEducationalExperienceList().clear();
                    // The lists are cleared only after a successful save; on failure they keep the
                    // user's entries.
                    MyApplication.getInstance().getWorkExperiencesList().clear();
                    MyApplication.getInstance().getProjectExperiencesList().clear();
                    Intent intent = new Intent(ResumeEditActivity.this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in this task
                    // forward and removes the screens above it, instead of stacking a new copy.
                    // finish then closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(int code, String msg) {
                    // On failure the form and lists are kept so the user can correct them and
                    // submit again; the server's message is shown as it arrives.
                    hideLoadDialog();
                    ToastUtil.showToast(msg);
                }
            }, ResumeEditActivity.this));
        } else {
            ///新建
            Add_resume add = new Add_resume();
            // Create mode sends the same fields as the update, but no id.
            add.setName(et_resume_name.getText().toString());
            add.setIntroduction(tv_grys_content.getText().toString());
            add.setEducationalExperience(MyApplication.getInstance().getEducationalExperienceList());
            add.setWorkExperiences(MyApplication.getInstance().getWorkExperiencesList());
            add.setProjectExperiences(MyApplication.getInstance().getProjectExperiencesList());
            // Success and failure are handled the same way as in the update branch.
            UserApi.getInstance().createResume(add, new HttpSubscriber<HttpResult>(new SubscriberOnListener<HttpResult>() {
                @Override
                public void onSucceed(HttpResult httpResult) {
                    hideLoadDialog();
                    //清空application中数据
                    MyApplication.getInstance().getEducationalExperienceList().clear();
                    MyApplication.getInstance().getWorkExperiencesList().clear();
                    MyApplication.getInstance().getProjectExperiencesList().clear();
                    Intent intent = new Intent(ResumeEditActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(int code, String msg) {
                    hideLoadDialog();
                    ToastUtil.showToast(msg);
                }
            }, ResumeEditActivity.this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Zero is Activity.RESULT_CANCELED, so a cancelled editor changes nothing; any other
        // result code is handled below.
        if (resultCode != 0) {
            // Result code 1 is taken as the strengths reply whatever the request code was. The
            // remaining branches choose by request code.
            if (resultCode == 1) {
                ///个人优势编辑回调
                Bundle bundle = data.getExtras();
                // Showing the text matters in create mode, where onCreate hid it.
                String content = bundle.getString("introduction");
                tv_grys_content.setVisibility(View.VISIBLE);
                tv_grys_content.setText(content);
            } else if (requestCode == 2) {
                ///教育经历添加回调
                Bundle bundle = data.getExtras();
                // Each add builds a new entry from the bundle keys "school", "startDate" and
                // "endDate" and appends it. For example, two adds grow the list from 0 to 2
                // entries, which satisfies the education check on submit.
                educationalExperience = new Add_educationalExperience();
                educationalExperience.setSchoolName(bundle.getString("school"));
                educationalExperience.setStartDate(bundle.getString("startDate"));
                educationalExperience.setEndDate(bundle.getString("endDate"));
                MyApplication.getInstance().getEducationalExperienceList().add(educationalExperience);
                // The adapter gets the list again and is reattached to its RecyclerView so the
                // rows are drawn again.
                resumeJyjlAdapter.setList(MyApplication.getInstance().getEducationalExperienceList());
                rv_jyjl.setAdapter(resumeJyjlAdapter);
            } else if (requestCode == 21) {
                ///教育经历修改回调
                Bundle bundle = data.getExtras();
                // An edit changes the existing entry at position_jyjl in place instead of
                // replacing it, so the row keeps its place in the list.
                MyApplication.getInstance().getEducationalExperienceList().get(position_jyjl).setSchoolName(bundle.getString("school"));
                MyApplication.getInstance().getEducationalExperienceList().get(position_jyjl).setStartDate(bundle.getString("startDate"));
                MyApplication.getInstance().getEducationalExperienceList().get(position_jyjl).setEndDate(bundle.getString("endDate"));
                resumeJyjlAdapter.setList(MyApplication.getInstance().getEducationalExperienceList());
                rv_jyjl.setAdapter(resumeJyjlAdapter);
            } else if (requestCode == 3) {
                ///工作经历添加回调
                Bundle bundle = data.getExtras();
                // Work adds read "corporateName", "positionName", "startDate", "endDate" and
                // "workContent" from the bundle.
                workExperiences = new Add_workExperiences();
                workExperiences.setCorporateName(bundle.getString("corporateName"));
                workExperiences.setPositionName(bundle.getString("positionName"));
                workExperiences.setStartDate(bundle.getString("startDate"));
                workExperiences.setEndDate(bundle.getString("endDate"));
                workExperiences.setWorkContent(bundle.getString("workContent"));
                // The new work entry goes to the end of the shared list, after any copied from the
                // passed resume.
                MyApplication.getInstance().getWorkExperiencesList().add(workExperiences);
                resumeGzjyAdapter.setList(MyApplication.getInstance().getWorkExperiencesList());
                rv_gzjy.setAdapter(resumeGzjyAdapter);
            } else if (requestCode == 31) {
                ///工作经历修改回调
                Bundle bundle = data.getExtras();
                // Work edits change the entry at position_gzjy in place, using the same five keys
                // as an add.
                MyApplication.getInstance().getWorkExperiencesList().get(position_gzjy).setCorporateName(bundle.getString("corporateName"));
                MyApplication.getInstance().getWorkExperiencesList().get(position_gzjy).setPositionName(bundle.getString("positionName"));
                MyApplication.getInstance().getWorkExperiencesList().get(position_gzjy).setStartDate(bundle.getString("startDate"));
                MyApplication.getInstance().getWorkExperiencesList().get(position_gzjy).setEndDate(bundle.getString("endDate"));
                MyApplication.getInstance().getWorkExperiencesList().get(position_gzjy).setWorkContent(bundle.getString("workContent"));
                resumeGzjyAdapter.setList(MyApplication.getInstance().getWorkExperiencesList());
                rv_gzjy.setAdapter(resumeGzjyAdapter);
            } else if (requestCode == 4) {
                ///项目经历添加回调
                Bundle bundle = data.getExtras();
                // Project adds read "startDate", "endDate" and "projectContent" from the bundle.
                projectExperiences = new Add_projectExperiences();
                projectExperiences.setStartDate(bundle.getString("startDate"));
                projectExperiences.setEndDate(bundle.getString("endDate"));
                projectExperiences.setProjectContent(bundle.getString("projectContent"));
                MyApplication.getInstance().getProjectExperiencesList().add(projectExperiences);
                resumeXmjyAdapter.setList(MyApplication.getInstance().getProjectExperiencesList());
                rv_xmjy.setAdapter(resumeXmjyAdapter);
            } else if (requestCode == 41) {
                ///项目经历修改回调
                Bundle bundle = data.getExtras();
                // Project edits change the entry at position_xmjy in place.
                MyApplication.getInstance().getProjectExperiencesList().get(position_xmjy).setProjectContent(bundle.getString("projectContent"));
                MyApplication.getInstance().getProjectExperiencesList().get(position_xmjy).setStartDate(bundle.getString("startDate"));
                MyApplication.getInstance().getProjectExperiencesList().get(position_xmjy).setEndDate(bundle.getString("endDate"));
                resumeXmjyAdapter.setList(MyApplication.getInstance().getProjectExperiencesList());
                rv_xmjy.setAdapter(resumeXmjyAdapter);
            }
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; the message is set after show, on
     * every call.
     */
    public void showLoadDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(ResumeEditActivity.this);
        }
        loadDialog.show();
        loadDialog.setLoadMsg(message);
    }

    public void hideLoadDialog() {
        // The null check lets this run even when no dialog was ever created.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }
}
