// Stand-in for the app's backend server: its in-memory state, filled from /backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users, sessions and configuration of the backend. All methods are synchronized: the server
 * handles requests on several threads.
 */
public class BackendState {

    /** One account, seeded or created by a login. */
    public static class User {
        public long uid;
        public String nickname;
        public int gender;
        public int age;
        public String country;
        public long createTime;
        public boolean vip;
        public int gold;
        public double totalPay;
        public String deviceId;
        public String sourceCode;
        public String campaign;
        public String timezone;
        public int callPrice;
        public int callType = 1;
        public boolean limited;
        /** User-config keys that differ for this user from the seeded user config. */
        public final Map<String, String> config = new HashMap<>();
    }

    private final JsonObject seed;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Set<String> expiredSessions = new HashSet<>();
    private long nextUid = 100001;

    public BackendState() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.uid = o.get("uid").getAsLong();
            u.nickname = o.get("nickname").getAsString();
            u.gender = o.get("gender").getAsInt();
            u.age = o.get("age").getAsInt();
            u.country = o.get("country").getAsString();
            u.callPrice = o.get("callPrice").getAsInt();
            u.callType = o.get("callType").getAsInt();
            u.createTime = System.currentTimeMillis();
            users.put(u.uid, u);
        }
    }

    private static JsonObject loadSeed() {
        InputStream in = BackendState.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("/backend/seed.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs a device in: the device's existing account, or a new one made from the login form.
     * Either way a new session token is issued.
     */
    public synchronized User login(Map<String, String> form) {
        String deviceId = form.get("deviceId");
        User user = null;
        if (deviceId != null) {
            for (User u : users.values()) {
                if (deviceId.equals(u.deviceId)) {
                    user = u;
                    break;
                }
            }
        }
        if (user == null) {
            JsonObject defaults = seed.getAsJsonObject("newUser");
            user = new User();
            user.uid = nextUid++;
            user.deviceId = deviceId;
            user.nickname = form.getOrDefault("nickname", "User" + user.uid);
            user.gender = parseInt(form.get("gender"), defaults.get("gender").getAsInt());
            user.age = parseInt(form.get("age"), 18);
            user.country = form.getOrDefault("country", defaults.get("country").getAsString());
            user.gold = defaults.get("gold").getAsInt();
            user.sourceCode = form.get("sourceCode");
            user.campaign = form.get("campaign");
            user.timezone = form.get("timezone");
            user.callPrice = seed.get("defaultCallPrice").getAsInt();
            user.createTime = System.currentTimeMillis();
            users.put(user.uid, user);
        }
        return user;
    }

    /** Issues a new session token for the user. */
    public synchronized String newSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.uid);
        return token;
    }

    /** The user of a session token, or null for an unknown token. */
    public synchronized User userOfToken(String token) {
        Long uid = token == null ? null : sessions.get(token);
        return uid == null ? null : users.get(uid);
    }

    public synchronized boolean isExpired(String token) {
        return expiredSessions.contains(token);
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    /** Marks every current session of the user expired; a new login gets a fresh one. */
    public synchronized void expireSessions(long uid) {
        for (Map.Entry<String, Long> e : sessions.entrySet()) {
            if (e.getValue() == uid) {
                expiredSessions.add(e.getKey());
            }
        }
    }

    public synchronized void setLimited(long uid, boolean limited) {
        users.get(uid).limited = limited;
    }

    /** The seeded app config, with the overrides of the country when it has any. */
    public synchronized JsonObject appConfig(String country) {
        JsonObject appConfig = seed.getAsJsonObject("appConfig");
        JsonObject result = appConfig.getAsJsonObject("default").deepCopy();
        JsonObject countries = appConfig.getAsJsonObject("countries");
        if (country != null && countries.has(country.toUpperCase())) {
            for (Map.Entry<String, JsonElement> e : countries.getAsJsonObject(country.toUpperCase()).entrySet()) {
                result.add(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    /** The seeded user config with the user's own keys over it. */
    public synchronized JsonObject userConfig(User user) {
        JsonObject result = seed.getAsJsonObject("userConfig").deepCopy();
        for (Map.Entry<String, String> e : user.config.entrySet()) {
            result.addProperty(e.getKey(), e.getValue());
        }
        return result;
    }

    /** The templates of a language, or the English ones when the language has none. */
    public synchronized JsonArray templates(String language) {
        JsonObject templates = seed.getAsJsonObject("templates");
        String key = language == null ? "en" : language.toLowerCase();
        return templates.has(key) ? templates.getAsJsonArray(key) : templates.getAsJsonArray("en");
    }

    public synchronized JsonArray products() {
        return seed.getAsJsonArray("products");
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
