package com.quatelor.live.data.source.http.response;

/**
 * A backend reply read for its code and message only; the payload of the "account limited" event
 * (Gson).
 */
public class ServerBaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
