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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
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
        /** Refused at login. */
        public boolean forbidden;
        /** The sign-in SDK account ("type:token") of an account made by a Facebook or Google login. */
        public String socialId;
        /** When the next free-diamond award can be claimed (ms). */
        public long nextAwardTime;
        /** Day (ms since the epoch / one day) the VIP daily reward was last paid. */
        public long vipRewardDay = -1;
        /** User-config keys that differ for this user from the seeded user config. */
        public final Map<String, String> config = new HashMap<>();
        /** Users this user has blocked (uid -> when, ms), in blocking order; guarded by the state. */
        public final Map<Long, Long> blocked = new LinkedHashMap<>();
        /** When (ms) the user was given a random match, oldest first; guarded by the state. */
        public final List<Long> randomMatches = new ArrayList<>();
        /** Until when (ms) the user bought its random matches free of the daily limit. */
        public long matchUnlockedUntil;
    }

    private final JsonObject seed;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Set<String> expiredSessions = new HashSet<>();
    private final Set<String> limitedDevices = new HashSet<>();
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
        String socialId = socialId(form);
        if (socialId != null) {
            for (User u : users.values()) {
                if (socialId.equals(u.socialId)) {
                    return u;
                }
            }
        } else if (deviceId != null) {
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
            user.socialId = socialId;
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

    /**
     * A Facebook or Google login that no account has yet, and that carries no profile: the user
     * has to register first.
     */
    public synchronized boolean needsRegistration(Map<String, String> form) {
        String socialId = socialId(form);
        if (socialId == null || form.containsKey("gender")) {
            return false;
        }
        for (User u : users.values()) {
            if (socialId.equals(u.socialId)) {
                return false;
            }
        }
        return true;
    }

    // "type:token" of an SDK login (type 1 Facebook, 2 Google); null for a quick login.
    private static String socialId(Map<String, String> form) {
        int type = parseInt(form.get("loginType"), 0);
        String token = form.get("token");
        return type == 0 || token == null ? null : type + ":" + token;
    }

    public synchronized void setDeviceLimited(String deviceId, boolean limited) {
        if (limited) {
            limitedDevices.add(deviceId);
        } else {
            limitedDevices.remove(deviceId);
        }
    }

    public synchronized boolean isDeviceLimited(String deviceId) {
        return deviceId != null && limitedDevices.contains(deviceId);
    }

    public synchronized void setForbidden(long uid, boolean forbidden) {
        users.get(uid).forbidden = forbidden;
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

    /** Sets a key of the seeded user config, for every user that has no key of its own. */
    public synchronized void setUserConfig(String key, String value) {
        seed.getAsJsonObject("userConfig").addProperty(key, value);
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

    /** A part of the seed data, as it is (config objects the server hands out unchanged). */
    public synchronized JsonElement seed(String key) {
        return seed.get(key).deepCopy();
    }

    /** Changes the user's profile fields that the form holds. */
    public synchronized void updateProfile(User user, Map<String, String> form) {
        user.timezone = form.getOrDefault("timezone", user.timezone);
        user.nickname = form.getOrDefault("nickname", user.nickname);
    }

    /**
     * The free-diamond award on offer, or null while the user waits for the next one. Its id
     * counts the awards claimed.
     */
    public synchronized JsonObject award(User user, long now) {
        if (now < user.nextAwardTime) {
            return null;
        }
        JsonObject config = seed.getAsJsonObject("award");
        JsonObject award = new JsonObject();
        long id = user.nextAwardTime == 0 ? 1 : user.nextAwardTime;
        award.addProperty("code", "award_" + user.uid + "_" + id);
        award.addProperty("id", id);
        award.addProperty("gold", config.get("gold").getAsInt());
        award.addProperty("nextTime", now + config.get("intervalMinutes").getAsLong() * 60_000);
        return award;
    }

    /** Pays out the award of the code if it is the one on offer; null otherwise. */
    public synchronized JsonObject claimAward(User user, String code, long now) {
        JsonObject award = award(user, now);
        if (award == null || !award.get("code").getAsString().equals(code)) {
            return null;
        }
        int gold = award.get("gold").getAsInt();
        user.gold += gold;
        user.nextAwardTime = award.get("nextTime").getAsLong();
        JsonObject claimed = new JsonObject();
        claimed.addProperty("gold", gold);
        claimed.addProperty("nextTime", user.nextAwardTime);
        return claimed;
    }

    /** Pays the VIP daily reward once a day to a VIP; the diamonds paid, or -1. */
    public synchronized int claimVipDailyReward(User user, long now) {
        long day = now / 86_400_000L;
        if (!user.vip || user.vipRewardDay == day) {
            return -1;
        }
        user.vipRewardDay = day;
        int gold = seed.get("vipDailyReward").getAsInt();
        user.gold += gold;
        return gold;
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
