/*
 * Covers the My tab and the account screens it opens: login state in the header and counters, the
 * profile editor with its pickers, avatar upload from camera and gallery, the real-name check,
 * settings, password change and account cancellation. Tests that need a user log in through
 * loginAs and edit the returned user JsonObject, which the server serves. They then open the tab
 * with openMyTab, which stores MainActivity's controller in main. Tests reload the tab through
 * that controller's pause, stop, restart and resume calls, and check saved values on the same user
 * object. Dialog widgets and buttons are found by walking a window's view tree by type or label.
 */
package com.sz.sarc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.sz.sarc.AppTestBase;
import com.sz.sarc.HtmlActivity;
import com.sz.sarc.LoginActivity;
import com.sz.sarc.MainActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.my.MyFileActivity;
import com.sz.sarc.activity.my.PerfectJlActivity;
import com.sz.sarc.activity.my.PerfectZjxActivity;
import com.sz.sarc.activity.my.SmrzActivity;
import com.sz.sarc.activity.my.set.LogoutUserInfoActivity;
import com.sz.sarc.activity.my.set.UpdatePwdActivity;
import com.sz.sarc.activity.my.set.UserNumberSetActivity;
import com.sz.sarc.activity.my.userinfo.UserInfoActivity;
import com.sz.sarc.entity.userinfo.ResumesAndRecommen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The My tab and the account screens, from MainActivity's 我的 tab against the stub server. */
public class MyTabTest extends AppTestBase {

