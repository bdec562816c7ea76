package com.quatelor.live.data.source.http.response;

/**
 * A limit on random matching (Gson; also sent on the app's event bus): until when it lasts (ms on
 * the server clock, 0 or less when it has no end), and whether it may be lifted early with gold.
 */
public class RandomMatchLimit {
    private boolean unblock;
    private int gold;
    private long expire;

    public boolean isUnblock() {
        return unblock;
    }

    /** The diamonds that lift the limit. */
    public int getGold() {
        return gold;
    }

    public long getExpire() {
        return expire;
    }
}
