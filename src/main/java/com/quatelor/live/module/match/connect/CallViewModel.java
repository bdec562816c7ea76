package com.quatelor.live.module.match.connect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * The outgoing call of {@link CallFragment}: rings the callee (for
 * {@link OutgoingCall#ringTimeMillis()}) and tells the screen how it went in {@link #callState}.
 */
public class CallViewModel extends CommonViewModel<DataRepository> {
    public static final int RINGING = 1;
    public static final int ACCEPTED = 2;
    public static final int NO_ANSWER = 3;
    public static final int DECLINED = 4;
    /** IM is not signed in: nothing could ring. */
    public static final int FAILED = 5;

    public final MutableLiveData<Integer> callState = new MutableLiveData<>();

    private OutgoingCall call;
    private String roomId;

    public CallViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Rings the callee once; later calls do nothing. */
    public void startCall(long calleeUid) {
        if (call != null) {
            return;
        }
        call = new OutgoingCall(calleeUid, new OutgoingCall.Listener() {
            @Override
            public void onAccepted(String room) {
                callState.setValue(ACCEPTED);
            }

            @Override
            public void onEnded(IMMediaCallMsgType reason) {
                callState.setValue(reason == IMMediaCallMsgType.TIMEOUT ? NO_ANSWER : DECLINED);
            }
        });
        roomId = call.start(OutgoingCall.ringTimeMillis());
        callState.setValue(roomId == null ? FAILED : RINGING);
    }

    /** The room of the call; null until it rings. */
    public String getRoomId() {
        return roomId;
    }

    /** Gives up a call that still rings. */
    public void hangUp() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        hangUp();
    }
}
