package com.quatelor.live.data.source.http.response;

/**
 * The heartbeat match's daily limit (Gson): when matching opens again (ms on the server clock).
 */
public class HeartMatchCountResponse {
    private long openTime;

    public long getOpenTime() {
        return openTime;
    }
}
