/*
 * Covers MainActivity's version check and its bottom tabs. When the server reports the installed
 * code 1, no dialog appears and no startDate is stored. A higher version shows a dialog with the
 * external version and the upgrade text, and saves today's date. A third launch on the same day,
 * with RxJava's io scheduler made synchronous, leaves serviceVersionCode at 0 and shows no new
 * dialog. The tab test checks which fragment fills fl_container for each tab, and that returning
 * to home brings back the same HomeFragment instance.
 */
package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sz.sarc.fragment.HomeFragment;
import com.sz.sarc.fragment.LearningFragment;
import com.sz.sarc.fragment.MyFragment;
import com.sz.sarc.fragment.WorkFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The daily version check and the bottom tabs. */
public class MainShellTest extends AppTestBase {

    @Test
    public void newerVersionOnTheServerIsOfferedOnceADay() {
        // Same version as installed (versionCode 1): nothing is offered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // serviceVersionCode is read by reflection. It becomes 1 once the server's answer has
        // arrived, so the check has run before the assertion that no dialog is shown.
        waitFor(() -> Integer.valueOf(1).equals(field(main, "serviceVersionCode")));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // startDate stays unset when no update is offered.
        assertNull(MyApplication.getSp().getString("startDate", null));

        JsonObject version = server.data.getAsJsonObject("version");
        // Changing the server's version object changes what the next check returns.
        version.addProperty("version", 2);
        version.addProperty("externalVersion", "1.1");
        version.addProperty("upgradeInfo", "新增模拟考试计时");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getTitle().toString().contains("1.1"));
        assertEquals("新增模拟考试计时", shadowOf(offer).getMessage().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Only the date prefix is compared, so the stored value may carry more after it.
        assertTrue(MyApplication.getSp().getString("startDate", "").startsWith(today));

        // Later the same day (startDate saved today): no check, so no offer. The app's calls run at once
        // here, so a check would have been answered by the time the screen is up.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            MainActivity sameDay = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            // A value of 0 means no answer was stored, so no check ran; the same dialog object
            // means none was added.
            assertEquals(0, field(sameDay, "serviceVersionCode"));
            assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // The reset is in finally, so the scheduler handler does not carry over into other
            // tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void eachTabShowsItsOneFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        main.findViewById(R.id.rb_fragment_learning).performClick();
        assertTrue(shown(main) instanceof LearningFragment);
        main.findViewById(R.id.rb_fragment_work).performClick();
        assertTrue(shown(main) instanceof WorkFragment);
        main.findViewById(R.id.rb_fragment_my).performClick();
        assertTrue(shown(main) instanceof MyFragment);
        main.findViewById(R.id.rb_fragment_home).performClick();
        // assertSame shows the home fragment is kept across tab switches rather than created
        // again.
        assertSame(home, shown(main));
    }

    private static Fragment shown(MainActivity main) {
        // Idling first lets the tab's fragment transaction commit before the lookup.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
