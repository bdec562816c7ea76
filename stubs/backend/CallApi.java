// Stand-in for the app's backend: one-to-one video calls (a seeded user answering, the charge per
// started minute, the super call turning into a friend call), the live video config, and the
// rooms of the video SDK stand-in (com.zego), which learns from them who is in a room.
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Video calls and video rooms of one backend ({@link #of(BackendServer)}).
 *
 * <p>A call lives in a room whose id the caller makes. It rings from {@link #start} on (the IM hub
 * calls {@link #onSignal} with the caller's REQUEST, or the app posts call/start). A seeded user
 * (one that never logs in) answers by itself after answerDelayMs of /backend/call.json: it joins
 * the room with its stream (stream id = its uid) and the caller gets the ACCEPT signal through the
 * IM hub ({@link ImEvents}). A real callee answers with its own ACCEPT signal. From the answer on
 * the caller pays the callee's price for every started minute ({@link #consume}, which the hub's
 * call permission answer is); when the gold runs short the call ends and a seeded callee leaves
 * the room. CANCEL, DECLINE, TIMEOUT and END signals, call/end and the last real member leaving
 * the room end the call.
 *
 * <p>The rooms (rtc/room/...) need no session, as the video cloud they stand in for knows no app
 * session: a member logs in with its user id, publishes its stream and asks for the streams of
 * the others.
 */
public class CallApi {
    /** Refusal: the gold does not cover the price. */
    public static final int CODE_GOLD_NOT_ENOUGH = 20000;

    /** How the IM hub queues an event for a user's next im/poll; the hub sets it. */
    public interface ImEvents {
        void push(long toUid, JsonObject event);
    }

    private static final Map<BackendServer, CallApi> APIS = new WeakHashMap<>();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-calls");
        t.setDaemon(true);
        return t;
    });

    private final BackendState state;
    private final JsonObject config = loadConfig();
    private final Map<String, CallSession> calls = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final List<JsonObject> liveReports = new ArrayList<>();
    private volatile ImEvents imEvents;

    /** One call. Times are server ms. */
    private static final class CallSession {
        final String roomId;
        final long caller;
        final long callee;
        int price;
        long acceptTime;
        /** Start of the part being charged now: the answer plus the free time, or the change to a friend call. */
        long chargeStart;
        int paidMinutes;
        boolean friendCall;
        /** Length of the super call before it turned into a friend call. */
        long superCallTime;
        boolean ended;
        ScheduledFuture<?> answer;

        CallSession(String roomId, long caller, long callee, int price) {
            this.roomId = roomId;
            this.caller = caller;
            this.callee = callee;
            this.price = price;
        }
    }

    /** Who is in a room and which streams they publish (user id to stream id). */
    private static final class Room {
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, String> streams = new LinkedHashMap<>();
    }

    private CallApi(BackendState state) {
        this.state = state;
    }

    /** The calls of the server (made on first use). */
    public static CallApi of(BackendServer server) {
        synchronized (APIS) {
            return APIS.computeIfAbsent(server, s -> new CallApi(s.state));
        }
    }

    static void register(BackendServer server) {
        CallApi api = of(server);
        server.route("POST", "call/start", true, api::startRoute);
        server.route("POST", "call/consume", true, r -> BackendServer.Reply.ok(api.consume(r.user, r.params.get("room_id"))));
        server.route("POST", "call/end", true, r -> {
            api.end(r.user, r.params.get("room_id"));
            return BackendServer.Reply.ok(null);
        });
        server.route("POST", "match/transform_friend", true, api::transformRoute);
        server.route("GET", "live/video_config", true, r -> BackendServer.Reply.ok(api.config.get("liveVideoConfig").deepCopy()));
        server.route("POST", "live/image", true, r -> api.liveReport("image", r));
        server.route("POST", "live/video", true, r -> api.liveReport("video", r));
        server.route("POST", "guide/report", true, r -> api.liveReport("report_guide", r));
        server.route("POST", "rtc/room/login", false, api::roomLogin);
        server.route("POST", "rtc/room/publish", false, api::roomPublish);
        server.route("POST", "rtc/room/unpublish", false, api::roomUnpublish);
        server.route("POST", "rtc/room/logout", false, api::roomLogout);
        server.route("GET", "rtc/room/streams", false, api::roomStreams);
    }

    /** Where the caller's ACCEPT of a seeded callee goes; the IM hub sets it when it starts. */
    public void setImEvents(ImEvents imEvents) {
        this.imEvents = imEvents;
    }

    // ---- calls ----

    /**
     * Starts ringing calleeUid for the caller in the room; the call (see {@link #callJson}), or
     * null when there is no such callee. A call already ringing in the room is answered as it is.
     */
    public synchronized JsonObject start(BackendState.User caller, long calleeUid, String roomId) {
        CallSession call = calls.get(roomId);
        if (call != null && !call.ended) {
            return callJson(call);
        }
        BackendState.User callee = state.user(calleeUid);
        if (callee == null || roomId == null || roomId.isEmpty()) {
            return null;
        }
        call = new CallSession(roomId, caller.uid, calleeUid, callee.callPrice);
        calls.put(roomId, call);
        if (isSeeded(callee)) {
            call.answer = TIMER.schedule(() -> answerBySeeded(roomId),
                    config.get("answerDelayMs").getAsLong(), TimeUnit.MILLISECONDS);
        }
        return callJson(call);
    }

    /**
     * A call signal the IM hub passed from one user to another: REQUEST starts ringing, ACCEPT of
     * the callee starts the call, DECLINE, CANCEL, TIMEOUT and END end it.
     */
    public void onSignal(BackendState.User from, long toUid, String roomId, String signal) {
        switch (signal) {
            case "REQUEST":
                start(from, toUid, roomId);
                break;
            case "ACCEPT":
                accept(from.uid, roomId);
                break;
            case "DECLINE":
            case "CANCEL":
            case "TIMEOUT":
            case "END":
                end(from, roomId);
                break;
            default:
                break;
        }
    }

    private synchronized void accept(long callee, String roomId) {
        CallSession call = calls.get(roomId);
        if (call != null && !call.ended && call.callee == callee && call.acceptTime == 0) {
            answered(call, System.currentTimeMillis());
        }
    }

    // The seeded callee picks up: into the room with its stream, and the caller hears of it.
    private void answerBySeeded(String roomId) {
        long caller;
        long callee;
        synchronized (this) {
            CallSession call = calls.get(roomId);
            if (call == null || call.ended || call.acceptTime != 0) {
                return;
            }
            answered(call, System.currentTimeMillis());
            joinRoom(roomId, call.callee);
            caller = call.caller;
            callee = call.callee;
        }
        ImEvents events = imEvents;
        if (events == null) {
            System.err.println("CallApi: no IM hub to tell " + caller + " that " + callee + " answered in " + roomId);
            return;
        }
        JsonObject event = new JsonObject();
        event.addProperty("kind", "mediacall");
        event.addProperty("signal", "ACCEPT");
        event.addProperty("fromId", callee);
        event.addProperty("roomId", roomId);
        event.addProperty("duration", 0);
        events.push(caller, event);
    }

    private void answered(CallSession call, long now) {
        call.acceptTime = now;
        call.chargeStart = now + config.get("freeSeconds").getAsLong() * 1000;
    }

    /**
     * The state of the user's call in the room, as the IM hub answers a call permission request
     * (the fields of IMMediaCallPermissionInfo, plus endTime: when the gold runs out). Asked by
     * the caller of an answered call, it first charges every started minute not paid yet; when
     * the gold runs short the call ends (error MEDIA_CALL_END).
     */
    public synchronized JsonObject consume(BackendState.User user, String roomId) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", roomId);
        o.addProperty("callType", "VIDEO");
        CallSession call = roomId == null ? null : calls.get(roomId);
        if (call == null || (call.caller != user.uid && call.callee != user.uid)) {
            o.addProperty("error", "ROOM_NOT_FOUND");
            return o;
        }
        long now = System.currentTimeMillis();
        if (!call.ended && call.acceptTime != 0 && call.caller == user.uid) {
            charge(call, now);
        }
        BackendState.User caller = state.user(call.caller);
        int gold;
        synchronized (state) {
            gold = caller.gold;
        }
        o.addProperty("error", call.ended ? "MEDIA_CALL_END" : "UNKNOWN");
        o.addProperty("startTime", call.acceptTime);
        o.addProperty("freeTime", call.acceptTime == 0 ? 0 : config.get("freeSeconds").getAsLong() * 1000);
        o.addProperty("perCallTime", call.superCallTime);
        o.addProperty("transitionResult", call.friendCall);
        o.addProperty("balance", gold);
        // The end of the minutes paid and of those the gold still pays; 0 while ringing or free.
        long endTime = call.acceptTime == 0 || call.price <= 0 ? 0
                : call.chargeStart + (call.paidMinutes + (long) gold / call.price) * 60_000L;
        o.addProperty("endTime", endTime);
        return o;
    }

    // Takes the price of each started minute from the caller's gold, or ends the call.
    private void charge(CallSession call, long now) {
        if (now < call.chargeStart || call.price <= 0) {
            return;
        }
        long due = (now - call.chargeStart) / 60_000L + 1;
        BackendState.User caller = state.user(call.caller);
        boolean shortOfGold = false;
        synchronized (state) {
            while (call.paidMinutes < due) {
                if (caller.gold < call.price) {
                    shortOfGold = true;
                    break;
                }
                caller.gold -= call.price;
                call.paidMinutes++;
            }
        }
        if (shortOfGold) {
            endCall(call);
        }
    }

    /** The user ends the call in the room (hang-up, cancel, decline). */
    public synchronized void end(BackendState.User user, String roomId) {
        CallSession call = roomId == null ? null : calls.get(roomId);
        if (call != null && (call.caller == user.uid || call.callee == user.uid)) {
            endCall(call);
        }
    }

    private void endCall(CallSession call) {
        if (call.ended) {
            return;
        }
        call.ended = true;
        if (call.answer != null) {
            call.answer.cancel(false);
        }
        BackendState.User callee = state.user(call.callee);
        if (callee != null && isSeeded(callee)) {
            leaveRoom(call.roomId, call.callee);
        }
    }

    /**
     * Turns the caller's answered super call into a friend call at friendCallPrice: the super
     * call's length becomes perCallTime and the charge starts again with the friend price (its
     * first minute paid at once). Null when the gold does not cover the friend price.
     */
    public synchronized JsonObject transformToFriend(BackendState.User user, String roomId) {
        CallSession call = roomId == null ? null : calls.get(roomId);
        if (call == null || call.ended || call.acceptTime == 0 || call.caller != user.uid) {
            JsonObject none = new JsonObject();
            none.addProperty("error", "ROOM_NOT_FOUND");
            return none;
        }
        int price = config.get("friendCallPrice").getAsInt();
        if (!call.friendCall) {
            synchronized (state) {
                if (user.gold < price) {
                    return null;
                }
            }
            long now = System.currentTimeMillis();
            call.superCallTime = Math.max(0, now - (call.acceptTime + config.get("freeSeconds").getAsLong() * 1000));
            call.friendCall = true;
            call.price = price;
            call.chargeStart = now;
            call.paidMinutes = 0;
            charge(call, now);
        }
        JsonObject o = new JsonObject();
        o.addProperty("roomId", roomId);
        o.addProperty("price", call.price);
        return o;
    }

    private JsonObject callJson(CallSession call) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", call.roomId);
        o.addProperty("callerId", call.caller);
        o.addProperty("calleeId", call.callee);
        o.addProperty("price", call.price);
        o.addProperty("accepted", call.acceptTime != 0);
        o.addProperty("ended", call.ended);
        return o;
    }

    // A user that only the seed data made: it never logs in, so the backend answers for it.
    private static boolean isSeeded(BackendState.User user) {
        return user.deviceId == null && user.socialId == null;
    }

    private BackendServer.Reply startRoute(BackendServer.Request r) {
        long callee = parseLong(r.params.get("target_user_id"));
        String roomId = r.params.get("room_id");
        BackendState.User target = state.user(callee);
        if (target == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such user");
        }
        synchronized (state) {
            if (r.user.gold < target.callPrice) {
                return BackendServer.Reply.error(CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
            }
        }
        JsonObject call = start(r.user, callee, roomId);
        return call == null ? BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No room")
                : BackendServer.Reply.ok(call);
    }

    private BackendServer.Reply transformRoute(BackendServer.Request r) {
        String roomId = r.params.containsKey("roomId") ? r.params.get("roomId") : r.params.get("room_id");
        JsonObject result = transformToFriend(r.user, roomId);
        return result == null ? BackendServer.Reply.error(CODE_GOLD_NOT_ENOUGH, "Not enough diamonds")
                : BackendServer.Reply.ok(result);
    }

    // A moderation report of a call (a frame, a recorded span, the answer to the report guide),
    // kept in order.
    private BackendServer.Reply liveReport(String kind, BackendServer.Request r) {
        JsonObject report = new JsonObject();
        report.addProperty("kind", kind);
        report.addProperty("uid", r.user.uid);
        report.addProperty("time", System.currentTimeMillis());
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            report.addProperty(e.getKey(), e.getValue());
        }
        synchronized (this) {
            liveReports.add(report);
        }
        return BackendServer.Reply.ok(null);
    }

    /** The moderation reports of the room's call, oldest first. */
    public synchronized List<JsonObject> liveReports(String roomId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject report : liveReports) {
            JsonElement room = report.has("roomId") ? report.get("roomId") : report.get("room_id");
            if (room != null && room.getAsString().equals(roomId)) {
                result.add(report);
            }
        }
        return result;
    }

    // ---- rooms ----

    /** Puts the user into the room with its stream (id = its uid), as a seeded member joins. */
    public synchronized void joinRoom(String roomId, long uid) {
        Room room = rooms.computeIfAbsent(roomId, k -> new Room());
        room.members.add(String.valueOf(uid));
        room.streams.put(String.valueOf(uid), String.valueOf(uid));
    }

    /** Takes the user and its stream out of the room. */
    public synchronized void leaveRoom(String roomId, long uid) {
        Room room = rooms.get(roomId);
        if (room != null) {
            room.members.remove(String.valueOf(uid));
            room.streams.remove(String.valueOf(uid));
        }
    }

    private synchronized BackendServer.Reply roomLogin(BackendServer.Request r) {
        String roomId = r.params.get("room_id");
        String userId = r.params.get("user_id");
        if (roomId == null || userId == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "room_id and user_id are needed");
        }
        rooms.computeIfAbsent(roomId, k -> new Room()).members.add(userId);
        return BackendServer.Reply.ok(streamsJson(roomId, userId));
    }

    private synchronized BackendServer.Reply roomPublish(BackendServer.Request r) {
        Room room = rooms.get(r.params.get("room_id"));
        String userId = r.params.get("user_id");
        String streamId = r.params.get("stream_id");
        if (room == null || !room.members.contains(userId) || streamId == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "Not in the room");
        }
        room.streams.put(userId, streamId);
        return BackendServer.Reply.ok(null);
    }

    private synchronized BackendServer.Reply roomUnpublish(BackendServer.Request r) {
        Room room = rooms.get(r.params.get("room_id"));
        if (room != null) {
            room.streams.remove(r.params.get("user_id"));
        }
        return BackendServer.Reply.ok(null);
    }

    // The last real member leaving ends the room's call; the seeded callee then leaves too.
    private synchronized BackendServer.Reply roomLogout(BackendServer.Request r) {
        String roomId = r.params.get("room_id");
        Room room = rooms.get(roomId);
        if (room == null) {
            return BackendServer.Reply.ok(null);
        }
        room.members.remove(r.params.get("user_id"));
        room.streams.remove(r.params.get("user_id"));
        boolean realMemberLeft = false;
        for (String member : room.members) {
            BackendState.User user = state.user(parseLong(member));
            if (user == null || !isSeeded(user)) {
                realMemberLeft = true;
            }
        }
        if (!realMemberLeft) {
            CallSession call = calls.get(roomId);
            if (call != null) {
                endCall(call);
            }
            rooms.remove(roomId);
        }
        return BackendServer.Reply.ok(null);
    }

    private synchronized BackendServer.Reply roomStreams(BackendServer.Request r) {
        return BackendServer.Reply.ok(streamsJson(r.params.get("room_id"), r.params.get("user_id")));
    }

    // {member: whether userId is in the room, streams: [{streamId, userId}] of the others}
    private JsonObject streamsJson(String roomId, String userId) {
        Room room = roomId == null ? null : rooms.get(roomId);
        JsonObject o = new JsonObject();
        JsonArray streams = new JsonArray();
        if (room != null) {
            for (Map.Entry<String, String> e : room.streams.entrySet()) {
                if (!e.getKey().equals(userId)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("streamId", e.getValue());
                    s.addProperty("userId", e.getKey());
                    streams.add(s);
                }
            }
        }
        o.addProperty("member", room != null && room.members.contains(userId));
        o.add("streams", streams);
        return o;
    }

    private static JsonObject loadConfig() {
        InputStream in = CallApi.class.getResourceAsStream("/backend/call.json");
        if (in == null) {
            throw new IllegalStateException("/backend/call.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
