package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sz.sarc.fragment.HomeFragment;
import com.sz.sarc.fragment.LearningFragment;
import com.sz.sarc.fragment.MyFragment;
import com.sz.sarc.fragment.WorkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Issue 3, jobs 6 and 7: the daily version check and the bottom tabs. */
public class MainShellTest extends AppTestBase {

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        JsonObject version = server.data.getAsJsonObject("version");
        JsonObject saved = version.deepCopy();
        try {
            // Same version as installed (versionCode 1): nothing is offered.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(20);
            }
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertNull(MyApplication.getSp().getString("startDate", null));

            version.addProperty("version", 2);
            version.addProperty("externalVersion", "1.1");
            version.addProperty("upgradeInfo", "新增模拟考试计时");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(offer).getTitle().toString().contains("1.1"));
            assertEquals("新增模拟考试计时", shadowOf(offer).getMessage().toString());
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            assertTrue(MyApplication.getSp().getString("startDate", "").startsWith(today));

            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.baseUrl() + "download/sarc-1.0.apk", download.getDataString());
        } finally {
            server.data.add("version", saved);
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
        assertSame(home, shown(main));
    }

    private static Fragment shown(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
