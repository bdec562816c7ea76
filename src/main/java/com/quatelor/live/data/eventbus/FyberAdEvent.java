package com.quatelor.live.data.eventbus;

/**
 * Bus event: a rewarded video was watched to the end in a scene; its reward is to be claimed.
 */
public class FyberAdEvent {
    private final int scene;

    public FyberAdEvent(int scene) {
        this.scene = scene;
    }

    public int getScene() {
        return scene;
    }
}
