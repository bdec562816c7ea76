package com.quatelor.live.data.source.http.response;

/**
 * A newer version of the app (Gson): its name, what changed, where to get it and whether the
 * installed one may still be used.
 */
public class AppVersionResponse {
    private String versionName;
    private String content;
    private String url;
    private boolean forceUpdate;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
