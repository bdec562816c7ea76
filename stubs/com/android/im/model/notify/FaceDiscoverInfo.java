/*
 * Stand-in for the IM SDK's face notice of a call (com.android.im, not served): whether the other
 * side's face is in the picture.
 */
package com.android.im.model.notify;

import java.io.Serializable;

public class FaceDiscoverInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The user whose face it is about. */
    public long uid;
    public String roomId;
    public boolean faceDiscover;
}
