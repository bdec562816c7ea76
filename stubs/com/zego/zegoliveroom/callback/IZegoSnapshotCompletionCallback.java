/*
 * Stand-in for the video SDK's snapshot callback (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.callback;

import android.graphics.Bitmap;

public interface IZegoSnapshotCompletionCallback {
    /** The picture, or null when there was none. */
    void onZegoSnapshotCompletion(Bitmap bitmap);
}
