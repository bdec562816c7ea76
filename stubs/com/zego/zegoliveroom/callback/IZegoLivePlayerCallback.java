/*
 * Stand-in for the video SDK's player callback (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface IZegoLivePlayerCallback {
    /** stateCode 0: the stream plays. */
    void onPlayStateUpdate(int stateCode, String streamID);

    /** Every three seconds while playing. */
    void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality);

    /** The first frame of the stream was rendered, at this size. */
    void onVideoSizeChangedTo(String streamID, int width, int height);
}
