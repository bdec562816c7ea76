/*
 * Stand-in for the IM SDK's call kinds (com.android.im, not served).
 */
package com.android.im.model.mediacall;

public enum IMMediaCallType {
    VIDEO, AUDIO
}
