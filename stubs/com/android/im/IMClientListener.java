/*
 * Stand-in for the IM SDK's event listener (com.android.im, not served): what the hub delivers.
 * Every method is called on the main thread.
 */
package com.android.im;

import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SingleNotifyInfo;
import com.google.gson.JsonObject;

import java.util.List;

public interface IMClientListener {
    /** The hub answered again after a failure (true), or stopped answering (false). */
    void onConnectionChanged(boolean connected);

    /** New messages from other users (chat and live-call messages), oldest first. */
    void onMessages(List<IMMessage> messages);

    /** A command of the hub or of another user (typing, balance, ...). */
    void onCommand(CmdType type, long fromUid, JsonObject data);

    /** The user peerUid has read the messages this user sent to them. */
    void onRead(long peerUid);

    /** System notices that are no chat messages (report guide, violation warning). */
    void onNotify(List<SingleNotifyInfo> notices);

    /** A call signal of the other side of a call. */
    void onMediaCall(IMMediaCallMsgType type, long fromUid, String roomId, int duration);

    /** The other side of a call reports whether its face is in the picture. */
    void onFaceDiscover(FaceDiscoverInfo info);

    /** The hub refused the session (code 10001 no session, 10002 limited, 10003 expired); polling stopped. */
    void onSignedOut(int code);
}
