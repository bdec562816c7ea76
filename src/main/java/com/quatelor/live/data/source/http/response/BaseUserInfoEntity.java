package com.quatelor.live.data.source.http.response;

import java.io.Serializable;

/**
 * Fields every user record of the backend has (Gson).
 */
public class BaseUserInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long uid;
    private String timezone;
    /** The kind of account; the app follows the online status of all but type 1. */
    private int userType;

    public long getUid() {
        return uid;
    }

    /** The user's time-zone offset as last sent to the server. */
    public String getTimezone() {
        return timezone;
    }

    public int getUserType() {
        return userType;
    }
}
