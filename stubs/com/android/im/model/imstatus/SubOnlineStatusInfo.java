/*
 * Stand-in for the IM SDK's online status of a subscribed user (com.android.im, not served).
 */
package com.android.im.model.imstatus;

import java.io.Serializable;

public class SubOnlineStatusInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
    /** In a call. */
    public static final int BUSY = 2;

    private long uid;
    /** OFFLINE, ONLINE or BUSY. */
    private int type;

    public SubOnlineStatusInfo() {
    }

    public SubOnlineStatusInfo(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SubOnlineStatusInfo{" + uid + "=" + type + "}";
    }
}
