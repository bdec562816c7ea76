/*
 * Holds a scene code, one of PROFILE, VIDEO or VIP, in a public field.
 */
package com.quatelor.live.data.eventbus;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InterstitialAdEvent {

    public static final int PROFILE = 0;
    public static final int VIDEO = 1;
    public static final int VIP = 2;

    public int scene;

    public InterstitialAdEvent(@Scene int scene) {
        this.scene = scene;
    }

    /**
     * Source-retention IntDef: Android lint flags callers that pass other ints to the constructor,
     * but nothing checks at run time, and the public field can be reassigned freely.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PROFILE, VIDEO, VIP})
    public @interface Scene {}

}
