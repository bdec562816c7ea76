/*
 * Stand-in for the IM SDK's gift scenes (com.android.im, not served): where a gift was sent from.
 */
package com.android.im.model.message;

public enum GiftScene {
    /** From the chat's gift panel. */
    NORMAL(1),
    /** Answering the other side's gift request. */
    ANCHOR_GIVE_BACK(2),
    /** During a video call. */
    MEDIA_CALL(3);

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
