/*
 * Stand-in for the IM SDK's client (com.android.im, not served): signs in to the IM hub of the
 * backend with the app's session token, sends over HTTP and receives by polling.
 */
package com.android.im;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SingleNotifyInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One client per process ({@link #get()}). {@link #signIn} starts a background thread that polls
 * the hub ({@code GET V1/im/poll?after=<seq>}) about once a second and hands what arrives to the
 * {@link IMClientListener} on the main thread; {@link #signOut} stops it. Requests go to
 * {@code <baseUrl>V1/im/...} with the session token in the header {@code Access-Token}; replies are
 * the backend's envelope {"code","msg","data"}. Sends run one after the other on a worker thread,
 * so messages reach the hub in the order they were sent.
 */
public final class IMClient {
    private static final String TAG = "IMClient";
    private static final String HEADER_TOKEN = "Access-Token";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** Pause between two polls while the hub answers. */
    private static final long POLL_INTERVAL_MS = 1000;
    /** Longest pause between two polls while the hub does not answer. */
    private static final long MAX_BACKOFF_MS = 8000;
    private static final IMClient INSTANCE = new IMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> daemon(r, "im-send"));
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> daemon(r, "im-work"));

    private volatile Session session;

    /** What one sign-in holds; a new sign-in replaces it, so an old poll thread ends by itself. */
    private static final class Session {
        final String baseUrl;
        final String token;
        final IMUser user;
        final IMClientListener listener;
        volatile boolean running = true;
        volatile boolean connected;
        long seq;

        Session(String baseUrl, String token, IMUser user, IMClientListener listener) {
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            this.token = token;
            this.user = user;
            this.listener = listener;
        }
    }

    private IMClient() {
    }

    public static IMClient get() {
        return INSTANCE;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /**
     * Signs in as user with the app session token and starts polling. state gets the hub's state
     * (serverTime, officialUid, blackList) once the hub answered, or each failure to get it
     * (state.onError) until then. Replaces an earlier session.
     */
    public synchronized void signIn(String baseUrl, String token, IMUser user, IMClientListener listener,
                                    IMCallback<JsonObject> state) {
        signOut();
        Session s = new Session(baseUrl, token, user, listener);
        session = s;
        Thread poller = daemon(() -> pollLoop(s, state), "im-poll-" + user.getUid());
        poller.start();
    }

    /** Stops polling; later sends fail with code -1. */
    public synchronized void signOut() {
        Session s = session;
        session = null;
        if (s != null) {
            s.running = false;
        }
    }

    /** Whether a session runs (signed in, and the hub has not refused it). */
    public boolean isSignedIn() {
        Session s = session;
        return s != null && s.running;
    }

    public boolean isConnected() {
        Session s = session;
        return s != null && s.connected;
    }

    /** The signed-in user, or null. */
    public IMUser getUser() {
        Session s = session;
        return s == null ? null : s.user;
    }

    // ---- receiving ----

    // Asks for the hub's state until it answers, then polls until the session ends; a refused
    // session ends it.
    private void pollLoop(Session s, IMCallback<JsonObject> state) {
        boolean stateDone = false;
        long pause = POLL_INTERVAL_MS;
        while (s.running) {
            try {
                if (!stateDone) {
                    JsonObject data = call(s, "GET", "im/state", null, null).getAsJsonObject();
                    stateDone = true;
                    main.post(() -> state.onSuccess(data));
                }
                JsonObject data = call(s, "GET", "im/poll", null, "after=" + s.seq).getAsJsonObject();
                if (!s.running) {
                    break;
                }
                setConnected(s, true);
                deliver(s, data.getAsJsonArray("events"));
                s.seq = Math.max(s.seq, data.get("seq").getAsLong());
                pause = POLL_INTERVAL_MS;
            } catch (HubException e) {
                if (e.code == 10001 || e.code == 10002 || e.code == 10003) {
                    s.running = false;
                    main.post(() -> s.listener.onSignedOut(e.code));
                    break;
                }
                if (!stateDone) {
                    main.post(() -> state.onError(e.code, e.getMessage()));
                }
                setConnected(s, false);
                pause = Math.min(MAX_BACKOFF_MS, pause * 2);
            } catch (RuntimeException e) {
                Log.w(TAG, "poll", e);
                pause = Math.min(MAX_BACKOFF_MS, pause * 2);
            }
            try {
                Thread.sleep(pause);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void setConnected(Session s, boolean connected) {
        if (s.connected != connected) {
            s.connected = connected;
            main.post(() -> {
                if (s.running) {
                    s.listener.onConnectionChanged(connected);
                }
            });
        }
    }

    // Sorts one poll's events by kind and hands each group to the listener, in order.
    private void deliver(Session s, JsonArray events) {
        long me = s.user.getUid();
        List<IMMessage> messages = new ArrayList<>();
        List<SingleNotifyInfo> notices = new ArrayList<>();
        List<Runnable> others = new ArrayList<>();
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            String kind = event.get("kind").getAsString();
            long from = event.has("fromId") ? event.get("fromId").getAsLong() : 0;
            switch (kind) {
                case "message":
                    messages.add(IMCodec.fromWire(event.getAsJsonObject("message"), me));
                    break;
                case "notify":
                    notices.add(IMCodec.gson().fromJson(event.get("notify"), SingleNotifyInfo.class));
                    break;
                case "command": {
                    CmdType type = CmdType.of(event.get("cmd").getAsString());
                    JsonObject data = event.has("data") ? event.getAsJsonObject("data") : new JsonObject();
                    others.add(() -> s.listener.onCommand(type, from, data));
                    break;
                }
                case "read":
                    others.add(() -> s.listener.onRead(from));
                    break;
                case "mediacall": {
                    IMMediaCallMsgType type = IMMediaCallMsgType.valueOf(event.get("signal").getAsString());
                    String roomId = event.has("roomId") ? event.get("roomId").getAsString() : null;
                    int duration = event.has("duration") ? event.get("duration").getAsInt() : 0;
                    others.add(() -> s.listener.onMediaCall(type, from, roomId, duration));
                    break;
                }
                case "face": {
                    FaceDiscoverInfo info = new FaceDiscoverInfo();
                    info.uid = from;
                    info.roomId = event.has("roomId") ? event.get("roomId").getAsString() : null;
                    info.faceDiscover = event.get("face").getAsBoolean();
                    others.add(() -> s.listener.onFaceDiscover(info));
                    break;
                }
                default:
                    Log.w(TAG, "unknown event " + kind);
            }
        }
        main.post(() -> {
            if (!s.running) {
                return;
            }
            if (!messages.isEmpty()) {
                s.listener.onMessages(messages);
            }
            if (!notices.isEmpty()) {
                s.listener.onNotify(notices);
            }
            for (Runnable r : others) {
                r.run();
            }
        });
    }

    // ---- sending ----

    /**
     * Hands the message to the hub. The callback gets the message with the hub's time and
     * SEND_SUCCESS; on a refusal (e.g. code 20000 for a gift the sender can't pay) the message is
     * left as it is.
     */
    public void send(IMMessage message, IMCallback<IMMessage> callback) {
        JsonObject body = IMCodec.toWire(message);
        sender.execute(() -> {
            try {
                JsonObject data = call(requireSession(), "POST", "im/send", body, null).getAsJsonObject();
                main.post(() -> {
                    message.timestamp = data.get("timestamp").getAsLong();
                    message.status = com.android.im.model.message.ChatStatus.SEND_SUCCESS;
                    if (data.has("translated")) {
                        message.tranlatedContent = data.get("translated").getAsString();
                        message.tranlateState = IMMessage.TRANSLATE_DONE;
                    }
                    callback.onSuccess(message);
                });
            } catch (HubException e) {
                main.post(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    /** Uploads a picture or recording; the callback gets {fileId, url}. */
    public void upload(File file, IMCallback<String[]> callback) {
        sender.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("name", file.getName());
                body.addProperty("data", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
                JsonObject data = call(requireSession(), "POST", "im/upload", body, null).getAsJsonObject();
                String[] result = {data.get("fileId").getAsString(), data.get("url").getAsString()};
                main.post(() -> callback.onSuccess(result));
            } catch (IOException e) {
                main.post(() -> callback.onError(-1, String.valueOf(e)));
            } catch (HubException e) {
                main.post(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    /** Tells the other side this user is typing. */
    public void typing(long toUid) {
        JsonObject body = new JsonObject();
        body.addProperty("toId", toUid);
        fireAndForget("im/typing", body);
    }

    /** Tells the other side this user has read the conversation. */
    public void read(long peerUid) {
        JsonObject body = new JsonObject();
        body.addProperty("peerId", peerUid);
        fireAndForget("im/read", body);
    }

    /** Reports an IM event (answer, conversation click, ...) to the hub. */
    public void report(String event, long convId, Map<String, String> params) {
        JsonObject body = new JsonObject();
        body.addProperty("event", event);
        body.addProperty("convId", convId);
        body.addProperty("params", IMCodec.gson().toJson(params));
        fireAndForget("im/event", body);
    }

    /** Sends a call signal to the other side of a call. */
    public void mediaCallSignal(long toUid, String roomId, IMMediaCallMsgType type, int duration) {
        JsonObject body = new JsonObject();
        body.addProperty("toId", toUid);
        body.addProperty("roomId", roomId);
        body.addProperty("signal", type.name());
        body.addProperty("duration", duration);
        fireAndForget("im/mediacall/signal", body);
    }

    /** Tells the other side of a call whether this user's face is in the picture. */
    public void faceDiscover(long toUid, String roomId, boolean face) {
        JsonObject body = new JsonObject();
        body.addProperty("toId", toUid);
        body.addProperty("roomId", roomId);
        body.addProperty("face", face);
        fireAndForget("im/face", body);
    }

    /** The online state of the users. */
    public void online(Collection<Long> uids, IMCallback<List<SubOnlineStatusInfo>> callback) {
        StringBuilder list = new StringBuilder();
        for (Long uid : uids) {
            list.append(list.length() == 0 ? "" : ",").append(uid);
        }
        workers.execute(() -> {
            try {
                JsonArray data = call(requireSession(), "GET", "im/online", null, "uids=" + list).getAsJsonArray();
                List<SubOnlineStatusInfo> result = new ArrayList<>();
                for (JsonElement e : data) {
                    JsonObject o = e.getAsJsonObject();
                    result.add(new SubOnlineStatusInfo(o.get("uid").getAsLong(), o.get("type").getAsInt()));
                }
                main.post(() -> callback.onSuccess(result));
            } catch (HubException e) {
                main.post(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    /** Asks the hub whether the call in the room may go on, and with which times it is charged. */
    public void mediaCallPermission(String roomId, IMMediaCallType type, IMCallback<IMMediaCallPermissionInfo> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("roomId", roomId);
        body.addProperty("callType", type.name());
        workers.execute(() -> {
            try {
                JsonObject data = call(requireSession(), "POST", "im/mediacall/permission", body, null).getAsJsonObject();
                IMMediaCallPermissionInfo info = IMCodec.gson().fromJson(data, IMMediaCallPermissionInfo.class);
                if (info.error == null) {
                    info.error = IMMediaCallError.UNKNOWN;
                }
                main.post(() -> callback.onSuccess(info));
            } catch (HubException e) {
                main.post(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    private void fireAndForget(String path, JsonObject body) {
        sender.execute(() -> {
            try {
                call(requireSession(), "POST", path, body, null);
            } catch (HubException e) {
                Log.w(TAG, path + ": " + e.getMessage());
            }
        });
    }

    // ---- HTTP ----

    /** A refusal of the hub (its code), or -1 when it could not be reached. */
    private static final class HubException extends Exception {
        final int code;

        HubException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Session requireSession() throws HubException {
        Session s = session;
        if (s == null) {
            throw new HubException(-1, "not signed in");
        }
        return s;
    }

    // The data of the envelope; throws with the envelope's code when it is not 0.
    private JsonElement call(Session s, String method, String path, JsonObject body, String query) throws HubException {
        HttpUrl url = HttpUrl.parse(s.baseUrl + "V1/" + path + (query == null ? "" : "?" + query));
        if (url == null) {
            throw new HubException(-1, "bad url " + s.baseUrl);
        }
        Request.Builder request = new Request.Builder().url(url).header(HEADER_TOKEN, s.token);
        if ("POST".equals(method)) {
            request.post(RequestBody.create(JSON, body == null ? "{}" : body.toString()));
        }
        try (Response response = http.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            if (code != 0) {
                throw new HubException(code, envelope.has("msg") ? envelope.get("msg").getAsString() : "error " + code);
            }
            JsonElement data = envelope.get("data");
            return data == null ? new JsonObject() : data;
        } catch (IOException | RuntimeException e) {
            throw new HubException(-1, String.valueOf(e));
        }
    }
}
