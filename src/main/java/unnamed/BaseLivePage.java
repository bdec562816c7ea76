package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.match.connect.OutgoingCall;

/**
 * Base of a page (inside a card or match dialog) that calls a user: {@link #startMediaCall} rings
 * them over IM, as the call screen does; once they answer, roomId and roomType are set and
 * {@link #startVideoLiving()} hands the call on. A call that is declined or not answered closes
 * the page ({@link #finishPage}); too little gold gives {@link #onShortOfGold()}.
 */
public abstract class BaseLivePage {
    private static final String TAG = "BaseLivePage";

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** How the user hung up (set by the page before endCall), for the log. */
    public int hangUpStatus;
    /** Where the call comes from, for the price request and the call's events. */
    public int callSource;
    public IMLiveUserWrapper liveUserWrapper;
    /** The room of the answered call. */
    public String roomId;
    /** The price type of the call (1 a friend call). */
    public int roomType;

    private OutgoingCall call;

    public BaseLivePage(Context context) {
        this.context = context;
    }

    /**
     * Calls the user at price diamonds a minute; callType is the price type. With less gold than
     * one minute costs, nothing rings and onShortOfGold follows.
     */
    public void startMediaCall(IMLiveUserWrapper user, int price, int callType) {
        liveUserWrapper = user;
        roomType = callType;
        if (LocalDataSourceImpl.getInstance().getUserAsset() < price) {
            onShortOfGold();
            return;
        }
        endCall();
        call = new OutgoingCall(user.getImUser().getUid(), new OutgoingCall.Listener() {
            @Override
            public void onAccepted(String room) {
                roomId = room;
                user.setRoomId(room);
                startVideoLiving();
            }

            @Override
            public void onEnded(IMMediaCallMsgType reason) {
                finishPage(reason == IMMediaCallMsgType.TIMEOUT ? "no_answer" : "declined");
            }
        });
        String room = call.start(OutgoingCall.ringTimeMillis());
        if (room == null) {
            finishPage("failed");
        }
    }

    /** The callee answered: the call leaves this page (the page opens the call screen). */
    public void startVideoLiving() {
        call = null;
    }

    /** The page closes (from: why); a call still ringing is given up. */
    public void finishPage(String from) {
        AppLogger.i(TAG, "finish: " + from);
        endCall();
    }

    /** The user's gold does not pay for the call; a call still ringing is given up. */
    public void onShortOfGold() {
        endCall();
    }

    /** Hangs up a call that still rings (the callee gets CANCEL). */
    public void endCall() {
        if (call != null && call.isRinging()) {
            AppLogger.i(TAG, "hang up, status " + hangUpStatus);
            call.cancel();
        }
        call = null;
    }

    /** The page offers say-hello instead of a call: a call still ringing stops. */
    public void showSayHelloState() {
        endCall();
    }
}
