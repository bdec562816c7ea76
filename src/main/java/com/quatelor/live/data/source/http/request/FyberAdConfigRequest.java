package com.quatelor.live.data.source.http.request;

/**
 * Claims a rewarded-video reward: the scene it was watched in and a unique id of the claim.
 */
public class FyberAdConfigRequest {
    private final String scene;
    private final String uuid;

    public FyberAdConfigRequest(String scene, String uuid) {
        this.scene = scene;
        this.uuid = uuid;
    }
}
