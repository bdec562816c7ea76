package com.quatelor.live.data.source.http.response;

/**
 * The user's diamond balance (Gson).
 */
public class UserGoldResponse {
    private int gold;

    public int getGold() {
        return gold;
    }
}
