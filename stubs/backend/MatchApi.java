// Stand-in for the app's backend server: the random and quick match (a seeded user of the asked
// gender put into a new video room, the price of a gender match, the quick-match prices and the
// match-end reports), with its own seed data in /backend/match.json.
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
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The match endpoints of one backend ({@link #of(BackendServer)}). GET match {gender?} matches the
 * user with the next seeded user of that gender (any gender without it) in turn, makes a room for
 * their call and puts the seeded user with its stream into it ({@link CallApi#joinRoom}); a match
 * of a chosen gender costs genderMatchPrice diamonds, refused with
 * {@link CallApi#CODE_GOLD_NOT_ENOUGH} when the gold falls short. POST match/cancel is answered
 * (no match waits to be taken back). GET price/gender/quick_match gives the normal and VIP price
 * of a gender match. POST match/end {uid, like, qa} keeps the user's report of how a match ended.
 * GET match/questions {trigger_id} gives the ice-breaker questions of a rule, with their answers.
 */
public class MatchApi {
    private static final Map<BackendServer, MatchApi> APIS = new WeakHashMap<>();

    private final BackendState state;
    private final CallApi calls;
    private final JsonObject seed = loadSeed();
    /** Per user: how many matches they were given, which picks the next in turn and names the room. */
    private final Map<Long, Integer> turns = new HashMap<>();
    private final List<JsonObject> endReports = new ArrayList<>();

    private MatchApi(BackendServer server) {
        this.state = server.state;
        this.calls = CallApi.of(server);
    }

    /** The matches of the server (made on first use). */
    public static MatchApi of(BackendServer server) {
        synchronized (APIS) {
            return APIS.computeIfAbsent(server, MatchApi::new);
        }
    }

    static void register(BackendServer server) {
        MatchApi api = of(server);
        server.route("GET", "match", true, api::match);
        // A match is made at once here, so a cancel finds no waiting request to take back.
        server.route("POST", "match/cancel", true, r -> BackendServer.Reply.ok(null));
        server.route("GET", "price/gender/quick_match", true, r -> BackendServer.Reply.ok(api.quickMatchPrices()));
        server.route("POST", "match/end", true, api::matchEnd);
        server.route("GET", "match/questions", true,
                r -> BackendServer.Reply.ok(api.questions(r.params.get("trigger_id"))));
    }

    private static JsonObject loadSeed() {
        InputStream in = MatchApi.class.getResourceAsStream("/backend/match.json");
        if (in == null) {
            throw new IllegalStateException("/backend/match.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer.Reply match(BackendServer.Request r) {
        String gender = r.params.get("gender");
        List<JsonObject> candidates = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                BackendState.User u = state.user(e.getAsJsonObject().get("uid").getAsLong());
                if (u != null && u.uid != r.user.uid && !r.user.blocked.containsKey(u.uid)
                        && (gender == null || String.valueOf(u.gender).equals(gender))) {
                    candidates.add(e.getAsJsonObject());
                }
            }
            if (candidates.isEmpty()) {
                return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "Nobody to match");
            }
            if (gender != null) {
                int price = genderMatchPrice(r.user);
                if (r.user.gold < price) {
                    return BackendServer.Reply.error(CallApi.CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
                }
                r.user.gold -= price;
            }
        }
        int turn;
        synchronized (this) {
            turn = turns.getOrDefault(r.user.uid, 0);
            turns.put(r.user.uid, turn + 1);
        }
        JsonObject entry = candidates.get(turn % candidates.size());
        BackendState.User matched = state.user(entry.get("uid").getAsLong());
        String roomId = "match-" + r.user.uid + "-" + (turn + 1);
        calls.joinRoom(roomId, matched.uid);

        JsonObject o = new JsonObject();
        o.addProperty("matchedUid", matched.uid);
        o.addProperty("avatar", entry.get("avatar").getAsString());
        o.addProperty("isVip", matched.vip ? 1 : 0);
        o.addProperty("userType", 1);
        o.addProperty("roomId", roomId);
        o.addProperty("nickname", matched.nickname);
        o.addProperty("gender", matched.gender);
        o.addProperty("age", matched.age);
        o.addProperty("country", matched.country);
        return BackendServer.Reply.ok(o);
    }

    private int genderMatchPrice(BackendState.User user) {
        return seed.getAsJsonObject("genderMatchPrice").get(user.vip ? "vip" : "normal").getAsInt();
    }

    private JsonObject quickMatchPrices() {
        JsonArray result = new JsonArray();
        for (String label : new String[]{"normal", "vip"}) {
            JsonObject price = new JsonObject();
            price.addProperty("type", 3);
            price.addProperty("label", label);
            price.addProperty("value", seed.getAsJsonObject("genderMatchPrice").get(label).getAsInt());
            result.add(price);
        }
        return BackendServer.object("result", result);
    }

    // The ice-breakers of the rule; those of the rule-less match when the rule has none.
    private JsonObject questions(String triggerId) {
        JsonObject all = seed.getAsJsonObject("questions");
        JsonElement questions = all.get(triggerId == null ? "" : triggerId);
        return BackendServer.object("result", (questions != null ? questions : all.get("")).deepCopy());
    }

    private synchronized BackendServer.Reply matchEnd(BackendServer.Request r) {
        JsonObject report = new JsonObject();
        report.addProperty("reporter", r.user.uid);
        report.addProperty("uid", Long.parseLong(r.params.getOrDefault("uid", "0")));
        report.addProperty("like", BackendState.parseInt(r.params.get("like"), -1));
        report.addProperty("qa", BackendState.parseInt(r.params.get("qa"), -1));
        endReports.add(report);
        return BackendServer.Reply.ok(null);
    }

    /** The match-end reports of the user, oldest first: {reporter, uid (the peer), like, qa}. */
    public synchronized List<JsonObject> endReports(long reporter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject report : endReports) {
            if (report.get("reporter").getAsLong() == reporter) {
                result.add(report.deepCopy());
            }
        }
        return result;
    }
}
