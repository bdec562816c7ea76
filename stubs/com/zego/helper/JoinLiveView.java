/*
 * Stand-in for the video SDK's helper layer view holder (com.zego.helper, the sample code shipped
 * with the video SDK, not served): a render view and the stream shown in it.
 */
package com.zego.helper;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * The view a stream renders into: the own camera (isLocal) or another member's stream. streamID
 * is the stream shown, by the engine set with setZegoLiveRoom.
 */
public class JoinLiveView {
    public final TextureView textureView;
    public final boolean isLocal;
    public String streamID;
    private ZegoLiveRoom zegoLiveRoom;

    public JoinLiveView(TextureView textureView, boolean isLocal, String streamID) {
        this.textureView = textureView;
        this.isLocal = isLocal;
        this.streamID = streamID;
    }

    public void setZegoLiveRoom(ZegoLiveRoom zegoLiveRoom) {
        this.zegoLiveRoom = zegoLiveRoom;
    }
}
