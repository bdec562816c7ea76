package com.quatelor.live.data.source.http.request;

/**
 * Claims the VIP daily reward that an IM message announced.
 */
public class VipPostRequest {
    private final String msgId;

    public VipPostRequest(String msgId) {
        this.msgId = msgId;
    }
}
