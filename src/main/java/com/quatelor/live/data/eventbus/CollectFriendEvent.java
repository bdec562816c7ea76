/*
 * Mutable holder of a friend's uid and an int collect value, set together by the constructor and
 * readable and writable one at a time.
 */
package com.quatelor.live.data.eventbus;

public class CollectFriendEvent {

    private long friendUid;
    private int  collect;

    public CollectFriendEvent(long friendUid, int collect) {
        this.friendUid = friendUid;
        this.collect = collect;
    }

    public long getFriendUid() {
        return friendUid;
    }

    /**
     * Returns the stored int despite the is- prefix, so callers compare it to a number instead of
     * testing it as a boolean.
     */
    public int isCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

}
