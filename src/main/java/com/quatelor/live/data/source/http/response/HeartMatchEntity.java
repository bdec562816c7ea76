package com.quatelor.live.data.source.http.response;

/**
 * A heartbeat match (Gson); a locked one shows once it is unlocked with diamonds, and also means
 * the day's matches are used up.
 */
public class HeartMatchEntity extends RandomMatchEntity {
    private static final long serialVersionUID = 1L;

    private boolean lock;

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
