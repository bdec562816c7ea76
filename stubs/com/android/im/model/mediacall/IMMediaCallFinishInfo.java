/*
 * Stand-in for the IM SDK's "call finished" signal (com.android.im, not served).
 */
package com.android.im.model.mediacall;

import java.io.Serializable;

public class IMMediaCallFinishInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The other side of the call. */
    public long uid;
    public String roomId;
    public IMMediaCallType callType = IMMediaCallType.VIDEO;
    public IMMediaCallMsgType msgType = IMMediaCallMsgType.END;
    /** Length of the call (ms). */
    public int duration;

    @Override
    public String toString() {
        return "IMMediaCallFinishInfo{" + uid + ", " + roomId + ", " + msgType + ", " + duration + "}";
    }
}
