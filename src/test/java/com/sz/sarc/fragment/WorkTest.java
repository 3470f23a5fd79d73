/*
 * Exercises the job lists of the work tab and JyqzActivity, the multiple-choice filter screen and
 * WorkDetailsActivity under Robolectric, with some tests editing the jobs in server.data before a
 * screen loads. Screens are reached by clicking a view and taking the started activity with open
 * or openDetails. The filter is a TypeLabelActivity started for a result: openFilter builds it
 * from the recorded intent, and pick confirms it and feeds the result back to the calling screen.
 * Rows are read through names, which casts the list's adapter to WorkAdapter and so needs a bound
 * job list.
 */
package com.sz.sarc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.sz.sarc.AppTestBase;
import com.sz.sarc.LoginActivity;
import com.sz.sarc.MainActivity;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.hzmq.HzmqDetailsActivity;
import com.sz.sarc.activity.home.jyqz.JyqzActivity;
import com.sz.sarc.activity.work.WorkDetailsActivity;
import com.sz.sarc.dataFilter.TypeLabelActivity;
import com.sz.sarc.dataFilter.TypeLabelGridLayout;
import com.sz.sarc.entity.Work;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The job lists of the 工作 tab and 就业求职, the 筛选 screen and the job details. */
public class WorkTest extends AppTestBase {

    // ---- page by page, "没有更多数据" after the last, pull to refresh ----
    @Test
    public void workTabPagesAndRefreshes() {
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        assertEquals(10, names(list).size());
        assertEquals("消防设施操作员（中级）", rowText(list, 0, R.id.tv_work_type));
        assertEquals("6-9K 12薪", rowText(list, 0, R.id.tv_work_wage));

        // The second page brings the list to 11, and a third scroll finds nothing more and shows a
        // toast.
        scrollToEnd(list);
        waitFor(() -> names(list).size() == 11);
        assertEquals("消防培训讲师", names(list).get(10));
        scrollToEnd(list);
        assertTrue(ShadowToast.showedToast("没有更多数据"));

        // Refreshing from the top brings the list back to the first page of 10.
        list.scrollToPosition(0);
        settle();
        pullDown(main.findViewById(R.id.refreshView));
        waitFor(() -> names(list).size() == 10);
    }

    // ---- area picker reloads the list for the picked city ----
    @Test
    public void areaPickShowsOnlyThatCitysJobs() {
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Picking a city reloads the list with only that city's three jobs, and the area label
        // shows the city.
        pickCity(main.findViewById(R.id.rv_dq), "广州市");
        waitFor(() -> names(list).size() == 3);
        assertEquals("广州市", ((TextView) main.findViewById(R.id.tv_dq)).getText().toString());
        assertEquals(Arrays.asList("消防设施操作员（初级）", "消防检测工程师", "消防器材销售代表"), names(list));
    }

    // ---- 筛选 asks to log in when logged out, then filters by all six groups ----
    @Test
    public void filterScreenReturnsPicksAndListIsFiltered() {
        MainActivity main = openWorkTab();
        // Logged out, the filter shows the login prompt and nothing is started for a result.
        click(main.findViewById(R.id.rv_sx));
        assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        loginAs("13800000601");
        RecyclerView list = main.findViewById(R.id.rv_list);
        TypeLabelActivity typeLabel = openFilter(main, main.findViewById(R.id.rv_sx));
        TypeLabelGridLayout grid = typeLabel.findViewById(R.id.lgl_label);
        // Each of the six group headers must be in the grid. childWithText returns null for a
        // missing one, and the assertion then fails with the group's name.
        for (String group : new String[]{"学历要求", "薪资待遇", "经验要求", "公司规模", "证书要求", "福利待遇"}) {
            assertNotNull(group, childWithText(grid, group));
        }
        // Each tag is a group and a label joined by a dash, which is how findViewWithTag finds the
        // label views.
        String[] labels = {"学历要求-本科", "薪资待遇-10-20K", "经验要求-3-5年", "公司规模-100-499人", "证书要求-注册消防工程师",
                "福利待遇-年终奖"};
        for (String label : labels) {
            click(grid.findViewWithTag(label));
        }
        // Each click selects one label, so six are selected, and reset clears them all.
        assertEquals(labels.length, grid.getLabelData().size());
        click(typeLabel.findViewById(R.id.tv_reset));
        assertTrue(grid.getLabelData().isEmpty());
        // After reset the same six labels are picked again and confirmed, and only one job matches
        // all of them.
        pick(main, typeLabel, labels);
        waitFor(() -> names(list).equals(Arrays.asList("消防工程师")));
    }

