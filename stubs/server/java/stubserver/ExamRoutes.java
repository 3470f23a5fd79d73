/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Calls of the stub server for one area of the app (see StubServer): comprehensive practice (综合练习),
 * mock exam (模拟考试), past papers (真题模拟) and question search (题目查询), over the data file's
 * "questionBank": levels 1-4; chapters {id, level, part (1 基础篇 / 2 实务篇), name}; subjects {id,
 * chapterId, level, part, subjectType (1 single, 2 multiple, 3 judge), address (the area, a city name),
 * title, titlePicture, answer (letters of the right options, e.g. "AC"), answers [{content, correct}],
 * analysis (HTML)}; papers {id, name, limitDate (minutes), subjectIds}.
 * - A question goes out flat with its chapterName, or, for the mock exam and the lookup by id, as
 *   {subject, answers}.
 * - Wrong answers (examination/history-subject/record) are kept on the user under "_wrong" as a JSON
 *   array of question ids, each once; StudyRoutes reads and deletes them.
 * - The app hands in no exam, so a past paper or mock exam counts as taken when a logged-in user fetches
 *   its questions: kept on the user, each once, under "_papers" (paper ids) and "_mocks" (area/level);
 *   AccountRoutes counts them.
 */
final class ExamRoutes {

    private static final String[] BASICS = {"primaryBasics", "intermediateBasics", "middleHighBasics", "seniorBasics"};
    private static final String[] PRACTICE = {"primaryPractice", "intermediatePractice", "middleHighPractice", "seniorPractice"};

    private ExamRoutes() {
    }

    static void register(StubServer s) {
        // One card per level, each carrying the counts of every level and part (the app reads its own).
        s.get("/examination/comprehensive/getComprehensiveData", req -> {
            JsonObject data = new JsonObject();
            for (int level = 1; level <= 4; level++) {
                data.add(BASICS[level - 1], counts(s, level, 1));
                data.add(PRACTICE[level - 1], counts(s, level, 2));
            }
            JsonArray cards = new JsonArray();
            for (JsonElement l : bank(s).getAsJsonArray("levels")) {
                JsonObject card = new JsonObject();
                card.addProperty("title", l.getAsJsonObject().get("title").getAsString());
                card.add("data", data);
                cards.add(card);
            }
            return StubServer.ok(cards);
        });

        s.post("/examination/comprehensive/getSubjectByCategory", req -> {
            JsonObject body = req.body();
            int level = intOf(body, "level");
            int part = intOf(body, "type");
            int subjectType = intOf(body, "subjectType");
            JsonArray out = new JsonArray();
            for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
                JsonObject q = e.getAsJsonObject();
                if (intOf(q, "level") == level && intOf(q, "part") == part && intOf(q, "subjectType") == subjectType) {
                    out.add(flat(s, q));
                }
            }
            return StubServer.ok(out);
        });

        // The mock exam of an area and level (the level card's number), for a logged-in user.
        s.post("/examination/subject/getSubjects", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            String address = body.has("address") && !body.get("address").isJsonNull() ? body.get("address").getAsString() : "";
            int level = intOf(body, "levelType");
            JsonArray out = new JsonArray();
            for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
                JsonObject q = e.getAsJsonObject();
                if (intOf(q, "level") == level && address.equals(q.get("address").getAsString())) {
                    out.add(wrapped(s, q));
                }
            }
            if (out.size() == 0) {
                return StubServer.fail("该地区暂无此等级的考试题目");
            }
            addOnce(user, "_mocks", new JsonPrimitive(address + "/" + level));
            return StubServer.ok(out);
        });

        s.get("/examination/examPaper/findAll", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : bank(s).getAsJsonArray("papers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject paper = new JsonObject();
                paper.add("id", p.get("id"));
                paper.add("name", p.get("name"));
                paper.add("limitDate", p.get("limitDate"));
                out.add(paper);
            }
            return StubServer.ok(out);
        });

        s.get("/examination/examPaper/getSubject/{id}", req -> {
            for (JsonElement e : bank(s).getAsJsonArray("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(req.param("id"))) {
                    JsonArray out = new JsonArray();
                    for (JsonElement id : p.getAsJsonArray("subjectIds")) {
                        out.add(flat(s, subject(s, id.getAsInt())));
                    }
                    JsonObject user = req.userOrNull();
                    if (user != null) {
                        addOnce(user, "_papers", p.get("id"));
                    }
                    return StubServer.ok(out);
                }
            }
            return StubServer.fail("试卷不存在");
        });

        s.get("/examination/subject/findByTitle/{word}", req -> {
            String word = req.param("word");
            JsonArray out = new JsonArray();
            for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("title").getAsString().contains(word)) {
                    out.add(flat(s, q));
                }
            }
            return StubServer.ok(out);
        });

        s.get("/examination/subject/findById/{id}", req -> {
            JsonObject q;
            try {
                q = subject(s, Integer.parseInt(req.param("id")));
            } catch (NumberFormatException e) {
                q = null;
            }
            if (q == null) {
                return StubServer.fail("题目不存在");
            }
            return StubServer.ok(wrapped(s, q));
        });

        s.post("/examination/history-subject/record", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            JsonObject q = subject(s, intOf(body, "subjectId"));
            if (q == null) {
                return StubServer.fail("题目不存在");
            }
            addOnce(user, "_wrong", q.get("id"));
            return StubServer.ok();
        });
    }

    /** Adds the value to the user's array under key unless it is there already. */
    static void addOnce(JsonObject user, String key, JsonElement value) {
        synchronized (user) {
            if (!user.has(key)) {
                user.add(key, new JsonArray());
            }
            JsonArray list = user.getAsJsonArray(key);
            if (!list.contains(value)) {
                list.add(value);
            }
        }
    }

    private static JsonObject bank(StubServer s) {
        return s.data.getAsJsonObject("questionBank");
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static JsonObject counts(StubServer s, int level, int part) {
        int[] n = new int[4];
        for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
            JsonObject q = e.getAsJsonObject();
            if (intOf(q, "level") == level && intOf(q, "part") == part) {
                n[intOf(q, "subjectType")]++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("singleSize", n[1]);
        o.addProperty("manySize", n[2]);
        o.addProperty("judgeSize", n[3]);
        return o;
    }

    private static JsonObject subject(StubServer s, int id) {
        for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
            if (intOf(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the question with the name of its chapter. */
    private static JsonObject flat(StubServer s, JsonObject q) {
        JsonObject copy = q.deepCopy();
        for (JsonElement c : bank(s).getAsJsonArray("chapters")) {
            if (intOf(c.getAsJsonObject(), "id") == intOf(q, "chapterId")) {
                copy.add("chapterName", c.getAsJsonObject().get("name"));
            }
        }
        return copy;
    }

    /** {subject, answers}: the question (with its chapterName) and its options. */
    private static JsonObject wrapped(StubServer s, JsonObject q) {
        JsonObject subject = flat(s, q);
        JsonObject o = new JsonObject();
        o.add("answers", subject.remove("answers"));
        o.add("subject", subject);
        return o;
    }
}
