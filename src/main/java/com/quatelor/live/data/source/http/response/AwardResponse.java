package com.quatelor.live.data.source.http.response;

/**
 * A claimed free-diamond award (Gson): the diamonds paid out and when the next award comes (ms
 * since the epoch).
 */
public class AwardResponse {
    private long gold;
    private long nextTime;

    public long getGold() {
        return gold;
    }

    public long getNextTime() {
        return nextTime;
    }
}
