// Stand-in for the app's server: a small working backend on the JDK's HttpServer (127.0.0.1).
// Every answer is the app's envelope {"code":1,"msg":"…","data":…} (HTTP 200), computed from the
// in-memory Store (loaded from stubs/server/data.json) and the request. The SMS service is a
// stand-in that prints the code. Payment is billing: the pay endpoints (MemberRoutes) answer unpaid.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {
    /** One endpoint: returns the envelope's data (or an {@link Ok} to set msg too); throws {@link ApiError} to fail. */
    public interface Handler { Object handle(Req req) throws Exception; }

    /** An error answer: code (0 = plain error, 401 = not logged in) and the msg the app toasts. */
    public static class ApiError extends RuntimeException {
        public final int code;
        public ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A success answer with its own msg. */
    public record Ok(String msg, Object data) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long DAY = 24 * 3600;

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    /**
     * Starts on 127.0.0.1:port (0 = any free port, see {@link #port()}), data from stubs/server/data.json;
     * the pictures beside it (stubs/server/pictures) are served like uploads, /uploads/<name>.
     */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        Path data = Path.of(System.getProperty("backend.data", "stubs/server/data.json"));
        b.store.load(Files.readString(data, StandardCharsets.UTF_8));
        try (java.util.stream.Stream<Path> pictures = Files.list(data.resolveSibling("pictures"))) {
            for (Path p : pictures.toList()) b.store.insert("picture", obj("name", p.getFileName().toString(), "bytes", Files.readAllBytes(p)));
        }
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.createContext("/uploads/", b::serveUpload);
        b.routes();
        b.server.start();
        return b;
    }

    public void stop() { server.stop(0); pool.shutdownNow(); }
    public Store store() { return store; }
    public int port() { return server.getAddress().getPort(); }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Backend listening on http://127.0.0.1:" + b.port());
        Thread.currentThread().join();
    }

    /** Registers an endpoint, e.g. route("POST", "/api/sms/send", req -> ...). */
    public void route(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    public static ApiError fail(String msg) { return new ApiError(0, msg); }

    /** An ordered map from key, value pairs (values may be null). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A request: merged query + form params, and the user its "token" param names. */
    public class Req {
        public final String method, path;
        public final Map<String, String> params;
        public final String token, type;
        public final byte[] body;
        Req(String method, String path, Map<String, String> params, String token, String type, byte[] body) {
            this.method = method; this.path = path; this.params = params; this.token = token; this.type = type; this.body = body;
        }

        /** The trimmed param, "" when missing. */
        public String param(String name) { return params.getOrDefault(name, "").trim(); }

        public int intParam(String name, int def) {
            try { return Integer.parseInt(param(name)); } catch (NumberFormatException e) { return def; }
        }

        /** The logged-in user (token param, else token header; unexpired), or null. */
        public Map<String, Object> user() {
            String token = param("token").isEmpty() ? this.token : param("token");
            if (token == null || token.isEmpty()) return null;
            long now = System.currentTimeMillis() / 1000;
            return store.all("user", r -> token.equals(r.get("token"))
                    && ((Number) r.getOrDefault("expiretime", 0L)).longValue() > now).stream().findFirst().orElse(null);
        }

        /** The logged-in user, or code 401 "请先登录". */
        public Map<String, Object> needUser() {
            Map<String, Object> u = user();
            if (u == null) throw new ApiError(401, "请先登录");
            return u;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> env;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), params);
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Handler h = routes.get(method + " " + path);
            if (h == null) throw new ApiError(404, "接口不存在: " + method + " " + path);
            Object data = h.handle(new Req(method, path, params, ex.getRequestHeaders().getFirst("token"), type, body));
            env = data instanceof Ok ok ? obj("code", 1, "msg", ok.msg(), "data", ok.data()) : obj("code", 1, "msg", "成功", "data", data);
        } catch (ApiError e) {
            env = obj("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            env = obj("code", 0, "msg", "服务器错误: " + e, "data", null);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Serves an uploaded file back by its URL, /uploads/<id>.<ext> (or a shipped picture's name). */
    private void serveUpload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        Map<String, Object> file = java.util.stream.Stream.of("upload", "picture").flatMap(t -> store.all(t, obj("name", name)).stream())
                .findFirst().orElse(null);
        byte[] out = file == null ? new byte[0] : (byte[]) file.get("bytes");
        ex.sendResponseHeaders(file == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The bytes and file name of the multipart part "field", or null. */
    private static Object[] multipartFile(Req req, String field) {
        String boundary = "--" + req.type.substring(req.type.indexOf("boundary=") + 9);
        String text = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + field + "\"")) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            byte[] bytes = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            return new Object[]{bytes, m.find() ? m.group(1) : field};
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            if (!k.isEmpty()) into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Logs the user in: a new random token valid 30 days, stored on the user record. */
    private Map<String, Object> login(Map<String, Object> user) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        long expire = System.currentTimeMillis() / 1000 + 30 * DAY;
        store.update("user", user.get("id"), obj("token", token, "expiretime", expire));
        return obj("status", "1", "userinfo", obj("token", token, "user_id", ((Number) user.get("id")).intValue(), "expiretime", expire));
    }

    private boolean knownInvite(String code) {
        return !code.isEmpty() && !store.all("invite_code", obj("code", code)).isEmpty();
    }

    // ---- endpoints: one short handler each ----
    private void routes() {
        HomeRoutes.register(this);
        MoodRoutes.register(this);
        MemberRoutes.register(this);
        ShopRoutes.register(this);
        MyRoutes.register(this);
        route("POST", "/api/sms/send", req -> {
            String mobile = req.param("mobile"), area = req.param("areacode");
            if (mobile.isEmpty()) throw fail("请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.insert("sms", obj("mobile", mobile, "areacode", area, "code", code, "time", System.currentTimeMillis() / 1000));
            System.out.println("SMS to " + area + " " + mobile + ": " + code);
            return new Ok("发送成功", List.of());
        });

        route("POST", "/api/user/mobilelogin", req -> {
            String mobile = req.param("mobile"), invite = req.param("code");
            if (mobile.isEmpty()) throw fail("请输入手机号");
            List<Map<String, Object>> sent = store.all("sms", obj("mobile", mobile));
            Map<String, Object> sms = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            if (sms == null || sms.get("used") != null || !sms.get("code").equals(req.param("captcha"))) throw fail("验证码错误");
            Map<String, Object> user = store.all("user", obj("mobile", mobile)).stream().findFirst().orElse(null);
            if (user == null) {
                if (invite.isEmpty()) return new Ok("请输入邀请码", obj("status", "0", "userinfo", null));
                if (!knownInvite(invite)) throw fail("邀请码无效");
                String nick = req.param("nickname").isEmpty() ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : req.param("nickname");
                user = store.insert("user", obj("mobile", mobile, "invite_code", invite, "nickname", nick,
                        "gender", req.intParam("gender", 0), "avatar_url", req.param("avatar_url"),
                        "email", req.param("email"), "openid", req.param("openid")));
            }
            store.update("sms", sms.get("id"), obj("used", 1));
            return new Ok("登录成功", login(user));
        });

        route("POST", "/api/user/check_invite", req -> {
            if (req.param("code").isEmpty()) throw fail("请输入邀请码");
            if (!knownInvite(req.param("code"))) throw fail("邀请码无效");
            return List.of();
        });

        route("GET", "/api/common/country_code", req -> {
            Map<String, List<Object>> groups = new TreeMap<>();
            for (Map<String, Object> c : store.all("country", (Map<String, ?>) null))
                groups.computeIfAbsent(String.valueOf(c.get("letter")), k -> new ArrayList<>())
                        .add(obj("country_zh", c.get("country_zh"), "tel_code", ((Number) c.get("tel_code")).intValue()));
            List<Object> other = new ArrayList<>();
            groups.forEach((letter, list) -> other.add(obj("name", letter, "list", list)));
            return obj("other", other);
        });

        route("GET", "/api/common/kefu", req -> store.all("kefu", (Map<String, ?>) null).stream().findFirst()
                .orElseThrow(() -> fail("暂无客服")));

        route("POST", "/api/common/upload", req -> {
            Object[] file = req.type.startsWith("multipart/") ? multipartFile(req, "file") : null;
            if (file == null) throw fail("请选择文件");
            String name = (String) file[1], ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            Map<String, Object> record = store.insert("upload", obj("bytes", file[0]));
            String path = "/uploads/" + record.get("id") + ext;
            store.update("upload", record.get("id"), obj("name", record.get("id") + ext));
            return obj("url", "http://127.0.0.1:" + port() + path, "full_path", path);
        });

        route("GET", "/api/index/home_data", req -> {
            int sex = req.intParam("sex", 0);
            return obj("sex", sex, "count", store.all("user", obj("gender", sex)).size());
        });
    }
}
