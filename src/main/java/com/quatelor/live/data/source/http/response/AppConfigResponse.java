package com.quatelor.live.data.source.http.response;

/**
 * App-wide configuration from the backend (Gson).
 */
public class AppConfigResponse {
    /** Login types offered, comma separated: 0 = quick, 1 = Facebook, 2 = Google. */
    private String appAccountType;

    public String getAppAccountType() {
        return appAccountType;
    }
}
