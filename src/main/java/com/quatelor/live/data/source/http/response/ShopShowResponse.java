package com.quatelor.live.data.source.http.response;

/**
 * Whether the shop shows an offer (Gson).
 */
public class ShopShowResponse {
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
