/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Calls of the stub server for one area of the app (see StubServer): the My tab's account screens. */
final class MyRoutes {

    /** The profile fields recruit/user/update may change (QqcsUserInfo). */
    private static final String[] PROFILE = {"name", "nickName", "avatar", "gender", "birthday", "nativePlace",
            "city", "workExperience", "expectSalary", "education", "contactPhone"};

    private MyRoutes() {
    }

    static void register(StubServer s) {
        s.post("/recruit/user/update", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            for (String key : PROFILE) {
                JsonElement value = body.get(key);
                if (value != null && !value.isJsonNull()) {
                    user.add(key, value);
                }
            }
            return StubServer.ok();
        });

        // Real-name check: records name and ID card; gender and birthday then come from the card.
        s.post("/recruit/user/realAuth", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String name = str(body, "name").trim();
            String idCard = str(body, "idCard").trim().toUpperCase();
            if (name.isEmpty() || !idCard.matches("\\d{17}[\\dX]")) {
                return StubServer.fail("姓名或身份证号不正确");
            }
            user.addProperty("name", name);
            user.addProperty("idCard", idCard);
            user.addProperty("gender", (idCard.charAt(16) - '0') % 2);
            user.addProperty("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
            return StubServer.ok();
        });

        // Multipart upload, logged in only: the part named "file" is stored and served back under /files/.
        s.post("/UploadImage", req -> {
            req.user();
            byte[] file = filePart(req.bytes, req.header("Content-Type"));
            JsonObject o = new JsonObject();
            if (file == null || file.length == 0) {
                o.addProperty("message", "没有收到图片");
                return o;
            }
            o.addProperty("message", "success");
            o.addProperty("file_url", s.putFile(s.nextId() + ".jpeg", file));
            return o;
        });

        s.get("/recruit/user/send-updatePassword-code/{phone}", req -> sendCode(s, req));
        s.get("/recruit/user/send-cancellation-code/{phone}", req -> sendCode(s, req));

        s.post("/recruit/user/update-password", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String password = str(body, "password");
            if (password.isEmpty()) {
                return StubServer.fail("请输入新密码");
            }
            if (!s.checkSmsCode(user.get("phone").getAsString(), str(body, "smsCode"))) {
                return StubServer.fail("验证码错误或已失效");
            }
            user.addProperty("_password", password);
            return StubServer.ok();
        });

        s.get("/recruit/user/cancellation/{code}", req -> {
            JsonObject user = req.user();
            if (!s.checkSmsCode(user.get("phone").getAsString(), req.param("code"))) {
                return StubServer.fail("验证码错误或已失效");
            }
            s.removeUser(user);
            return StubServer.ok();
        });
    }

    /** A code goes only to the phone of the logged-in account. */
    private static Object sendCode(StubServer s, StubServer.Req req) {
        JsonObject user = req.user();
        if (!user.get("phone").getAsString().equals(req.param("phone"))) {
            return StubServer.fail("手机号与当前账号不一致");
        }
        s.sendSmsCode(req.param("phone"));
        return StubServer.ok();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The bytes of the multipart part named "file", or null. */
    static byte[] filePart(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, blank, start);
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                // the part's data ends with the CRLF before the next delimiter
                return Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
