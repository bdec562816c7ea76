/*
 * Stand-in for the IM SDK's "call connected" signal (com.android.im, not served).
 */
package com.android.im.model.mediacall;

import java.io.Serializable;

public class IMMediaCallConnectInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long uid;
    public String roomId;
    public IMMediaCallType callType = IMMediaCallType.VIDEO;
    /** Server time of the connection (ms). */
    public long startTime;

    @Override
    public String toString() {
        return "IMMediaCallConnectInfo{" + uid + ", " + roomId + ", " + startTime + "}";
    }
}
