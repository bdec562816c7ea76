/*
 * Stand-in for the IM SDK's "call accepted" signal (com.android.im, not served).
 */
package com.android.im.model.mediacall;

import java.io.Serializable;

public class IMMediaCallAcceptedInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long uid;
    public String roomId;
    public IMMediaCallType callType = IMMediaCallType.VIDEO;

    @Override
    public String toString() {
        return "IMMediaCallAcceptedInfo{" + uid + ", " + roomId + "}";
    }
}
