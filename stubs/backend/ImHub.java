// Stand-in for the app's backend: the IM hub the app's IM client (com.android.im.IMClient) talks
// to, with its own seed data in /backend/im.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The IM hub of one backend ({@link #of(BackendServer)}): it passes messages, commands and call
 * signals between users and keeps what waits for each user in a queue that the user's client
 * polls.
 *
 * <p>Routes (under /V1/, behind the session check): im/state (sign-in: server time, official uid,
 * block list), im/poll?after=seq (the events after seq; asking for them acknowledges the earlier
 * ones), im/send (a message {msgId, toId, msgType, content, ext (JSON text), live, needTranslate};
 * answers {msgId, timestamp[, translated]}), im/upload ({name, data base64}; answers {fileId, url},
 * the file is then at /im/file/{fileId}), im/typing {toId}, im/read {peerId}, im/event {event,
 * convId, params (JSON text)}, im/online?uids=1,2, im/mediacall/permission {roomId} (CallApi's
 * consume), im/mediacall/signal {toId, roomId, signal, duration} and im/face {toId, roomId, face}.
 *
 * <p>An event is {seq, kind, ...}: "message" {message: {msgId, fromId, toId, msgType, content,
 * timestamp, live, ext, fromUser, translated}}, "command" {fromId, cmd, data}, "read" {fromId},
 * "mediacall" {fromId, roomId, signal, duration}, "face" {fromId, roomId, face} and "notify"
 * {notify: SingleNotifyInfo}. msgType and the guide types are the app's ChatType and
 * SysNotifyType values.
 *
 * <p>A seeded user (one that never logs in) answers through the hub by itself: it reads, types and
 * replies after replyDelayMs, first with a question card, and accepts friend requests. Other parts
 * of the stand-in send system messages from real events through {@link #sendSystemMessage},
 * {@link #sendNotify}, {@link #sendMessage}, {@link #sendCallNotice} and {@link #push}.
 */
public class ImHub {
    /** Refusal of a gift: the sender's diamonds are too few. */
    public static final int CODE_GOLD_NOT_ENOUGH = 20000;
    /** Refusal of a message: the receiver blocked the sender. */
    public static final int CODE_BLOCKED = 20002;

    // The app's ChatType values.
    static final int TEXT = 1;
    static final int IMAGE = 2;
    static final int VOICE = 3;
    static final int GIFT = 4;
    static final int MEDIA_CALL_END = 5;
    static final int QUESTION = 6;
    static final int GUIDANCE = 7;
    static final int MEDIA_CALL = 9;
    static final int FRIEND_REQUEST = 14;
    static final int FRIEND_AGREE = 15;

    // The app's SysNotifyType values of the system messages the hub makes.
    public static final int SYS_DIAMOND_COUNT_DOWN = 6;
    public static final int SYS_DIAMOND_AWARD = 7;
    public static final int SYS_VIP_EXPIRED = 8;
    public static final int SYS_VIP_DAILY_REWARD = 9;
    public static final int SYS_OFFICIAL_NOTICE = 10;

    private static final Map<BackendServer, ImHub> HUBS = new WeakHashMap<>();
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-im");
        t.setDaemon(true);
        return t;
    });

    private final BackendServer server;
    private final BackendState state;
    private final JsonObject config = loadConfig();
    private final long officialUid = config.get("officialUid").getAsLong();

    // Guarded by this.
    private final Map<Long, Deque<JsonObject>> queues = new HashMap<>();
    private final Map<Long, Long> seqs = new HashMap<>();
    private final Map<Long, Long> lastSeen = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Set<Long> welcomed = new HashSet<>();
    private final Set<String> awardsNoticed = new HashSet<>();
    private final Map<Long, Long> vipNoticeDays = new HashMap<>();
    private final Map<String, Integer> botTurns = new HashMap<>();

    private ImHub(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** The hub of the server (made on first use). */
    public static ImHub of(BackendServer server) {
        synchronized (HUBS) {
            return HUBS.computeIfAbsent(server, ImHub::new);
        }
    }

    static void register(BackendServer server) {
        ImHub hub = of(server);
        CallApi.of(server).setImEvents(hub::push);
        server.route("GET", "im/state", true, hub::stateRoute);
        server.route("GET", "im/poll", true, hub::pollRoute);
        server.route("POST", "im/send", true, hub::sendRoute);
        server.route("POST", "im/upload", true, hub::uploadRoute);
        server.route("POST", "im/typing", true, r -> {
            hub.command(r.user.uid, parseLong(r.params.get("toId")), "TYPING", new JsonObject());
            return BackendServer.Reply.ok(null);
        });
        server.route("POST", "im/read", true, r -> {
            hub.read(r.user.uid, parseLong(r.params.get("peerId")));
            return BackendServer.Reply.ok(null);
        });
        server.route("POST", "im/event", true, hub::eventRoute);
        server.route("GET", "im/online", true, hub::onlineRoute);
        server.route("POST", "im/mediacall/permission", true,
                r -> BackendServer.Reply.ok(CallApi.of(server).consume(r.user, r.params.get("roomId"))));
        server.route("POST", "im/mediacall/signal", true, hub::signalRoute);
        server.route("POST", "im/face", true, hub::faceRoute);
    }

    /** The official team's uid: the sender of system messages. */
    public long officialUid() {
        return officialUid;
    }

    // ---- queues ----

    /** Queues the event for the user's next poll (nothing for a seeded user, which never polls). */
    public void push(long toUid, JsonObject event) {
        BackendState.User to = state.user(toUid);
        if (to == null || isSeeded(to)) {
            return;
        }
        synchronized (this) {
            long seq = seqs.getOrDefault(toUid, 0L) + 1;
            seqs.put(toUid, seq);
            JsonObject copy = event.deepCopy();
            copy.addProperty("seq", seq);
            queues.computeIfAbsent(toUid, k -> new ArrayDeque<>()).add(copy);
        }
    }

    /** The events of the user after seq, dropping those up to seq (the client has them). */
    private synchronized JsonObject poll(long uid, long after) {
        lastSeen.put(uid, System.currentTimeMillis());
        Deque<JsonObject> queue = queues.computeIfAbsent(uid, k -> new ArrayDeque<>());
        JsonArray result = new JsonArray();
        for (Iterator<JsonObject> it = queue.iterator(); it.hasNext(); ) {
            JsonObject event = it.next();
            if (event.get("seq").getAsLong() <= after) {
                it.remove();
            } else {
                result.add(event);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("seq", seqs.getOrDefault(uid, 0L));
        o.add("events", result);
        return o;
    }

    /** Whether the user polled within onlineSeconds, or is a seeded user not listed offline. */
    public boolean isOnline(long uid) {
        BackendState.User user = state.user(uid);
        if (user == null) {
            return false;
        }
        if (isSeeded(user)) {
            for (JsonElement e : config.getAsJsonArray("offlineSeeded")) {
                if (e.getAsLong() == uid) {
                    return false;
                }
            }
            return true;
        }
        synchronized (this) {
            Long seen = lastSeen.get(uid);
            return seen != null && System.currentTimeMillis() - seen < config.get("onlineSeconds").getAsLong() * 1000;
        }
    }

    /** The messages between the two users, oldest first (as the hub passed them). */
    public synchronized List<JsonObject> history(long a, long b) {
        List<JsonObject> list = history.get(pairKey(a, b));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The IM events the clients reported (im/event), oldest first. */
    public synchronized List<JsonObject> reportedEvents() {
        return new ArrayList<>(events);
    }

    // ---- messages ----

    /**
     * Passes a message from fromUid to toUid: stored in their history and queued for the
     * receiver (and, with toSender, for the sender as well, who did not send it from a client).
     * ext is the payload of the type; the message with its hub time is returned.
     */
    public JsonObject sendMessage(long fromUid, long toUid, int msgType, String content, JsonObject ext, boolean toSender) {
        JsonObject message = new JsonObject();
        message.addProperty("msgId", UUID.randomUUID().toString());
        message.addProperty("fromId", fromUid);
        message.addProperty("toId", toUid);
        message.addProperty("msgType", msgType);
        message.addProperty("content", content);
        if (ext != null) {
            message.add("ext", ext);
        }
        deliver(message, toSender);
        return message;
    }

    // Stamps the message, keeps it, and queues it for the receiver (and the sender, if asked).
    private void deliver(JsonObject message, boolean toSender) {
        long from = message.get("fromId").getAsLong();
        long to = message.get("toId").getAsLong();
        message.addProperty("timestamp", System.currentTimeMillis());
        message.add("fromUser", userJson(from));
        if (!message.has("live") || !message.get("live").getAsBoolean()) {
            synchronized (this) {
                history.computeIfAbsent(pairKey(from, to), k -> new ArrayList<>()).add(message);
            }
        }
        JsonObject event = new JsonObject();
        event.addProperty("kind", "message");
        event.add("message", message);
        push(to, event);
        if (toSender) {
            push(from, event);
        }
        BackendState.User receiver = state.user(to);
        if (receiver != null && isSeeded(receiver) && from != officialUid) {
            TIMER.schedule(() -> botAnswer(to, from, message), config.get("replyDelayMs").getAsLong(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A system message of the official team to the user (a GUIDANCE message whose payload is a
     * guide of sysType, a SysNotifyType value): title, text, deep link (may be empty), extra
     * fields (a JSON object of strings) and the time the offer ends (-1 for never).
     */
    public JsonObject sendSystemMessage(long toUid, int sysType, String title, String content, String link,
                                        Map<String, String> extra, long expireTime) {
        JsonObject guide = new JsonObject();
        guide.addProperty("type", sysType);
        guide.addProperty("title", title);
        guide.addProperty("link", link == null ? "" : link);
        guide.addProperty("expireTime", expireTime);
        guide.addProperty("templateId", String.valueOf(sysType));
        JsonObject extraJson = new JsonObject();
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                extraJson.addProperty(e.getKey(), e.getValue());
            }
        }
        guide.addProperty("extra", extraJson.toString());
        return sendMessage(officialUid, toUid, GUIDANCE, content, guide, false);
    }

    /**
     * A notice that is no chat message (SingleNotifyInfo): classify is a SysNotifyType value
     * (REPORT_GUIDE 4, VIOLATION_WARNING 5, ...), roomId the call it is about, if any.
     */
    public void sendNotify(long toUid, int classify, String title, String content, String jumpLink, String roomId) {
        JsonObject notify = new JsonObject();
        notify.addProperty("notifyId", System.nanoTime());
        notify.addProperty("classify", classify);
        notify.addProperty("title", title);
        notify.addProperty("content", content);
        notify.addProperty("jumpLink", jumpLink == null ? "" : jumpLink);
        notify.addProperty("roomId", roomId);
        JsonObject event = new JsonObject();
        event.addProperty("kind", "notify");
        event.add("notify", notify);
        push(toUid, event);
    }

    /**
     * A call notice in the conversation of the caller and the callee (both get it): signal is
     * what happened (DECLINE, CANCEL, TIMEOUT, END), durationMs the call's length.
     */
    public void sendCallNotice(long fromUid, long toUid, String signal, String roomId, int durationMs) {
        JsonObject call = new JsonObject();
        call.addProperty("callType", "VIDEO");
        call.addProperty("callMsgType", signal);
        call.addProperty("duration", durationMs);
        call.addProperty("roomId", roomId);
        sendMessage(fromUid, toUid, "END".equals(signal) ? MEDIA_CALL_END : MEDIA_CALL, "", call, true);
    }

    /** A command of fromUid (0 for the hub) to toUid, e.g. TYPING. */
    public void command(long fromUid, long toUid, String cmd, JsonObject data) {
        JsonObject event = new JsonObject();
        event.addProperty("kind", "command");
        event.addProperty("fromId", fromUid);
        event.addProperty("cmd", cmd);
        event.add("data", data);
        push(toUid, event);
    }

    private void read(long reader, long peer) {
        JsonObject event = new JsonObject();
        event.addProperty("kind", "read");
        event.addProperty("fromId", reader);
        push(peer, event);
    }

    /** A friend request of fromUid to toUid; type 2 when they are in a call together. */
    public void sendFriendRequest(long fromUid, long toUid, int type) {
        JsonObject ext = new JsonObject();
        ext.addProperty("type", type);
        String name = nickname(fromUid);
        sendMessage(fromUid, toUid, FRIEND_REQUEST, String.format(config.get("friendRequestText").getAsString(), name), ext, false);
    }

    /** fromUid accepted the friend request of toUid. */
    public void sendFriendAgree(long fromUid, long toUid) {
        JsonObject ext = new JsonObject();
        ext.addProperty("type", 1);
        String name = nickname(fromUid);
        sendMessage(fromUid, toUid, FRIEND_AGREE, String.format(config.get("friendAgreeText").getAsString(), name), ext, false);
    }

    // ---- diamonds and VIP ----

    /**
     * The user claimed the free-diamond award: the countdown to the next one now, the award
     * itself when its time comes.
     */
    public void onAwardClaimed(BackendState.User user, long nextTime) {
        Map<String, String> extra = new HashMap<>();
        extra.put("nextTime", String.valueOf(nextTime));
        extra.put("intervalTime", String.valueOf(Math.max(0, nextTime - System.currentTimeMillis())));
        sendSystemMessage(user.uid, SYS_DIAMOND_COUNT_DOWN, "", "", "", extra, -1);
        TIMER.schedule(() -> noticeAward(user), Math.max(0, nextTime - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    // Sends the award on offer, once per award.
    private void noticeAward(BackendState.User user) {
        JsonObject award = state.award(user, System.currentTimeMillis());
        if (award == null) {
            return;
        }
        String code = award.get("code").getAsString();
        synchronized (this) {
            if (!awardsNoticed.add(code)) {
                return;
            }
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("code", code);
        extra.put("configId", award.get("id").getAsString());
        extra.put("gold", award.get("gold").getAsString());
        extra.put("nextTime", award.get("nextTime").getAsString());
        extra.put("intervalTime", String.valueOf(award.get("nextTime").getAsLong() - System.currentTimeMillis()));
        sendSystemMessage(user.uid, SYS_DIAMOND_AWARD, "Free diamonds", award.get("gold").getAsString()
                + " free diamonds are waiting for you", "", extra, -1);
    }

    // The VIP daily reward notice, once a day while the reward is not taken.
    private void noticeVipReward(BackendState.User user) {
        long day = System.currentTimeMillis() / 86_400_000L;
        boolean due;
        synchronized (state) {
            due = user.vip && user.vipRewardDay != day;
        }
        synchronized (this) {
            due = due && !Long.valueOf(day).equals(vipNoticeDays.get(user.uid));
            if (due) {
                vipNoticeDays.put(user.uid, day);
            }
        }
        if (due) {
            Map<String, String> extra = new HashMap<>();
            extra.put("gold", state.seed("vipDailyReward").getAsString());
            sendSystemMessage(user.uid, SYS_VIP_DAILY_REWARD, "VIP daily reward",
                    "Your VIP diamonds of today are ready", "", extra, -1);
        }
    }

    /** The user's VIP membership ended (the shop part calls it). */
    public void vipExpired(long uid) {
        sendSystemMessage(uid, SYS_VIP_EXPIRED, "VIP ended", "Your VIP membership has ended", "", null, -1);
    }

    // ---- routes ----

    private BackendServer.Reply stateRoute(BackendServer.Request r) {
        BackendState.User user = r.user;
        boolean first;
        synchronized (this) {
            lastSeen.put(user.uid, System.currentTimeMillis());
            first = welcomed.add(user.uid);
        }
        if (first) {
            JsonObject welcome = config.getAsJsonObject("welcome");
            sendSystemMessage(user.uid, SYS_OFFICIAL_NOTICE, welcome.get("title").getAsString(),
                    welcome.get("content").getAsString(), welcome.get("link").getAsString(), null, -1);
        }
        // An award already on offer is not sent: the app asks for it (GET award) as it starts.
        noticeVipReward(user);
        JsonObject o = new JsonObject();
        o.addProperty("serverTime", System.currentTimeMillis());
        o.addProperty("officialUid", officialUid);
        JsonArray black = new JsonArray();
        synchronized (state) {
            for (Long uid : user.blocked.keySet()) {
                black.add(uid);
            }
        }
        o.add("blackList", black);
        return BackendServer.Reply.ok(o);
    }

    private BackendServer.Reply pollRoute(BackendServer.Request r) {
        return BackendServer.Reply.ok(poll(r.user.uid, parseLong(r.params.get("after"))));
    }

    private BackendServer.Reply sendRoute(BackendServer.Request r) {
        long to = parseLong(r.params.get("toId"));
        BackendState.User receiver = state.user(to);
        if (receiver == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        int msgType = (int) parseLong(r.params.get("msgType"));
        JsonObject ext = parseObject(r.params.get("ext"));
        synchronized (state) {
            if (receiver.blocked.containsKey(r.user.uid)) {
                return BackendServer.Reply.error(CODE_BLOCKED, "You can't message this user");
            }
            if (msgType == GIFT) {
                int price = ext != null && ext.has("diamond") ? ext.get("diamond").getAsInt() : 0;
                if (r.user.gold < price) {
                    return BackendServer.Reply.error(CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
                }
                r.user.gold -= price;
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("msgId", r.params.getOrDefault("msgId", UUID.randomUUID().toString()));
        message.addProperty("fromId", r.user.uid);
        message.addProperty("toId", to);
        message.addProperty("msgType", msgType);
        message.addProperty("content", r.params.get("content"));
        boolean live = Boolean.parseBoolean(r.params.get("live"));
        message.addProperty("live", live);
        if (ext != null) {
            message.add("ext", ext);
        }
        String content = r.params.get("content");
        if (Boolean.parseBoolean(r.params.get("needTranslate")) && content != null && !content.isEmpty()) {
            message.addProperty("translated", MessageApi.translate(content, "en"));
        }
        deliver(message, false);
        JsonObject o = new JsonObject();
        o.addProperty("msgId", message.get("msgId").getAsString());
        o.addProperty("timestamp", message.get("timestamp").getAsLong());
        if (message.has("translated")) {
            o.addProperty("translated", message.get("translated").getAsString());
        }
        return BackendServer.Reply.ok(o);
    }

    private BackendServer.Reply uploadRoute(BackendServer.Request r) {
        String data = r.params.get("data");
        if (data == null) {
            return BackendServer.Reply.error(ProfileApi.CODE_BAD_REQUEST, "No file");
        }
        byte[] bytes = Base64.getDecoder().decode(data);
        String name = r.params.getOrDefault("name", "file");
        String fileId = UUID.randomUUID().toString().replace("-", "") + extension(name);
        synchronized (this) {
            files.put(fileId, bytes);
        }
        JsonObject o = new JsonObject();
        o.addProperty("fileId", fileId);
        o.addProperty("url", server.baseUrl() + "im/file/" + fileId);
        return BackendServer.Reply.ok(o);
    }

    /** An uploaded file, or null. */
    public synchronized byte[] file(String fileId) {
        return files.get(fileId);
    }

    private BackendServer.Reply eventRoute(BackendServer.Request r) {
        JsonObject event = new JsonObject();
        event.addProperty("uid", r.user.uid);
        event.addProperty("event", r.params.get("event"));
        long convId = parseLong(r.params.get("convId"));
        event.addProperty("convId", convId);
        JsonObject params = parseObject(r.params.get("params"));
        event.add("params", params == null ? new JsonObject() : params);
        synchronized (this) {
            events.add(event);
        }
        BackendState.User peer = state.user(convId);
        if ("answer".equals(r.params.get("event")) && peer != null && isSeeded(peer) && params != null
                && params.has("answer")) {
            String answer = params.get("answer").getAsString();
            TIMER.schedule(() -> sendMessage(convId, r.user.uid, TEXT,
                    String.format(config.get("answerReply").getAsString(), answer), null, false),
                    config.get("replyDelayMs").getAsLong(), TimeUnit.MILLISECONDS);
        }
        return BackendServer.Reply.ok(null);
    }

    private BackendServer.Reply onlineRoute(BackendServer.Request r) {
        JsonArray result = new JsonArray();
        String uids = r.params.get("uids");
        if (uids != null) {
            for (String s : uids.split(",")) {
                long uid = parseLong(s);
                if (uid <= 0) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                o.addProperty("type", isOnline(uid) ? 1 : 0);
                result.add(o);
            }
        }
        return BackendServer.Reply.ok(result);
    }

    // A call signal: to the call part, then to the other side as that side sees it (its call was
    // declined or cancelled "by" the sender); a call that ends unanswered leaves a notice.
    private BackendServer.Reply signalRoute(BackendServer.Request r) {
        long to = parseLong(r.params.get("toId"));
        String roomId = r.params.get("roomId");
        String signal = r.params.getOrDefault("signal", "");
        int duration = (int) parseLong(r.params.get("duration"));
        CallApi.of(server).onSignal(r.user, to, roomId, signal);
        JsonObject event = new JsonObject();
        event.addProperty("kind", "mediacall");
        event.addProperty("fromId", r.user.uid);
        event.addProperty("roomId", roomId);
        event.addProperty("signal", "DECLINE".equals(signal) ? "DECLINE_BY" : "CANCEL".equals(signal) ? "CANCEL_BY" : signal);
        event.addProperty("duration", Math.max(0, duration));
        push(to, event);
        if ("DECLINE".equals(signal) || "CANCEL".equals(signal) || "TIMEOUT".equals(signal)) {
            sendCallNotice(r.user.uid, to, signal, roomId, 0);
        }
        return BackendServer.Reply.ok(null);
    }

    private BackendServer.Reply faceRoute(BackendServer.Request r) {
        JsonObject event = new JsonObject();
        event.addProperty("kind", "face");
        event.addProperty("fromId", r.user.uid);
        event.addProperty("roomId", r.params.get("roomId"));
        event.addProperty("face", Boolean.parseBoolean(r.params.get("face")));
        push(parseLong(r.params.get("toId")), event);
        return BackendServer.Reply.ok(null);
    }

    // ---- seeded users ----

    // A seeded user answers a message: it reads it, types, and replies (its first reply in a
    // conversation is a question card). The question card of a match call is answered through
    // MatchApi's match/robot/answer.
    private void botAnswer(long bot, long user, JsonObject message) {
        int type = message.get("msgType").getAsInt();
        boolean live = message.has("live") && message.get("live").getAsBoolean();
        String content = message.has("content") && !message.get("content").isJsonNull()
                ? message.get("content").getAsString() : "";
        JsonObject ext = message.has("ext") ? message.getAsJsonObject("ext") : null;
        String key = bot + ":" + user;
        int turn;
        synchronized (this) {
            turn = botTurns.getOrDefault(key, 0);
        }
        String reply;
        switch (type) {
            case TEXT:
                JsonArray replies = config.getAsJsonArray("replies");
                reply = String.format(replies.get(turn % replies.size()).getAsString(), content);
                break;
            case IMAGE:
                reply = config.get("pictureReply").getAsString();
                break;
            case VOICE:
                reply = config.get("voiceReply").getAsString();
                break;
            case GIFT:
                String gift = ext != null && ext.has("name") ? ext.get("name").getAsString() : "";
                reply = String.format(config.get("giftReply").getAsString(), gift);
                break;
            case MEDIA_CALL_END:
                reply = config.get("callReply").getAsString();
                break;
            default:
                return;
        }
        synchronized (this) {
            botTurns.put(key, turn + 1);
        }
        read(bot, user);
        command(bot, user, "TYPING", new JsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("msgId", UUID.randomUUID().toString());
        answer.addProperty("fromId", bot);
        answer.addProperty("toId", user);
        answer.addProperty("msgType", TEXT);
        answer.addProperty("content", reply);
        answer.addProperty("live", live);
        deliver(answer, false);
        if (turn == 0 && !live) {
            sendMessage(bot, user, QUESTION, config.getAsJsonObject("question").get("text").getAsString(),
                    questionExt(), false);
        }
    }

    private JsonObject questionExt() {
        JsonObject question = config.getAsJsonObject("question");
        JsonObject ext = new JsonObject();
        ext.addProperty("questionId", question.get("questionId").getAsString());
        ext.addProperty("text", question.get("text").getAsString());
        ext.addProperty("style", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : question.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("answerId", a.get("answerId").getAsString());
            answer.addProperty("text", a.get("text").getAsString());
            answer.addProperty("scriptMessageId", "");
            list.add(answer);
        }
        ext.add("answerList", list);
        return ext;
    }

    /** A seeded user: only the seed data made it, it never logs in, the backend answers for it. */
    static boolean isSeeded(BackendState.User user) {
        return user.deviceId == null && user.socialId == null;
    }

    // ---- helpers ----

    // The profile a message carries of its sender.
    private JsonObject userJson(long uid) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        if (uid == officialUid) {
            o.addProperty("nickname", config.get("officialName").getAsString());
            o.addProperty("userType", 1);
            return o;
        }
        BackendState.User user = state.user(uid);
        if (user == null) {
            return o;
        }
        synchronized (state) {
            o.addProperty("nickname", user.nickname);
            o.addProperty("gender", user.gender);
            o.addProperty("age", user.age);
            o.addProperty("country", user.country);
            o.addProperty("isVip", user.vip ? 1 : 0);
            o.addProperty("timezone", user.timezone);
        }
        return o;
    }

    private String nickname(long uid) {
        BackendState.User user = state.user(uid);
        return user == null ? String.valueOf(uid) : user.nickname;
    }

    private static String pairKey(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    private static JsonObject parseObject(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject loadConfig() {
        InputStream in = ImHub.class.getResourceAsStream("/backend/im.json");
        if (in == null) {
            throw new IllegalStateException("/backend/im.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
