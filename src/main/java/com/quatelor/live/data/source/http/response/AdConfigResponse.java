package com.quatelor.live.data.source.http.response;

/**
 * Whether the ad shown in the message list may pay out its diamond reward (Gson).
 */
public class AdConfigResponse {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
