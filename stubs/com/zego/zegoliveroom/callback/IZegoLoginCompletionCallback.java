/*
 * Stand-in for the video SDK's room login callback (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    /** errorCode 0: logged in; streamList holds the streams the others publish already. */
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
