package com.quatelor.live.data.source.http.response;

/**
 * A number the moments endpoints answer with, such as a like or message count (Gson).
 */
public class MomentsIntegerResponse {
    private long result;

    public long getResult() {
        return result;
    }
}
