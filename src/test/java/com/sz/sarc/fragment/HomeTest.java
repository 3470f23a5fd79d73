/*
 * Drives MainActivity's home tab and the screens its menu and tiles open under Robolectric,
 * against the JSON in server.data, which some tests edit before opening a screen to shape the
 * records. Most tests start from openHome, which waits for the first ten news rows. They then
 * click views, take the started screen with open or openTile, and read list contents through
 * titles and names, which pull each adapter's data by reflection. scrollToEndWhileServerIsDown is
 * shared with WorkTest and replaces the static server, so later calls in the same test reach the
 * new instance on the old port.
 */
package com.sz.sarc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.jude.rollviewpager.RollPagerView;
import com.sz.sarc.AppTestBase;
import com.sz.sarc.HtmlTextImgShow;
import com.sz.sarc.MainActivity;
import com.sz.sarc.MyApplication;
import com.sz.sarc.R;
import com.sz.sarc.activity.home.ctjg.CtjgActivity;
import com.sz.sarc.activity.home.dlzs.DlzsActivity;
import com.sz.sarc.activity.home.gwcx.GwcxActivity;
import com.sz.sarc.activity.home.hydt.HydtActivity;
import com.sz.sarc.activity.home.hzmq.HzmqActivity;
import com.sz.sarc.activity.home.hzmq.HzmqDetailsActivity;
import com.sz.sarc.activity.home.jyqz.JyqzActivity;
import com.sz.sarc.activity.home.mnks.MnksActivity;
import com.sz.sarc.activity.home.tmcx.TmcxActivity;
import com.sz.sarc.activity.home.yctk.YctkActivity;
import com.sz.sarc.activity.home.zcfg.ZcfgActivity;
import com.sz.sarc.activity.home.zhlx.ZhlxActivity;
import com.sz.sarc.activity.home.zjxx.ZjxxActivity;
import com.sz.sarc.activity.home.ztmn.ZtmnActivity;
import com.sz.sarc.activity.work.WorkDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The 首页 tab and the information screens it opens. */
@Config(qualifiers = "w360dp-h760dp")
public class HomeTest extends AppTestBase {

