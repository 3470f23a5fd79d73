/*
 * Drives the question-bank screens for practice, mock exam, past papers and search against the
 * test server's question bank in server.data. Each test opens a list screen from the home menu,
 * the learning tab or the search bar, and then the matching answering activity. It checks option
 * marks, right and wrong counts, paging, the countdown and the score dialog, plus the subject ids
 * the server records in the user's _wrong array. The return tests run an answering activity's
 * lifecycle through comeBack and check that the question, the scores and the clock survive it. The
 * helpers build the intents the answering screens read and find menu entries and list rows.
 */
package com.sz.sarc.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sz.sarc.AppTestBase;
import com.sz.sarc.MainActivity;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.mnks.MnksActivity;
import com.sz.sarc.activity.home.mnks.MnksDtActivity;
import com.sz.sarc.activity.home.tmcx.TmcxActivity;
import com.sz.sarc.activity.home.tmcx.TmcxDtActivity;
import com.sz.sarc.activity.home.zhlx.ZhlxActivity;
import com.sz.sarc.activity.home.zhlx.ZhlxDtActivity;
import com.sz.sarc.activity.home.ztmn.ZtmnActivity;
import com.sz.sarc.activity.home.ztmn.ZtmnDtActivity;
import com.sz.sarc.entity.requestParameter.QqrcZhlxTm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Issue 8: 综合练习, 模拟考试, 真题模拟 and 题目查询, from the 首页 menu or the 学习 tab. */
public class ExamTest extends AppTestBase {

    // ---- level cards with counts; logged out asks to log in; an empty cell toasts ----
    @Test
    public void zhlxCardsShowCountsAndOpenPractice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZhlxActivity zhlx = open(menu(main, "综合练习"), ZhlxActivity.class);
        RecyclerView cards = zhlx.findViewById(R.id.rv_list);
        // The four level cards appear once the server has answered.
        waitFor(() -> cards.getAdapter().getItemCount() == 4);
        settle();
        assertEquals("初级", text(row(cards, 0), R.id.tv_title));
        // Each cell shows how many bank entries it covers, for example 2 in the first card's
        // tv_danxt1_num cell.
        assertEquals("2", text(row(cards, 0), R.id.tv_danxt1_num));
        assertEquals("1", text(row(cards, 3), R.id.tv_pandt2_num));

