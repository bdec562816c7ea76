package com.quatelor.live.data.source.http.response;

import java.io.Serializable;

/**
 * The rewarded ad offered when leaving the diamond shop (Gson; kept locally, handed to its dialog).
 */
public class BigShopAdResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private int adId;

    public int getAdId() {
        return adId;
    }
}
