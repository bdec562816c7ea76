package com.quatelor.live.module.match.connect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.im.IMClient;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;

import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import unnamed.IMHandlerManager;
import unnamed.MediaCallPermissionListener;
import unnamed.TimeManager;

/**
 * One outgoing video call: rings the callee over IM (the REQUEST signal, in a new room) and waits
 * for the answer on the main thread. The callee's ACCEPT for the room gives
 * {@link Listener#onAccepted}; its DECLINE, CANCEL or END, or no answer within the ring time
 * (the callee then gets TIMEOUT), give {@link Listener#onEnded}. {@link #cancel()} gives up
 * (CANCEL).
 */
public class OutgoingCall implements MediaCallPermissionListener {

    public interface Listener {
        /** The callee answered; the call goes on in roomId. */
        void onAccepted(String roomId);

        /** The call did not come about: how it ended (TIMEOUT for no answer). */
        void onEnded(IMMediaCallMsgType reason);
    }

    private static final int DEFAULT_RING_SECONDS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long calleeUid;
    private final Listener listener;
    private String roomId;
    private boolean ringing;

    private final Runnable noAnswer = this::onNoAnswer;

    public OutgoingCall(long calleeUid, Listener listener) {
        this.calleeUid = calleeUid;
        this.listener = listener;
    }

    private void onNoAnswer() {
        if (ringing) {
            stop();
            IMClient.get().mediaCallSignal(calleeUid, roomId, IMMediaCallMsgType.TIMEOUT, 0);
            listener.onEnded(IMMediaCallMsgType.TIMEOUT);
        }
    }

    /** How long a call rings: the user config's call waiting time, 30 s when it gives none. */
    public static long ringTimeMillis() {
        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        int seconds = config == null ? 0 : config.getPcCallWaitingTimes();
        return (seconds > 0 ? seconds : DEFAULT_RING_SECONDS) * 1000L;
    }

    /**
     * Rings the callee for ringMillis at most. The room of the call ("call_<caller>_<callee>_<time>"),
     * or null when IM is not signed in (nothing rings then).
     */
    public String start(long ringMillis) {
        long me = IMHandlerManager.getInstance().getUserId();
        if (ringing || me == 0 || !IMClient.get().isSignedIn()) {
            return ringing ? roomId : null;
        }
        roomId = "call_" + me + "_" + calleeUid + "_" + TimeManager.get().getRealTime();
        ringing = true;
        IMHandlerManager.getInstance().addMediaCallHandler(this);
        IMClient.get().mediaCallSignal(calleeUid, roomId, IMMediaCallMsgType.REQUEST, 0);
        handler.postDelayed(noAnswer, ringMillis);
        return roomId;
    }

    /** Stops ringing (the callee gets CANCEL); nothing once the call was answered or ended. */
    public void cancel() {
        if (ringing) {
            stop();
            IMClient.get().mediaCallSignal(calleeUid, roomId, IMMediaCallMsgType.CANCEL, 0);
        }
    }

    public boolean isRinging() {
        return ringing;
    }

    private void stop() {
        ringing = false;
        handler.removeCallbacks(noAnswer);
        IMHandlerManager.getInstance().removeMediaCallHandler(this);
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
        if (ringing && info.uid == calleeUid && TextUtils.equals(roomId, info.roomId)) {
            stop();
            listener.onAccepted(roomId);
        }
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
        if (ringing && info.uid == calleeUid && TextUtils.equals(roomId, info.roomId)) {
            stop();
            listener.onEnded(info.msgType);
        }
    }
}