        click(row(cards, 0).findViewById(R.id.ll_danxt1));
        // While logged out, tapping a cell asks the user to log in instead of opening practice.
        assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());

        loginAs("13800000801");
        // With the bank entry at index 29 removed, a new ZhlxActivity loads the counts again, and
        // the fourth card's tv_pandt2_num cell drops from 1 to 0.
        server.data.getAsJsonObject("questionBank").getAsJsonArray("subjects").remove(29);
        ZhlxActivity again = Robolectric.buildActivity(ZhlxActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        settle();
        assertEquals("0", text(row(list, 3), R.id.tv_pandt2_num));
        click(row(list, 3).findViewById(R.id.ll_pandt2));
        // A cell with a count of zero toasts instead of opening practice.
        assertEquals("当前没有练习题！", ShadowToast.getTextOfLatestToast());
        // This taps the first screen's cards, which now open practice because the login applies
        // app-wide.
        click(row(cards, 1).findViewById(R.id.ll_duoxt2));
        Intent next = shadowOf(zhlx).getNextStartedActivity();
        assertEquals(ZhlxDtActivity.class.getName(), next.getComponent().getClassName());
        QqrcZhlxTm entity = (QqrcZhlxTm) next.getSerializableExtra("entity");
        // The entity in the intent carries level 2 for the second card, and type 2 and subject
        // type 2 for the ll_duoxt2 cell.
        assertEquals(Arrays.asList(2, 2, 2), Arrays.asList(entity.getLevel(), entity.getType(), entity.getSubjectType()));
    }

    // ---- answer, wrong answer shows answer + analysis and is recorded, paging ----
    @Test
    public void zhlxPracticeMovesOnRevealsAndRecords() {
        JsonObject user = loginAs("13800000802");
        ZhlxActivity zhlx = open(learningTile(R.id.rv_zhlx), ZhlxActivity.class);
        RecyclerView cards = zhlx.findViewById(R.id.rv_list);
        waitFor(() -> cards.getAdapter().getItemCount() == 4);
        settle();
        click(row(cards, 0).findViewById(R.id.ll_danxt1));
        ZhlxDtActivity dt = open(zhlx, ZhlxDtActivity.class);
        waitFor(() -> text(dt, R.id.tv_title).startsWith("1. 燃烧的三要素"));
        assertEquals("初级", text(dt, R.id.btn_type));
        assertEquals("单项选择题", text(dt, R.id.tv_type));
        RecyclerView options = dt.findViewById(R.id.rv_list);

        // A right answer moves straight on to the next question, with no dialog.
        click(row(options, 0));
        click(dt.findViewById(R.id.btn_submit));
        assertTrue(text(dt, R.id.tv_title).startsWith("2. 火灾报警电话"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Option 0 is wrong for question 2: the hint panel opens, submit hides, the marks show
        // both options and the analysis shows. The server then records subject id 2 in _wrong.
        click(row(options, 0));
        click(dt.findViewById(R.id.btn_submit));
        assertEquals(View.VISIBLE, dt.findViewById(R.id.ll_ts).getVisibility());
        assertEquals(View.GONE, dt.findViewById(R.id.btn_submit).getVisibility());
        assertEquals("正确答案", text(row(options, 1), R.id.tv_mark));
        assertEquals("选错", text(row(options, 0), R.id.tv_mark));
        assertTrue(text(dt, R.id.tv_html).contains("119"));
        waitFor(() -> user.has("_wrong") && user.getAsJsonArray("_wrong").size() == 1);
        assertEquals(2, user.getAsJsonArray("_wrong").get(0).getAsInt());

        // btn_syt goes back to question 1 and btn_xyt forward again. A right answer on the last
        // question then asks whether to start over, and the positive button returns to question 1.
        click(dt.findViewById(R.id.btn_syt));
        assertTrue(text(dt, R.id.tv_title).startsWith("1. "));
        click(dt.findViewById(R.id.btn_xyt));
        click(row(options, 1));
        click(dt.findViewById(R.id.btn_submit));
        assertEquals("您已查看至最后一题，是否需要重新查看？", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(text(dt, R.id.tv_title).startsWith("1. "));
    }

    // ---- picked area and level, countdown, right/wrong counts, 交卷 score, 重新考试 ----
    @Test
    public void mnksExamOfPickedAreaScoresAndRestarts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, "模拟考试");
        // While logged out, the menu entry only brings up a login prompt, and no activity starts.
        assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());

        JsonObject user = loginAs("13800000803");
        MnksActivity mnks = open(menu(main, "模拟考试"), MnksActivity.class);
        // The area defaults to 深圳市, and pickCity replaces it.
        assertEquals("深圳市", text(mnks, R.id.tv_area));
        pickCity(mnks.findViewById(R.id.rl_area), "广州市");
        assertEquals("广州市", text(mnks, R.id.tv_area));
        RecyclerView cards = mnks.findViewById(R.id.rv_list);
        click(row(cards, 0));
        MnksDtActivity dt = open(mnks, MnksDtActivity.class);
        // The chosen area travels to the exam in the address extra.
        assertEquals("广州市", dt.getIntent().getExtras().getString("address"));
        waitFor(() -> "1/6".equals(text(dt, R.id.tv_schedule)));
        assertTrue(text(dt, R.id.tv_title).startsWith("1. 火灾报警电话"));
        settle();
        // The clock starts just under one hour, so it shows 00:59:xx once settled.
        assertTrue(text(dt, R.id.tv_count_down).startsWith("考试时间：00:59:"));
        RecyclerView options = dt.findViewById(R.id.rv_list);

        click(row(options, 1));
        click(dt.findViewById(R.id.btn_submit));
        assertEquals("多项选择题（0.5分）", text(dt, R.id.tv_tm_type));
        // Taps toggle options: 0, 1, 2, 3 and then 1 again leave 0, 2 and 3 selected, so option 3
        // is marked 已选 and option 1 is blank.
        for (int i : new int[]{0, 1, 2, 3, 1}) {
            click(row(options, i));
        }
        assertEquals("已选", text(row(options, 3), R.id.tv_mark));
        assertEquals("", text(row(options, 1), R.id.tv_mark));
        click(dt.findViewById(R.id.btn_submit));
        click(row(options, 1));
        click(dt.findViewById(R.id.btn_submit));
        // Two right answers and one wrong one; the wrong one adds subject id 6 to _wrong on the
        // server.
        assertEquals("2", text(dt, R.id.tv_correct_nume));
        assertEquals("1", text(dt, R.id.tv_error_num));
        waitFor(() -> user.has("_wrong") && user.getAsJsonArray("_wrong").contains(new JsonPrimitive(6)));

        // Three next taps from question 3 reach 6/6 without answering; 交卷 then scores only what
        // was answered, here 1.0 points, graded not passed.
        for (int i = 0; i < 3; i++) {
            click(dt.findViewById(R.id.btn_xyt));
        }
        assertEquals("6/6", text(dt, R.id.tv_schedule));
        click(dt.findViewById(R.id.btn_submit_all));
        AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本次成绩：1.0分", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("很遗憾，您的成绩不合格！", ((TextView) score.findViewById(R.id.tv_hint)).getText().toString());
        // 重新考试 closes the dialog and resets progress, counts and the question.
        click(score.findViewById(R.id.btn_restart));
        assertFalse(score.isShowing());
        assertEquals("1/6", text(dt, R.id.tv_schedule));
        assertEquals("0", text(dt, R.id.tv_correct_nume));
        assertTrue(text(dt, R.id.tv_title).startsWith("1. 火灾报警电话"));
    }

    // ---- paper list, the paper's questions and limit, last right answer, score, 退出 ----
    @Test
    public void ztmnPaperAnsweredToTheEndPasses() {
        loginAs("13800000804");
        ZtmnActivity ztmn = open(learningTile(R.id.rv_ztmn), ZtmnActivity.class);
        RecyclerView papers = ztmn.findViewById(R.id.rv_list);
        waitFor(() -> papers.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("2020年中级消防设施操作员真题", text(row(papers, 1), R.id.tv_name));
        click(row(papers, 0));
        ZtmnDtActivity dt = open(ztmn, ZtmnDtActivity.class);
        // The paper's name becomes the screen title.
        assertEquals("2019年初级消防设施操作员真题", text(dt, R.id.titleTextView));
        waitFor(() -> "1/5".equals(text(dt, R.id.tv_schedule)));
        settle();
        // A 30-minute limit starts the clock at 00:29:xx.
        assertTrue(text(dt, R.id.tv_count_down).startsWith("考试时间：00:29:"));
        RecyclerView options = dt.findViewById(R.id.rv_list);

        // The right options for the five questions, in order; each submit moves on, and after the
        // last one submit is hidden.
        int[][] picks = {{0}, {0, 1, 2}, {1}, {1}, {0, 2, 3}};
        for (int[] pick : picks) {
            for (int i : pick) {
                click(row(options, i));
            }
            click(dt.findViewById(R.id.btn_submit));
        }
        assertEquals("5", text(dt, R.id.tv_correct_nume));
        assertEquals("5/5", text(dt, R.id.tv_schedule));
        assertEquals(View.GONE, dt.findViewById(R.id.btn_submit).getVisibility());
        click(dt.findViewById(R.id.btn_submit_all));
        AlertDialog score = ShadowAlertDialog.getLatestAlertDialog();
        // Five right answers give 5分, printed without a decimal, unlike the mock exam's 1.0; the
        // result is graded passed.
        assertEquals("本次成绩：5分", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("很开心，您的成绩已合格！", ((TextView) score.findViewById(R.id.tv_hint)).getText().toString());
        click(score.findViewById(R.id.img_dt_close));

        click(dt.findViewById(R.id.rl_quit));
        assertEquals("您确定要退出考试吗？", dialogMessage());
        // Confirming the quit dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dt.isFinishing());
    }

    // ---- search by word from the home search bar, details with answer; no match, empty list ----
    @Test
    @SuppressWarnings("unchecked")
    public void tmcxSearchesAndShowsQuestionWithAnswer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_search));
        TmcxActivity tmcx = open(main, TmcxActivity.class);
        RecyclerView list = tmcx.findViewById(R.id.rv_list);
        ((EditText) tmcx.findViewById(R.id.seach)).setText("报警");
        click(tmcx.findViewById(R.id.btn_cx));
        // 报警 matches six entries in the bank.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        settle();
        assertEquals("火灾报警电话是哪个号码？", text(row(list, 0), R.id.tv_title));
        assertEquals("单项选择题", text(row(list, 0), R.id.tv_type));

        click(row(list, 0));
        TmcxDtActivity dt = open(tmcx, TmcxDtActivity.class);
        // The chapter text comes from the details request, so a non-empty value shows that request
        // has been answered.
        waitFor(() -> text(dt, R.id.tv_sszj).length() > 0);
        settle();
        assertEquals("所属章节：第二章 燃烧与火灾", text(dt, R.id.tv_sszj));
        assertEquals("火灾报警电话是哪个号码？", text(dt, R.id.tv_title));
        RecyclerView options = dt.findViewById(R.id.rv_list);
        assertEquals("119", text(row(options, 1), R.id.tv_content));
        assertEquals("正确答案", text(row(options, 1), R.id.tv_mark));
        assertTrue(text(dt, R.id.tv_html).contains("火灾报警电话是119"));

        // A search answered without an entry list leaves no rows of the earlier one on screen.
        ((List<Object[]>) field(server, "routes")).add(0, new Object[]{"GET",
                "/examination/subject/findByTitle/{word}".split("/"), (StubServer.Handler) req -> StubServer.ok()});
        click(tmcx.findViewById(R.id.btn_cx));
        waitFor(() -> list.getChildCount() == 0);

        ((EditText) tmcx.findViewById(R.id.seach)).setText("没有这样的题");
        click(tmcx.findViewById(R.id.btn_cx));
        // A search for other words also ends with zero items.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    // ---- leaving the screen and coming back keeps the question, the scores and the clock ----
    @Test
    public void zhlxReturnKeepsTheQuestionAndAnEmptySetStaysUp() {
        loginAs("13800000805");
        // The practice intent is built directly, skipping the card screen; the controller is kept
        // so that comeBack can drive the lifecycle.
        ActivityController<ZhlxDtActivity> c = Robolectric.buildActivity(ZhlxDtActivity.class, practice(1, 1, 1)).setup();
        ZhlxDtActivity dt = c.get();
        waitFor(() -> text(dt, R.id.tv_title).startsWith("1. "));
        RecyclerView options = dt.findViewById(R.id.rv_list);
        click(dt.findViewById(R.id.btn_xyt));
        click(row(options, 0));
        click(dt.findViewById(R.id.btn_submit));
        // A wrong answer on question 2 opened the hint. After coming back, question 2 stays but
        // the answer is reset: submit is visible again and the hint is hidden.
        comeBack(c);
        assertTrue(text(dt, R.id.tv_title).startsWith("2. 火灾报警电话"));
        assertEquals(View.VISIBLE, dt.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, dt.findViewById(R.id.ll_ts).getVisibility());
        click(row(options, 1));
        click(dt.findViewById(R.id.btn_submit));
        assertEquals("您已查看至最后一题，是否需要重新查看？", dialogMessage());

        server.data.getAsJsonObject("questionBank").getAsJsonArray("subjects").remove(29);
        // After index 29 is removed, level 4, part 2, subject type 3 has no questions. The screen
        // toasts, and submit and next taps leave it open.
        ZhlxDtActivity empty = Robolectric.buildActivity(ZhlxDtActivity.class, practice(4, 2, 3)).setup().get();
        waitFor(() -> "当前没有练习题！".equals(ShadowToast.getTextOfLatestToast()));
        click(empty.findViewById(R.id.btn_submit));
        click(empty.findViewById(R.id.btn_xyt));
        assertFalse(empty.isFinishing());
    }

    @Test
    public void mnksReturnKeepsSubjectAndClockAndASingleSubjectEnds() {
        loginAs("13800000806");
        ActivityController<MnksDtActivity> c = Robolectric.buildActivity(MnksDtActivity.class, mock("广州市")).setup();
        MnksDtActivity dt = c.get();
        waitFor(() -> "1/6".equals(text(dt, R.id.tv_schedule)));
        RecyclerView options = dt.findViewById(R.id.rv_list);
        click(row(options, 1));
        click(dt.findViewById(R.id.btn_submit));
        click(row(options, 0));
        click(dt.findViewById(R.id.btn_submit));
        // Five minutes of simulated time pass before the return, so the clock reads 00:54:xx
        // afterwards instead of 00:59:xx.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        comeBack(c);
        assertEquals("2/6", text(dt, R.id.tv_schedule));
        assertTrue(text(dt, R.id.tv_title).startsWith("2. 火灾发生后"));
        assertTrue(text(dt, R.id.tv_count_down).startsWith("考试时间：00:54:"));
        assertEquals(View.VISIBLE, dt.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, dt.findViewById(R.id.ll_ts).getVisibility());
        // Options 0, 2 and 3 answer question 2 right, which moves on to 3/6 with two right
        // answers.
        for (int i : new int[]{0, 2, 3}) {
            click(row(options, i));
        }
        click(dt.findViewById(R.id.btn_submit));
        assertEquals("3/6", text(dt, R.id.tv_schedule));
        assertEquals("2", text(dt, R.id.tv_correct_nume));

        MnksDtActivity none = Robolectric.buildActivity(MnksDtActivity.class, mock("上海市")).setup().get();
        // 上海市 has no questions at level 1, so the screen toasts, and the following taps must not
        // break it.
        waitFor(() -> "该地区暂无此等级的考试题目".equals(ShadowToast.getTextOfLatestToast()));
        click(none.findViewById(R.id.btn_submit));
        click(none.findViewById(R.id.btn_xyt));

        // Moving the first bank entry to 上海市 gives a one-question exam: no next button, 交卷 shown,
        // and 交卷 still shown after a restart.
        server.data.getAsJsonObject("questionBank").getAsJsonArray("subjects").get(0).getAsJsonObject().addProperty("address", "上海市");
        MnksDtActivity one = Robolectric.buildActivity(MnksDtActivity.class, mock("上海市")).setup().get();
        waitFor(() -> "1/1".equals(text(one, R.id.tv_schedule)));
        assertEquals(View.GONE, one.findViewById(R.id.btn_xyt).getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.btn_submit_all).getVisibility());
        click(one.findViewById(R.id.btn_submit_all));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_restart));
        assertEquals(View.VISIBLE, one.findViewById(R.id.btn_submit_all).getVisibility());
    }

    @Test
    public void ztmnReturnKeepsQuestionScoreAndClock() {
        loginAs("13800000807");
        Intent paper = new Intent(RuntimeEnvironment.getApplication(), ZtmnDtActivity.class)
                .putExtra("name", "2019年初级消防设施操作员真题").putExtra("idInt", 1).putExtra("limitDate", 30);
        ActivityController<ZtmnDtActivity> c = Robolectric.buildActivity(ZtmnDtActivity.class, paper).setup();
        ZtmnDtActivity dt = c.get();
        waitFor(() -> "1/5".equals(text(dt, R.id.tv_schedule)));
        RecyclerView options = dt.findViewById(R.id.rv_list);
        click(row(options, 0));
        click(dt.findViewById(R.id.btn_submit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        comeBack(c);
        assertEquals("2/5", text(dt, R.id.tv_schedule));
        assertTrue(text(dt, R.id.tv_title).startsWith("2. 下列哪些属于"));
        assertTrue(text(dt, R.id.tv_count_down).startsWith("考试时间：00:24:"));
        for (int i : new int[]{0, 1, 2}) {
            click(row(options, i));
        }
        click(dt.findViewById(R.id.btn_submit));
        // After the return, options 0, 1 and 2 answer question 2 right, so both right answers are
        // counted.
        assertEquals("3/5", text(dt, R.id.tv_schedule));
        assertEquals("2", text(dt, R.id.tv_correct_nume));
    }

    // ---- helpers ----

    private static Intent practice(int level, int part, int subjectType) {
        // part goes into the entity's type field.
        QqrcZhlxTm entity = new QqrcZhlxTm();
        entity.setLevel(level);
        entity.setType(part);
        entity.setSubjectType(subjectType);
        return new Intent(RuntimeEnvironment.getApplication(), ZhlxDtActivity.class).putExtra("entity", entity);
    }

    private static Intent mock(String address) {
        // levelType 1 selects the level used by the mock exam tests.
        return new Intent(RuntimeEnvironment.getApplication(), MnksDtActivity.class)
                .putExtra("address", address).putExtra("levelType", 1);
    }

    /** Taps the 首页 menu entry with that name; returns the activity it was tapped on. */
    private static Activity menu(MainActivity main, String name) {
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Settling lays the menu out first; only rows present as child views are searched, and a
        // missing name fails with an AssertionError naming it.
        settle();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_menuName)).getText().toString())) {
                click(item);
                return main;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** Taps a tile of the 学习 tab; returns the activity. */
    private static Activity learningTile(int id) {
        // Builds its own MainActivity, selects the learning tab and taps the tile with that id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fragment_learning).performClick();
        settle();
        click(main.findViewById(id));
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and settling make the row bound, so the holder lookup for that position finds
        // it.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
