/*
 * Mutable holder that pairs a user id with a success flag and an integer friend status. The
 * constructor fills all three fields, and each field has its own getter and setter.
 */
package com.quatelor.live.data.eventbus;

public class AddFriendResultEvent {

    private long   uid;
    private boolean success;
    /**
     * Stored exactly as given; this class gives the status number no meaning and enforces no
     * range.
     */
    private int     friendStatus;

    public AddFriendResultEvent(long uid, boolean success,int friendStatus) {
        this.uid = uid;
        this.success = success;
        this.friendStatus = friendStatus;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public long getUid() {
        return uid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