    // ---- banner, menu, tiles (login gate), news paged and refreshed ----
    @Test
    public void homeTabShowsBannerMenuTilesAndPagedNews() {
        MainActivity main = openHome();
        RollPagerView banner = main.findViewById(R.id.roll_view_pager);
        // The banner's first child is its ViewPager, and an adapter count of 2 means two banner
        // pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        RecyclerView news = main.findViewById(R.id.rv_list);
        assertEquals("深圳市2024年消防设施操作员职业技能鉴定工作启动", rowText(news, 0, R.id.tv_title));
        assertEquals("2024-06-18", rowText(news, 0, R.id.tv_time));
        // The first page holds 10 rows, and scrolling to the end loads a second page that brings
        // the total to 15.
        scrollToEnd(news);
        waitFor(() -> titles(news).size() == 15);
        // A further scroll finds no more pages: a toast is shown, and the footer row at position
        // 15, right after the 15 items, carries the end text.
        scrollToEnd(news);
        assertTrue(ShadowToast.showedToast("没有更多数据"));
        assertEquals("没有更多数据了", rowText(news, 15, R.id.tips));
        // Pull to refresh starts from the top, and the list drops back to the first page of 10.
        news.scrollToPosition(0);
        settle();
        pullDown(main.findViewById(R.id.refreshView));
        waitFor(() -> titles(news).size() == 10);

        RecyclerView menu = main.findViewById(R.id.rv_menu);
        List<Class<?>> menuTargets = Arrays.asList(ZjxxActivity.class, ZhlxActivity.class, MnksActivity.class, CtjgActivity.class,
                ZtmnActivity.class, TmcxActivity.class, JyqzActivity.class, DlzsActivity.class);
        int[] tiles = {R.id.rv_bkxx, R.id.rv_gwcx, R.id.rv_hydt, R.id.rv_zcfg, R.id.rv_hzmq};
        List<Class<?>> tileTargets = Arrays.asList(YctkActivity.class, GwcxActivity.class, HydtActivity.class, ZcfgActivity.class, HzmqActivity.class);
        List<Class<?>> gated = Arrays.asList(MnksActivity.class, CtjgActivity.class, YctkActivity.class, HzmqActivity.class);
        for (boolean loggedIn : new boolean[]{false, true}) {
            // Indexes 0 to 7 are the eight menu positions and 8 to 12 the five tiles. For example,
            // i = 10 picks tiles[2], the industry news tile, whose target is HydtActivity.
            for (int i = 0; i < 13; i++) {
                Class<?> target = i < 8 ? menuTargets.get(i) : tileTargets.get(i - 8);
                // On the logged-in pass only the four gated targets are clicked again, since the
                // logged-out pass already showed the others open without login.
                if (loggedIn && !gated.contains(target)) {
                    continue;
                }
                click(i < 8 ? menu.findViewHolderForAdapterPosition(i).itemView : main.findViewById(tiles[i - 8]));
                Intent started = shadowOf(main).getNextStartedActivity();
                // A gated click while logged out starts nothing and shows the login prompt. The
                // dialog is dismissed so the next prompt is the latest one.
                if (!loggedIn && gated.contains(target)) {
                    assertNull(started);
                    assertEquals("你当前还未登录，是否跳转登录界面？", dialogMessage());
                    ShadowAlertDialog.getLatestAlertDialog().dismiss();
                } else {
                    assertEquals(target.getName(), started.getComponent().getClassName());
                }
            }
            if (!loggedIn) {
                // Logging in between the two passes lets the second pass check that the same four
                // targets now open.
                loginAs("13800000701");
            }
        }
        assertEquals("代理招生", rowText(menu, 7, R.id.tv_menuName));
    }

    // A later page that fails to load is asked for again on the next scroll.
    @Test
    public void failedLaterPageIsAskedForAgain() throws IOException {
        MainActivity main = openHome();
        RecyclerView news = main.findViewById(R.id.rv_list);
        // The home news list goes from 10 to 15 only if the page that failed while the server was
        // down is requested again.
        scrollToEndWhileServerIsDown(news);
        waitFor(() -> titles(news).size() == 15);

        HydtActivity hydt = openTile(main, R.id.rv_hydt, HydtActivity.class);
        RecyclerView list = hydt.findViewById(R.id.rv_list);
        // Industry news shows 10 rows on the first page, and 11 once the failed second page is
        // loaded again.
        waitFor(() -> names(list).size() == 10);
        scrollToEndWhileServerIsDown(list);
        waitFor(() -> names(list).size() == 11);
    }

    // A news item without images and a job without welfare are listed like the others.
    @Test
    public void recordsWithoutImagesOrWelfareAreListed() {
        // Nulling these fields in the served data makes the first news record arrive without
        // images and the first job without welfare.
        server.data.getAsJsonArray("news").get(0).getAsJsonObject().add("images", JsonNull.INSTANCE);
        server.data.getAsJsonArray("jobs").get(0).getAsJsonObject().add("welfare", JsonNull.INSTANCE);
        MainActivity main = openHome();
        assertEquals("深圳市2024年消防设施操作员职业技能鉴定工作启动", rowText(main.findViewById(R.id.rv_list), 0, R.id.tv_title));
        GwcxActivity gwcx = openTile(main, R.id.rv_gwcx, GwcxActivity.class);
        RecyclerView list = gwcx.findViewById(R.id.rv_list);
        waitFor(() -> names(list).size() == 10);
        // settle lets the rows bind, and the job's first welfare tag is then empty rather than
        // showing a value.
        settle();
        assertEquals("6-9K 12薪", rowText(list, 0, R.id.tv_work_wage));
        assertEquals("", rowText(list, 0, R.id.tv1_tag));
    }

