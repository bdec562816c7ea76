package com.quatelor.live.data.source.http.response;

/**
 * The result of liking a heartbeat match (Gson).
 */
public class HeartMatchLikeResponse {
    private int like;
    private long matchId;

    /** 1 when only the user likes the matched user, 2 when both like each other (0 after a pass). */
    public int getLike() {
        return like;
    }

    /** The server's id of the match; later matches have higher ids. */
    public long getMatchId() {
        return matchId;
    }
}
