package com.sz.sarc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.sz.sarc.entity.userinfo.UserInfo;
import com.sz.sarc.fragment.FragmentInstanceManager;
import com.sz.sarc.httpservice.service.HttpMethod;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.Util;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server replacement (stubs/server), started once on a free
 * port on this machine; the app's one base-URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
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
}
