/*
 * Checks how a logged-in app reacts to failed calls. With a token the server does not know,
 * opening the My tab gets a 401. The app then shows a re-login toast, empties the stored and
 * in-memory token and clears the user, and the tab offers the login link again. With the server
 * stopped, submitting on a job details screen shows a load-failure toast, starts nothing and keeps
 * the token.
 */
package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sz.sarc.activity.work.WorkDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A call answered 401 clears the stored login; a network failure does not. */
public class SessionTest extends AppTestBase {

    @Test
    public void unknownTokenLogsOut() {
        loginAs("13911110501");
        // A token the server does not know (expired, say).
        MyApplication.setToken("expired");
        // Both the in-memory token and the preferences copy are overwritten, so whichever one the
        // app reads sends the unknown token; commit writes synchronously.
        MyApplication.getSp().edit().putString("token", "expired").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fragment_my).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The token is set to an empty string rather than removed; a removed key would return the
        // default null here.
        assertEquals("", MyApplication.getSp().getString("token", null));
        assertEquals("", MyApplication.getInstance().getToken());
        assertNull(MyApplication.U());

        // Switching away and back rebuilds the My view from the logged-out state.
        main.findViewById(R.id.rb_fragment_home).performClick();
        idle();
        main.findViewById(R.id.rb_fragment_my).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkFailureKeepsTheLogin() {
        loginAs("13911110502");
        // The app's base URL now points at a closed port.
        server.stop();
        Bundle job = new Bundle();
        // Supplies the idInt extra that the details screen is opened with.
        job.putInt("idInt", 1);
        WorkDetailsActivity details = Robolectric.buildActivity(WorkDetailsActivity.class,
                new Intent(MyApplication.getContext(), WorkDetailsActivity.class).putExtras(job)).setup().get();
        click(details.findViewById(R.id.btn_submit));
        // showedToast matches any toast shown so far, not only the latest one.
        waitFor(() -> ShadowToast.showedToast("数据加载失败！"));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(MyApplication.getInstance().getToken().isEmpty());
    }
}
