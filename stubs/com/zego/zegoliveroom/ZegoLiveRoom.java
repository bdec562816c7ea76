/*
 * Stand-in for the video SDK's room engine (com.zego LiveRoom SDK, not served). Rooms, their
 * members and streams live in the app's backend (rtc/room/... under the string resource
 * api_base_url), which the engine asks once a second while in a room; the pictures are plain
 * frames: every view the engine renders into is filled with one colour.
 */
package com.zego.zegoliveroom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One engine per app. Its methods are called on the main thread and its callbacks come on the main
 * thread, in the SDK's order: the login callback (with the streams already in the room), then the
 * publish state, then stream updates as others come and go; quality reports every three seconds
 * while publishing or playing. A room that stops answering gives onTempBroken, then onReconnect
 * when it answers again, or onDisconnect after 30 s; a user the room no longer lists gets
 * onKickOut.
 */
public final class ZegoLiveRoom {
    private static final String TAG = "ZegoLiveRoom";
    private static final long POLL_MS = 1000;
    private static final long QUALITY_MS = 3000;
    private static final long DISCONNECT_MS = 30_000;
    // The plain frames: the camera (front / back) and the remote streams, one colour per stream.
    private static final int COLOR_FRONT_CAMERA = 0xFF37474F;
    private static final int COLOR_BACK_CAMERA = 0xFF4E342E;
    private static final int COLOR_CAMERA_OFF = 0xFF000000;
    private static final int[] COLOR_STREAMS = {0xFF5C6BC0, 0xFF26A69A, 0xFFAB47BC, 0xFFEF6C00};

