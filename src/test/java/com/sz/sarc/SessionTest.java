package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 3, job 5: a call answered 401 clears the stored login. */
public class SessionTest extends AppTestBase {

    @Test
    public void unknownTokenLogsOut() {
        loginAs("13911110501");
        // A token the server does not know (expired, say).
        MyApplication.setToken("expired");
        MyApplication.getSp().edit().putString("token", "expired").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fragment_my).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MyApplication.getSp().getString("token", null));
        assertEquals("", MyApplication.getInstance().getToken());
        assertNull(MyApplication.U());

        main.findViewById(R.id.rb_fragment_home).performClick();
        idle();
        main.findViewById(R.id.rb_fragment_my).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