    // ---- a news row opens the article with its picture ----
    @Test
    public void newsRowOpensArticleWithPictures() {
        MainActivity main = openHome();
        RecyclerView news = main.findViewById(R.id.rv_list);
        click(news.findViewHolderForAdapterPosition(0).itemView);
        HtmlTextImgShow article = open(main, HtmlTextImgShow.class);
        assertEquals("深圳市2024年消防设施操作员职业技能鉴定工作启动", text(article, R.id.tv_title));
        assertEquals("深圳市应急管理局", text(article, R.id.tv_source));
        assertEquals("2024-06-18", text(article, R.id.tv_time));
        TextView html = article.findViewById(R.id.tv_html);
        assertTrue(text(article, R.id.tv_html).contains("鉴定分为理论知识考试和技能操作考核两部分"));
        // The article's HTML gets one ImageSpan. The wait ends only when that span's drawable has
        // a nonzero width, that is, once the picture has been loaded and sized.
        waitFor(() -> {
            ImageSpan[] pictures = ((Spanned) html.getText()).getSpans(0, html.length(), ImageSpan.class);
            return pictures.length == 1 && pictures[0].getDrawable().getBounds().width() > 0;
        });
    }

    // ---- 岗位查询 pages, searches by title, toasts an empty result, opens a job ----
    @Test
    public void jobSearchFiltersByTitleAndOpensJob() {
        GwcxActivity gwcx = openTile(openHome(), R.id.rv_gwcx, GwcxActivity.class);
        RecyclerView list = gwcx.findViewById(R.id.rv_list);
        waitFor(() -> names(list).size() == 10);
        // 10 jobs on the first page, 14 after the second.
        scrollToEnd(list);
        waitFor(() -> names(list).size() == 14);

        // A title search narrows the list to the two matching jobs, in this order.
        search(gwcx, "工程师");
        waitFor(() -> names(list).equals(Arrays.asList("消防工程师", "消防检测工程师")));
        assertEquals("15-25K 14薪", rowText(list, 0, R.id.tv_work_wage));
        // The details button of the second row starts WorkDetailsActivity with that job's id, 13,
        // in the idInt extra.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ljxq));
        assertEquals(13, open(gwcx, WorkDetailsActivity.class).getIntent().getExtras().getInt("idInt"));

        // A search with no match shows a toast and leaves the list empty.
        search(gwcx, "飞行员");
        waitFor(() -> ShadowToast.showedToast("没有数据！"));
        assertEquals(0, names(list).size());
    }

