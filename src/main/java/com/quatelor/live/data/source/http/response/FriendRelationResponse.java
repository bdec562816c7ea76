package com.quatelor.live.data.source.http.response;

import java.io.Serializable;

/**
 * The user's relation to another user (Gson; the profile pages take it in their arguments): its
 * type and whether the user is told when the other comes online.
 */
public class FriendRelationResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private long friendUid;
    /** The relation type; -1 when there is none. */
    private int type;
    /** 1 when the user is notified of the friend coming online. */
    private int onlineNotification;

    public long getFriendUid() {
        return friendUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnlineNotification() {
        return onlineNotification;
    }

    public void setOnlineNotification(int onlineNotification) {
        this.onlineNotification = onlineNotification;
    }
}
