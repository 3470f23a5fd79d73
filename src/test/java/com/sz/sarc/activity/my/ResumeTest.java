/*
 * Drives the resume and self-recommendation letter screens end to end under Robolectric. Each test
 * logs a user in, walks the screens by clicking views and building each next activity, then checks
 * both what the screens show and the JSON the server keeps on the user object under _resumes and
 * _recommen. Editors opened for a result go through child() and back(), which share the forResult
 * field, so each child must be handed back before the next one is opened. Resumes and letters can
 * also be seeded straight through UserApi, and waitFor polls wherever a request or screen load
 * finishes later.
 */
package com.sz.sarc.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sz.sarc.AppTestBase;
import com.sz.sarc.MainActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.my.userinfo.UserInfoActivity;
import com.sz.sarc.activity.work.WorkDetailsActivity;
import com.sz.sarc.entity.requestParameter.QqcsCreateZjx;
import com.sz.sarc.entity.userinfo.Add_educationalExperience;
import com.sz.sarc.entity.userinfo.Add_projectExperiences;
import com.sz.sarc.entity.userinfo.Add_resume;
import com.sz.sarc.entity.userinfo.Add_workExperiences;
import com.sz.sarc.fragment.MyFragment;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Resumes and the letter of self-recommendation, from the 我的 tab and a job's details. */
public class ResumeTest extends AppTestBase {

    // ---- 完善简历 without a resume, user without a name, then with a name alone ----
    @Test
    public void perfectResumeWithoutNameOrExperienceLeadsToBasicInfo() {
        // The returned user JSON is kept so the test can edit it in place before logging in again.
        JsonObject user = loginAs("13900000001");
        MainActivity main = openMyTab();
        // Menu row 2 opens this prompt screen because the user has no resume; in
        // resumeListEditsResumeOnServer the same row opens MyFileActivity once a resume is seeded.
        clickMenu(main, 2);
        PerfectJlActivity perfect = open(main, PerfectJlActivity.class);
        assertTrue(text(perfect, R.id.tv_tip).contains("还未添加简历"));
        click(perfect.findViewById(R.id.btn_submit));
        Intent next = shadowOf(perfect).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The user has no name at this point, and the button sends them to the basic-information
        // screen with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
        // A name from the real-name check is not all the resume editor reads.
        user.addProperty("name", "张三");
        // Clearing the cached user info and logging in again makes the app read the edited JSON.
        // The user still lacks the birthday, city and work experience that named() adds, so type
        // stays 1.
        MyApplication.getInstance().setUserInfo(null);
        loginAs("13900000001");
        click(perfect.findViewById(R.id.btn_submit));
        assertEquals(1, started(perfect, UserInfoActivity.class).getIntExtra("type", 0));
    }