    // ---- 合作名企 by city, details with recommended positions ----
    @Test
    public void partnerCompaniesByCityOpenDetails() {
        // Partner companies are one of the gated tiles, so the test logs in first.
        loginAs("13800000702");
        HzmqActivity hzmq = openTile(openHome(), R.id.rv_hzmq, HzmqActivity.class);
        RecyclerView list = hzmq.findViewById(R.id.rv_list);
        waitFor(() -> names(list).equals(Arrays.asList("深圳市安泰消防工程有限公司", "深圳市鹏城物业管理有限公司")));
        assertEquals("民营企业 | 消防工程 | 100-499人", rowText(list, 0, R.id.tv_introduce));
        // Picking a city in tv_sx reloads only that city's companies. The positions cell shows the
        // list's text form, brackets and commas included.
        pickCity(hzmq.findViewById(R.id.tv_sx), "广州市");
        waitFor(() -> names(list).equals(Arrays.asList("广州市穗安消防技术有限公司")));
        assertEquals("[消防设施操作员（初级）, 消防检测工程师, 消防器材销售代表]", rowText(list, 0, R.id.tv_gw));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        HzmqDetailsActivity details = open(hzmq, HzmqDetailsActivity.class);
        RecyclerView jobs = details.findViewById(R.id.rv_list);
        // The details screen lists three recommended positions, and its second row opens the job
        // with id 13, as in the job search.
        waitFor(() -> names(jobs).size() == 3);
        assertEquals("广州市穗安消防技术有限公司", text(details, R.id.tv_gs_name));
        assertEquals("消防检测    20-99人", text(details, R.id.tv_gs_js));
        assertEquals("广州市天河区天河路385号", text(details, R.id.tv_address));
        settle();
        click(jobs.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(13, open(details, WorkDetailsActivity.class).getIntent().getExtras().getInt("idInt"));
    }

    // Companies and their jobs without welfare, and a company with seven, show their own tags.
    @Test
    public void partnerCompaniesShowTheirOwnWelfare() {
        JsonArray enterprises = server.data.getAsJsonArray("enterprises");
        // Enterprise 1 gets seven welfare entries, and enterprise 2 and job 11 get none, so rows
        // with seven, zero and ordinary welfare appear in the same lists.
        enterprises.get(1).getAsJsonObject().addProperty("welfare", "餐补,五险一金,包吃住,周末双休,年终奖,节日福利,交通补贴");
        enterprises.get(2).getAsJsonObject().add("welfare", JsonNull.INSTANCE);
        server.data.getAsJsonArray("jobs").get(11).getAsJsonObject().add("welfare", JsonNull.INSTANCE);
        loginAs("13800000703");
        HzmqActivity hzmq = openTile(openHome(), R.id.rv_hzmq, HzmqActivity.class);
        RecyclerView list = hzmq.findViewById(R.id.rv_list);
        waitFor(() -> names(list).size() == 2);
        settle();
        assertEquals("", rowText(list, 1, R.id.tv1_tag));
        pickCity(hzmq.findViewById(R.id.tv_sx), "广州市");
        waitFor(() -> names(list).equals(Arrays.asList("广州市穗安消防技术有限公司")));
        settle();
        // Of seven welfare entries the row shows the first six: tag 1 holds the first, tag 6 the
        // sixth, and the seventh is left out.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("餐补", text(row, R.id.tv1_tag));
        assertEquals("节日福利", text(row, R.id.tv6_tag));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv6_tag).getVisibility());

