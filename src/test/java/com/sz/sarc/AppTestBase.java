package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.fragment.FragmentInstanceManager;
import com.sz.sarc.httpservice.service.HttpMethod;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server replacement (stubs/server), started afresh on a free
 * port on this machine for each test; the app's one base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = StubServer.start(0);
        MyApplication.setBaseURL(server.baseUrl());
        MyApplication.setIsToken(0);
        HttpMethod.updateInstance();
        UserApi.userApi = null;
        // One fragment per class lives for the process; each test is a new process to the app.
        Field f = FragmentInstanceManager.class.getDeclaredField("mFragments");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(FragmentInstanceManager.getInstance())).clear();
        // The click guard counts from the last allowed click; the clock starts anew with each test.
        Field click = Util.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, SystemClock.elapsedRealtime() - 1000);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * A registered user, logged in as LoginActivity leaves the app: token stored in "config" and
     * MyApplication, user info loaded through UserApi.
     */
    protected static JsonObject loginAs(String phone) {
        JsonObject user = server.users.get(phone);
        if (user == null) {
            user = server.createUser(phone);
        }
        String token = server.login(user);
        MyApplication.setToken(token);
        MyApplication.getSp().edit().putString("token", token).commit();
        Context context = MyApplication.getContext();
        UserApi.getInstance().getUserInfo(new HttpSubscriber<UserInfo>(new SubscriberOnListener<UserInfo>() {
            @Override
            public void onSucceed(UserInfo data) {
                MyApplication.getInstance().setUserInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }
        }, context));
        waitFor(() -> MyApplication.U() != null);
        return user;
    }

    /** Runs the main looper with its clock a second on: the click guard and the screen's frames pass. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the click guard and the screen's frames pass, then clicks. */
    protected static void click(View view) {
        settle();
        assertTrue(view.performClick());
        settle();
    }

    /** A tap the way a user makes it: a while after the last one (the app drops taps within 500 ms). */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    /** The intent of the screen the activity started last, which must be of that type. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen the activity started last, which must be of that type. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The text of a TextView on the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView under the view. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of a TextView in the list's row bound at the position. */
    protected static String rowText(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** The message of the dialog on screen. */
    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    /** Presses 确定 in the latest dialog. */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the city picker, turns the city wheel to the city and presses 确定. */
    protected static void pickCity(View opener, String city) {
        click(opener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(shadowOf(dialog).getView(), wheels);
        NumberPicker cities = wheels.get(1);
        cities.setValue(Arrays.asList(cities.getDisplayedValues()).indexOf(city));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The wheels under the view, in layout order. */
    protected static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger drags the list's top down and lets go. */
    protected static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        // The spinner slides into place (an animation the screen runs while drawing); its end starts
        // the refresh. Here the drawing is done by hand, with the animation's time already over.
        Animation slide = null;
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            Animation animation = ((ViewGroup) refresh).getChildAt(i).getAnimation();
            if (animation != null) {
                animation.setStartTime(-10000);
                slide = animation;
            }
        }
        assertNotNull(slide);
        Canvas canvas = new Canvas(Bitmap.createBitmap(refresh.getWidth(), refresh.getHeight(), Bitmap.Config.ARGB_8888));
        refresh.draw(canvas);
        refresh.draw(canvas);
        settle();
    }

    /** Scrolls the list to its end, the frames before and after drawn. */
    protected static void scrollToEnd(RecyclerView list) {
        settle();
        list.scrollBy(0, 100000);
        settle();
    }

    /** The user leaves the screen and comes back to it; waits for the list (dataList) that onStart loads anew. */
    protected static void comeBack(ActivityController<?> screen) {
        Object shown = field(screen.get(), "dataList");
        screen.pause().stop().restart().resume();
        waitFor(() -> field(screen.get(), "dataList") != shown);
        settle();
    }

    /** The value of a field of the object, private or not. */
    protected static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
