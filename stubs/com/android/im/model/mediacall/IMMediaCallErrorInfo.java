/*
 * Stand-in for the IM SDK's call error signal (com.android.im, not served).
 */
package com.android.im.model.mediacall;

import java.io.Serializable;

public class IMMediaCallErrorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long uid;
    public String roomId;
    public IMMediaCallError error = IMMediaCallError.UNKNOWN;
    public String message;

    @Override
    public String toString() {
        return "IMMediaCallErrorInfo{" + uid + ", " + roomId + ", " + error + ", " + message + "}";
    }
}