    // A filter with no match after paging must empty the list, not keep the old jobs as "no more data".
    @Test
    public void filterWithNoMatchAfterPagingEmptiesList() {
        loginAs("13800000602");
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Paging to 11 first checks that a filter with no match also clears rows from earlier
        // pages: the toast shows and the list is empty.
        scrollToEnd(list);
        waitFor(() -> names(list).size() == 11);
        pick(main, openFilter(main, main.findViewById(R.id.rv_sx)), "学历要求-硕士", "福利待遇-包吃住");
        waitFor(() -> ShadowToast.showedToast("没有数据！"));
        assertEquals(0, names(list).size());
    }

    // A later page that fails to load is asked for again on the next scroll, here and in 就业求职.
    @Test
    public void failedLaterPageIsAskedForAgain() throws IOException {
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Uses the home test's helper; the work list reaches 11 only once the failed second page
        // is loaded again.
        HomeTest.scrollToEndWhileServerIsDown(list);
        waitFor(() -> names(list).size() == 11);

        // JyqzActivity is built directly here, without going through the home menu.
        JyqzActivity jyqz = Robolectric.buildActivity(JyqzActivity.class).setup().get();
        RecyclerView jobs = jyqz.findViewById(R.id.rv_list);
        waitFor(() -> names(jobs).size() == 10);
        HomeTest.scrollToEndWhileServerIsDown(jobs);
        waitFor(() -> names(jobs).size() == 11);
    }

