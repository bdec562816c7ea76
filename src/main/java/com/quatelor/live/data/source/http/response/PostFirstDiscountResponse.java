package com.quatelor.live.data.source.http.response;

/**
 * The first-purchase diamond reward paid out (Gson).
 */
public class PostFirstDiscountResponse {
    private long gold;

    public long getGold() {
        return gold;
    }
}
