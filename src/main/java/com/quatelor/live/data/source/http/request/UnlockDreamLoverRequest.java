package com.quatelor.live.data.source.http.request;

/**
 * Unlocks a card of the dream-lover grid.
 */
public class UnlockDreamLoverRequest {
    private final long uid;

    public UnlockDreamLoverRequest(long uid) {
        this.uid = uid;
    }
}
