/*
 * Drives the launcher screen under Robolectric. On a first run the consent panel is shown, and the
 * agree button refuses to go on until the tick row is tapped. After the tick it stores isFirst as
 * false and opens MainActivity on the home fragment. A second launcher, reading that stored flag
 * from MyApplication's preferences, hides the panel and starts MainActivity after a delay. The
 * second test taps both links in each policy text and checks the HtmlActivity intent, title and
 * body for the document each link names.
 */
package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sz.sarc.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A fresh install: the consent panel, then MainActivity with the home tab; the consent's saved flag and the
 * policy pages.
 */
public class LauncherTest extends AppTestBase {

    private static void wait(int ms) {
        // Runs the main looper's tasks that fall due within ms of simulated time, so the
        // activity's delayed posts fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void consentNeedsTheTickAndIsKeptForTheNextLaunch() {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl).getVisibility());
        first.findViewById(R.id.btn_agree).performClick();
        // Without the tick the tap only toasts; 1.5 s later nothing has started and the flag still
        // reads its default of true.
        assertEquals("你还未同意示例招聘《隐私政策》和《用户协议》", ShadowToast.getTextOfLatestToast());
        wait(1500);
        assertNull(shadowOf(first).getNextStartedActivity());
        assertTrue(MyApplication.getSp().getBoolean("isFirst", true));

        first.findViewById(R.id.rl_checked).performClick();
        first.findViewById(R.id.btn_agree).performClick();
        // The flag is written on the tap itself, before the delayed start of MainActivity.
        assertFalse(MyApplication.getSp().getBoolean("isFirst", true));
        wait(1000);
        MainActivity main = open(first, MainActivity.class);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeFragment);

        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // This launcher reads isFirst as false, so the consent panel is gone from the start.
        assertEquals(View.GONE, second.findViewById(R.id.rl).getVisibility());
        wait(900);
        // Nothing has started at 900 ms but something has at 1000 ms, so the start is delayed by
        // more than 900 ms and at most 1000 ms.
        assertNull(shadowOf(second).getNextStartedActivity());
        wait(100);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void policyLinksOpenTheNamedDocument() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        followLinks(launcher, launcher.findViewById(R.id.title_hint));
        followLinks(launcher, launcher.findViewById(R.id.tv_content));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        followLinks(login, login.findViewById(R.id.tv_content));
    }

    /** Taps each link of the text: it must open the document its words name. */
    private static void followLinks(Activity activity, TextView view) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each checked text holds exactly two links.
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            String words = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(view);
            // The brackets are stripped from the link words, so 《隐私政策》 becomes 隐私政策; that name
            // must be both the url extra and the page title.
            checkDocument(shadowOf(activity).getNextStartedActivity(), words.replace("《", "").replace("》", ""));
        }
    }

    private static void checkDocument(Intent intent, String name) {
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("url"));
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String body = ((TextView) page.findViewById(R.id.tv_html)).getText().toString();
        // The expected snippet is picked by name: the privacy text for 隐私政策, the agreement text
        // for any other name. The body is passed as the message, so a failure shows what was
        // loaded.
        assertTrue(body, body.contains(name.equals("隐私政策") ? "本政策说明我们收集哪些信息" : "请仔细阅读本协议"));
    }
}
