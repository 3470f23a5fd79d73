/*
 * Robolectric tests that drive the study screens against the stub server. Each test builds
 * MainActivity, picks a tab and taps a tile. It then builds the screen that tile started from the
 * intent returned by started, because Robolectric only records a started activity and does not run
 * it. Progress is checked on the server's JsonObject for the logged-in user, whose "_learned",
 * "_exercised" and "_wrong" arrays recorded counts. openTab must run before assertStarts or
 * follow, since both read the static main it sets. An error handler installed by crashes stays in
 * place until resetRx clears it after the test.
 */
package com.sz.sarc.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sz.sarc.AppTestBase;
import com.sz.sarc.LoginActivity;
import com.sz.sarc.MainActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.ctjg.CtjgActivity;
import com.sz.sarc.activity.home.ctjg.CtjgDtActivity;
import com.sz.sarc.activity.home.mnks.MnksActivity;
import com.sz.sarc.activity.home.tmcx.TmcxActivity;
import com.sz.sarc.activity.home.yctk.YctkActivity;
import com.sz.sarc.activity.home.yctk.YctkDtActivity;
import com.sz.sarc.activity.home.zhlx.ZhlxActivity;
import com.sz.sarc.activity.home.zjxx.ZjxxActivity;
import com.sz.sarc.activity.home.zjxx.ZjxxDtActivity;
import com.sz.sarc.activity.home.ztmn.ZtmnActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** The 学习 tab, 章节学习, 错题本 and 易错题 against the stub server. */
public class StudyTest extends AppTestBase {

    /**
     * The chapter the stub server gives id 101. Rows are found by this name, and it is passed as
     * the "name" extra.
     */
    private static final String CHAPTER = "第一章 消防基础知识";

    /**
     * Written by each openTab and read by assertStarts to look up the started intent, so it holds
     * only the most recent MainActivity.
     */
    private static MainActivity main;

    @After
    public void resetRx() {
        // Clears the error handler that crashes() installs, so a later test does not keep
        // collecting into an earlier test's list.
        RxJavaPlugins.reset();
    }

