/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Calls of the stub server for one area of the app (see StubServer): chapter study (章节学习), the
 * wrong-question book (错题本) and the easy-wrong questions (易错题), all over the data file's
 * "questionBank" (levels; chapters with their level and part, 1 基础篇 / 2 实务篇; questions with their
 * chapterId).
 * - Progress: examination/chapterExercise/recordInfo keeps, per user, the questions gone through in
 *   study mode (type 1, "_learned") and in practice mode (type 2, "_exercised"); a chapter's learnCount
 *   and exerciseCount count those of its questions.
 * - Wrong questions: examination/history-subject/record (ExamRoutes) keeps their ids on the user under
 *   "_wrong"; the wrong-question book counts and lists them per chapter, and
 *   examination/history-subject/delete/{id} takes one out.
 * - Easy-wrong questions (the service: 获取已完成的所有章 / 根据章获取所有已完成的题): the questions the user
 *   has gone through in chapter study or practice and has also answered wrong.
 * Counts come as one entry per level, in the level order, each with its chapter lists under the names
 * that the app's entity Zjxx reads (the fourth level's basics list is "mseniorBasics").
 */
final class StudyRoutes {

    private static final String[] BASICS = {"primaryBasics", "intermediateBasics", "middleHighBasics", "mseniorBasics"};
    private static final String[] PRACTICE = {"primaryPractice", "intermediatePractice", "middleHighPractice", "seniorPractice"};

    private StudyRoutes() {
    }

    /** How many questions of a chapter count for one view (all, wrong, easy-wrong). */
    private interface Counter {
        int count(JsonObject chapter);
    }

    static void register(StubServer s) {
        s.get("/examination/chapterExercise/getChapterSubjectCount/{type}", req -> {
            String type = req.param("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                return StubServer.fail("参数不合法");
            }
            // Without a login the chapters are shown with no progress; a token that is no longer
            // valid is refused as everywhere else.
            String token = req.header("Authorization");
            JsonObject user = token == null || token.isEmpty() ? null : req.user();
            Set<Integer> learned = user == null ? new LinkedHashSet<>() : ids(user, "_learned");
            Set<Integer> exercised = user == null ? new LinkedHashSet<>() : ids(user, "_exercised");
            return StubServer.ok(tree(s, learned, exercised, false,
                    chapter -> subjectsOf(s, chapterId(chapter), null).size()));
        });

        s.get("/examination/chapterExercise/getSubjectByChapterId/{id}", req -> {
            JsonObject chapter = chapter(s, req.param("id"));
            if (chapter == null) {
                return StubServer.fail("章节不存在");
            }
            return StubServer.ok(subjectsOf(s, chapterId(chapter), null));
        });

        s.post("/examination/chapterExercise/recordInfo", req -> {
            JsonObject user = req.user();
            JsonObject body = req.body();
            int type = body.has("type") ? body.get("type").getAsInt() : 0;
            if (type != 1 && type != 2) {
                return StubServer.fail("参数不合法");
            }
            JsonObject subject = subject(s, body.has("subjectId") ? body.get("subjectId").getAsInt() : 0);
            if (subject == null || !body.has("chapterId")
                    || body.get("chapterId").getAsInt() != subject.get("chapterId").getAsInt()) {
                return StubServer.fail("题目不存在");
            }
            ExamRoutes.addOnce(user, type == 1 ? "_learned" : "_exercised", subject.get("id"));
            return StubServer.ok();
        });

        s.get("/examination/wrongSubject/getWrongSubjectInfo", req -> {
            JsonObject user = req.user();
            Set<Integer> wrong;
            Set<Integer> learned;
            Set<Integer> exercised;
            synchronized (user) {
                wrong = wrongIds(user);
                learned = ids(user, "_learned");
                exercised = ids(user, "_exercised");
            }
            if (wrong.isEmpty()) {
                // No wrong answer recorded: the app reads a null entry as "no records".
                return StubServer.ok(null);
            }
            return StubServer.ok(tree(s, learned, exercised, true,
                    chapter -> subjectsOf(s, chapterId(chapter), wrong).size()));
        });

        s.get("/examination/wrongSubject/getChapterWrongSubjectAndroid", req -> {
            JsonObject user = req.user();
            Set<Integer> wrong;
            synchronized (user) {
                wrong = wrongIds(user);
            }
            JsonObject entry = new JsonObject();
            for (JsonElement c : bank(s).getAsJsonArray("chapters")) {
                JsonArray list = subjectsOf(s, chapterId(c.getAsJsonObject()), wrong);
                if (list.size() > 0) {
                    entry.add(String.valueOf(chapterId(c.getAsJsonObject())), list);
                }
            }
            return StubServer.ok(entry);
        });

        s.get("/examination/history-subject/delete/{id}", req -> {
            JsonObject user = req.user();
            int id;
            try {
                id = Integer.parseInt(req.param("id"));
            } catch (NumberFormatException e) {
                return StubServer.fail("参数不合法");
            }
            synchronized (user) {
                JsonArray records = user.has("_wrong") ? user.getAsJsonArray("_wrong") : new JsonArray();
                boolean removed = false;
                for (int i = records.size() - 1; i >= 0; i--) {
                    if (records.get(i).getAsInt() == id) {
                        records.remove(i);
                        removed = true;
                    }
                }
                if (!removed) {
                    return StubServer.fail("错题不存在");
                }
            }
            return StubServer.ok();
        });

        s.get("/examination/wrongSubject/getEasyWrongInfo", req -> {
            JsonObject user = req.user();
            Set<Integer> easyWrong;
            Set<Integer> learned;
            Set<Integer> exercised;
            synchronized (user) {
                learned = ids(user, "_learned");
                exercised = ids(user, "_exercised");
                easyWrong = easyWrongIds(user);
            }
            return StubServer.ok(tree(s, learned, exercised, true,
                    chapter -> subjectsOf(s, chapterId(chapter), easyWrong).size()));
        });

        s.get("/examination/wrongSubject/getChapterEasyWrongSubject/{id}", req -> {
            JsonObject user = req.user();
            JsonObject chapter = chapter(s, req.param("id"));
            if (chapter == null) {
                return StubServer.fail("章节不存在");
            }
            Set<Integer> easyWrong;
            synchronized (user) {
                easyWrong = easyWrongIds(user);
            }
            return StubServer.ok(subjectsOf(s, chapterId(chapter), easyWrong));
        });
    }

