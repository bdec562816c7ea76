package com.quatelor.live.data.source.http.response;

/**
 * The VIP daily reward paid out (Gson).
 */
public class PostVipDailyRewardResponse {
    private long gold;

    public long getGold() {
        return gold;
    }
}
