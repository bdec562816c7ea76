/*
 * Holds one stream id string in a public field set by the constructor.
 */
package com.quatelor.live.data.eventbus;

public class UserLivePreloadExitEvent {

    public String streamId;

    public UserLivePreloadExitEvent(String streamId) {
        this.streamId = streamId;
    }
}
