// Stand-in for the app's backend server: the heartbeat match (matches with a daily limit, the
// unlocking of the locked one with diamonds, and likes that seeded users return by their own
// taste), with its own seed data in /backend/heart.json.
package backend;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The heartbeat endpoints. GET heart_match matches the user with the next seeded user of the asked
 * gender ("gender" 0 male, 1 female; without it the other gender than the user's), in turn: the
 * first dailyMatches of a day (vipDailyMatches for a VIP) are open, the next one comes locked
 * ("lock": true), and after it the answer is {@link #CODE_DAILY_LIMIT} until the next day (UTC).
 * GET heart_match/count gives that day's end as "openTime" once the locked match has been given,
 * else 0. POST heart_match/unlock {matchedUid} opens the user's locked match for unlockPrice
 * diamonds (20000 when the gold does not cover it). POST heart_match/like {matchedUid, like}
 * likes (1) or passes (0) a match the user was given, or a user who liked the user: a like
 * answers 2 when the other likes the user too, else 1; a seeded user likes back at once when the
 * user suits its likesBack taste; the answer also carries the match's id ("matchId"). The
 * handlers hold the BackendState's lock, which also guards the gold.
 */
final class HeartMatchApi {
    /** Not enough diamonds to unlock. */
    static final int CODE_GOLD_NOT_ENOUGH = 20000;
    /** The day's heartbeat matches are used up. */
    static final int CODE_DAILY_LIMIT = 40004;
    /** The match is still locked: it can't be liked before it is unlocked. */
    static final int CODE_LOCKED = 40006;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final BackendState state;
    private final JsonObject seed = loadSeed();
    /** Per user: the matches given, by matched uid (the latest one of each pair). */
    private final Map<Long, Map<Long, Match>> matches = new HashMap<>();
    /** Per user: the users they like. */
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    /** Per user: the day (days since the epoch) and the matches given on it. */
    private final Map<Long, long[]> today = new HashMap<>();
    /** Per user: how many matches they were ever given, which picks the next in turn. */
    private final Map<Long, Integer> turns = new HashMap<>();
    private long nextMatchId = 1;

    /** One match given to a user. */
    private static final class Match {
        final long id;
        boolean locked;

        Match(long id, boolean locked) {
            this.id = id;
            this.locked = locked;
        }
    }

    private HeartMatchApi(BackendServer server) {
        this.state = server.state;
    }

    static void register(BackendServer server) {
        HeartMatchApi api = new HeartMatchApi(server);
        server.route("GET", "heart_match", true, r -> {
            synchronized (api.state) {
                return api.match(r);
            }
        });
        server.route("GET", "heart_match/count", true, r -> {
            synchronized (api.state) {
                return BackendServer.Reply.ok(BackendServer.object("openTime", api.openTime(r.user)));
            }
        });
        server.route("POST", "heart_match/unlock", true, r -> {
            synchronized (api.state) {
                return api.unlock(r);
            }
        });
        server.route("POST", "heart_match/like", true, r -> {
            synchronized (api.state) {
                return api.like(r);
            }
        });
    }

    private static JsonObject loadSeed() {
        InputStream in = HeartMatchApi.class.getResourceAsStream("/backend/heart.json");
        if (in == null) {
            throw new IllegalStateException("/backend/heart.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer.Reply match(BackendServer.Request r) {
        int given = givenToday(r.user.uid);
        int open = seed.get(r.user.vip ? "vipDailyMatches" : "dailyMatches").getAsInt();
        if (given > open) {
            return BackendServer.Reply.error(CODE_DAILY_LIMIT, "No heartbeat matches left today");
        }
        int gender = BackendState.parseInt(r.params.get("gender"), r.user.gender == 1 ? 0 : 1);
        List<BackendState.User> candidates = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            BackendState.User u = state.user(e.getAsJsonObject().get("uid").getAsLong());
            if (u != null && u.uid != r.user.uid && u.gender == gender && !r.user.blocked.containsKey(u.uid)) {
                candidates.add(u);
            }
        }
        if (candidates.isEmpty()) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "Nobody to match");
        }
        int turn = turns.getOrDefault(r.user.uid, 0);
        turns.put(r.user.uid, turn + 1);
        BackendState.User matched = candidates.get(turn % candidates.size());
        boolean locked = given == open;
        Match match = new Match(nextMatchId++, locked);
        matches.computeIfAbsent(r.user.uid, k -> new HashMap<>()).put(matched.uid, match);
        today.get(r.user.uid)[1]++;

        JsonObject o = new JsonObject();
        o.addProperty("matchedUid", matched.uid);
        o.addProperty("avatar", entry(matched.uid).get("avatar").getAsString());
        o.addProperty("isVip", matched.vip ? 1 : 0);
        o.addProperty("userType", 1);
        o.addProperty("nickname", matched.nickname);
        o.addProperty("gender", matched.gender);
        o.addProperty("age", matched.age);
        o.addProperty("country", matched.country);
        o.addProperty("lock", locked);
        return BackendServer.Reply.ok(o);
    }

    // The end of the day once its locked match has been given; 0 while matching is open.
    private long openTime(BackendState.User user) {
        int open = seed.get(user.vip ? "vipDailyMatches" : "dailyMatches").getAsInt();
        if (givenToday(user.uid) <= open) {
            return 0;
        }
        return (System.currentTimeMillis() / DAY_MS + 1) * DAY_MS;
    }

    private BackendServer.Reply unlock(BackendServer.Request r) {
        Match match = matches.getOrDefault(r.user.uid, Map.of()).get(parseLong(r.params.get("matchedUid")));
        if (match == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such match");
        }
        if (!match.locked) {
            return BackendServer.Reply.ok(null);
        }
        int price = seed.get("unlockPrice").getAsInt();
        if (r.user.gold < price) {
            return BackendServer.Reply.error(CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
        }
        r.user.gold -= price;
        match.locked = false;
        return BackendServer.Reply.ok(null);
    }

    private BackendServer.Reply like(BackendServer.Request r) {
        long otherUid = parseLong(r.params.get("matchedUid"));
        BackendState.User other = state.user(otherUid);
        Map<Long, Match> mine = matches.computeIfAbsent(r.user.uid, k -> new HashMap<>());
        Match match = mine.get(otherUid);
        if (other == null || (match == null && !likes(otherUid, r.user.uid))) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such match");
        }
        if (match != null && match.locked) {
            return BackendServer.Reply.error(CODE_LOCKED, "Unlock the match first");
        }
        if (match == null) {
            // Liking back a user who liked the user first makes their match.
            match = new Match(nextMatchId++, false);
            mine.put(otherUid, match);
        }
        Set<Long> myLikes = likes.computeIfAbsent(r.user.uid, k -> new HashSet<>());
        int relation = 0;
        if (BackendState.parseInt(r.params.get("like"), 0) == 1) {
            myLikes.add(otherUid);
            JsonObject entry = entry(otherUid);
            if (entry != null && isSeeded(other) && suits(r.user, entry.getAsJsonObject("likesBack"))) {
                likes.computeIfAbsent(otherUid, k -> new HashSet<>()).add(r.user.uid);
            }
            relation = likes(otherUid, r.user.uid) ? 2 : 1;
        } else {
            myLikes.remove(otherUid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("like", relation);
        o.addProperty("matchId", match.id);
        return BackendServer.Reply.ok(o);
    }

    // Whether the user is of the seeded user's taste.
    private static boolean suits(BackendState.User user, JsonObject taste) {
        return user.age >= taste.get("minAge").getAsInt() && user.age <= taste.get("maxAge").getAsInt()
                && (user.vip || !taste.get("vipOnly").getAsBoolean());
    }

    private boolean likes(long uid, long otherUid) {
        return likes.getOrDefault(uid, Set.of()).contains(otherUid);
    }

    // The matches given to the user today (the count restarts each day).
    private int givenToday(long uid) {
        long day = System.currentTimeMillis() / DAY_MS;
        long[] counter = today.get(uid);
        if (counter == null || counter[0] != day) {
            counter = new long[]{day, 0};
            today.put(uid, counter);
        }
        return (int) counter[1];
    }

    private JsonObject entry(long uid) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // A user that only the seed data made: it never logs in, so the backend answers for it.
    private static boolean isSeeded(BackendState.User user) {
        return user.deviceId == null && user.socialId == null;
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
