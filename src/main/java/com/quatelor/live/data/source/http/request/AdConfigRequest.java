package com.quatelor.live.data.source.http.request;

/**
 * Claims the diamond reward of a watched ad, with the device's id.
 */
public class AdConfigRequest {
    private final String uuid;

    public AdConfigRequest(String uuid) {
        this.uuid = uuid;
    }
}
