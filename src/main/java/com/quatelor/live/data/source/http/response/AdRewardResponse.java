package com.quatelor.live.data.source.http.response;

/**
 * Gold paid out for a watched rewarded ad (Gson).
 */
public class AdRewardResponse {
    private long gold;

    public long getGold() {
        return gold;
    }
}
