/*
 * Read-only wrapper for one playSound flag; it is Serializable, so it can go through Java
 * serialization.
 */
package com.quatelor.live.data.eventbus;

import java.io.Serializable;

public class PlaySoundEvent implements Serializable {

    private boolean playSound;

    public PlaySoundEvent(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean isPlaySound() {
        return playSound;
    }
}
