// Stand-in for the app's backend: the endpoints of the friends, chat and message screens (friends
// and friend requests, translation, gifts), with seed data in /backend/im.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Friends, friend requests, translation and gifts of one backend ({@link #of(BackendServer)}).
 *
 * <p>A relation as the app reads it (FriendRelationResponse.type, AddFriendResponse and
 * PostFriendResponse friendStatus): -1 none, 0 the asking user sent a request, 1 friends, 2 the
 * other user sent a request. A request and its acceptance reach the other user as IM messages
 * (FRIEND_REQUEST, FRIEND_AGREE); a seeded user accepts by itself after the hub's reply delay.
 * Friends can be starred (collect, listed first).
 * Translation answers the text marked with the target language ("[es] hello"); a non-VIP user has
 * translateFreePerDay of them a day, then CODE_TRANSLATE_LIMIT.
 */
public class MessageApi {
    /** Refusal: the user's free translations of the day are used up. */
    public static final int CODE_TRANSLATE_LIMIT = 20001;

    private static final Map<BackendServer, MessageApi> APIS = new WeakHashMap<>();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-friends");
        t.setDaemon(true);
        return t;
    });

    private final BackendServer server;
    private final BackendState state;
    private final JsonObject config = ImHub.loadConfig();

    // Guarded by this.
    /** Friendships ("small:big" uid pair) with the time they began. */
    private final Map<String, Long> friends = new LinkedHashMap<>();
    /** Open requests: asking uid -> asked uids. */
    private final Map<Long, Set<Long>> requests = new HashMap<>();
    /** Starred friends of each user. */
    private final Map<Long, Set<Long>> collected = new HashMap<>();
    /** Translations per "uid:day". */
    private final Map<String, Integer> translations = new HashMap<>();

    private MessageApi(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** The message part of the server (made on first use). */
    public static MessageApi of(BackendServer server) {
        synchronized (APIS) {
            return APIS.computeIfAbsent(server, MessageApi::new);
        }
    }

    static void register(BackendServer server) {
        MessageApi api = of(server);
        server.route("GET", "friends", true, api::friendsRoute);
        server.route("GET", "friend", true, api::relationRoute);
        server.route("POST", "friend", true, api::answerRoute);
        server.route("POST", "friend/add", true, api::addRoute);
        // The friend's uid comes from the path segment {friend_id}.
        server.route("DELETE", "friend/{friend_id}", true, api::deleteRoute);
        server.route("PUT", "friend/collect", true, api::collectRoute);
        server.route("GET", "friend/collect", true, api::collectStatusRoute);
        server.route("GET", "translate", true, api::translateRoute);
        server.route("GET", "gift/list", true, r -> api.gifts(r, false));
        server.route("GET", "gift/guide", true, r -> api.gifts(r, true));
    }

    // ---- relations ----

    /** The relation of a to b (-1, 0, 1 or 2, see the class). */
    public synchronized int relation(long a, long b) {
        if (friends.containsKey(pairKey(a, b))) {
            return 1;
        }
        if (requests.getOrDefault(a, new HashSet<>()).contains(b)) {
            return 0;
        }
        if (requests.getOrDefault(b, new HashSet<>()).contains(a)) {
            return 2;
        }
        return -1;
    }

    // Makes a and b friends; true when they were not yet.
    private synchronized boolean befriend(long a, long b) {
        removeRequests(a, b);
        return friends.putIfAbsent(pairKey(a, b), System.currentTimeMillis()) == null;
    }

    private void removeRequests(long a, long b) {
        requests.getOrDefault(a, new HashSet<>()).remove(b);
        requests.getOrDefault(b, new HashSet<>()).remove(a);
    }

    /**
     * The user asks target for friendship: accepting target's open request makes them friends at
     * once (target hears FRIEND_AGREE); else the request goes out (FRIEND_REQUEST), and a seeded
     * target accepts it after a moment. The relation it leads to.
     */
    private int requestFriend(BackendState.User user, long target) {
        int relation = relation(user.uid, target);
        if (relation == 1 || relation == 0) {
            return relation;
        }
        ImHub hub = ImHub.of(server);
        if (relation == 2) {
            befriend(user.uid, target);
            hub.sendFriendAgree(user.uid, target);
            return 1;
        }
        synchronized (this) {
            requests.computeIfAbsent(user.uid, k -> new HashSet<>()).add(target);
        }
        hub.sendFriendRequest(user.uid, target, 1);
        BackendState.User other = state.user(target);
        if (other != null && ImHub.isSeeded(other)) {
            TIMER.schedule(() -> {
                if (relation(user.uid, target) == 0 && befriend(user.uid, target)) {
                    hub.sendFriendAgree(target, user.uid);
                }
            }, config.get("replyDelayMs").getAsLong(), TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    // ---- routes ----

    private BackendServer.Reply addRoute(BackendServer.Request r) {
        long target = ImHub.parseLong(r.params.get("uid"));
        if (state.user(target) == null || target == r.user.uid) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        if ("1".equals(r.params.get("autoCharge")) && relation(r.user.uid, target) == -1) {
            int price = config.get("chargeChatPrice").getAsInt();
            synchronized (state) {
                if (r.user.gold < price) {
                    return BackendServer.Reply.error(ImHub.CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
                }
                r.user.gold -= price;
            }
        }
        return BackendServer.Reply.ok(status(requestFriend(r.user, target)));
    }

    // Answers target's request: accept 1 makes friends, accept 0 turns the request down.
    private BackendServer.Reply answerRoute(BackendServer.Request r) {
        long target = ImHub.parseLong(r.params.get("uid"));
        if (state.user(target) == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        if ("1".equals(r.params.get("accept"))) {
            return BackendServer.Reply.ok(status(requestFriend(r.user, target)));
        }
        synchronized (this) {
            requests.getOrDefault(target, new HashSet<>()).remove(r.user.uid);
        }
        return BackendServer.Reply.ok(status(relation(r.user.uid, target)));
    }

    private BackendServer.Reply deleteRoute(BackendServer.Request r) {
        long target = ImHub.parseLong(r.params.get("friend_id"));
        synchronized (this) {
            friends.remove(pairKey(r.user.uid, target));
            removeRequests(r.user.uid, target);
            collected.getOrDefault(r.user.uid, new HashSet<>()).remove(target);
        }
        return BackendServer.Reply.ok(null);
    }

    private BackendServer.Reply relationRoute(BackendServer.Request r) {
        long target = ImHub.parseLong(r.params.get("user_id"));
        if (state.user(target) == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        JsonObject o = new JsonObject();
        o.addProperty("friendUid", target);
        o.addProperty("type", relation(r.user.uid, target));
        // No endpoint turns online reminders on, so none is on.
        o.addProperty("onlineNotification", 0);
        synchronized (this) {
            o.addProperty("collect", collected.getOrDefault(r.user.uid, new HashSet<>()).contains(target) ? 1 : 0);
        }
        return BackendServer.Reply.ok(o);
    }

    // The user's friends, starred ones first, then the newest friendships first; a page of them.
    private BackendServer.Reply friendsRoute(BackendServer.Request r) {
        long me = r.user.uid;
        List<Long> starred = new ArrayList<>();
        List<Long> others = new ArrayList<>();
        synchronized (this) {
            Set<Long> stars = collected.getOrDefault(me, new HashSet<>());
            List<String> keys = new ArrayList<>(friends.keySet());
            for (int i = keys.size() - 1; i >= 0; i--) {
                String[] pair = keys.get(i).split(":");
                long a = Long.parseLong(pair[0]);
                long b = Long.parseLong(pair[1]);
                if (a != me && b != me) {
                    continue;
                }
                long friend = a == me ? b : a;
                (stars.contains(friend) ? starred : others).add(friend);
            }
        }
        List<Long> all = new ArrayList<>(starred);
        all.addAll(others);
        int pageSize = Math.max(1, BackendState.parseInt(r.params.get("page_size"), 20));
        int page = Math.max(1, BackendState.parseInt(r.params.get("page"), 1));
        JsonArray list = new JsonArray();
        ImHub hub = ImHub.of(server);
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            long uid = all.get(i);
            BackendState.User friend = state.user(uid);
            if (friend == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            synchronized (state) {
                o.addProperty("name", friend.nickname);
                o.addProperty("gender", friend.gender);
                o.addProperty("age", friend.age);
                o.addProperty("country", friend.country);
                o.addProperty("isVip", friend.vip ? 1 : 0);
                o.addProperty("timezone", friend.timezone);
            }
            o.addProperty("collect", starred.contains(uid) ? 1 : 0);
            o.addProperty("onlineStatus", hub.isOnline(uid) ? 1 : 0);
            o.addProperty("userType", 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("collectCount", starred.size());
        o.addProperty("total", all.size());
        return BackendServer.Reply.ok(o);
    }

    // Stars a friend (collect 1) or not (0); the friend comes as uid, friendUid or target_user_id.
    private BackendServer.Reply collectRoute(BackendServer.Request r) {
        String id = r.params.containsKey("uid") ? r.params.get("uid")
                : r.params.containsKey("friendUid") ? r.params.get("friendUid") : r.params.get("target_user_id");
        long target = ImHub.parseLong(id);
        if (relation(r.user.uid, target) != 1) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "Not a friend");
        }
        boolean collect = "1".equals(r.params.getOrDefault("collect", r.params.get("isCollect")));
        synchronized (this) {
            Set<Long> stars = collected.computeIfAbsent(r.user.uid, k -> new HashSet<>());
            if (collect) {
                stars.add(target);
            } else {
                stars.remove(target);
            }
        }
        return collectStatus(r.user.uid, target);
    }

    private BackendServer.Reply collectStatusRoute(BackendServer.Request r) {
        return collectStatus(r.user.uid, ImHub.parseLong(r.params.get("target_user_id")));
    }

    private synchronized BackendServer.Reply collectStatus(long uid, long target) {
        JsonObject o = new JsonObject();
        o.addProperty("friendUid", target);
        o.addProperty("collect", collected.getOrDefault(uid, new HashSet<>()).contains(target) ? 1 : 0);
        return BackendServer.Reply.ok(o);
    }

    private BackendServer.Reply translateRoute(BackendServer.Request r) {
        String text = r.params.get("text");
        String target = r.params.getOrDefault("target", "en");
        if (text == null) {
            return BackendServer.Reply.error(ProfileApi.CODE_BAD_REQUEST, "No text");
        }
        boolean vip;
        synchronized (state) {
            vip = r.user.vip;
        }
        if (!vip) {
            String key = r.user.uid + ":" + System.currentTimeMillis() / 86_400_000L;
            synchronized (this) {
                int used = translations.getOrDefault(key, 0);
                if (used >= config.get("translateFreePerDay").getAsInt()) {
                    return BackendServer.Reply.error(CODE_TRANSLATE_LIMIT, "No free translations left today");
                }
                translations.put(key, used + 1);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("text", translate(text, target));
        o.addProperty("target", target);
        return BackendServer.Reply.ok(o);
    }

    /** The stand-in translation: the text marked with the target language. */
    static String translate(String text, String target) {
        return "[" + target + "] " + text;
    }

    // The seeded gifts (those of the first-gift guide only, for guide); all are on page 1.
    private BackendServer.Reply gifts(BackendServer.Request r, boolean guide) {
        JsonArray result = new JsonArray();
        if (BackendState.parseInt(r.params.get("page"), 1) <= 1) {
            for (JsonElement e : config.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (!guide || gift.get("guide").getAsBoolean()) {
                    result.add(gift.deepCopy());
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return BackendServer.Reply.ok(o);
    }

    private static JsonObject status(int relation) {
        JsonObject o = new JsonObject();
        o.addProperty("friendStatus", relation);
        return o;
    }

    private static String pairKey(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }
}
