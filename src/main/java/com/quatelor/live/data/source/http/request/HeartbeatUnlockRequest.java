package com.quatelor.live.data.source.http.request;

/**
 * Unlocks a locked heartbeat match with diamonds.
 */
public class HeartbeatUnlockRequest {
    private final long matchedUid;

    public HeartbeatUnlockRequest(long matchedUid) {
        this.matchedUid = matchedUid;
    }
}
