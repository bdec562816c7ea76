/*
 * Mutable holder of a friend uid and an int reminder value, filled by the constructor, with a
 * getter and setter for each.
 */
package com.quatelor.live.data.eventbus;

public class ReminderFriendEvent {

    private long friendUid;
    /**
     * Stored as given; no range or meaning is enforced here.
     */
    private int  reminder;

    public ReminderFriendEvent(long friendUid, int reminder) {
        this.friendUid = friendUid;
        this.reminder = reminder;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public int getReminder() {
        return reminder;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
}
