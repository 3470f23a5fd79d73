/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Calls of the stub server for one area of the app (see StubServer): the user's resumes (each with its
 * education, work and project experiences), the one letter of self-recommendation, and sending either
 * to a position. All of it is kept on the user record under private keys ("_resumes", "_recommen",
 * "_deliveries"); a delivery also counts in the user's public counters throwResumeCount (resume) and
 * recommenCount (letter), which recruit/user/getUserInfo reports.
 */
final class ResumeRoutes {

    private ResumeRoutes() {
    }

    static void register(StubServer s) {
        s.get("/recruit/resume/findResumeAndRecommenAll", req -> {
            JsonObject user = req.user();
            synchronized (user) {
                JsonObject entry = new JsonObject();
                JsonArray resumes = user.has("_resumes") ? user.getAsJsonArray("_resumes") : new JsonArray();
                // The app reads "no resume yet" and "no letter yet" as null.
                entry.add("resumes", resumes.size() == 0 ? null : resumes.deepCopy());
                entry.add("recommen", user.has("_recommen") ? user.get("_recommen").deepCopy() : null);
                return StubServer.ok(entry);
            }
        });

        s.post("/recruit/resume/create", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String error = checkResume(body);
            if (error != null) {
                return StubServer.fail(error);
            }
            JsonObject resume = new JsonObject();
            resume.addProperty("id", s.nextId());
            fillResume(resume, body);
            synchronized (user) {
                if (!user.has("_resumes")) {
                    user.add("_resumes", new JsonArray());
                }
                user.getAsJsonArray("_resumes").add(resume);
            }
            return StubServer.ok();
        });

        s.post("/recruit/resume/update", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String error = checkResume(body);
            if (error != null) {
                return StubServer.fail(error);
            }
            synchronized (user) {
                JsonObject resume = findResume(user, text(body, "id"));
                if (resume == null) {
                    return StubServer.fail("简历不存在");
                }
                fillResume(resume, body);
            }
            return StubServer.ok();
        });

        s.post("/recruit/recommen/create", req -> {
            JsonObject user = req.user();
            String content = text(req.body(), "content");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.fail("自荐信内容不能为空");
            }
            synchronized (user) {
                if (user.has("_recommen")) {
                    return StubServer.fail("您已创建过自荐信");
                }
                JsonObject recommen = new JsonObject();
                recommen.addProperty("id", s.nextId());
                recommen.addProperty("content", content);
                user.add("_recommen", recommen);
            }
            return StubServer.ok();
        });

        s.post("/recruit/recommen/update", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String content = text(body, "content");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.fail("自荐信内容不能为空");
            }
            synchronized (user) {
                JsonObject recommen = user.has("_recommen") ? user.getAsJsonObject("_recommen") : null;
                if (recommen == null || !recommen.get("id").getAsString().equals(text(body, "id"))) {
                    return StubServer.fail("自荐信不存在");
                }
                recommen.addProperty("content", content);
            }
            return StubServer.ok();
        });

        s.post("/recruit/user-position/create", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String type = text(body, "type");
            String positionId = text(body, "positionId");
            if (positionId == null || !("1".equals(type) || "2".equals(type))) {
                return StubServer.fail("参数不合法");
            }
            if (!positionExists(s, positionId)) {
                return StubServer.fail("岗位不存在");
            }
            synchronized (user) {
                String counter;
                if ("1".equals(type)) {
                    if (!user.has("_resumes") || user.getAsJsonArray("_resumes").size() == 0) {
                        return StubServer.fail("请先创建简历");
                    }
                    counter = "throwResumeCount";
                } else {
                    if (!user.has("_recommen")) {
                        return StubServer.fail("请先创建自荐信");
                    }
                    counter = "recommenCount";
                }
                JsonObject delivery = new JsonObject();
                delivery.addProperty("id", s.nextId());
                delivery.addProperty("type", Integer.parseInt(type));
                delivery.addProperty("positionId", Long.parseLong(positionId));
                delivery.addProperty("createDate", System.currentTimeMillis());
                if (!user.has("_deliveries")) {
                    user.add("_deliveries", new JsonArray());
                }
                user.getAsJsonArray("_deliveries").add(delivery);
                int count = user.has(counter) && !user.get(counter).isJsonNull() ? user.get(counter).getAsInt() : 0;
                user.addProperty(counter, count + 1);
            }
            return StubServer.ok();
        });
    }

    /** The first thing missing from a resume as the app sends it, or null when it is complete. */
    private static String checkResume(JsonObject body) {
        String name = text(body, "name");
        if (name == null || name.trim().isEmpty()) {
            return "简历名称不能为空";
        }
        return null;
    }

    private static void fillResume(JsonObject resume, JsonObject body) {
        resume.addProperty("name", text(body, "name"));
        resume.addProperty("introduction", text(body, "introduction"));
        resume.add("educationalExperience", array(body, "educationalExperience"));
        resume.add("workExperiences", array(body, "workExperiences"));
        resume.add("projectExperiences", array(body, "projectExperiences"));
    }

    private static boolean positionExists(StubServer s, String positionId) {
        if (!s.data.has("jobs")) {
            return false;
        }
        for (JsonElement e : s.data.getAsJsonArray("jobs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(positionId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject findResume(JsonObject user, String id) {
        if (id == null || !user.has("_resumes")) {
            return null;
        }
        for (JsonElement e : user.getAsJsonArray("_resumes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