    // ---- create a resume with two experiences of each kind ----
    @Test
    public void createResumeKeepsItOnServer() {
        // named() gives the user a name, birthday, city and work experience, so 完善简历 leads on to
        // the resume editor rather than the basic-information screen.
        JsonObject user = named("13900000002");
        MainActivity main = openMyTab();
        clickMenu(main, 2);
        PerfectJlActivity perfect = open(main, PerfectJlActivity.class);
        click(perfect.findViewById(R.id.btn_submit));
        ResumeEditActivity edit = open(perfect, ResumeEditActivity.class);
        assertEquals("我的简历", text(edit, R.id.titleTextView));
        assertEquals("张三", text(edit, R.id.tv_name));

        ((EditText) edit.findViewById(R.id.et_resume_name)).setText("消防简历");
        click(edit.findViewById(R.id.rl_grys_edit));
        GrysEditActivity grys = child(edit, GrysEditActivity.class);
        // An empty advantage text is refused with a toast and the editor stays open, so the same
        // grys instance is filled in and submitted again.
        click(grys.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("个人优势内容不能为空"));
        ((EditText) grys.findViewById(R.id.et_grys)).setText("持有消防设施操作员证书");
        click(grys.findViewById(R.id.btn_submit));
        // back() asserts grys has finished before passing its result to the editor; without it the
        // editor never sees the text.
        back(edit, grys);
        assertEquals("持有消防设施操作员证书", text(edit, R.id.tv_grys_content));

        // Each call picks 1 September of the given year and 30 June four years later, so 2012
        // gives 2012-09-01 to 2016-06-30, the dates checked on the server below.
        addEducation(edit, "深圳职业技术学院", 2012);
        addEducation(edit, "深圳大学", 2015);
        addWork(edit, "安泰消防", "操作员", "值守消防控制室");
        addWork(edit, "华安物业", "主管", "巡查消防设施");
        addProject(edit, "园区消防改造");
        addProject(edit, "地铁站消防检测");
        assertEquals("深圳大学", rowText(edit, R.id.rv_jyjl, 1, R.id.tv_school));
        assertEquals("华安物业", rowText(edit, R.id.rv_gzjy, 1, R.id.tv_gs_name));
        assertEquals("地铁站消防检测", rowText(edit, R.id.rv_xmjy, 1, R.id.tv_xmnr));

        // A tap on a row opens it for editing.
        click(row(edit, R.id.rv_jyjl, 0));
        JyjlEditActivity jyjl = child(edit, JyjlEditActivity.class);
        assertEquals("编辑教育经历", text(jyjl, R.id.titleTextView));
        assertEquals("深圳职业技术学院", text(jyjl, R.id.et_school_name));
        ((EditText) jyjl.findViewById(R.id.et_school_name)).setText("深圳技师学院");
        click(jyjl.findViewById(R.id.btn_submit));
        back(edit, jyjl);
        // Only the school changed; the row keeps its dates, as the server check of 2012-09-01 and
        // 2016-06-30 shows.
        assertEquals("深圳技师学院", rowText(edit, R.id.rv_jyjl, 0, R.id.tv_school));

        click(edit.findViewById(R.id.btn_submit));
        // Saving is asynchronous, so the test polls until the editor finishes before reading
        // server data; the editor then returns to MainActivity.
        waitFor(edit::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The server keeps resumes as a JSON array on the user object; one save gives exactly one
        // entry, with its rows in the order they were added.
        JsonArray resumes = user.getAsJsonArray("_resumes");
        assertEquals(1, resumes.size());
        JsonObject resume = resumes.get(0).getAsJsonObject();
        assertEquals("消防简历", resume.get("name").getAsString());
        assertEquals("持有消防设施操作员证书", resume.get("introduction").getAsString());
        JsonArray edu = resume.getAsJsonArray("educationalExperience");
        assertEquals(2, edu.size());
        assertEquals("深圳技师学院", edu.get(0).getAsJsonObject().get("schoolName").getAsString());
        assertEquals("2012-09-01", edu.get(0).getAsJsonObject().get("startDate").getAsString());
        assertEquals("2016-06-30", edu.get(0).getAsJsonObject().get("endDate").getAsString());
        assertEquals(2, resume.getAsJsonArray("workExperiences").size());
        assertEquals("主管", resume.getAsJsonArray("workExperiences").get(1).getAsJsonObject().get("positionName").getAsString());
        assertEquals(2, resume.getAsJsonArray("projectExperiences").size());
    }

    // ---- the file screen, its resume list, and editing the letter ----
    @Test
    public void myFileShowsMaterialAndSavesEditedLetter() {
        JsonObject user = named("13900000003");
        seedResume("消防简历");
        seedLetter("我熟悉消防设施操作。");
        MainActivity main = openMyTab();
        // Menu row 1 opens the file screen here because a letter exists; in
        // perfectLetterCreatesLetter, with no letter, it opens PerfectZjxActivity.
        clickMenu(main, 1);
        // The file screen is built through a controller kept in a local, so it can later be
        // paused, stopped and restarted like a screen the user left and came back to.
        ActivityController<MyFileActivity> fileScreen =
                Robolectric.buildActivity(MyFileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyFileActivity file = fileScreen.get();
        assertEquals("我熟悉消防设施操作。", text(file, R.id.tv_zjx_content));
        assertEquals("消防简历", text(file, R.id.tv_jl_content));

        click(file.findViewById(R.id.btn_jl));
        ResumeListActivity list = open(file, ResumeListActivity.class);
        assertEquals("消防简历", rowText(list, R.id.rv_list, 0, R.id.tv_resume_name));

        click(file.findViewById(R.id.btn_zjx));
        // Pausing and stopping the file screen mirrors leaving it for the letter editor, so
        // restart() later runs its return path.
        fileScreen.pause().stop();
        CreateZjxActivity zjx = open(file, CreateZjxActivity.class);
        assertEquals("编辑自荐信", text(zjx, R.id.titleTextView));
        assertEquals("保存我的自荐信", text(zjx, R.id.btn_submit));
        // Saved as shown, the letter keeps its text.
        click(zjx.findViewById(R.id.btn_submit));
        waitFor(zjx::isFinishing);
        assertEquals("我熟悉消防设施操作。", user.getAsJsonObject("_recommen").get("content").getAsString());

        click(file.findViewById(R.id.btn_zjx));
        // The second edit starts again from the file screen, and the editor opens with the letter
        // the server now holds.
        CreateZjxActivity edited = open(file, CreateZjxActivity.class);
        ((EditText) edited.findViewById(R.id.et_zjx)).setText("我有五年消防设施维护经验。");
        click(edited.findViewById(R.id.btn_submit));
        waitFor(edited::isFinishing);
        assertEquals("我有五年消防设施维护经验。", user.getAsJsonObject("_recommen").get("content").getAsString());

        // Back on the file screen, it shows what the server keeps.
        fileScreen.restart().resume();
        waitFor(() -> text(file, R.id.tv_zjx_content).equals("我有五年消防设施维护经验。"));
    }

    // ---- edit a resume from the list; the list's button makes a new one ----
    @Test
    public void resumeListEditsResumeOnServer() {
        JsonObject user = named("13900000004");
        seedResume("消防简历");
        MainActivity main = openMyTab();
        clickMenu(main, 2);
        // With a resume seeded, menu row 2 opens MyFileActivity rather than the prompt screen.
        MyFileActivity file = open(main, MyFileActivity.class);
        click(file.findViewById(R.id.btn_jl));
        ResumeListActivity list = open(file, ResumeListActivity.class);

        click(list.findViewById(R.id.btn_submit));
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(ResumeEditActivity.class.getName(), create.getComponent().getClassName());
        // A new resume starts with no "resumes" extra; the row tap below opens the stored resume
        // instead, and the editor titles itself 编辑我的简历.
        assertNull(create.getSerializableExtra("resumes"));

        click(row(list, R.id.rv_list, 0));
        ResumeEditActivity edit = open(list, ResumeEditActivity.class);
        assertEquals("编辑我的简历", text(edit, R.id.titleTextView));
        assertEquals("消防简历", text(edit, R.id.et_resume_name));
        assertEquals("华安物业", rowText(edit, R.id.rv_gzjy, 1, R.id.tv_gs_name));
        assertEquals("地铁站消防检测", rowText(edit, R.id.rv_xmjy, 1, R.id.tv_xmnr));

        click(row(edit, R.id.rv_gzjy, 1));
        GzjyEditActivity gzjy = child(edit, GzjyEditActivity.class);
        assertEquals("编辑工作经验", text(gzjy, R.id.titleTextView));
        ((EditText) gzjy.findViewById(R.id.et_gznr)).setText("负责三个小区的消防巡查");
        click(gzjy.findViewById(R.id.btn_submit));
        back(edit, gzjy);
        // A third school is added after a work row is edited, so both kinds of change must reach
        // the server in one save.
        addEducation(edit, "广东开放大学", 2018);
        ((EditText) edit.findViewById(R.id.et_resume_name)).setText("消防简历（新）");
        click(edit.findViewById(R.id.btn_submit));
        waitFor(edit::isFinishing);

        JsonArray resumes = user.getAsJsonArray("_resumes");
        // Editing updates the stored resume in place: there is still one entry, now with three
        // schools and the new work text.
        assertEquals(1, resumes.size());
        JsonObject resume = resumes.get(0).getAsJsonObject();
        assertEquals("消防简历（新）", resume.get("name").getAsString());
        assertEquals(3, resume.getAsJsonArray("educationalExperience").size());
        assertEquals("负责三个小区的消防巡查",
                resume.getAsJsonArray("workExperiences").get(1).getAsJsonObject().get("workContent").getAsString());
    }

    // ---- 完善自荐信 without a letter creates one ----
    @Test
    public void perfectLetterCreatesLetter() {
        JsonObject user = named("13900000005");
        MainActivity main = openMyTab();
        clickMenu(main, 1);
        PerfectZjxActivity perfect = open(main, PerfectZjxActivity.class);
        assertTrue(text(perfect, R.id.tv_tip).contains("还未添加自荐信"));
        click(perfect.findViewById(R.id.btn_submit));
        CreateZjxActivity zjx = open(perfect, CreateZjxActivity.class);
        assertEquals("创建自荐信", text(zjx, R.id.titleTextView));
        click(zjx.findViewById(R.id.btn_submit));
        // The toast is polled, as it may come after the click returns; the editor must stay open
        // when the letter is empty.
        waitFor(() -> ShadowToast.showedToast("自荐信内容不能为空"));
        assertFalse(zjx.isFinishing());
        ((EditText) zjx.findViewById(R.id.et_zjx)).setText("  我熟悉消防设施操作。 ");
        assertEquals("10/500", text(zjx, R.id.tv_num));
        click(zjx.findViewById(R.id.btn_submit));
        waitFor(zjx::isFinishing);
        assertEquals("我熟悉消防设施操作。", user.getAsJsonObject("_recommen").get("content").getAsString());
    }

    // ---- send the resume and the letter from a job's details; the My tab counts them ----
    @Test
    public void sendFromJobDetailsCountsOnMyTab() {
        named("13900000006");
        // Job 1 takes a resume and job 6 below takes a letter, as their button labels show.
        WorkDetailsActivity job = openJob(1);
        assertEquals("投递简历", text(job, R.id.btn_submit));
        click(job.findViewById(R.id.btn_submit));
        AlertDialog dialog = waitForDialog();
        assertEquals("你当前还未添加简历，是否前往编辑简历信息？", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog sends the user to the resume editor; the job screen stays, so the
        // same button is pressed again after seeding.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ResumeEditActivity.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());

        seedResume("消防简历");
        seedLetter("我熟悉消防设施操作。");
        // With a resume and a letter seeded, the same button now sends instead of asking, and a
        // toast reports success.
        click(job.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowToast.showedToast("简历投递成功"));
        WorkDetailsActivity letterJob = openJob(6);
        assertEquals("投递自荐信", text(letterJob, R.id.btn_submit));
        click(letterJob.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowToast.showedToast("自荐信投递成功"));

        MainActivity main = openMyTab();
        // Both counters are polled because the My tab loads its counts after it is shown; row 0
        // counts resumes sent and row 1 letters sent.
        waitFor(() -> "1".equals(rowText(main, R.id.rv2_title, 0, R.id.tv_num))
                && "1".equals(rowText(main, R.id.rv2_title, 1, R.id.tv_num)));
        assertEquals("已投递简历", rowText(main, R.id.rv2_title, 0, R.id.tv_title));
        assertEquals("已自荐", rowText(main, R.id.rv2_title, 1, R.id.tv_title));
    }

    // ---- helpers ----

    private ShadowActivity.IntentForResult forResult;

    /** A logged-in user with the basic information a resume shows. */
    private static JsonObject named(String phone) {
        // The fields set here are the basic information the resume editor reads, and they are
        // added before loginAs so the app sees them at login.
        JsonObject user = server.createUser(phone);
        user.addProperty("name", "张三");
        user.addProperty("birthday", "1995-05-01");
        user.addProperty("city", "深圳市");
        user.addProperty("workExperience", 3.0);
        loginAs(phone);
        return user;
    }

    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fragment_my).performClick();
        settle();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The My tab loads its data after it is shown; waiting on the fragment's
        // resumesAndRecommen field keeps menu clicks from landing before it knows whether a resume
        // or letter exists.
        waitFor(() -> field(my, "resumesAndRecommen") != null);
        return main;
    }

    private static WorkDetailsActivity openJob(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("idInt", id);
        Intent intent = new Intent(MyApplication.getContext(), WorkDetailsActivity.class).putExtras(bundle);
        WorkDetailsActivity job = Robolectric.buildActivity(WorkDetailsActivity.class, intent).setup().get();
        // The button reads 投递… only once the job's details have loaded, so tests never press it
        // early.
        waitFor(() -> text(job, R.id.btn_submit).startsWith("投递"));
        return job;
    }

    private static void clickMenu(MainActivity main, int position) {
        // position is the menu row index as laid out; rows 1 and 2 are the letter and resume
        // entries the tests use.
        click(row(main, R.id.rv_menu, position));
    }

    private void addEducation(ResumeEditActivity edit, String school, int year) {
        click(edit.findViewById(R.id.rl_jyjl_edit));
        JyjlEditActivity a = child(edit, JyjlEditActivity.class);
        ((EditText) a.findViewById(R.id.et_school_name)).setText(school);
        // Both dates come from the year given: 2015 would give 2015-09-01 to 2019-06-30.
        pickDate(a.findViewById(R.id.tv_startDate), year, 9, 1);
        pickDate(a.findViewById(R.id.tv_endDate), year + 4, 6, 30);
        click(a.findViewById(R.id.btn_submit));
        back(edit, a);
    }

    private void addWork(ResumeEditActivity edit, String company, String position, String content) {
        click(edit.findViewById(R.id.rl_gzjy_edit));
        GzjyEditActivity a = child(edit, GzjyEditActivity.class);
        ((EditText) a.findViewById(R.id.et_gs_name)).setText(company);
        ((EditText) a.findViewById(R.id.et_zw_name)).setText(position);
        // Every work row gets the same dates, 2016-07-01 to 2019-03-31, matching what seedResume
        // stores.
        pickDate(a.findViewById(R.id.tv_startDate), 2016, 7, 1);
        pickDate(a.findViewById(R.id.tv_endDate), 2019, 3, 31);
        ((EditText) a.findViewById(R.id.et_gznr)).setText(content);
        click(a.findViewById(R.id.btn_submit));
        back(edit, a);
    }

    private void addProject(ResumeEditActivity edit, String content) {
        click(edit.findViewById(R.id.rl_xmjy_edit));
        XmjyEditActivity a = child(edit, XmjyEditActivity.class);
        // Project dates are fixed the same way, 2017-03-01 to 2017-10-31, as in seeded resumes.
        pickDate(a.findViewById(R.id.tv_startDate), 2017, 3, 1);
        pickDate(a.findViewById(R.id.tv_endDate), 2017, 10, 31);
        ((EditText) a.findViewById(R.id.et_xmnr)).setText(content);
        click(a.findViewById(R.id.btn_submit));
        back(edit, a);
    }

    /** Opens the date field's picker, turns its wheels to the date and presses 确定. */
    private static void pickDate(View field, int year, int month, int day) {
        click(field);
        // The picker is taken as the latest alert dialog, so this works only if the click on the
        // field opened one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the tasks posted by the dialog's button, so the chosen date is written into
        // the field before the caller goes on.
        idle();
    }

    /** Starts the screen the activity asked for with startActivityForResult. */
    private <T extends Activity> T child(Activity parent, Class<T> type) {
        // The request is kept in forResult for back(). It holds one child at a time, so a second
        // child() call before back() would replace it.
        forResult = shadowOf(parent).getNextStartedActivityForResult();
        // Fails at once if the click opened a different screen or none.
        assertEquals(type.getName(), forResult.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, forResult.intent).setup().get();
    }

    /** Hands the finished child's result back to the parent. */
    private void back(Activity parent, Activity child) {
        // A child that has not finished has no result to hand back.
        assertTrue(child.isFinishing());
        // The result is delivered for the original request intent so the parent can match it to
        // its request; settle() then lets the parent redraw its lists.
        shadowOf(parent).receiveResult(forResult.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    private static void seedResume(String name) {
        // The seeded resume has the same schools, companies and projects that
        // createResumeKeepsItOnServer enters through the screens, so other tests can check rows
        // such as 华安物业 without the editors.
        Add_resume resume = new Add_resume(name, "持有消防设施操作员证书",
                Arrays.asList(work("安泰消防", "值守消防控制室"), work("华安物业", "巡查消防设施")),
                Arrays.asList(project("园区消防改造"), project("地铁站消防检测")),
                Arrays.asList(education("深圳职业技术学院"), education("深圳大学")));
        // A one-element array lets the anonymous listener set the flag, since captured locals must
        // be effectively final.
        boolean[] done = {false};
        // The app's own API and subscriber send the request; waitFor then polls until onSucceed
        // sets the flag.
        UserApi.getInstance().createResume(resume, new HttpSubscriber<HttpResult>(listener(done), MyApplication.getContext()));
        waitFor(() -> done[0]);
    }

    private static void seedLetter(String content) {
        QqcsCreateZjx letter = new QqcsCreateZjx();
        letter.setContent(content);
        boolean[] done = {false};
        UserApi.getInstance().create(letter, new HttpSubscriber<HttpResult>(listener(done), MyApplication.getContext()));
        waitFor(() -> done[0]);
    }

    private static SubscriberOnListener<HttpResult> listener(boolean[] done) {
        return new SubscriberOnListener<HttpResult>() {
            @Override
            public void onSucceed(HttpResult data) {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                // A server error throws AssertionError with the server's message rather than
                // leaving the flag false.
                throw new AssertionError(msg);
            }
        };
    }

    private static Add_educationalExperience education(String school) {
        Add_educationalExperience e = new Add_educationalExperience();
        e.setSchoolName(school);
        // Seeded schools all run 2012-09-01 to 2015-06-30; only schools added through the editor
        // get the four-year span.
        e.setStartDate("2012-09-01");
        e.setEndDate("2015-06-30");
        return e;
    }

    private static Add_workExperiences work(String company, String content) {
        Add_workExperiences w = new Add_workExperiences();
        w.setCorporateName(company);
        w.setPositionName("操作员");
        w.setStartDate("2016-07-01");
        w.setEndDate("2019-03-31");
        w.setWorkContent(content);
        return w;
    }

    private static Add_projectExperiences project(String content) {
        Add_projectExperiences p = new Add_projectExperiences();
        p.setStartDate("2017-03-01");
        p.setEndDate("2017-10-31");
        p.setProjectContent(content);
        return p;
    }

    private static AlertDialog waitForDialog() {
        // Both checks are needed: there may be no dialog yet, and one that has been built but not
        // shown is not ready to read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static View row(Activity activity, int list, int position) {
        // settle() first, so the RecyclerView has laid out its rows. getChildAt counts laid-out
        // child views, which matches adapter position only while every row from the top is on
        // screen.
        settle();
        View row = ((RecyclerView) activity.findViewById(list)).getChildAt(position);
        // A missing row fails here with its index instead of a NullPointerException later.
        assertNotNull("row " + position, row);
        return row;
    }

    private static String rowText(Activity activity, int list, int position, int id) {
        // The id is looked up inside the row, so ids that repeat in every row resolve to this
        // row's own view.
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }
}
