// Stand-in for the app's backend server: the dream-lover grid (its pages per tab and the unlocking
// of locked cards) and the card game's deck, with its own seed data in /backend/dreamlover.json.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The dream-lover endpoints. GET dream_lover pages one tab ("style": 0 popular by heat, 1 new by
 * join order, 2 goddess) of the seeded cards, pageSize a page; "current"/"pages" page it and
 * "lockCount" is the user's unlocks used today. A locked card is "show": false until the user
 * unlocks it with POST dream_lover/unlock {uid}: only VIP users may, dailyUnlocks times a day, and
 * each unlock costs unlockPrice diamonds. GET feed/new_users deals the card game's deck from the
 * same cards. The handlers hold the BackendState's lock.
 */
final class DreamLoverApi {
    /** Not enough diamonds to unlock. */
    static final int CODE_GOLD_NOT_ENOUGH = 20000;
    /** No unlock left today (non-VIP users have none). */
    static final int CODE_UNLOCK_LIMIT = 40005;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final BackendServer server;
    private final BackendState state;
    private final JsonObject seed = loadSeed();
    /** Cards each user has unlocked. */
    private final Map<Long, Set<Long>> unlocked = new HashMap<>();
    /** Unlocks per user on the day (days since the epoch) of the key. */
    private final Map<Long, long[]> unlocksToday = new HashMap<>();

    private DreamLoverApi(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(BackendServer server) {
        DreamLoverApi api = new DreamLoverApi(server);
        server.route("GET", "dream_lover", true, r -> {
            synchronized (api.state) {
                return api.list(r);
            }
        });
        server.route("POST", "dream_lover/unlock", true, r -> {
            synchronized (api.state) {
                return api.unlock(r);
            }
        });
        // Seen cards are only acknowledged: nothing here ranks by them.
        server.route("POST", "feed/exposure", true, r -> BackendServer.Reply.ok(new JsonObject()));
        server.route("GET", "feed/new_users", true, r -> {
            synchronized (api.state) {
                return api.newUsers(r);
            }
        });
    }

    private static JsonObject loadSeed() {
        InputStream in = DreamLoverApi.class.getResourceAsStream("/backend/dreamlover.json");
        if (in == null) {
            throw new IllegalStateException("/backend/dreamlover.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // One page of the asked tab, without the user's own card and the users they blocked.
    private BackendServer.Reply list(BackendServer.Request r) {
        int style = BackendState.parseInt(r.params.get("style"), 0);
        int page = Math.max(1, BackendState.parseInt(r.params.get("page"), 1));
        int pageSize = seed.get("pageSize").getAsInt();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            long uid = card.get("uid").getAsLong();
            if (uid != r.user.uid && !r.user.blocked.containsKey(uid) && state.user(uid) != null
                    && hasTab(card, style)) {
                cards.add(card);
            }
        }
        if (style == 1) {
            cards.sort(Comparator.comparingInt((JsonObject c) -> c.get("joined").getAsInt()).reversed());
        } else {
            cards.sort(Comparator.comparingInt((JsonObject c) -> c.get("hot").getAsInt()).reversed());
        }
        int pages = Math.max(1, (cards.size() + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(cards.size(), page * pageSize); i++) {
            list.add(cardJson(r.user, cards.get(i), style, i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("current", page);
        data.addProperty("pages", pages);
        data.addProperty("offset", Math.min(cards.size(), page * pageSize));
        data.addProperty("lockCount", unlocksToday(r.user.uid));
        data.add("list", list);
        return BackendServer.Reply.ok(data);
    }

    // The card game's deck: "count" of the seeded cards in random order, without the user's own
    // card and the users they blocked.
    private BackendServer.Reply newUsers(BackendServer.Request r) {
        int count = Math.max(1, BackendState.parseInt(r.params.get("count"), 10));
        List<BackendState.User> users = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            BackendState.User user = state.user(e.getAsJsonObject().get("uid").getAsLong());
            if (user != null && user.uid != r.user.uid && !r.user.blocked.containsKey(user.uid)) {
                users.add(user);
            }
        }
        Collections.shuffle(users);
        JsonArray records = new JsonArray();
        for (BackendState.User user : users.subList(0, Math.min(count, users.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", user.uid);
            o.addProperty("name", user.nickname);
            o.addProperty("avatar", card(user.uid).get("cover").getAsString());
            o.addProperty("onlineStatus", ImHub.of(server).isOnline(user.uid) ? 1 : 0);
            records.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return BackendServer.Reply.ok(data);
    }

    private static boolean hasTab(JsonObject card, int style) {
        for (JsonElement tab : card.getAsJsonArray("tabs")) {
            if (tab.getAsInt() == style) {
                return true;
            }
        }
        return false;
    }

    private JsonObject cardJson(BackendState.User viewer, JsonObject card, int style, int position) {
        BackendState.User user = state.user(card.get("uid").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("uid", user.uid);
        o.addProperty("name", user.nickname);
        o.addProperty("country", user.country);
        o.addProperty("avatar", card.get("cover").getAsString());
        o.addProperty("cover", card.get("cover").getAsString());
        o.addProperty("gif", card.get("gif").getAsString());
        o.addProperty("onlineStatus", ImHub.of(server).isOnline(user.uid) ? 1 : 0);
        o.addProperty("userType", 1);
        o.addProperty("contextId", "dream_" + style + "_" + position);
        o.addProperty("anchorLevel", card.get("anchorLevel").getAsInt());
        o.addProperty("price", user.callPrice);
        o.addProperty("ruleId", card.get("ruleId").getAsString());
        o.addProperty("show", !card.get("locked").getAsBoolean()
                || unlocked.getOrDefault(viewer.uid, Set.of()).contains(user.uid));
        return o;
    }

    private BackendServer.Reply unlock(BackendServer.Request r) {
        long uid = parseLong(r.params.get("uid"));
        JsonObject card = card(uid);
        if (card == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such card");
        }
        Set<Long> mine = unlocked.computeIfAbsent(r.user.uid, k -> new HashSet<>());
        if (!card.get("locked").getAsBoolean() || mine.contains(uid)) {
            return BackendServer.Reply.ok(null);
        }
        int allowed = r.user.vip ? seed.get("dailyUnlocks").getAsInt() : 0;
        if (unlocksToday(r.user.uid) >= allowed) {
            return BackendServer.Reply.error(CODE_UNLOCK_LIMIT, "No unlocks left today");
        }
        int price = seed.get("unlockPrice").getAsInt();
        if (r.user.gold < price) {
            return BackendServer.Reply.error(CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
        }
        r.user.gold -= price;
        mine.add(uid);
        long day = System.currentTimeMillis() / DAY_MS;
        long[] today = unlocksToday.get(r.user.uid);
        if (today == null || today[0] != day) {
            today = new long[]{day, 0};
            unlocksToday.put(r.user.uid, today);
        }
        today[1]++;
        return BackendServer.Reply.ok(null);
    }

    private int unlocksToday(long uid) {
        long[] today = unlocksToday.get(uid);
        return today != null && today[0] == System.currentTimeMillis() / DAY_MS ? (int) today[1] : 0;
    }

    private JsonObject card(long uid) {
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
