package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sz.sarc.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartupTest extends AppTestBase {

    @Test
    public void freshInstallShowsConsentThenAgreeingOpensHome() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.rl).getVisibility());

        launcher.findViewById(R.id.rl_checked).performClick();
        launcher.findViewById(R.id.btn_agree).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeFragment);
    }
}
