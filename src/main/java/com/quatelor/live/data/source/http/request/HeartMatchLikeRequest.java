package com.quatelor.live.data.source.http.request;

/**
 * Likes or passes on a heartbeat match.
 */
public class HeartMatchLikeRequest {
    private final long matchedUid;
    /** 1 like, 0 pass. */
    private final int like;

    public HeartMatchLikeRequest(long matchedUid, int like) {
        this.matchedUid = matchedUid;
        this.like = like;
    }
}