        click(row);
        HzmqDetailsActivity details = open(hzmq, HzmqDetailsActivity.class);
        RecyclerView jobs = details.findViewById(R.id.rv_list);
        waitFor(() -> names(jobs).size() == 3);
        settle();
        // The first recommended job in the details has no welfare, so its first tag stays empty.
        assertEquals("", rowText(jobs, 0, R.id.tv1_tag));
    }

    // ---- 行业动态, type 1, paged, one or three pictures a row ----
    @Test
    public void industryNewsPagedWithOneOrThreePictures() {
        HydtActivity hydt = openTile(openHome(), R.id.rv_hydt, HydtActivity.class);
        RecyclerView list = hydt.findViewById(R.id.rv_list);
        waitFor(() -> names(list).size() == 10);
        assertEquals("行业动态", text(hydt, R.id.titleTextView));
        // Row 0 has one picture and uses the single-image block, while row 1 has three and uses
        // the three-image block; each row hides the other block.
        View one = list.findViewHolderForAdapterPosition(0).itemView;
        View three = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_img).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.ll_img1).getVisibility());
        assertEquals(View.GONE, three.findViewById(R.id.ll_img).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.ll_img1).getVisibility());
        scrollToEnd(list);
        // The second page adds a single item, which becomes row 10.
        waitFor(() -> names(list).size() == 11);
        assertEquals("企业消防安全培训需求旺盛", names(list).get(10));
    }

    // ---- 政策法规, the same list for type 2 ----
    @Test
    public void policyListShowsType2News() {
        ZcfgActivity zcfg = openTile(openHome(), R.id.rv_zcfg, ZcfgActivity.class);
        RecyclerView policies = zcfg.findViewById(R.id.rv_list);
        // Only four records are of type 2.
        waitFor(() -> names(policies).size() == 4);
        assertEquals("政策法规", text(zcfg, R.id.titleTextView));
        assertEquals("《中华人民共和国消防法》修正内容解读", names(policies).get(0));
    }

    // ---- 代理招生 schools by education tab and city, sent with traderSecret ----
    @Test
    public void agencySchoolsByEducationAndCity() {
        MainActivity main = openHome();
        click(((RecyclerView) main.findViewById(R.id.rv_menu)).findViewHolderForAdapterPosition(7).itemView);
        DlzsActivity dlzs = open(main, DlzsActivity.class);
        RecyclerView list = dlzs.findViewById(R.id.rv_list);
        waitFor(() -> names(list).equals(Arrays.asList("深圳鹏程职业技术学院", "深圳南山应急管理职业学院")));
        // The school list loads even though the token flag read here is 0.
        assertEquals(0, MyApplication.getIsToken());
        // The education tab and the area pick each reload the list, and the picked city also shows
        // in tv_area.
        click(dlzs.findViewById(R.id.tv_bachelor));
        waitFor(() -> names(list).equals(Arrays.asList("深圳湾理工大学")));
        pickCity(dlzs.findViewById(R.id.rl_area), "广州市");
        waitFor(() -> names(list).equals(Arrays.asList("广州珠江应急管理大学")));
        assertEquals("广州市", text(dlzs, R.id.tv_area));
    }

    // ---- helpers ----

    private static MainActivity openHome() {
        // setup takes the activity through create, start and resume. Waiting on titles keeps the
        // helper from returning before the first 10 news rows are in the home adapter.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = main.findViewById(R.id.rv_list);
        waitFor(() -> titles(news).size() == 10);
        settle();
        return main;
    }

    /**
     * Clicks a home tile and returns the screen it starts, as open gives it.
     */
    private static <T extends Activity> T openTile(MainActivity main, int tile, Class<T> type) {
        click(main.findViewById(tile));
        return open(main, type);
    }

    /** Scrolls to the list's end while the server is down, then brings it back on its port and scrolls there again. */
    static void scrollToEndWhileServerIsDown(RecyclerView list) throws IOException {
        // The port is kept so the restarted server listens where the app already points.
        int port = server.port();
        server.stop();
        // Clearing toasts makes the wait below see only the network error from this scroll.
        ShadowToast.reset();
        scrollToEnd(list);
        waitFor(() -> ShadowToast.showedToast("网络链接中断，请检查您的网络状态"));
        // The new server replaces the shared static one, so later calls in the test use it.
        server = StubServer.start(port);
        // Scrolling up 300 px and back to the end is a fresh scroll, which asks for the failed
        // page again.
        list.scrollBy(0, -300);
        scrollToEnd(list);
    }

    private static void search(GwcxActivity gwcx, String word) {
        ((EditText) gwcx.findViewById(R.id.seach)).setText(word);
        click(gwcx.findViewById(R.id.btn_ss));
    }

    private static List<String> titles(RecyclerView list) {
        // Returns an empty list until the list exists and holds the home news adapter, so waits on
        // it can run while the home tab is still being built.
        return list == null || !(list.getAdapter() instanceof HomeAdapter) ? new ArrayList<>() : names(list);
    }

    /** The first text (title or name) of each row the list's adapter holds. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        try {
            // The adapter class needs a public getData returning a List. For each row, the first
            // of the four getters its class has supplies the name. A row with none of them adds
            // nothing, so the result can be shorter than the data.
            Object adapter = list.getAdapter();
            List<?> data = (List<?>) adapter.getClass().getMethod("getData").invoke(adapter);
            for (int i = 0; data != null && i < data.size(); i++) {
                Object row = data.get(i);
                for (String getter : new String[]{"getTitle", "getName", "getCorporateName", "getSchoolName"}) {
                    Method m = getMethod(row, getter);
                    if (m != null) {
                        names.add((String) m.invoke(row));
                        break;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an assertion error, so the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
        return names;
    }

    /**
     * Null means the row's class has no public no-argument method of that name, and names moves on
     * to the next getter.
     */
    private static Method getMethod(Object row, String name) {
        try {
            return row.getClass().getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
