/*
 * Mutable holder that reports a friend deletion: the uid it targeted and whether it succeeded.
 */
package com.quatelor.live.data.eventbus;

public class DeleteFriendEvent {
    private long    deleteFriendUid;
    private boolean success;

    /**
     * Parameter names differ from the fields: friendUid goes to deleteFriendUid and isDeleted goes
     * to success.
     */
    public DeleteFriendEvent(long friendUid, boolean isDeleted) {
        this.deleteFriendUid = friendUid;
        this.success = isDeleted;
    }

    public long getDeleteFriendUid() {
        return deleteFriendUid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDeleteFriendUid(long deleteFriendUid) {
        this.deleteFriendUid = deleteFriendUid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
