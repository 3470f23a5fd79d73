/*
 * Stand-in for the app's backend, which can't be had here: a small working server on the JDK's
 * com.sun.net.httpserver with Gson, state in memory, seeded from data/stubdata.json. It runs in-process
 * for the tests and the start (StubServer.start(0)), and alone by `main` (port: first argument, or
 * -Dstub.port, default 8080).
 *
 * How the parts fit:
 * - Each area registers its calls in its own <Area>Routes.register(StubServer) with get/post and a path
 *   pattern such as "/recruit/user-homepage/details/{id}" (read with req.param("id")).
 * - A handler returns what is written back as JSON: ok(entry) / ok() / fail(message) build the
 *   HttpResult/HttpResultList envelope (responseCode "10000" on success), okData(data) the HttpResultData
 *   one (code 200), page(list, currPage, pageSize) the Page entity (records, pages, total, current, size).
 * - Users: one JsonObject per phone, holding the fields of the app's UserInfo as the app reads them, plus
 *   private keys starting with "_" (e.g. "_password", "_resumes", "_recommen", "_wrong", "_records"),
 *   which publicUser(user) strips. req.user() gives the user of the Authorization token or answers 401;
 *   req.userOrNull() does not. login(user) issues a new token.
 * - SMS codes: sendSmsCode(phone) makes a random code, prints it to the console and keeps it;
 *   lastSmsCode(phone) lets a test read it; checkSmsCode(phone, code) consumes it when right.
 * - Files: putFile(name, bytes) stores an upload and returns its URL, served back under /files/{name}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer with a bare HTTP status (e.g. 401, 400). */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject data;
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        get("/files/{name}", req -> files.get(req.param("name")));
        AccountRoutes.register(this);
        MyRoutes.register(this);
        ResumeRoutes.register(this);
        WorkRoutes.register(this);
        HomeRoutes.register(this);
        ExamRoutes.register(this);
        StudyRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        StubServer server = start(port);
        System.out.println("Stub server on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routing ----

    public void get(String pattern, Handler handler) {
        routes.add(new Object[]{"GET", pattern.split("/"), handler});
    }

    public void post(String pattern, Handler handler) {
        routes.add(new Object[]{"POST", pattern.split("/"), handler});
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex);
            Object result = null;
            boolean found = false;
            for (Object[] route : routes) {
                if (route[0].equals(ex.getRequestMethod()) && req.match((String[]) route[1])) {
                    found = true;
                    result = ((Handler) route[2]).handle(req);
                    break;
                }
            }
            if (!found) {
                throw new HttpError(404, "no such call: " + ex.getRequestMethod() + " " + req.path);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                boolean png = out.length > 3 && out[0] == (byte) 0x89 && out[1] == 'P' && out[2] == 'N' && out[3] == 'G';
                type = png ? "image/png" : "image/jpeg";
            } else if (result == null) {
                throw new HttpError(404, "not found");
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject body = fail(e.getMessage());
            body.addProperty("responseCode", String.valueOf(e.status));
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: path parameters, query, JSON body (or the raw bytes of a multipart one), headers. */
    public class Req {
        public final String method;
        public final String path;
        public final byte[] bytes;
        private final HttpExchange ex;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            bytes = buf.toByteArray();
        }

        boolean match(String[] pattern) {
            String[] parts = path.split("/");
            if (parts.length != pattern.length) {
                return false;
            }
            params.clear();
            for (int i = 0; i < parts.length; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                } else if (!pattern[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject body() {
            if (bytes.length == 0) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public JsonObject userOrNull() {
            String token = header("Authorization");
            String phone = token == null ? null : tokens.get(token);
            return phone == null ? null : users.get(phone);
        }

        /** The logged-in user; answers 401 when the token is missing or unknown. */
        public JsonObject user() {
            JsonObject user = userOrNull();
            if (user == null) {
                throw new HttpError(401, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- envelopes ----

    public static JsonObject ok(Object entry) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "10000");
        o.addProperty("status", true);
        o.addProperty("message", "操作成功");
        o.add("entry", entry instanceof JsonElement ? (JsonElement) entry : GSON.toJsonTree(entry));
        return o;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "20000");
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject okData(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** One page (currPage from 1) of items, as the app's Page entity reads it. */
    public static JsonObject page(List<? extends JsonElement> items, int currPage, int pageSize) {
        int page = Math.max(currPage, 1);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
            records.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", items.size());
        o.addProperty("size", pageSize);
        o.addProperty("current", page);
        o.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        return o;
    }

    public static List<JsonElement> list(JsonArray array) {
        List<JsonElement> l = new ArrayList<>();
        array.forEach(l::add);
        return l;
    }

    // ---- users, tokens, SMS codes, files ----

    public long nextId() {
        return ids.incrementAndGet();
    }

    public JsonObject createUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId());
        user.addProperty("phone", phone);
        user.addProperty("gender", 1);
        users.put(phone, user);
        return user;
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("phone").getAsString());
        return token;
    }

    public void removeUser(JsonObject user) {
        String phone = user.get("phone").getAsString();
        users.remove(phone);
        tokens.values().removeIf(phone::equals);
    }

    /** The user without its private "_" keys. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] to " + phone + ": " + code);
        return code;
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public boolean checkSmsCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl() + "files/" + name;
    }
}