    /**
     * Set by each openMyTab call. Tests use it to drive MainActivity's lifecycle and as the
     * activity that account screens start from.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity with the 我的 tab chosen; returns the tab's view. */
    private View openMyTab() {
        // The tab's view is taken from the fragment in fl_container after the tab click has been
        // processed.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_fragment_my).performClick();
        idle();
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    /** A row of a list as laid out on screen (a frame is drawn first). */
    private static View row(View tab, int recycler, int position) {
        // 50 ms of main-looper time lets the RecyclerView lay out. getChildAt counts the children
        // on screen, which equal adapter positions only while the list is not scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((RecyclerView) tab.findViewById(recycler)).getChildAt(position);
    }

    /** What the activity started last: an action (camera, gallery), not one of the app's screens. */
    private static Intent started(Activity from) {
        // Fails with a message rather than returning null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The views of a type under root, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        // Depth-first: a matching view is collected and its own children are not searched.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    private static <T extends View> T inDialog(Class<T> type, int nth) {
        // Searches the latest alert dialog's window. nth counts matches in tree order, so wheel 1
        // is the second NumberPicker.
        return all(dialog().getWindow().getDecorView(), type, new ArrayList<T>()).get(nth);
    }

    /** Turns the n-th wheel of the open picker to the entry shown as text. */
    private static void turn(int wheel, String text) {
        NumberPicker picker = inDialog(NumberPicker.class, wheel);
        // The index in the displayed values is set as the picker's value, which matches a picker
        // whose values start at 0.
        int index = Arrays.asList(picker.getDisplayedValues()).indexOf(text);
        assertTrue(text + " not offered", index >= 0);
        picker.setValue(index);
    }

    /** Opens a list picker; returns its wheel. */
    private static NumberPicker openList(View row) {
        tap(row);
        return inDialog(NumberPicker.class, 0);
    }

    private static Button button(Activity screen, String label) {
        for (Button b : all(screen.getWindow().getDecorView(), Button.class, new ArrayList<Button>())) {
            // contentEquals compares with the button's CharSequence text directly.
            if (label.contentEquals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed at quality 90 gives real JPEG bytes for the content resolver
        // to hand back.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void loggedOutTabOffersLoginAndAsksToLogInFirst() {
        // An empty token is the logged-out state.
        MyApplication.setToken("");
        View tab = openMyTab();

        RoundedDrawable avatar = (RoundedDrawable) ((ImageView) tab.findViewById(R.id.img_head)).getDrawable();
        // The avatar shows the default resource image.
        assertEquals(R.mipmap.fc_gstx, shadowOf(avatar.getSourceBitmap()).getCreatedFromResId());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_userName).getVisibility());
        // Logged out, all four counters in both grids show a dash.
        for (int i = 0; i < 4; i++) {
            assertEquals("-", text(row(tab, R.id.rv1_title, i), R.id.tv_num));
            assertEquals("-", text(row(tab, R.id.rv2_title, i), R.id.tv_num));
        }
        tap(tab.findViewById(R.id.tv_login));
        started(main.get(), LoginActivity.class);

        // Tapping the avatar asks to log in, and confirming starts LoginActivity.
        tap(tab.findViewById(R.id.img_head));
        assertEquals("你当前还未登录，是否跳转登录界面？", shadowOf(dialog()).getMessage().toString());
        confirm();
        started(main.get(), LoginActivity.class);
        // Each of the four menu rows asks again and starts nothing. The previous dialog is
        // dismissed first, so isShowing can only be true for a dialog opened by the tap.
        for (int i = 0; i < 4; i++) {
            dialog().dismiss();
            tap(row(tab, R.id.rv_menu, i));
            assertTrue(dialog().isShowing());
            assertNull(shadowOf(main.get()).getNextStartedActivity());
        }
    }

    @Test
    public void loggedInTabShowsTheUserAndKnowsTheLetterAndResumes() {
        // Changes to the returned user object are what the server hands back, so the name, star
        // level and resume count reach the header.
        JsonObject user = loginAs("13800000002");
        user.addProperty("name", "李四");
        user.addProperty("starLevel", 3);
        user.addProperty("throwResumeCount", 2);
        JsonObject letter = new JsonObject();
        letter.addProperty("id", 7);
        letter.addProperty("content", "我的自荐信");
        user.add("_recommen", letter);
        // What the user did: questions studied and practised in chapters (4 in all), 3 answered
        // wrong, 2 past papers and 1 mock exam taken.
        user.add("_learned", JsonParser.parseString("[1, 2]"));
        // Learned [1, 2] and exercised [2, 3, 4] cover 4 distinct ids together.
        user.add("_exercised", JsonParser.parseString("[2, 3, 4]"));
        user.add("_wrong", JsonParser.parseString("[1, 2, 3]"));
        user.add("_papers", JsonParser.parseString("[1, 2]"));
        user.add("_mocks", JsonParser.parseString("[\"深圳市/1\"]"));

        View tab = openMyTab();
        waitFor(() -> "李四".equals(text(tab, R.id.tv_userName)));
        // The counters read 4, 3, 2, 1, that is 4 - i for row i: 4 studied and practised, 3 wrong,
        // 2 papers and 1 mock.
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(4 - i), text(row(tab, R.id.rv1_title, i), R.id.tv_num));
        }
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
        // A starLevel of 3 shows as the level text.
        assertEquals("3人才", text(tab, R.id.tv_userLevel));
        assertEquals("2", text(row(tab, R.id.rv2_title, 0), R.id.tv_num));
        // The letter and resumes arrive after the user, with nothing on screen to show it.
        waitFor(() -> field(main.get().getSupportFragmentManager().findFragmentById(R.id.fl_container), "resumesAndRecommen") != null);
        // Because the test first waits for the fragment field, menu item 1 passes the loaded
        // letter to MyFileActivity in the resumesAndRecommen extra.
        tap(row(tab, R.id.rv_menu, 1));
        ResumesAndRecommen passed = (ResumesAndRecommen) started(main.get(), MyFileActivity.class).getSerializableExtra("resumesAndRecommen");
        assertEquals("我的自荐信", passed.getRecommen().getContent());
        // Menu item 2 opens the resume screen.
        tap(row(tab, R.id.rv_menu, 2));
        started(main.get(), PerfectJlActivity.class);
    }

    @Test
    public void anotherLoginKeepsNeitherThePreviousLetterNorAFailedUsersHeader() {
        JsonObject first = loginAs("13800000009");
        JsonObject letter = new JsonObject();
        letter.addProperty("id", 8);
        letter.addProperty("content", "上一位的自荐信");
        first.add("_recommen", letter);
        View tab = openMyTab();
        Object my = main.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The letter item view is kept so that the same row can be tapped after the account
        // changes.
        waitFor(() -> field(my, "resumesAndRecommen") != null);
        View letterItem = row(tab, R.id.rv_menu, 1);

        // Logged out; another user logs in and taps the letter item before their own letter and
        // resumes arrive.
        MyApplication.setToken("");
        // Stopping and restarting main makes the tab reload with the empty token.
        main.pause().stop().restart().resume();
        idle();
        JsonObject second = loginAs("13800000010");
        second.addProperty("name", "孙八");
        // The second user has no letter, so tapping the item opens PerfectZjxActivity; the first
        // user's letter is not carried over.
        main.pause().stop().restart().resume();
        waitFor(() -> "孙八".equals(text(tab, R.id.tv_userName)));
        tap(letterItem);
        started(main.get(), PerfectZjxActivity.class);

        // The server no longer knows this login: the header goes back to logged out.
        server.removeUser(second);
        // With the user gone from the server the next reload fails for this token, and the header
        // and counters go back to the logged-out state.
        main.pause().stop().restart().resume();
        waitFor(() -> tab.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_userName).getVisibility());
        assertEquals("-", text(row(tab, R.id.rv1_title, 0), R.id.tv_num));
    }

    @Test
    public void profileIsEditedWithThePickersAndSaved() {
        JsonObject user = loginAs("13800000003");
        user.addProperty("gender", 0);
        View tab = openMyTab();
        waitFor(() -> tab.findViewById(R.id.tv_userName).getVisibility() == View.VISIBLE);
        tap(tab.findViewById(R.id.img_head));
        // main is stopped as it would be behind the started screen.
        main.pause().stop();
        UserInfoActivity screen = open(main.get(), UserInfoActivity.class);
        // The salary, education and experience lists arrive one after the other, experience last.
        waitFor(() -> !((List<?>) field(screen, "gzjyList")).isEmpty());
        // A new user has no salary, experience or education: the rows are empty, not "null".
        for (int id : new int[]{R.id.tv_qwxz_hint, R.id.tv_gzjy_hint, R.id.tv_xl_hint}) {
            assertEquals("", text(screen, id));
        }

        ((EditText) screen.findViewById(R.id.et_name)).setText("王五");
        // Wheel 1 of the area picker is turned to the city.
        tap(screen.findViewById(R.id.rl_xjd));
        turn(1, "广州市");
        confirm();
        tap(screen.findViewById(R.id.rl_csny));
        // DatePicker months start at 0, so month 2 is March and the row reads 1995-03-08.
        inDialog(android.widget.DatePicker.class, 0).updateDate(1995, 2, 8);
        confirm();
        // The last offered salary and education are picked and kept for the checks after saving.
        String[] salaries = openList(screen.findViewById(R.id.rl_qwxz)).getDisplayedValues();
        String salary = salaries[salaries.length - 1];
        turn(0, salary);
        confirm();
        String[] educations = openList(screen.findViewById(R.id.rl_xl)).getDisplayedValues();
        String education = educations[educations.length - 1];
        turn(0, education);
        confirm();
        // Submitting without work experience shows a toast and keeps the screen open.
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("请选择工作经验", toast());
        assertFalse(screen.isFinishing());
        openList(screen.findViewById(R.id.rl_gzjy));
        // An experience of 3 is stored as the number 3.0.
        turn(0, "3");
        confirm();
        assertEquals("广州市", text(screen, R.id.tv_xjd_hint));
        assertEquals("1995-03-08", text(screen, R.id.tv_csny_hint));
        assertEquals(salary, text(screen, R.id.tv_qwxz_hint));

        // Saving finishes the screen and writes every field to the server's user, with gender
        // still 0 as set before.
        tap(screen.findViewById(R.id.btn_submit));
        waitFor(screen::isFinishing);
        assertEquals("王五", user.get("name").getAsString());
        assertEquals(0, user.get("gender").getAsInt());
        assertEquals("广州市", user.get("city").getAsString());
        assertEquals("1995-03-08", user.get("birthday").getAsString());
        assertEquals(salary, user.get("expectSalary").getAsString());
        assertEquals(3.0, user.get("workExperience").getAsDouble(), 0);
        assertEquals(education, user.get("education").getAsString());

        // Resuming main reloads the header with the new name.
        main.restart().resume();
        waitFor(() -> "王五".equals(text(tab, R.id.tv_userName)));
    }

    @Test
    public void avatarFromCameraAndGalleryIsUploadedAndSaved() {
        JsonObject user = loginAs("13800000004");
        // Every profile field is preset, so the final save needs no picker.
        for (String[] kv : new String[][]{{"name", "赵六"}, {"city", "深圳市"}, {"birthday", "1990-01-01"},
                {"expectSalary", "5千-1万"}, {"education", "本科"}}) {
            user.addProperty(kv[0], kv[1]);
        }
        user.addProperty("workExperience", 2);
        View tab = openMyTab();
        waitFor(() -> "赵六".equals(text(tab, R.id.tv_userName)));
        tap(tab.findViewById(R.id.img_head));
        UserInfoActivity screen = open(main.get(), UserInfoActivity.class);
        byte[] photo = jpeg();

        // The popup's take-photo button starts the camera with an output URI.
        tap(screen.findViewById(R.id.img_head));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.btn_take_photo));
        Intent camera = started(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The JPEG is registered at the output URI and the camera result has no data intent, so
        // the upload is of the photo read from that URI.
        shadowOf(screen.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(photo));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "头像上传成功".equals(toast()));
        // Keeps the avatar value after the camera upload, to compare with the gallery one.
        String fromCamera = MyApplication.U().getAvatar();

        tap(screen.findViewById(R.id.tv_djck));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo));
        Intent gallery = started(screen);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked image comes back as the result's data URI. Toasts are reset so the wait sees
        // the new upload's toast.
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        ShadowToast.reset();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> "头像上传成功".equals(toast()));
        // A screen recreated while the gallery was open has no popup to dismiss.
        UserInfoActivity recreated = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A fresh UserInfoActivity receives the same gallery result and uploads too. The reset
        // lets the wait see this third toast.
        ShadowToast.reset();
        shadowOf(recreated).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> "头像上传成功".equals(toast()));
        String fromGallery = MyApplication.U().getAvatar();
        // Each upload gives a new avatar value.
        assertFalse(fromGallery.equals(fromCamera));

        // Saving stores the latest avatar, the gallery one, on the user.
        tap(screen.findViewById(R.id.btn_submit));
        waitFor(screen::isFinishing);
        assertEquals(fromGallery, user.get("avatar").getAsString());
    }

    @Test
    public void realNameCheckRejectsABadIdCardAndRecordsAGoodOne() {
        JsonObject user = loginAs("13800000005");
        View tab = openMyTab();
        waitFor(() -> tab.findViewById(R.id.tv_userName).getVisibility() == View.VISIBLE);
        tap(row(tab, R.id.rv_menu, 0));
        SmrzActivity screen = open(main.get(), SmrzActivity.class);

        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_card)).setText("110105194912310021");
        // The first card number fails the format check, and nothing is stored.
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("您输入的身份证格式不正确！", toast());
        assertFalse(user.has("idCard"));

        ((EditText) screen.findViewById(R.id.et_card)).setText("11010519491231002X");
        // The second card number passes; saving finishes the screen and stores both the card and
        // the name.
        tap(screen.findViewById(R.id.btn_submit));
        waitFor(screen::isFinishing);
        assertEquals("11010519491231002X", user.get("idCard").getAsString());
        assertEquals("张三", user.get("name").getAsString());
    }

    @Test
    public void accountSettingsShowTheAccountOpenItsScreensAndLogOut() {
        loginAs("13800000006");
        View tab = openMyTab();
        waitFor(() -> tab.findViewById(R.id.tv_userName).getVisibility() == View.VISIBLE);
        tap(row(tab, R.id.rv_menu, 3));
        // A logged-in user with no activity gets 0 in every counter, not the dash.
        main.pause().stop();
        for (int i = 0; i < 4; i++) {
            assertEquals("0", text(row(tab, R.id.rv1_title, i), R.id.tv_num));
        }
        UserNumberSetActivity screen = open(main.get(), UserNumberSetActivity.class);
        assertEquals("13800000006", text(screen, R.id.tv_title1));
        assertEquals("1", text(screen, R.id.tv_title2));

        // Each agreement row opens HtmlActivity with its title in the url extra.
        tap(screen.findViewById(R.id.rl_yhxy));
        assertEquals("用户协议", started(screen, HtmlActivity.class).getStringExtra("url"));
        tap(screen.findViewById(R.id.rl_yszc));
        assertEquals("隐私政策", started(screen, HtmlActivity.class).getStringExtra("url"));

        // Confirming logout closes settings and clears the token both in memory and in the token
        // preference.
        tap(screen.findViewById(R.id.rl_logout));
        assertEquals("你确定要退出当前账号吗？", shadowOf(dialog()).getMessage().toString());
        confirm();
        assertTrue(screen.isFinishing());
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals("", MyApplication.getSp().getString("token", null));
        // Back on main, the tab shows the logged-out header again.
        main.restart().resume();
        idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals("-", text(row(tab, R.id.rv1_title, 0), R.id.tv_num));
    }

    /** The settings screen opened from the tab's 账号设置, then the row given. */
    private <T extends Activity> T fromSettings(int rowId, Class<T> screen) {
        // Opens the tab, waits for the logged-in header, goes to settings through menu row 3 and
        // taps rowId there.
        View tab = openMyTab();
        waitFor(() -> tab.findViewById(R.id.tv_userName).getVisibility() == View.VISIBLE);
        tap(row(tab, R.id.rv_menu, 3));
        UserNumberSetActivity settings = open(main.get(), UserNumberSetActivity.class);
        tap(settings.findViewById(rowId));
        return open(settings, screen);
    }

    @Test
    public void passwordIsChangedWithTheSmsCodeAndThenLogsIn() {
        String phone = "13800000007";
        loginAs(phone);
        UpdatePwdActivity screen = fromSettings(R.id.rl_user_pwd, UpdatePwdActivity.class);
        assertEquals(phone, text(screen, R.id.login_phone));

        // Asking for a code starts the countdown at 60s, and the server records the code it sent.
        tap(screen.findViewById(R.id.code_get));
        waitFor(() -> "60s".equals(text(screen, R.id.code_get)));
        // The wrong code typed next is 111111 when the sent code is 000000 and 000000 otherwise,
        // so it always differs from the real one.
        String code = server.lastSmsCode(phone);
        ((EditText) screen.findViewById(R.id.login_pwd)).setText("newpass123");
        ((EditText) screen.findViewById(R.id.login_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The change is confirmed in a dialog; a wrong code shows a toast and keeps the screen
        // open.
        tap(button(screen, "确认修改"));
        confirm();
        waitFor(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.login_code)).setText(code);
        tap(button(screen, "确认修改"));
        confirm();
        waitFor(() -> "密码修改成功".equals(toast()));
        assertTrue(screen.isFinishing());

        // With the token cleared, a new LoginActivity taps rl_checked and tv_login_way, and the
        // new password goes into login_code. A successful login with a token shows that the
        // password changed.
        MyApplication.setToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.rl_checked));
        tap(login.findViewById(R.id.tv_login_way));
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_code)).setText("newpass123");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> "登录成功".equals(toast()));
        assertFalse("".equals(MyApplication.getInstance().getToken()));
    }

    @Test
    public void accountIsCancelledWithTheSmsCode() {
        String phone = "13800000008";
        loginAs(phone);
        LogoutUserInfoActivity screen = fromSettings(R.id.rl_yhzx, LogoutUserInfoActivity.class);
        assertEquals(phone, text(screen, R.id.login_phone));

        tap(screen.findViewById(R.id.code_get));
        waitFor(() -> "60s".equals(text(screen, R.id.code_get)));
        // The same wrong-code choice as for the password, and a rejected code leaves the account
        // on the server.
        String code = server.lastSmsCode(phone);
        ((EditText) screen.findViewById(R.id.login_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(button(screen, "确认注销"));
        confirm();
        waitFor(() -> "验证码错误或已失效".equals(toast()));
        assertTrue(server.users.containsKey(phone));

        ((EditText) screen.findViewById(R.id.login_code)).setText(code);
        tap(button(screen, "确认注销"));
        confirm();
        waitFor(() -> "用户注销成功".equals(toast()));
        // After the right code the account is gone from the server, the token and user are
        // cleared, and the screen finishes after starting MainActivity.
        assertFalse(server.users.containsKey(phone));
        assertEquals("", MyApplication.getInstance().getToken());
        assertNull(MyApplication.U());
        assertTrue(screen.isFinishing());
        started(screen, MainActivity.class);
    }
}
