/*
 * Stand-in for the IM SDK's message directions (com.android.im, not served).
 */
package com.android.im.model.message;

public enum ChatDirection {
    /** Sent by the signed-in user. */
    SEND,
    /** Received from the other side. */
    RECV
}
