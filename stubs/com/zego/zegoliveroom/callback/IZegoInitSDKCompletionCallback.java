/*
 * Stand-in for the video SDK's init callback (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    /** errorCode 0: the SDK is ready. */
    void onInitSDK(int errorCode);
}
