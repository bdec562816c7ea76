package com.quatelor.live.data.source.http.response;

/**
 * App-wide configuration from the backend (Gson).
 */
public class AppConfigResponse {
    /** Login types offered, comma separated: 0 = quick, 1 = Facebook, 2 = Google. */
    private String appAccountType;
    /** How many rows before the end of a feed the next page is loaded. */
    private int feedPreLoadNumber;

    public String getAppAccountType() {
        return appAccountType;
    }

    public int getFeedPreLoadNumber() {
        return feedPreLoadNumber;
    }
}