    /**
     * Four tiles open without a login. 模拟考试 and 错题本 first ask the user to log in, and open their
     * screens only after loginAs.
     */
    @Test
    public void learningTabTilesOpenTheirScreensAndAskToLogInForTwo() {
        View tab = openTab(R.id.rb_fragment_learning);
        assertStarts(tab, R.id.rv_zjlx, ZjxxActivity.class);
        assertStarts(tab, R.id.rv_zhlx, ZhlxActivity.class);
        assertStarts(tab, R.id.rv_ztmn, ZtmnActivity.class);
        assertStarts(tab, R.id.rv_tmcx, TmcxActivity.class);

        tap(tab.findViewById(R.id.rv_mnks));
        assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());
        // Closes the first prompt without accepting it, so only the second prompt's confirm can be
        // what starts LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(tab.findViewById(R.id.rv_ctjg));
        assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());
        confirm();
        // Tile 0 taps nothing: this only checks that the confirm started LoginActivity.
        assertStarts(tab, 0, LoginActivity.class);

        loginAs("13800000901");
        assertStarts(tab, R.id.rv_ctjg, CtjgActivity.class);
        assertStarts(tab, R.id.rv_mnks, MnksActivity.class);
    }

    @Test
    public void chapterStudyListsChaptersWithCountsAndOpensOneInItsMode() {
        // In the default mode the counts are study progress; the chapter has 3 questions, none
        // studied yet.
        ZjxxActivity list = follow(openTab(R.id.rb_fragment_learning), R.id.rv_zjlx, ZjxxActivity.class);
        ExpandableListView lv = list.findViewById(R.id.lv);
        assertEquals("已学习 0/3", text(chapterRow(lv, "已学习"), R.id.tv_third_count));

        // Switches the list to practice mode, so the row count changes to 已练习 and the row opens
        // the screen with type 2.
        tap(list.findViewById(R.id.rv_lxms));
        View row = chapterRow(lv, "已练习");
        assertEquals("已练习 0/3", text(row, R.id.tv_third_count));
        clickRow(row);
        Bundle extras = started(list, ZjxxDtActivity.class).getExtras();
        assertEquals(2, extras.getInt("type"));
        assertEquals(101, extras.getInt("intId"));
        assertEquals(CHAPTER, extras.getString("name"));
    }

    /**
     * In study mode the tips panel shows and submit is hidden; moving on records one "_learned".
     * In practice mode, A is right for question 1 and A, B and C together are right for question
     * 2, so each submit moves on.
     */
    @Test
    public void studyAndPracticeRecordProgressAndPracticeGradesAnswers() {
        JsonObject user = loginAs("13800000903");
        ZjxxDtActivity study = openChapter(1);
        assertEquals("学习模式", text(study, R.id.btn_type));
        assertEquals(View.VISIBLE, study.findViewById(R.id.ll_ts).getVisibility());
        assertEquals(View.GONE, study.findViewById(R.id.btn_submit).getVisibility());
        tap(study.findViewById(R.id.btn_xyt));
        waitFor(() -> text(study, R.id.tv_title).startsWith("2. ") && recorded(user, "_learned") == 1);

        ZjxxDtActivity dt = openChapter(2);
        assertEquals("练习模式", text(dt, R.id.btn_type));
        option(dt, 0);
        submit(dt, "2. ");
        option(dt, 0);
        option(dt, 1);
        option(dt, 2);
        submit(dt, "3. ");
        // A right answer to the second-to-last question just moves on to the last one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A alone is wrong for the last question, so the screen stays put, records one "_wrong",
        // and shows the tips with submit hidden.
        option(dt, 0);
        tap(dt.findViewById(R.id.btn_submit));
        waitFor(() -> recorded(user, "_wrong") == 1 && recorded(user, "_exercised") == 3);
        assertEquals(View.VISIBLE, dt.findViewById(R.id.ll_ts).getVisibility());
        assertEquals(View.GONE, dt.findViewById(R.id.btn_submit).getVisibility());

        ZjxxActivity list = follow(openTab(R.id.rb_fragment_learning), R.id.rv_zjlx, ZjxxActivity.class);
        // The list counts come from the server records, so they read 1 studied and 3 practiced out
        // of 3.
        chapterRow(list.findViewById(R.id.lv), "已学习 1/3");
        tap(list.findViewById(R.id.rv_lxms));
        chapterRow(list.findViewById(R.id.lv), "已练习 3/3");
    }

    @Test
    public void wrongAnswerShowsInWrongBookAndCanBeDeleted() {
        JsonObject user = loginAs("13800000904");
        // One wrong answer in chapter 101 gives the wrong book one question to show.
        answerWrong(openChapter(2), user, 1);

        CtjgActivity book = follow(openTab(R.id.rb_fragment_learning), R.id.rv_ctjg, CtjgActivity.class);
        // tm_count shows the total wrong count once the load completes.
        waitFor(() -> "1".equals(text(book, R.id.tm_count)));
        View row = chapterRow(book.findViewById(R.id.lv), "1 题");
        clickRow(row);
        // Built from the captured intent, which carries the chapter the row was for.
        CtjgDtActivity dt = Robolectric.buildActivity(CtjgDtActivity.class, started(book, CtjgDtActivity.class)).setup().get();
        waitFor(() -> "1/1".equals(text(dt, R.id.tv_tm_num)));
        assertEquals(CHAPTER, text(dt, R.id.tv_zj_title));
        assertTrue(text(dt, R.id.tv_title).startsWith("1. 燃烧的三要素"));

        tap(dt.findViewById(R.id.tv_delete));
        assertEquals("您确定要删除这道题吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        // After the server confirms the delete, the screen closes and shows a toast.
        waitFor(dt::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        CtjgActivity again = follow(openTab(R.id.rb_fragment_learning), R.id.rv_ctjg, CtjgActivity.class);
        // With the only wrong question deleted, the book loads empty, shows this toast and leaves
        // the count at 0.
        waitFor(() -> "暂未发现您的错题记录哦！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(again, R.id.tm_count));
    }

    @Test
    public void easyWrongListsChaptersAndPagesTheirQuestions() {
        JsonObject user = loginAs("13800000905");
        ZjxxDtActivity practice = openChapter(2);
        // answerWrong takes the expected total, so the second call passes 2 after moving on to
        // question 2.
        answerWrong(practice, user, 1);
        tap(practice.findViewById(R.id.btn_xyt));
        waitFor(() -> text(practice, R.id.tv_title).startsWith("2. "));
        answerWrong(practice, user, 2);

        // 易错题 opens from the home tab's rv_bkxx tile and lists the chapter with its 2 questions.
        YctkActivity easy = follow(openTab(R.id.rb_fragment_home), R.id.rv_bkxx, YctkActivity.class);
        waitFor(() -> "2".equals(text(easy, R.id.tm_count)));
        clickRow(chapterRow(easy.findViewById(R.id.lv), "2 题"));
        Intent intent = started(easy, YctkDtActivity.class);
        assertEquals(CHAPTER, intent.getStringExtra("name"));
        YctkDtActivity dt = Robolectric.buildActivity(YctkDtActivity.class, intent).setup().get();
        waitFor(() -> "1/2".equals(text(dt, R.id.tv_tm_num)));
        assertEquals(CHAPTER, text(dt, R.id.tv_zj_title));
        // Unlike the wrong book, this screen hides its delete control.
        assertEquals(View.GONE, dt.findViewById(R.id.rl_delete).getVisibility());
        // Next moves straight to 2/2 with no wait, because both questions are already loaded.
        tap(dt.findViewById(R.id.btn_xyt));
        assertEquals("2/2", text(dt, R.id.tv_tm_num));
        assertTrue(text(dt, R.id.tv_title).startsWith("2. 下列哪些属于常用的灭火方法"));
    }

    @Test
    public void wrongBookReloadStaysOnTheShownQuestionAndEmptyOrRefusedLoadsDoNotCrash() {
        // Not logged in, the load is refused: next and delete have no question to act on.
        CtjgDtActivity refused = Robolectric.buildActivity(CtjgDtActivity.class, question(CtjgDtActivity.class, 101)).setup().get();
        // Waits until the refused load has ended, so the taps below act on a screen that holds no
        // question.
        waitFor(() -> !refused.loadDialog.isShowing());
        tap(refused.findViewById(R.id.btn_xyt));
        tap(refused.findViewById(R.id.tv_delete));
        // No confirm dialog may appear, because there is no question to delete.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Seeds question ids 1 and 3 as wrong directly on the server user, without answering them
        // in the app.
        loginAs("13800000906").add("_wrong", ids(1, 3));
        ActivityController<CtjgDtActivity> book = Robolectric.buildActivity(CtjgDtActivity.class, question(CtjgDtActivity.class, 101)).setup();
        waitFor(() -> "1/2".equals(text(book.get(), R.id.tv_tm_num)));
        tap(book.get().findViewById(R.id.btn_xyt));
        // After coming back the screen reloads, and it must keep the second question rather than
        // jump back to the first.
        comeBack(book);
        assertEquals("2/2", text(book.get(), R.id.tv_tm_num));
        assertTrue(text(book.get(), R.id.tv_title).startsWith("2. 下列哪些属于常用的灭火方法"));

        // The answer has no list for a chapter without wrong questions: the screen closes.
        CtjgDtActivity none = Robolectric.buildActivity(CtjgDtActivity.class, question(CtjgDtActivity.class, 102)).setup().get();
        waitFor(none::isFinishing);
    }

    @Test
    public void easyWrongReloadStaysOnTheShownQuestionAndEmptyOrRefusedLoadsDoNotCrash() {
        JsonObject user = loginAs("13800000907");
        // Both the "_wrong" and "_exercised" records are seeded so that questions 1 and 3 count as
        // easy-wrong for chapter 101.
        user.add("_wrong", ids(1, 3));
        user.add("_exercised", ids(1, 3));
        // Collects errors from the load callbacks of the two failing screens below; it must stay
        // empty.
        List<Throwable> crashes = crashes();
        // Chapter 999 is refused by the server; chapter 102 has no easy-wrong questions.
        for (int chapter : new int[] {999, 102}) {
            YctkDtActivity none = Robolectric.buildActivity(YctkDtActivity.class, question(YctkDtActivity.class, chapter)).setup().get();
            waitFor(() -> !none.loadDialog.isShowing());
            tap(none.findViewById(R.id.btn_xyt));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        assertTrue(crashes.isEmpty());

        ActivityController<YctkDtActivity> easy = Robolectric.buildActivity(YctkDtActivity.class, question(YctkDtActivity.class, 101)).setup();
        waitFor(() -> "1/2".equals(text(easy.get(), R.id.tv_tm_num)));
        tap(easy.get().findViewById(R.id.btn_xyt));
        comeBack(easy);
        assertEquals("2/2", text(easy.get(), R.id.tv_tm_num));
        assertTrue(text(easy.get(), R.id.tv_title).startsWith("2. 下列哪些属于常用的灭火方法"));
        // On the second question the previous-question button is shown.
        assertEquals(View.VISIBLE, easy.get().findViewById(R.id.btn_syt).getVisibility());
    }

    @Test
    public void practiceReloadShowsTheCurrentQuestionUnansweredAndEmptyOrRefusedLoadsDoNotCrash() {
        JsonObject user = loginAs("13800000908");
        // A chapter with no questions: id 104, level 1, part 1.
        JsonObject empty = new JsonObject();
        empty.addProperty("id", 104);
        empty.addProperty("level", 1);
        empty.addProperty("part", 1);
        empty.addProperty("name", "第三章");
        // Adds the chapter to the stub server's question bank in place, so the server serves it
        // for the rest of this test.
        server.data.getAsJsonObject("questionBank").getAsJsonArray("chapters").add(empty);
        List<Throwable> crashes = crashes();
        // Chapter 999 is refused by the server; chapter 104 has no questions.
        for (int chapter : new int[] {999, 104}) {
            ZjxxDtActivity none = Robolectric.buildActivity(ZjxxDtActivity.class, question(ZjxxDtActivity.class, chapter)).setup().get();
            waitFor(() -> !none.loadDialog.isShowing());
            tap(none.findViewById(R.id.btn_xyt));
            // Submit with nothing loaded must neither crash nor open a dialog.
            tap(none.findViewById(R.id.btn_submit));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        assertTrue(crashes.isEmpty());

        ActivityController<ZjxxDtActivity> practice = Robolectric.buildActivity(ZjxxDtActivity.class, question(ZjxxDtActivity.class, 101)).setup();
        ZjxxDtActivity dt = practice.get();
        waitFor(() -> text(dt, R.id.tv_title).startsWith("1. "));
        option(dt, 0);
        submit(dt, "2. ");
        // B alone is wrong for question 2, so the screen stays and records the second exercise and
        // the first wrong answer.
        option(dt, 1);
        tap(dt.findViewById(R.id.btn_submit));
        waitFor(() -> dt.findViewById(R.id.ll_ts).getVisibility() == View.VISIBLE
                && recorded(user, "_wrong") == 1 && recorded(user, "_exercised") == 2);
        // After the reload, question 2 appears again unanswered: submit is back, the tips are
        // hidden, and the correct A, B, C answer moves on to 3.
        comeBack(practice);
        assertTrue(text(dt, R.id.tv_title).startsWith("2. 下列哪些属于常用的灭火方法"));
        assertEquals(View.VISIBLE, dt.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, dt.findViewById(R.id.ll_ts).getVisibility());
        option(dt, 0);
        option(dt, 1);
        option(dt, 2);
        submit(dt, "3. ");
    }

    // ---- helpers ----

    /** The intent of a question screen for the chapter, in practice mode where the screen has modes. */
    private static Intent question(Class<?> screen, int chapter) {
        // Type 2 is the value the chapter list sends for practice mode, as the chapter-list test
        // shows.
        return new Intent(MyApplication.getContext(), screen).putExtra("intId", chapter).putExtra("type", 2)
                .putExtra("name", CHAPTER);
    }

    /** What a screen's load callback throws from now on (on a device, the app would crash). */
    private static List<Throwable> crashes() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors passed to RxJavaPlugins.onError, such as one from a subscriber with no error
        // callback, go into this list instead of the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    /**
     * Question ids in the shape the server keeps in a user's record arrays.
     */
    private static JsonArray ids(int... ids) {
        JsonArray array = new JsonArray();
        for (int id : ids) {
            array.add(id);
        }
        return array;
    }

    /** MainActivity with one of its tabs chosen; returns the tab's view. */
    private static View openTab(int button) {
        // Each call builds a new MainActivity and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Lets the click's fragment transaction run, so fl_container holds the chosen tab's
        // fragment before it is looked up.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    /** Taps the tile (0: none) and checks the screen the tab started. */
    private static Intent assertStarts(View tab, int tile, Class<?> screen) {
        // Tile 0 skips the tap, for when an earlier step (such as a dialog confirm) already
        // started the screen.
        if (tile != 0) {
            tap(tab.findViewById(tile));
        }
        return started(main, screen);
    }

    private static <T extends Activity> T follow(View tab, int tile, Class<T> screen) {
        // setup() takes the started screen through create, start and resume.
        return Robolectric.buildActivity(screen, assertStarts(tab, tile, screen)).setup().get();
    }

    /** The chapter row of CHAPTER (level 1, 基础篇) once its count reads countPrefix…; expands as a user would. */
    private static View chapterRow(ExpandableListView lv, String countPrefix) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        waitFor(() -> {
            if (lv.getExpandableListAdapter().getGroupCount() == 0) {
                return false;
            }
            if (!lv.isGroupExpanded(0)) {
                lv.expandGroup(0);
                idle();
            }
            for (int i = 0; i < lv.getChildCount(); i++) {
                if (lv.getChildAt(i) instanceof ExpandableListView) {
                    ExpandableListView parts = (ExpandableListView) lv.getChildAt(i);
                    if (!parts.isGroupExpanded(0)) {
                        parts.expandGroup(0);
                        idle();
                    }
                    for (int j = 0; j < parts.getChildCount(); j++) {
                        View r = parts.getChildAt(j);
                        // Only chapter rows contain tv_third_name; part header rows fail the null
                        // check and are skipped.
                        if (r.findViewById(R.id.tv_third_name) != null && CHAPTER.equals(text(r, R.id.tv_third_name))
                                && text(r, R.id.tv_third_count).startsWith(countPrefix)) {
                            row[0] = r;
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return row[0];
    }

    private static void clickRow(View row) {
        ExpandableListView parts = (ExpandableListView) row.getParent();
        // Runs main-thread work due within the next 600 ms before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The position is taken from the nested list that owns the row, since that list's click
        // listener opens the chapter.
        int position = parts.getPositionForView(row);
        parts.performItemClick(row, position, parts.getItemIdAtPosition(position));
        idle();
    }

    /** From the 学习 tab: 章节学习, the mode's tab, then CHAPTER; returns its question screen. */
    private static ZjxxDtActivity openChapter(int mode) {
        ZjxxActivity list = follow(openTab(R.id.rb_fragment_learning), R.id.rv_zjlx, ZjxxActivity.class);
        if (mode == 2) {
            chapterRow(list.findViewById(R.id.lv), "已学习");
            tap(list.findViewById(R.id.rv_lxms));
        }
        // In practice mode the row is looked up again after the mode switch, waiting for the 已练习
        // count.
        clickRow(chapterRow(list.findViewById(R.id.lv), mode == 2 ? "已练习" : "已学习"));
        ZjxxDtActivity dt = Robolectric.buildActivity(ZjxxDtActivity.class, started(list, ZjxxDtActivity.class)).setup().get();
        waitFor(() -> text(dt, R.id.tv_title).startsWith("1. "));
        return dt;
    }

    private static void option(Activity dt, int position) {
        // Position 0 is option A; the index counts the RecyclerView's laid-out children.
        tap(((RecyclerView) dt.findViewById(R.id.rv_list)).getChildAt(position));
    }

    private static void submit(Activity dt, String next) {
        tap(dt.findViewById(R.id.btn_submit));
        // Waits for the next question's number, which appears only after a correct answer.
        waitFor(() -> text(dt, R.id.tv_title).startsWith(next));
    }

    /** Picks B (wrong for the first two questions of CHAPTER), submits, and waits for the records. */
    private static void answerWrong(ZjxxDtActivity dt, JsonObject user, int wrong) {
        // Option B.
        option(dt, 1);
        tap(dt.findViewById(R.id.btn_submit));
        // wrong is the expected running total. The exercised total matches it because each test
        // calls this only for questions it answers wrong.
        waitFor(() -> dt.findViewById(R.id.ll_ts).getVisibility() == View.VISIBLE
                && recorded(user, "_wrong") == wrong && recorded(user, "_exercised") == wrong);
    }

    /** How many questions the server keeps on the user under key. */
    private static int recorded(JsonObject user, String key) {
        // Locks on the user object, so the size is not read while a thread holding the same lock
        // changes the array. A missing key counts as 0.
        synchronized (user) {
            return user.has(key) ? user.getAsJsonArray(key).size() : 0;
        }
    }
}
