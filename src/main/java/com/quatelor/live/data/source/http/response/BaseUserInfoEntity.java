package com.quatelor.live.data.source.http.response;

/**
 * Fields every user record of the backend has (Gson).
 */
public class BaseUserInfoEntity {
    private long uid;
    private String timezone;

    public long getUid() {
        return uid;
    }

    /** The user's time-zone offset as last sent to the server. */
    public String getTimezone() {
        return timezone;
    }
}
