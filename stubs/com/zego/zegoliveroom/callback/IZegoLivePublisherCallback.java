/*
 * Stand-in for the video SDK's publisher callback (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public interface IZegoLivePublisherCallback {
    /** stateCode 0: the stream is published. */
    void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo);

    /** Every three seconds while publishing. */
    void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality);
}
