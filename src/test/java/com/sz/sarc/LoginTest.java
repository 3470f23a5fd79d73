/*
 * Exercises LoginActivity, opened from the My tab's login link, against the test server. The SMS
 * path checks the phone-format toast, the 60-second countdown on the code button, and a wrong
 * code. It then submits the code the server recorded, which logs in and creates the user. The
 * password path switches mode and checks, in turn, the consent tick, an account without a
 * password, a wrong password and the right one. assertLoggedInAs checks that the token reaches
 * both preferences and MyApplication, and that the current user's phone matches.
 */
package com.sz.sarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login by SMS code (which registers) and by password. */
public class LoginTest extends AppTestBase {

    /** LoginActivity as the My tab's login link opens it (Util.gotoLoginActivity). */
    private static LoginActivity openLogin() {
        // The login link lives in the My fragment, so that tab is selected first; idle lets the
        // fragment transaction commit before the link is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fragment_my).performClick();
        idle();
        main.findViewById(R.id.tv_login).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // LoginActivity is built from the captured intent, so it starts with exactly what the link
        // sent.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void set(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertLoggedInAs(LoginActivity login, String phone) {
        // Finishing marks the end of a successful login; the toast and the token are only checked
        // after it.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String token = MyApplication.getSp().getString("token", "");
        // The token must be non-empty and equal in preferences and in memory, so both read paths
        // agree.
        assertFalse(token.isEmpty());
        assertEquals(token, MyApplication.getInstance().getToken());
        assertEquals(phone, MyApplication.U().getPhone());
    }

    @Test
    public void smsCodeLoginRegistersANewPhone() {
        String phone = "13911110301";
        LoginActivity login = openLogin();
        set(login, R.id.login_phone, "1391111");
        // Seven digits fail the phone format check, so the request is refused with a toast.
        tap(login.findViewById(R.id.code_get));
        assertEquals("手机号输入格式不正确！", ShadowToast.getTextOfLatestToast());

        set(login, R.id.login_phone, phone);
        tap(login.findViewById(R.id.code_get));
        Button codeGet = login.findViewById(R.id.code_get);
        // The button reading 60s and being disabled shows the countdown has started.
        waitFor(() -> "60s".equals(codeGet.getText().toString()));
        assertFalse(codeGet.isEnabled());
        // The code is read back from the server's record for this phone, as a user would read it
        // from the SMS.
        String code = server.lastSmsCode(phone);
        assertNotNull(code);

        login.findViewById(R.id.rl_checked).performClick();
        set(login, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        waitForToast("验证码错误或已失效");
        assertFalse(login.isFinishing());

        set(login, R.id.login_code, code);
        tap(login.findViewById(R.id.btn_login));
        assertLoggedInAs(login, phone);
        // The server now holds a user for this phone, so the code login also registered it.
        assertNotNull(server.users.get(phone));
    }

    @Test
    public void passwordLoginNeedsTheTickAndTheRightPassword() {
        String phone = "13911110401";
        JsonObject user = server.createUser(phone);
        LoginActivity login = openLogin();
        // This toggles to password mode; the button label and the input type (text plus the
        // password variation) confirm the switch.
        login.findViewById(R.id.tv_login_way).performClick();
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) login.findViewById(R.id.login_code)).getInputType());
        set(login, R.id.login_phone, phone);
        set(login, R.id.login_code, "abc123");
        tap(login.findViewById(R.id.btn_login));
        // Without the consent tick the login is refused locally with a toast.
        assertEquals("你还未同意示例招聘网用户服务协议和隐私声明", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.rl_checked).performClick();
        tap(login.findViewById(R.id.btn_login));
        // The user created by the server has no password yet, so the server asks for a code login
        // instead.
        waitForToast("该账号尚未设置密码，请使用验证码登录");

        // Setting _password on the server's own JSON object changes the account in place for the
        // next request.
        user.addProperty("_password", "abc123");
        set(login, R.id.login_code, "abc124");
        tap(login.findViewById(R.id.btn_login));
        waitForToast("密码错误");
        assertFalse(login.isFinishing());

        set(login, R.id.login_code, "abc123");
        tap(login.findViewById(R.id.btn_login));
        assertLoggedInAs(login, phone);
    }
}