    private static volatile String sUserId = "";
    private static volatile String sUserName = "";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "zego-room");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private String baseUrl;
    private IZegoRoomCallback roomCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;

    private String roomId;
    /** Bumped by every login and logout, so that late answers of an old room are dropped. */
    private int roomSession;
    private final Map<String, ZegoStreamInfo> roomStreams = new LinkedHashMap<>();
    private long failingSince;
    private boolean polling;

    private String publishStreamId;
    private final Map<String, TextureView> playViews = new LinkedHashMap<>();
    private final Map<String, Integer> viewModes = new HashMap<>();
    private TextureView previewView;
    private boolean previewing;
    private boolean frontCam = true;
    private boolean micOn = true;
    private boolean speakerOn = true;

    /** Who this device is in rooms; set before logging in. */
    public static void setUser(String userID, String userName) {
        sUserId = userID == null ? "" : userID;
        sUserName = userName == null ? "" : userName;
    }

    /**
     * Readies the engine for the app of context: it reaches the rooms at the app's api_base_url.
     * The callback follows on the main thread.
     */
    public boolean initSDK(long appID, byte[] appSignature, Context context, IZegoInitSDKCompletionCallback callback) {
        // appID and appSignature are ignored in this stub, which only reads the app's api_base_url
        // string and reports failure when it is missing, unlike the SDK, which sets itself up for
        // the app those two values identify.
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        if (id == 0) {
            main.post(() -> callback.onInitSDK(ZegoConstants.ErrorCode.NETWORK));
            return false;
        }
        String url = context.getString(id);
        baseUrl = url.endsWith("/") ? url : url + "/";
        main.post(() -> callback.onInitSDK(0));
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    // ---- room ----

    /** Logs in to the room as the user of setUser (leaving any other room first). */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        // The role argument is ignored in this stub: every member is logged in the same way,
        // unlike the SDK, where the role decides what the member may do in the room.
        if (baseUrl == null || roomID == null) {
            return false;
        }
        if (roomId != null) {
            logoutRoom();
        }
        roomId = roomID;
        int session = ++roomSession;
        String userId = sUserId;
        worker.execute(() -> {
            JsonElement data = post("rtc/room/login", "room_id", roomID, "user_id", userId);
            main.post(() -> {
                if (session != roomSession) {
                    return;
                }
                if (data == null) {
                    roomId = null;
                    callback.onLoginCompletion(ZegoConstants.ErrorCode.NETWORK, null);
                    return;
                }
                List<ZegoStreamInfo> streams = streams(data.getAsJsonObject());
                roomStreams.clear();
                for (ZegoStreamInfo s : streams) {
                    roomStreams.put(s.streamID, s);
                }
                failingSince = 0;
                callback.onLoginCompletion(0, streams.toArray(new ZegoStreamInfo[0]));
                startTicking(session);
            });
        });
        return true;
    }

    /** Leaves the room: stops publishing and playing; the others see the stream go. */
    public boolean logoutRoom() {
        if (roomId == null) {
            return false;
        }
        String room = roomId;
        String userId = sUserId;
        roomSession++;
        roomId = null;
        polling = false;
        publishStreamId = null;
        playViews.clear();
        roomStreams.clear();
        worker.execute(() -> post("rtc/room/logout", "room_id", room, "user_id", userId));
        return true;
    }

    private void startTicking(int session) {
        polling = true;
        main.postDelayed(() -> poll(session), POLL_MS);
        main.postDelayed(() -> reportQuality(session), QUALITY_MS);
    }

    // Asks the room for its streams and reports what changed.
    private void poll(int session) {
        if (session != roomSession || !polling) {
            return;
        }
        String room = roomId;
        String userId = sUserId;
        worker.execute(() -> {
            JsonElement data = get("rtc/room/streams", "room_id", room, "user_id", userId);
            main.post(() -> onPolled(session, room, data));
        });
    }

    private void onPolled(int session, String room, JsonElement data) {
        if (session != roomSession || !polling) {
            return;
        }
        long now = System.currentTimeMillis();
        if (data == null) {
            if (failingSince == 0) {
                failingSince = now;
                if (roomCallback != null) {
                    roomCallback.onTempBroken(ZegoConstants.ErrorCode.NETWORK, room);
                }
            } else if (now - failingSince > DISCONNECT_MS) {
                roomSession++;
                roomId = null;
                polling = false;
                publishStreamId = null;
                roomStreams.clear();
                if (roomCallback != null) {
                    roomCallback.onDisconnect(ZegoConstants.ErrorCode.NETWORK, room);
                }
                return;
            }
            main.postDelayed(() -> poll(session), POLL_MS);
            return;
        }
        if (failingSince != 0) {
            failingSince = 0;
            if (roomCallback != null) {
                roomCallback.onReconnect(0, room);
            }
        }
        JsonObject o = data.getAsJsonObject();
        if (!o.get("member").getAsBoolean()) {
            roomSession++;
            roomId = null;
            polling = false;
            publishStreamId = null;
            roomStreams.clear();
            if (roomCallback != null) {
                roomCallback.onKickOut(ZegoConstants.ErrorCode.KICKED_OUT, room, "");
            }
            return;
        }
        Map<String, ZegoStreamInfo> current = new LinkedHashMap<>();
        for (ZegoStreamInfo s : streams(o)) {
            current.put(s.streamID, s);
        }
        List<ZegoStreamInfo> added = new ArrayList<>();
        List<ZegoStreamInfo> deleted = new ArrayList<>();
        for (ZegoStreamInfo s : current.values()) {
            if (!roomStreams.containsKey(s.streamID)) {
                added.add(s);
            }
        }
        for (ZegoStreamInfo s : roomStreams.values()) {
            if (!current.containsKey(s.streamID)) {
                deleted.add(s);
            }
        }
        roomStreams.clear();
        roomStreams.putAll(current);
        if (roomCallback != null && !deleted.isEmpty()) {
            roomCallback.onStreamUpdated(ZegoConstants.StreamUpdateType.Deleted, deleted.toArray(new ZegoStreamInfo[0]), room);
        }
        if (roomCallback != null && !added.isEmpty() && session == roomSession) {
            roomCallback.onStreamUpdated(ZegoConstants.StreamUpdateType.Added, added.toArray(new ZegoStreamInfo[0]), room);
        }
        if (session == roomSession) {
            main.postDelayed(() -> poll(session), POLL_MS);
        }
    }

    // Quality follows the room's answers: excellent while it answers, bad while it does not.
    private void reportQuality(int session) {
        if (session != roomSession || !polling) {
            return;
        }
        boolean ok = failingSince == 0;
        if (publishStreamId != null && publisherCallback != null) {
            // The figures are fixed numbers, chosen only by whether the last poll answered and
            // whether the preview runs (600 kbps, 15 fps, 40 ms, or zeros when the room is
            // failing), unlike the SDK, which reports measured values.
            ZegoPublishStreamQuality q = new ZegoPublishStreamQuality();
            q.quality = ok ? 0 : 3;
            q.vkbps = ok && previewing ? 600 : 0;
            q.fps = ok && previewing ? 15 : 0;
            q.rtt = ok ? 40 : 0;
            publisherCallback.onPublishQualityUpdate(publishStreamId, q);
        }
        for (String streamId : new ArrayList<>(playViews.keySet())) {
            if (playerCallback != null && roomStreams.containsKey(streamId)) {
                ZegoPlayStreamQuality q = new ZegoPlayStreamQuality();
                q.quality = ok ? 0 : 3;
                q.vkbps = ok ? 500 : 0;
                q.fps = ok ? 15 : 0;
                q.rtt = ok ? 40 : 0;
                playerCallback.onPlayQualityUpdate(streamId, q);
            }
        }
        if (session == roomSession && polling) {
            main.postDelayed(() -> reportQuality(session), QUALITY_MS);
        }
    }

    // ---- publish ----

    /** Publishes this user's camera as streamID in the room; the state update follows. */
    public boolean startPublishing(String streamID, String title, int flag) {
        if (roomId == null) {
            return false;
        }
        String room = roomId;
        int session = roomSession;
        String userId = sUserId;
        // Publishing sends no picture or sound in this stub, only the stream id to the backend,
        // and title and flag are ignored, unlike the SDK, which captures and uploads the camera
        // and microphone.
        worker.execute(() -> {
            JsonElement data = post("rtc/room/publish", "room_id", room, "user_id", userId, "stream_id", streamID);
            main.post(() -> {
                if (session != roomSession) {
                    return;
                }
                if (data != null) {
                    publishStreamId = streamID;
                }
                if (publisherCallback != null) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("streamID", streamID);
                    publisherCallback.onPublishStateUpdate(data != null ? 0 : ZegoConstants.ErrorCode.NETWORK, streamID, info);
                }
            });
        });
        return true;
    }

    public boolean stopPublishing() {
        if (roomId == null || publishStreamId == null) {
            return false;
        }
        String room = roomId;
        String userId = sUserId;
        publishStreamId = null;
        worker.execute(() -> post("rtc/room/unpublish", "room_id", room, "user_id", userId));
        return true;
    }

    // ---- play ----

    /** Plays a stream of the room into view (a TextureView); the state update follows. */
    public boolean startPlayingStream(String streamID, Object view) {
        if (roomId == null || !(view instanceof TextureView)) {
            return false;
        }
        TextureView textureView = (TextureView) view;
        playViews.put(streamID, textureView);
        int session = roomSession;
        main.post(() -> {
            if (session != roomSession || playViews.get(streamID) == null) {
                return;
            }
            boolean inRoom = roomStreams.containsKey(streamID);
            if (playerCallback != null) {
                playerCallback.onPlayStateUpdate(inRoom ? 0 : ZegoConstants.ErrorCode.NO_SUCH_STREAM, streamID);
            }
            if (inRoom) {
                // A played stream shows one plain colour picked from its id's hash in this stub,
                // unlike the SDK, which decodes and renders the remote video.
                paint(playViews.get(streamID), streamColor(streamID));
                if (playerCallback != null) {
                    TextureView v = playViews.get(streamID);
                    // The size reported is the view's own size raised to at least 720 by 1280, not
                    // the size of any received video as in the SDK; it is sent once per start.
                    playerCallback.onVideoSizeChangedTo(streamID, Math.max(v.getWidth(), 720), Math.max(v.getHeight(), 1280));
                }
            } else {
                playViews.remove(streamID);
            }
        });
        return true;
    }

    /** Moves a playing stream to another view. */
    public boolean updatePlayView(String streamID, Object view) {
        if (!(view instanceof TextureView) || !playViews.containsKey(streamID)) {
            return false;
        }
        playViews.put(streamID, (TextureView) view);
        paint((TextureView) view, streamColor(streamID));
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playViews.remove(streamID) != null;
    }

    /** How the stream's picture fills its view (ZegoConstants.ViewMode). */
    public boolean setViewMode(int viewMode, String streamID) {
        // The mode is stored but never used when drawing in this stub, unlike the SDK, which
        // scales the picture to fit or fill the view by it.
        viewModes.put(streamID, viewMode);
        return true;
    }

    // ---- camera, microphone, speaker ----

    public boolean setPreviewView(Object view) {
        previewView = view instanceof TextureView ? (TextureView) view : null;
        if (previewing && previewView != null) {
            paint(previewView, cameraColor());
        }
        return true;
    }

    public boolean setPreviewViewMode(int viewMode) {
        viewModes.put("", viewMode);
        return true;
    }

    public boolean startPreview() {
        // No camera is opened in this stub: the preview view is filled with one colour for the
        // front or back camera, unlike the SDK, which captures and shows the live camera picture.
        previewing = true;
        if (previewView != null) {
            paint(previewView, cameraColor());
        }
        return previewView != null;
    }

    public boolean stopPreview() {
        previewing = false;
        if (previewView != null) {
            paint(previewView, COLOR_CAMERA_OFF);
        }
        return true;
    }

    /** The camera's current picture (the plain frame), on the main thread; null without preview. */
    public boolean takePreviewSnapshot(IZegoSnapshotCompletionCallback callback) {
        TextureView view = previewView;
        // The snapshot is the view's current plain-coloured bitmap in this stub, not a camera
        // frame as in the SDK.
        main.post(() -> callback.onZegoSnapshotCompletion(previewing && view != null ? view.getBitmap() : null));
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        if (previewing && previewView != null) {
            paint(previewView, cameraColor());
        }
        return true;
    }

    public boolean enableMic(boolean enable) {
        // Only a flag is stored in this stub; no sound is captured or muted, unlike the SDK, which
        // turns microphone capture on or off.
        micOn = enable;
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        // Only a flag is stored in this stub; no sound is played or routed, unlike the SDK, which
        // turns playback through the speaker on or off.
        speakerOn = enable;
        return true;
    }

    private int cameraColor() {
        return frontCam ? COLOR_FRONT_CAMERA : COLOR_BACK_CAMERA;
    }

    private static int streamColor(String streamID) {
        return COLOR_STREAMS[Math.floorMod(streamID.hashCode(), COLOR_STREAMS.length)];
    }

    // Fills the view with one colour now if its surface is there, and again whenever the surface
    // comes or changes size.
    private static void paint(TextureView view, int color) {
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                fill(surface, color);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                fill(surface, color);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        if (view.isAvailable() && view.getSurfaceTexture() != null) {
            fill(view.getSurfaceTexture(), color);
        }
    }

    private static void fill(SurfaceTexture texture, int color) {
        Surface surface = new Surface(texture);
        try {
            Canvas canvas = surface.lockCanvas(null);
            if (canvas != null) {
                canvas.drawColor(color);
                surface.unlockCanvasAndPost(canvas);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "frame", e);
        } finally {
            surface.release();
        }
    }

    // ---- HTTP ----

    private static List<ZegoStreamInfo> streams(JsonObject data) {
        List<ZegoStreamInfo> result = new ArrayList<>();
        JsonArray streams = data.getAsJsonArray("streams");
        if (streams == null) {
            return result;
        }
        for (JsonElement e : streams) {
            JsonObject o = e.getAsJsonObject();
            ZegoStreamInfo s = new ZegoStreamInfo();
            s.streamID = o.get("streamId").getAsString();
            s.userID = o.get("userId").getAsString();
            s.userName = s.userID;
            result.add(s);
        }
        return result;
    }

    // The data of the backend's envelope, or null when the call failed.
    private JsonElement post(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        return call(new Request.Builder().url(baseUrl + "V1/" + path).post(form.build()).build());
    }

    private JsonElement get(String path, String... params) {
        HttpUrl url = HttpUrl.parse(baseUrl + "V1/" + path);
        if (url == null) {
            return null;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addQueryParameter(params[i], params[i + 1]);
        }
        return call(new Request.Builder().url(builder.build()).build());
    }

    private JsonElement call(Request request) {
        try (Response response = http.newCall(request).execute()) {
            ResponseBody body = response.body();
            JsonObject envelope = JsonParser.parseString(body == null ? "" : body.string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 0) {
                Log.w(TAG, request.url() + ": " + envelope);
                return null;
            }
            JsonElement data = envelope.get("data");
            return data == null ? new JsonObject() : data;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, request.url() + ": " + e);
            return null;
        }
    }
}
