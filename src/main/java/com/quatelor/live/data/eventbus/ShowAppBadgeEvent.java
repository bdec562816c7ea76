package com.quatelor.live.data.eventbus;

/**
 * The number the launcher badge should show: the unread IM messages over all conversations. The
 * IM layer sends it whenever the number changes.
 */
public class ShowAppBadgeEvent {
    private final int count;

    public ShowAppBadgeEvent() {
        this(0);
    }

    public ShowAppBadgeEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