    // ---- details, a recommended position, the company ----
    @Test
    public void cardOpensDetailsWithRecommendedAndCompany() {
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // tv_ljxq on row 1 opens the second job's details.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ljxq));
        WorkDetailsActivity details = openDetails(main);
        assertEquals("消防工程师", text(details, R.id.tv_name));
        assertEquals("15-25K 14薪", text(details, R.id.tv_work_wage));
        assertEquals("2人", text(details, R.id.tv_num));
        // The job's welfare fills four tags, the third being the year-end bonus, so tag 4 is shown
        // and tag 5 hidden.
        assertEquals("年终奖", text(details, R.id.tv3_tag));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv4_tag).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv5_tag).getVisibility());
        assertEquals("深圳市南山区科技园南区科苑路15号", text(details, R.id.tv_address));
        assertEquals("深圳市安泰消防工程有限公司", text(details, R.id.tv_gs_name));
        assertEquals("本科", text(details, R.id.tv_xl));
        assertEquals("3-5年行业经验", text(details, R.id.tv_gzjy));
        assertEquals("25-45岁", text(details, R.id.tv_age));
        assertEquals("注册消防工程师", text(details, R.id.tv1_jn_tag));
        assertTrue(text(details, R.id.tv_content).startsWith("负责消防工程方案设计"));
        assertEquals("投递简历", text(details, R.id.btn_submit));

        RecyclerView recommended = details.findViewById(R.id.rv_list);
        // Three recommended jobs are listed. Tapping the first starts another WorkDetailsActivity
        // for id 1, which is checked on the intent only.
        assertEquals(3, recommended.getAdapter().getItemCount());
        assertEquals("消防设施操作员（中级）", rowText(recommended, 0, R.id.tv_work_type));
        click(recommended.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getExtras().getInt("idInt"));

        // The company name starts the company's details with its id, also 1.
        click(details.findViewById(R.id.tv_gs_name));
        next = shadowOf(details).getNextStartedActivity();
        assertEquals(HzmqDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getExtras().getInt("idInt"));
    }

    // Seven welfares and four certificates show the first six and three; a job without welfare shows an empty tag.
    @Test
    public void jobsShowWelfareAndCertificatesOfAnyCount() {
        JsonArray jobs = server.data.getAsJsonArray("jobs");
        // Jobs 0 and 1 get seven welfare entries, job 1 also gets four certificate ids, and job 2
        // gets no welfare.
        for (int i = 0; i < 2; i++) {
            jobs.get(i).getAsJsonObject().addProperty("welfare", "餐补,五险一金,包吃住,周末双休,年终奖,节日福利,交通补贴");
        }
        jobs.get(1).getAsJsonObject().add("certificateIds", StubServer.GSON.toJsonTree(new int[]{1, 2, 3, 4}));
        jobs.get(2).getAsJsonObject().add("welfare", JsonNull.INSTANCE);
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Row 2 is scrolled into view first, so it is bound before it is read.
        list.scrollToPosition(2);
        settle();
        assertEquals("", rowText(list, 2, R.id.tv1_tag));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        WorkDetailsActivity details = openDetails(main);
        // Seven welfare entries fill tags 1 to 6, so tag 6 shows the sixth entry. Four
        // certificates fill three certificate tags, of which the first and third are checked.
        assertEquals("节日福利", text(details, R.id.tv6_tag));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv6_tag).getVisibility());
        assertEquals("消防设施操作员（初级）", text(details, R.id.tv1_jn_tag));
        assertEquals("注册消防工程师", text(details, R.id.tv3_jn_tag));

        RecyclerView recommended = details.findViewById(R.id.rv_list);
        settle();
        // Recommended row 0 carries seven welfare entries and row 1 none, each shown in its own
        // tags.
        assertEquals("节日福利", rowText(recommended, 0, R.id.tv6_tag));
        assertEquals("", rowText(recommended, 1, R.id.tv1_tag));
        click(recommended.findViewHolderForAdapterPosition(1).itemView);
        // Opening the job without welfare from the recommendations gives a third details screen
        // whose first tag is empty.
        WorkDetailsActivity third = openDetails(details);
        assertEquals("消防维保技术员", text(third, R.id.tv_name));
        assertEquals("", text(third, R.id.tv1_tag));
    }

    // ---- 就业求职 from the home screen: list, area and 筛选 ----
    @Test
    public void jyqzFromHomeListsPicksCityAndFilters() {
        loginAs("13800000605");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // The menu item is found by its label once the menu has laid out rows, rather than by its
        // position.
        waitFor(() -> menu.getAdapter() != null && menu.getChildCount() > 0);
        click(childWithText(menu, "就业求职"));
        JyqzActivity jyqz = open(main, JyqzActivity.class);
        assertEquals("就业求职", text(jyqz, R.id.titleTextView));
        RecyclerView list = jyqz.findViewById(R.id.rv_list);
        waitFor(() -> names(list).size() == 10);

        pickCity(jyqz.findViewById(R.id.rv_dq), "广州市");
        // City and filter combine: of the three jobs in the city, one asks for a bachelor's
        // degree.
        waitFor(() -> names(list).size() == 3);
        pick(jyqz, openFilter(jyqz, jyqz.findViewById(R.id.rv_sx)), "学历要求-本科");
        waitFor(() -> names(list).equals(Arrays.asList("消防检测工程师")));
    }

    // ---- 投递 logged out asks to log in ----
    @Test
    public void sendLoggedOutAsksToLogIn() {
        MainActivity main = openWorkTab();
        RecyclerView list = main.findViewById(R.id.rv_list);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        WorkDetailsActivity details = openDetails(main);
        click(details.findViewById(R.id.btn_submit));
        assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());
        // Pressing the dialog's positive button starts LoginActivity from the details screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static MainActivity openWorkTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the work radio button brings in the work fragment. The wait needs a
        // WorkAdapter, which names casts to, and at least one job.
        main.findViewById(R.id.rb_fragment_work).performClick();
        settle();
        RecyclerView list = main.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() instanceof WorkAdapter && names(list).size() > 0);
        return main;
    }

    private static WorkDetailsActivity openDetails(Activity from) {
        WorkDetailsActivity details = open(from, WorkDetailsActivity.class);
        // Details are ready once the job name is set and the recommended list has laid out rows.
        waitFor(() -> text(details, R.id.tv_name).length() > 0 && ((RecyclerView) details.findViewById(R.id.rv_list)).getChildCount() > 0);
        return details;
    }

    /** Opens 筛选 (multiple choice) from the screen, once its labels are there. */
    private static TypeLabelActivity openFilter(Activity screen, View sx) {
        click(sx);
        // Robolectric records a start for result without launching it, so the filter is built from
        // the recorded intent. An isMul of true means multiple choice.
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TypeLabelActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertTrue(forResult.intent.getBooleanExtra("isMul", false));
        TypeLabelActivity typeLabel = Robolectric.buildActivity(TypeLabelActivity.class, forResult.intent).setup().get();
        TypeLabelGridLayout grid = typeLabel.findViewById(R.id.lgl_label);
        // Labels come from the server, so the grid stays empty until they arrive.
        waitFor(() -> grid.getChildCount() > 0);
        return typeLabel;
    }

    /** Picks the labels in 筛选, presses 确定 and hands the result back to the screen. */
    private static void pick(Activity screen, TypeLabelActivity typeLabel, String... labels) {
        TypeLabelGridLayout grid = typeLabel.findViewById(R.id.lgl_label);
        for (String label : labels) {
            click(grid.findViewWithTag(label));
        }
        click(typeLabel.findViewById(R.id.tv_confirm));
        // Confirming finishes the filter. Its result code and intent go to the calling screen
        // along with the request intent, which Robolectric uses to match the request.
        assertTrue(typeLabel.isFinishing());
        shadowOf(screen).receiveResult(typeLabel.getIntent(), shadowOf(typeLabel).getResultCode(), shadowOf(typeLabel).getResultIntent());
        settle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Casts straight to WorkAdapter, so a list with another adapter throws ClassCastException.
        List<Work> data = ((WorkAdapter) list.getAdapter()).getData();
        for (int i = 0; data != null && i < data.size(); i++) {
            names.add(data.get(i).getName());
        }
        return names;
    }

    private static View childWithText(ViewGroup group, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches substrings, ignoring case, so only views whose whole text
        // equals the given text count. The climb returns the group's direct child that holds the
        // match, such as the menu row around its label. Returns null when nothing matches exactly.
        group.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                View row = v;
                while (row.getParent() != group) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        return null;
    }
}
