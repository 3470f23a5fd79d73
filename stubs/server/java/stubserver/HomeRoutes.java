/*
 * Part of the stand-in for the app's backend, which can't be had here (see StubServer): one area's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Calls of the stub server for the home tab and its information screens (see StubServer): news,
 * job search, partner companies and the schools of 代理招生. Data: the data file's "news",
 * "enterprises" and "schools", and the jobs of its "jobs". Pictures are named in the data
 * ("news_1.png"); they are made as small plain PNGs on first use and served under /files/.
 */
final class HomeRoutes {

    /** The app sends no page size for these lists: the server's default. */
    static final int PAGE_SIZE = 10;

    private static final Pattern IMG_SRC = Pattern.compile("src=\"([A-Za-z0-9_]+\\.png)\"");

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        Map<String, String> pictures = new ConcurrentHashMap<>();

        // 新闻：首页（不分类型）、行业动态（1）、政策法规（2），最新的在前。
        s.post("/recruit/journalism/pageList", req -> {
            JsonObject body = req.body();
            JsonElement type = body.get("journalismTypeId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("news")) {
                JsonObject news = e.getAsJsonObject();
                if (type == null || type.isJsonNull() || type.getAsLong() == news.get("journalismTypeId").getAsLong()) {
                    found.add(news);
                }
            }
            found.sort(Comparator.comparing((JsonObject n) -> n.get("updatedDate").getAsString()).reversed());
            List<JsonElement> records = new ArrayList<>();
            for (JsonObject news : found) {
                JsonObject copy = news.deepCopy();
                if (!news.get("images").isJsonNull()) {
                    copy.addProperty("images", pictureList(s, pictures, news.get("images").getAsString()));
                }
                copy.addProperty("content", withPictures(s, pictures, news.get("content").getAsString()));
                records.add(copy);
            }
            return StubServer.ok(StubServer.page(records, intOf(body, "currPage"), PAGE_SIZE));
        });

        // 岗位查询：岗位名称含有 title 的岗位。
        s.post("/recruit/position/findByCondition", req -> {
            JsonObject body = req.body();
            String title = stringOf(body, "title");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("jobs")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(title)) {
                    found.add(e);
                }
            }
            return StubServer.ok(StubServer.page(found, intOf(body, "currPage"), PAGE_SIZE));
        });

        // 合作名企：所在城市的企业，带各自在招的职位名称。
        s.post("/recruit/enterprise-info/findVip", req -> {
            JsonObject body = req.body();
            String city = stringOf(body, "city");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("enterprises")) {
                JsonObject enterprise = e.getAsJsonObject();
                if (enterprise.get("isVip").getAsBoolean() && (city.isEmpty() || city.equals(enterprise.get("workCity").getAsString()))) {
                    JsonObject copy = enterprise(s, pictures, enterprise);
                    JsonArray names = new JsonArray();
                    for (JsonElement job : jobsOf(s, enterprise)) {
                        names.add(job.getAsJsonObject().get("name"));
                    }
                    copy.add("positionName", names);
                    found.add(copy);
                }
            }
            return StubServer.ok(StubServer.page(found, intOf(body, "currPage"), PAGE_SIZE));
        });

        s.get("/recruit/enterprise-info/enterpriseDetails/{id}", req -> {
            for (JsonElement e : s.data.getAsJsonArray("enterprises")) {
                JsonObject enterprise = e.getAsJsonObject();
                if (enterprise.get("id").getAsString().equals(req.param("id"))) {
                    JsonObject details = enterprise(s, pictures, enterprise);
                    JsonArray recommended = new JsonArray();
                    for (JsonElement job : jobsOf(s, enterprise)) {
                        recommended.add(job);
                    }
                    details.add("recommendedPosition", recommended);
                    return StubServer.ok(details);
                }
            }
            return StubServer.fail("该企业不存在");
        });

        // 代理招生：只对带 traderSecret 的调用开放；按城市和学历（学校类型）分页。
        s.get("/school/applet/page", req -> {
            String secret = req.header("traderSecret");
            if (secret == null || secret.trim().isEmpty()) {
                JsonObject denied = new JsonObject();
                denied.addProperty("code", 401);
                denied.addProperty("msg", "缺少traderSecret，无权访问");
                return denied;
            }
            String city = req.query("city") == null ? "" : req.query("city");
            String type = req.query("professionType") == null ? "" : req.query("professionType");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("schools")) {
                JsonObject school = e.getAsJsonObject();
                if ((city.isEmpty() || city.equals(school.get("schoolCity").getAsString()))
                        && (type.isEmpty() || type.equals(school.get("schoolType").getAsString()))) {
                    JsonObject copy = school.deepCopy();
                    JsonArray images = new JsonArray();
                    for (JsonElement name : school.getAsJsonArray("schoolImages")) {
                        images.add(picture(s, pictures, name.getAsString()));
                    }
                    copy.add("schoolImages", images);
                    found.add(copy);
                }
            }
            JsonObject data = new JsonObject();
            data.add("schoolList", StubServer.page(found, parse(req.query("currPage"), 1), Math.max(1, parse(req.query("pageSize"), PAGE_SIZE))));
            data.add("bannerList", new JsonArray());
            return StubServer.okData(data);
        });
    }

    /** The enterprise as the app reads it: its logo and picture as addresses. */
    private static JsonObject enterprise(StubServer s, Map<String, String> pictures, JsonObject enterprise) {
        JsonObject copy = enterprise.deepCopy();
        copy.remove("logoFile");
        copy.remove("imageFile");
        copy.addProperty("logo", picture(s, pictures, enterprise.get("logoFile").getAsString()));
        copy.addProperty("images", picture(s, pictures, enterprise.get("imageFile").getAsString()));
        return copy;
    }

    private static List<JsonElement> jobsOf(StubServer s, JsonObject enterprise) {
        List<JsonElement> jobs = new ArrayList<>();
        for (JsonElement job : s.data.getAsJsonArray("jobs")) {
            if (job.getAsJsonObject().get("enterpriseId").equals(enterprise.get("id"))) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    private static String pictureList(StubServer s, Map<String, String> pictures, String names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names.split(",")) {
            sb.append(sb.length() == 0 ? "" : ",").append(picture(s, pictures, name.trim()));
        }
        return sb.toString();
    }

    private static String withPictures(StubServer s, Map<String, String> pictures, String html) {
        Matcher m = IMG_SRC.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement("src=\"" + picture(s, pictures, m.group(1)) + "\""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The address of the named picture, made and stored on first use. */
    private static String picture(StubServer s, Map<String, String> pictures, String name) {
        return pictures.computeIfAbsent(name, n -> s.putFile(n, png(n)));
    }

    /** A 240x160 PNG: one colour from the name, with a lighter band across the middle. */
    static byte[] png(String name) {
        int width = 240;
        int height = 160;
        int hash = name.hashCode();
        int r = 60 + (hash & 0x7f);
        int g = 90 + ((hash >> 8) & 0x7f);
        int b = 120 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            boolean band = y > height / 3 && y < height * 2 / 3;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (band ? (r + 255) / 2 : r);
                raw[i++] = (byte) (band ? (g + 255) / 2 : g);
                raw[i++] = (byte) (band ? (b + 255) / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static String stringOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int intOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 1 : e.getAsInt();
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
