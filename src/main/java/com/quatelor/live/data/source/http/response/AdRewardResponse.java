package com.quatelor.live.data.source.http.response;

import java.io.Serializable;

/**
 * Gold paid out for a watched rewarded ad, and how many more rewards are left today (Gson; the
 * reward dialog takes it in its arguments).
 */
public class AdRewardResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private int gold;
    private int count;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
