/*
 * Stand-in for the video SDK's helper layer (com.zego.helper, the sample code shipped with the
 * video SDK, not served): one engine for the app, the camera preview with the beauty renderer, and
 * one-to-one video communication in a room on top of the engine's callbacks.
 */
package com.zego.helper;

import android.content.Context;
import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.FURenderer;

/**
 * The app's single entry to the video SDK ({@link #sharedInstance()}), used on the main thread.
 * {@link #startVideoCommunication} logs in to a room, shows the camera in the local view and
 * publishes it under the user's id, and reports through {@link ZGVideoCommunicationHelperCallback}:
 * login, the streams of the others as they come and go (to be played with {@link #startPlaying}),
 * publish and play states, network breaks and quality. {@link #quitVideoCommunication} leaves.
 */
public class ZGBaseHelper {

    public enum ZGBaseState {
        WaitInitState, InitSuccessState, InitFailureState
    }

    /** What one-to-one video communication reports, on the main thread. */
    public interface ZGVideoCommunicationHelperCallback {
        /** Another member's stream is in the room: time to play it. */
        void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo);

        /** Another member's stream left the room. */
        void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo);

        void onLoginRoomFailed(int errorCode);

        void onLoginCompletion();

        void onPublishStreamSuccess();

        void onPublishStreamFailed(int errorCode);

        void onDisconnect(int errorCode);

        void onKickOut(int errorCode, String roomId, String reason);

        void onReconnect(int errorCode);

        void onTempBroken(int errorCode);

        void onPlayStateUpdate(int errorCode, String streamId);

        void onPlayQualityUpdate(ZegoPlayStreamQuality quality);

        void onPublishQualityUpdate(ZegoPublishStreamQuality quality);

        void onRenderRemoteVideoFirstFrame(String streamId);
    }

    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();

    private final ZegoLiveRoom zegoLiveRoom = new ZegoLiveRoom();
    private final FURenderer fuRenderer = new FURenderer();
    private ZGBaseState state = ZGBaseState.WaitInitState;
    private ZGVideoCommunicationHelperCallback callback;
    private boolean frontCam = true;
    private final Set<String> firstFrames = new HashSet<>();

    public static ZGBaseHelper sharedInstance() {
        return INSTANCE;
    }

    public ZGBaseState getZGBaseState() {
        return state;
    }

    /** Readies the engine for the app; done (then) tells the outcome on the main thread. */
    public void initZegoSDK(Context context, IZegoInitSDKCompletionCallback done) {
        boolean started = zegoLiveRoom.initSDK(0, new byte[0], context.getApplicationContext(), errorCode -> {
            state = errorCode == 0 ? ZGBaseState.InitSuccessState : ZGBaseState.InitFailureState;
            if (done != null) {
                done.onInitSDK(errorCode);
            }
        });
        state = started ? ZGBaseState.InitSuccessState : ZGBaseState.InitFailureState;
    }

    // A screen that reaches the engine before the app readied it readies it with its own context.
    private void ensureInit(Context context) {
        if (state != ZGBaseState.InitSuccessState) {
            initZegoSDK(context, null);
        }
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }

    public FURenderer getFURenderer() {
        return fuRenderer;
    }

    public void setOnTrackingStatusChangedListener(FURenderer.TrackingStatusListener listener) {
        fuRenderer.setTrackingStatusListener(listener);
    }

    // ---- camera ----

    /** Shows the camera (front unless switched) in view. */
    public void startPreview(TextureView view) {
        ensureInit(view.getContext());
        zegoLiveRoom.setPreviewView(view);
        zegoLiveRoom.setPreviewViewMode(ZegoConstants.ViewMode.ScaleAspectFill);
        zegoLiveRoom.setFrontCam(frontCam);
        zegoLiveRoom.startPreview();
        fuRenderer.onCameraChanged(true);
    }

    public void setFrontCam(boolean front) {
        frontCam = front;
        zegoLiveRoom.setFrontCam(front);
    }

    public void switchFrontCam() {
        setFrontCam(!frontCam);
    }

    /** Microphone on or off. */
    public void enableAudio(boolean enable) {
        zegoLiveRoom.enableMic(enable);
    }

    public void enableSpeaker(boolean enable) {
        zegoLiveRoom.enableSpeaker(enable);
    }

    // ---- video communication ----

    public void setZGVideoCommunicationHelperCallback(ZGVideoCommunicationHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Logs in to the room as userId, shows the camera in localView and publishes it as the stream
     * userId once logged in; the streams already in the room follow as addRenderViewByStreamAdd.
     */
    public void startVideoCommunication(String roomId, TextureView localView, String userId) {
        ensureInit(localView.getContext());
        firstFrames.clear();
        ZegoLiveRoom.setUser(userId, userId);
        zegoLiveRoom.setZegoRoomCallback(roomCallback);
        zegoLiveRoom.setZegoLivePublisherCallback(publisherCallback);
        zegoLiveRoom.setZegoLivePlayerCallback(playerCallback);
        startPreview(localView);
        boolean started = zegoLiveRoom.loginRoom(roomId, ZegoConstants.RoomRole.Anchor, (errorCode, streams) -> {
            ZGVideoCommunicationHelperCallback cb = callback;
            if (errorCode != 0) {
                if (cb != null) {
                    cb.onLoginRoomFailed(errorCode);
                }
                return;
            }
            if (cb != null) {
                cb.onLoginCompletion();
            }
            zegoLiveRoom.startPublishing(userId, "", ZegoConstants.PublishFlag.JoinPublish);
            for (ZegoStreamInfo stream : streams) {
                if (callback != null) {
                    callback.addRenderViewByStreamAdd(stream);
                }
            }
        });
        if (!started && callback != null) {
            callback.onLoginRoomFailed(ZegoConstants.ErrorCode.NETWORK);
        }
    }

    public void startPlaying(String streamId, TextureView view) {
        zegoLiveRoom.startPlayingStream(streamId, view);
        zegoLiveRoom.setViewMode(ZegoConstants.ViewMode.ScaleAspectFill, streamId);
    }

    /** Moves a stream already playing (a preloaded one) into view. */
    public void updatePlayView(String streamId, TextureView view) {
        if (!zegoLiveRoom.updatePlayView(streamId, view)) {
            startPlaying(streamId, view);
        }
    }

    public void setPlayViewMode(int viewMode, String streamId) {
        zegoLiveRoom.setViewMode(viewMode, streamId);
    }

    /** Stops playing the streams, publishing and the camera, and leaves the room. */
    public void quitVideoCommunication(ArrayList<String> playStreamIds) {
        if (playStreamIds != null) {
            for (String streamId : playStreamIds) {
                zegoLiveRoom.stopPlayingStream(streamId);
            }
        }
        zegoLiveRoom.stopPublishing();
        zegoLiveRoom.stopPreview();
        fuRenderer.onCameraChanged(false);
        zegoLiveRoom.logoutRoom();
    }

    /** Forgets the callback, so a finished screen hears nothing more. */
    public void releaseZGVideoCommunicationHelper() {
        callback = null;
        firstFrames.clear();
    }

    private final IZegoRoomCallback roomCallback = new IZegoRoomCallback() {
        @Override
        public void onKickOut(int reason, String roomID, String customReason) {
            if (callback != null) {
                callback.onKickOut(reason, roomID, customReason);
            }
        }

        @Override
        public void onDisconnect(int errorCode, String roomID) {
            if (callback != null) {
                callback.onDisconnect(errorCode);
            }
        }

        @Override
        public void onReconnect(int errorCode, String roomID) {
            if (callback != null) {
                callback.onReconnect(errorCode);
            }
        }

        @Override
        public void onTempBroken(int errorCode, String roomID) {
            if (callback != null) {
                callback.onTempBroken(errorCode);
            }
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
            for (ZegoStreamInfo stream : listStream) {
                if (callback == null) {
                    return;
                }
                if (type == ZegoConstants.StreamUpdateType.Added) {
                    callback.addRenderViewByStreamAdd(stream);
                } else {
                    zegoLiveRoom.stopPlayingStream(stream.streamID);
                    callback.removeRenderViewByStreamDelete(stream);
                }
            }
        }
    };

    private final IZegoLivePublisherCallback publisherCallback = new IZegoLivePublisherCallback() {
        @Override
        public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
            if (callback == null) {
                return;
            }
            if (stateCode == 0) {
                callback.onPublishStreamSuccess();
            } else {
                callback.onPublishStreamFailed(stateCode);
            }
        }

        @Override
        public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            if (callback != null) {
                callback.onPublishQualityUpdate(quality);
            }
        }
    };

    private final IZegoLivePlayerCallback playerCallback = new IZegoLivePlayerCallback() {
        @Override
        public void onPlayStateUpdate(int stateCode, String streamID) {
            if (callback != null) {
                callback.onPlayStateUpdate(stateCode, streamID);
            }
        }

        @Override
        public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            if (callback != null) {
                callback.onPlayQualityUpdate(quality);
            }
        }

        @Override
        public void onVideoSizeChangedTo(String streamID, int width, int height) {
            if (callback != null && firstFrames.add(streamID)) {
                callback.onRenderRemoteVideoFirstFrame(streamID);
            }
        }
    };
}
