/*
 * Stand-in for the IM SDK's call errors (com.android.im, not served).
 */
package com.android.im.model.mediacall;

public enum IMMediaCallError {
    /** No error. */
    UNKNOWN,
    /** The diamonds ran out: the call must end. */
    MEDIA_CALL_END,
    /** The room is not known to the hub. */
    ROOM_NOT_FOUND,
    /** The hub could not be reached. */
    NETWORK
}
