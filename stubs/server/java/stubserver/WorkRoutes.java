/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Calls of the stub server for the job lists, job details and the 筛选 dictionaries (see StubServer).
 * Jobs come from the data file's "jobs", the dictionaries from its "filters".
 */
final class WorkRoutes {

    /** The app sends no page size for the job list: the server's default. */
    static final int PAGE_SIZE = 10;

    private WorkRoutes() {
    }

    static void register(StubServer s) {
        JsonObject filters = s.data.getAsJsonObject("filters");
        s.post("/recruit/user-homepage/homepageData", req -> {
            JsonObject body = req.body();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement job : s.data.getAsJsonArray("jobs")) {
                if (matches(job.getAsJsonObject(), body, filters)) {
                    found.add(job);
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("homepagePositions", StubServer.page(found, intOf(body, "currPage", 1), PAGE_SIZE));
            return StubServer.ok(entry);
        });
        s.get("/recruit/user-homepage/details/{id}", req -> {
            JsonObject job = job(s, req.param("id"));
            if (job == null) {
                return StubServer.fail("该岗位不存在");
            }
            JsonObject details = job.deepCopy();
            JsonArray certificates = new JsonArray();
            for (JsonElement id : job.getAsJsonArray("certificateIds")) {
                for (JsonElement c : filters.getAsJsonObject("certificate").getAsJsonArray("2")) {
                    if (c.getAsJsonObject().get("id").equals(id)) {
                        certificates.add(c.getAsJsonObject().get("name"));
                    }
                }
            }
            details.add("certificates", certificates);
            // 推荐职位: the company's other positions.
            JsonArray recommended = new JsonArray();
            for (JsonElement other : s.data.getAsJsonArray("jobs")) {
                JsonObject o = other.getAsJsonObject();
                if (recommended.size() < 3 && o.get("enterpriseId").equals(job.get("enterpriseId"))
                        && !o.get("id").equals(job.get("id"))) {
                    recommended.add(o);
                }
            }
            details.add("recommendedPosition", recommended);
            return StubServer.ok(details);
        });
        s.get("/recruit/range/findByType/{type}", req -> StubServer.ok(byType(filters, "range", req.param("type"))));
        s.get("/recruit/certificate/findByType/{type}", req -> StubServer.ok(byType(filters, "certificate", req.param("type"))));
        s.get("/recruit/dictionaries/findByType/{type}", req -> StubServer.ok(byType(filters, "dictionaries", req.param("type"))));
        s.get("/recruit/welfare/findAll", req -> StubServer.ok(filters.getAsJsonArray("welfare")));
    }

    private static JsonObject job(StubServer s, String id) {
        for (JsonElement job : s.data.getAsJsonArray("jobs")) {
            if (job.getAsJsonObject().get("id").getAsString().equals(id)) {
                return job.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray byType(JsonObject filters, String kind, String type) {
        JsonArray list = filters.getAsJsonObject(kind).getAsJsonArray(type);
        return list == null ? new JsonArray() : list;
    }

    /**
     * The job is in the asked city and meets every filter the body carries; within one filter any of
     * the picked values will do.
     */
    private static boolean matches(JsonObject job, JsonObject body, JsonObject filters) {
        String city = stringOf(body, "workCity");
        if (!city.isEmpty() && !city.equals(job.get("workCity").getAsString())) {
            return false;
        }
        Set<String> educations = strings(body, "educations");
        if (educations != null && !educations.contains(job.get("education").getAsString())) {
            return false;
        }
        Set<String> welfares = strings(body, "welfares");
        if (welfares != null) {
            boolean any = false;
            for (String w : job.get("welfare").getAsString().split(",")) {
                any |= welfares.contains(w.trim());
            }
            if (!any) {
                return false;
            }
        }
        Set<String> sizes = strings(body, "enterpriseSizeIds");
        if (sizes != null && !sizes.contains(job.get("enterpriseSizeId").getAsString())) {
            return false;
        }
        Set<String> certificates = strings(body, "certificateIds");
        if (certificates != null) {
            boolean any = false;
            for (JsonElement id : job.getAsJsonArray("certificateIds")) {
                any |= certificates.contains(id.getAsString());
            }
            if (!any) {
                return false;
            }
        }
        // 经验要求 "min-max" (years, max open when empty): the job's least experience lies in [min, max).
        Set<String> experiences = strings(body, "experienceValues");
        if (experiences != null) {
            boolean any = false;
            int least = job.get("experienceMin").getAsInt();
            for (String value : experiences) {
                double[] r = range(value);
                any |= least >= r[0] && least < r[1];
            }
            if (!any) {
                return false;
            }
        }
        // 薪资待遇 "min-max" (yuan, joined by commas): the job's salary range meets one of them.
        String salary = stringOf(body, "salaryValue");
        if (!salary.isEmpty()) {
            boolean any = false;
            double min = job.get("salaryMin").getAsDouble();
            double max = job.get("salaryMax").getAsDouble();
            for (String value : salary.split(",")) {
                double[] r = range(value);
                any |= max > 0 && min < r[1] && max > r[0];
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static double[] range(String value) {
        String[] parts = value.trim().split("-", -1);
        double low = parts[0].isEmpty() ? 0 : Double.parseDouble(parts[0]);
        double high = parts.length < 2 || parts[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(parts[1]);
        return new double[]{low, high};
    }

    private static String stringOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int intOf(JsonObject body, String key, int fallback) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    /** The values of a list filter as strings (ids as "3", not "3.0"); null when the body has none. */
    private static Set<String> strings(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            return null;
        }
        Set<String> set = new HashSet<>();
        for (JsonElement v : e.getAsJsonArray()) {
            set.add(v.getAsJsonPrimitive().isNumber() ? String.valueOf(v.getAsLong()) : v.getAsString().trim());
        }
        return set;
    }
}
