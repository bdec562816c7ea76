// Stand-in for the app's backend server: serves the app's HTTP API (ServerApiService) from
// in-memory state seeded by /backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend. Paths are "/{version}/{endpoint}" with version V1, V2 or V3; every reply is the
 * envelope {"code":..,"msg":..,"data":..}, with HTTP status 200 unless the path is unknown (404).
 * The session token travels in the header {@link #HEADER_TOKEN}.
 *
 * <p>Run it with {@code java backend.BackendServer [port]} (default 18080), or start it in-process
 * with {@link #start(int)} and put accounts into the limited or expired state with
 * {@link #setLimited(long, boolean)} and {@link #expireSessions(long)}.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    public static final String HEADER_TOKEN = "Access-Token";

    public static final int CODE_OK = 0;
    /** No session token, or one the server does not know. */
    public static final int CODE_UNAUTHORIZED = 10001;
    /** The account may not use the app. */
    public static final int CODE_LIMITED = 10002;
    /** The session has expired; the user must log in again. */
    public static final int CODE_EXPIRED = 10003;
    /** The user or thing asked for does not exist. */
    public static final int CODE_NOT_FOUND = 10004;
    /** A new Facebook or Google account: the user has to register. */
    public static final int CODE_NEED_REGISTER = 10005;
    /** The account may not log in. */
    public static final int CODE_FORBIDDEN = 10006;
    /** The device may not log in to another account. */
    public static final int CODE_DEVICE_LIMIT = 10007;

    public final BackendState state = new BackendState();
    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /** One request as the handlers see it. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        BackendState.User user;
        String token;
    }

    interface Handler {
        Reply handle(Request request);
    }

    private static class Endpoint {
        final boolean needsLogin;
        final Handler handler;

        Endpoint(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    /** Envelope of a reply. */
    static class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(JsonElement data) {
            return new Reply(CODE_OK, "success", data);
        }

        static Reply error(int code, String msg) {
            return new Reply(code, msg, null);
        }
    }

    public BackendServer() {
        route("POST", "user/login", false, this::userLogin);
        route("POST", "user/auto_sign_in", true, r -> Reply.ok(userJson(r.user, r.token)));
        route("GET", "user/info", true, this::userInfo);
        route("GET", "app/config", false, r -> Reply.ok(state.appConfig(r.params.get("country"))));
        route("GET", "user/config", true, r -> Reply.ok(state.userConfig(r.user)));
        route("GET", "user/gold", true, r -> Reply.ok(object("gold", r.user.gold)));
        route("GET", "vip/status", true, r -> Reply.ok(object("isVip", r.user.vip ? 1 : 0)));
        route("GET", "user/total_pay", true, r -> Reply.ok(object("amount", r.user.totalPay)));
        route("GET", "message/template", true, this::messageTemplate);
        route("GET", "call/price", true, this::callPrice);
        route("GET", "shop/products", true, this::shopProducts);
        route("POST", "user/update", true, r -> {
            state.updateProfile(r.user, r.params);
            return Reply.ok(userJson(r.user, null));
        });
        route("GET", "app/firebase_event", true, this::firebaseEvent);
        route("GET", "app/version", false, this::appVersion);
        route("GET", "ad/config/scene", true, r -> Reply.ok(state.seed("adConfigScene")));
        route("GET", "ad/fyber/config", true, r -> Reply.ok(state.seed("fyberConfig")));
        route("GET", "ad/big_shop", true, r -> Reply.ok(state.seed("bigShop")));
        route("GET", "match/strategy", true, r -> Reply.ok(state.seed("matchStrategy")));
        route("GET", "banner", true, r -> Reply.ok(object("result", state.seed("banners"))));
        route("GET", "vip/discount/config", true, r -> Reply.ok(state.seed("vipDiscountConfig")));
        route("GET", "vip/discount/popup", true, r -> Reply.ok(state.seed("vipDiscountPopup")));
        route("GET", "price/gender", true, r -> Reply.ok(object("result", state.seed("genderPrice"))));
        route("GET", "award", true, r -> Reply.ok(state.award(r.user, System.currentTimeMillis())));
        route("PUT", "award", true, this::claimAward);
        route("POST", "vip/daily_reward", true, this::vipDailyReward);
        ProfileApi.register(this);
        CallApi.register(this);
        ShopApi.register(this);
        ImHub.register(this);
        MessageApi.register(this);
        MomentsApi.register(this);
        FairyBoardApi.register(this);
        SettingsApi.register(this);
        DreamLoverApi.register(this);
        HeartMatchApi.register(this);
        MatchApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer().start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.createContext("/im/file/", this::serveImFile);
        server.start();
    }

    /** The server's own address ("http://127.0.0.1:{port}/"), for URLs it hands out. */
    String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // The files uploaded to the IM hub, as they were uploaded.
    private void serveImFile(HttpExchange exchange) throws IOException {
        try {
            String fileId = exchange.getRequestURI().getPath().substring("/im/file/".length());
            byte[] bytes = ImHub.of(this).file(fileId);
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Puts the account into (or out of) the limited state: its requests answer CODE_LIMITED. */
    public void setLimited(long uid, boolean limited) {
        state.setLimited(uid, limited);
    }

    /** Refuses (or lets) the device log in to another account: its logins answer CODE_DEVICE_LIMIT. */
    public void setDeviceLimited(String deviceId, boolean limited) {
        state.setDeviceLimited(deviceId, limited);
    }

    /** Forbids (or lets) the account log in: its logins answer CODE_FORBIDDEN. */
    public void setForbidden(long uid, boolean forbidden) {
        state.setForbidden(uid, forbidden);
    }

    /** Expires the account's current sessions: their requests answer CODE_EXPIRED. */
    public void expireSessions(long uid) {
        state.expireSessions(uid);
    }

    /**
     * Serves method + "/{version}/" + path; other parts of the stand-in add their endpoints here. A
     * segment "{name}" of path matches any value, which the handler finds in params under name.
     */
    void route(String method, String path, boolean needsLogin, Handler handler) {
        endpoints.put(method + " " + path, new Endpoint(needsLogin, handler));
    }

    // The endpoint of the path: registered as it is, or with "{name}" segments, whose values go
    // into params under their names.
    private Endpoint endpoint(String method, String path, Map<String, String> params) {
        Endpoint exact = endpoints.get(method + " " + path);
        if (exact != null) {
            return exact;
        }
        String[] segments = path.split("/");
        for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] template = key[1].split("/");
            if (!key[0].equals(method) || template.length != segments.length || !key[1].contains("{")) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < template.length && match; i++) {
                if (template[i].startsWith("{") && template[i].endsWith("}")) {
                    values.put(template[i].substring(1, template[i].length() - 1), segments[i]);
                } else {
                    match = template[i].equals(segments[i]);
                }
            }
            if (match) {
                params.putAll(values);
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.replaceFirst("^/", "").split("/", 2);
            Request request = new Request();
            Endpoint endpoint = parts.length == 2 && parts[0].matches("V[1-3]")
                    ? endpoint(exchange.getRequestMethod(), parts[1], request.params) : null;
            if (endpoint == null) {
                send(exchange, 404, Reply.error(404, "No endpoint " + exchange.getRequestMethod() + " " + path));
                return;
            }
            readParams(exchange, request.params);
            request.token = exchange.getRequestHeaders().getFirst(HEADER_TOKEN);
            request.user = state.userOfToken(request.token);
            if (endpoint.needsLogin) {
                if (request.user == null) {
                    send(exchange, 200, Reply.error(CODE_UNAUTHORIZED, "Please log in"));
                    return;
                }
                if (state.isExpired(request.token)) {
                    send(exchange, 200, Reply.error(CODE_EXPIRED, "Your session has expired, please log in again"));
                    return;
                }
                if (request.user.limited) {
                    send(exchange, 200, Reply.error(CODE_LIMITED, "Your account is limited"));
                    return;
                }
            }
            send(exchange, 200, endpoint.handler.handle(request));
        } catch (RuntimeException e) {
            send(exchange, 500, Reply.error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    // ---- endpoints ----

    private Reply userLogin(Request r) {
        if (state.isDeviceLimited(r.params.get("deviceId"))) {
            return Reply.error(CODE_DEVICE_LIMIT, "This device can't log in to another account");
        }
        if (state.needsRegistration(r.params)) {
            return Reply.error(CODE_NEED_REGISTER, "Please register");
        }
        BackendState.User user = state.login(r.params);
        if (user.forbidden) {
            return new Reply(CODE_FORBIDDEN, "This account is forbidden", userJson(user, null));
        }
        if (user.limited) {
            return Reply.error(CODE_LIMITED, "Your account is limited");
        }
        return Reply.ok(userJson(user, state.newSession(user)));
    }

    // The user properties the app hands to analytics.
    private Reply firebaseEvent(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("user_type", r.user.totalPay > 0 ? "payer" : "free");
        o.addProperty("media_source", r.user.sourceCode);
        o.addProperty("country", r.user.country);
        o.addProperty("gender", r.user.gender);
        return Reply.ok(o);
    }

    // The newest version when the asking app is older; no data when it is up to date.
    private Reply appVersion(Request r) {
        JsonObject latest = state.seed("appVersion").getAsJsonObject();
        int asking = BackendState.parseInt(r.params.get("app_version"), 0);
        return Reply.ok(asking < latest.get("versionCode").getAsInt() ? latest : null);
    }

    private Reply claimAward(Request r) {
        JsonObject claimed = state.claimAward(r.user, r.params.get("code"), System.currentTimeMillis());
        if (claimed == null) {
            return Reply.error(CODE_NOT_FOUND, "No such award");
        }
        ImHub.of(this).onAwardClaimed(r.user, claimed.get("nextTime").getAsLong());
        return Reply.ok(claimed);
    }

    private Reply vipDailyReward(Request r) {
        int gold = state.claimVipDailyReward(r.user, System.currentTimeMillis());
        return gold >= 0 ? Reply.ok(object("gold", gold)) : Reply.error(CODE_NOT_FOUND, "No reward today");
    }

    private Reply userInfo(Request r) {
        BackendState.User user = state.user(parseLong(r.params.get("user_id")));
        if (user == null) {
            return Reply.error(CODE_NOT_FOUND, "No such user");
        }
        return Reply.ok(userJson(user, null));
    }

    private Reply messageTemplate(Request r) {
        JsonArray all = state.templates(r.params.get("language"));
        int pageSize = Math.max(1, BackendState.parseInt(r.params.get("page_size"), 10));
        int page = Math.max(1, BackendState.parseInt(r.params.get("page"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            result.add(all.get(i));
        }
        return Reply.ok(object("result", result));
    }

    // The asked price type of the target user; type 1 is the video call price.
    private Reply callPrice(Request r) {
        BackendState.User target = state.user(parseLong(r.params.get("target_user_id")));
        if (target == null) {
            return Reply.error(CODE_NOT_FOUND, "No such user");
        }
        JsonArray result = new JsonArray();
        if (BackendState.parseInt(r.params.get("type"), 1) == 1) {
            JsonObject price = new JsonObject();
            price.addProperty("type", 1);
            price.addProperty("value", target.callPrice);
            price.addProperty("callType", target.callType);
            result.add(price);
        }
        return Reply.ok(object("result", result));
    }

    // The seeded products whose fields match every query parameter the products have.
    private Reply shopProducts(Request r) {
        JsonArray result = new JsonArray();
        for (JsonElement e : state.products()) {
            JsonObject product = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                if (product.has(p.getKey()) && !product.get(p.getKey()).getAsString().equals(p.getValue())) {
                    match = false;
                }
            }
            if (match) {
                result.add(product);
            }
        }
        return Reply.ok(object("result", result));
    }

    // ---- helpers ----

    JsonObject userJson(BackendState.User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("nickname", u.nickname);
        o.addProperty("gender", u.gender);
        o.addProperty("age", u.age);
        o.addProperty("country", u.country);
        o.addProperty("createTime", String.valueOf(u.createTime));
        o.addProperty("isVip", u.vip ? 1 : 0);
        o.addProperty("recharge", u.totalPay > 0 ? 1 : 0);
        o.addProperty("sourceCode", u.sourceCode);
        o.addProperty("campaign", u.campaign);
        o.addProperty("timezone", u.timezone);
        if (token != null) {
            o.addProperty("accessToken", token);
        }
        return o;
    }

    static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else {
            o.addProperty(key, (Number) value);
        }
        return o;
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void send(HttpExchange exchange, int status, Reply reply) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code);
        body.addProperty("msg", reply.msg);
        if (reply.data != null) {
            body.add("data", reply.data);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Query string, then the body: a JSON object, a urlencoded form, or multipart parts (a part
    // holding a JSON object gives its fields; any other text part gives name = text).
    private static void readParams(HttpExchange exchange, Map<String, String> params) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("multipart/")) {
            String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), boundary, params);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else {
            putJsonFields(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            if (headers.contains("filename=")) {
                continue;
            }
            String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            content = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (!putJsonFields(content, params)) {
                params.put(name, content);
            }
        }
    }

    // Puts the primitive fields of a JSON object; false when the text is no JSON object.
    private static boolean putJsonFields(String text, Map<String, String> params) {
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return false;
        }
        if (!json.isJsonObject()) {
            return false;
        }
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return true;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }
}
