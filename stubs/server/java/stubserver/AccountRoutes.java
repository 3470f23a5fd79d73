/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

/**
 * Calls of the stub server for one area of the app (see StubServer): SMS registration and login,
 * password login, the user's info (with the counts of its study and exams) and the version check.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // The code goes to the console (no SMS gateway here) and is kept for phone-register.
        s.get("/recruit/user/send-register-code/{phone}", req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                return StubServer.fail("手机号输入格式不正确");
            }
            s.sendSmsCode(phone);
            return StubServer.ok();
        });

        // Logs in by SMS code; a phone not seen before is registered first.
        s.post("/recruit/user/phone-register", req -> {
            JsonObject body = req.body();
            String phone = str(body, "phone");
            if (!s.checkSmsCode(phone, str(body, "smsCode"))) {
                return StubServer.fail("验证码错误或已失效");
            }
            JsonObject user = s.users.get(phone);
            if (user == null) {
                user = s.createUser(phone);
            }
            return StubServer.ok(loginInfo(s, user));
        });

        s.post("/recruit/user/password-register", req -> {
            JsonObject body = req.body();
            String phone = str(body, "phone");
            JsonObject user = s.users.get(phone);
            if (user == null) {
                return StubServer.fail("该手机号尚未注册，请使用验证码登录");
            }
            String password = str(user, "_password");
            if (password.isEmpty()) {
                return StubServer.fail("该账号尚未设置密码，请使用验证码登录");
            }
            if (!password.equals(str(body, "password"))) {
                return StubServer.fail("密码错误");
            }
            return StubServer.ok(loginInfo(s, user));
        });

        s.get("/recruit/user/getUserInfo", req -> {
            JsonObject user = req.user();
            JsonObject info = StubServer.publicUser(user);
            synchronized (user) {
                info.add("subjectUser", subjectUser(user));
            }
            return StubServer.ok(info);
        });

        // The newest version row of the data file ("version"), as the app's CheckVersion reads it.
        s.get("/recruit/version/check-version/{versionCode}", req -> {
            JsonObject version = s.data.getAsJsonObject("version").deepCopy();
            int current = Integer.parseInt(req.param("versionCode"));
            version.addProperty("isTipUpdates", version.get("version").getAsInt() > current);
            version.addProperty("url", s.baseUrl() + version.get("url").getAsString());
            return StubServer.ok(version);
        });
    }

    private static JsonObject loginInfo(StubServer s, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("token", s.login(user));
        info.addProperty("phone", user.get("phone").getAsString());
        return info;
    }

    /**
     * The counts the My tab shows, from the user's records: questions gone through in chapter study or
     * practice, wrong questions, past papers and mock exams taken (see StudyRoutes and ExamRoutes).
     */
    private static JsonObject subjectUser(JsonObject user) {
        Set<Integer> done = StudyRoutes.ids(user, "_learned");
        done.addAll(StudyRoutes.ids(user, "_exercised"));
        JsonObject counts = new JsonObject();
        counts.addProperty("totalNum", done.size());
        counts.addProperty("wrongNum", size(user, "_wrong"));
        counts.addProperty("trueAnswerCount", size(user, "_papers"));
        counts.addProperty("answerCount", size(user, "_mocks"));
        return counts;
    }

    private static int size(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key).size() : 0;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