    /**
     * One entry per level: {title, data:{primaryBasics:[...], primaryPractice:[...], ...}}, each list
     * holding {id, name, count, learnCount, exerciseCount}; onlyCounted leaves out chapters counting 0.
     */
    private static JsonArray tree(StubServer s, Set<Integer> learned, Set<Integer> exercised, boolean onlyCounted,
                                  Counter counter) {
        JsonArray levels = new JsonArray();
        JsonArray bankLevels = bank(s).getAsJsonArray("levels");
        for (int i = 0; i < bankLevels.size(); i++) {
            JsonObject level = bankLevels.get(i).getAsJsonObject();
            int levelNo = level.get("level").getAsInt();
            JsonArray basics = new JsonArray();
            JsonArray practice = new JsonArray();
            for (JsonElement c : bank(s).getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                if (chapter.get("level").getAsInt() != levelNo) {
                    continue;
                }
                int count = counter.count(chapter);
                if (onlyCounted && count == 0) {
                    continue;
                }
                JsonArray subjects = subjectsOf(s, chapterId(chapter), null);
                JsonObject sub = new JsonObject();
                sub.addProperty("id", chapterId(chapter));
                sub.addProperty("name", chapter.get("name").getAsString());
                sub.addProperty("count", count);
                sub.addProperty("learnCount", countIn(subjects, learned));
                sub.addProperty("exerciseCount", countIn(subjects, exercised));
                (chapter.get("part").getAsInt() == 1 ? basics : practice).add(sub);
            }
            JsonObject data = new JsonObject();
            int key = Math.min(i, BASICS.length - 1);
            data.add(BASICS[key], basics);
            data.add(PRACTICE[key], practice);
            JsonObject entry = new JsonObject();
            entry.addProperty("title", level.get("title").getAsString());
            entry.add("data", data);
            levels.add(entry);
        }
        return levels;
    }

    private static JsonObject bank(StubServer s) {
        return s.data.getAsJsonObject("questionBank");
    }

    private static int chapterId(JsonObject chapter) {
        return chapter.get("id").getAsInt();
    }

    private static JsonObject chapter(StubServer s, String id) {
        for (JsonElement c : bank(s).getAsJsonArray("chapters")) {
            if (String.valueOf(chapterId(c.getAsJsonObject())).equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject subject(StubServer s, int id) {
        for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The chapter's questions in id order (only those in `only` unless it is null), with chapterName. */
    private static JsonArray subjectsOf(StubServer s, int chapterId, Set<Integer> only) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : bank(s).getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            if (subject.get("chapterId").getAsInt() == chapterId
                    && (only == null || only.contains(subject.get("id").getAsInt()))) {
                list.add(subject);
            }
        }
        list.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        String chapterName = null;
        for (JsonElement c : bank(s).getAsJsonArray("chapters")) {
            if (chapterId(c.getAsJsonObject()) == chapterId) {
                chapterName = c.getAsJsonObject().get("name").getAsString();
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject subject : list) {
            JsonObject copy = subject.deepCopy();
            copy.addProperty("chapterName", chapterName);
            out.add(copy);
        }
        return out;
    }

    private static int countIn(JsonArray subjects, Set<Integer> ids) {
        int n = 0;
        for (JsonElement e : subjects) {
            if (ids.contains(e.getAsJsonObject().get("id").getAsInt())) {
                n++;
            }
        }
        return n;
    }

    /** The question ids kept on the user under key (a JSON array of numbers). */
    static Set<Integer> ids(JsonObject user, String key) {
        Set<Integer> set = new LinkedHashSet<>();
        if (user.has(key)) {
            for (JsonElement e : user.getAsJsonArray(key)) {
                set.add(e.getAsInt());
            }
        }
        return set;
    }

    /** The question ids of the user's wrong answers (ExamRoutes' "_wrong"). */
    private static Set<Integer> wrongIds(JsonObject user) {
        return ids(user, "_wrong");
    }

    /** Wrong answers among the questions gone through in chapter study or practice. */
    private static Set<Integer> easyWrongIds(JsonObject user) {
        Set<Integer> done = ids(user, "_learned");
        done.addAll(ids(user, "_exercised"));
        Set<Integer> set = wrongIds(user);
        set.retainAll(done);
        return set;
    }
}
