/*
 * Serializable wrapper for one showFrame flag, fixed at construction because it has only a getter.
 */
package com.quatelor.live.data.eventbus;

import java.io.Serializable;

public class UpdateAvatarEvent implements Serializable {

    private boolean showFrame;

    public UpdateAvatarEvent(boolean showFrame) {
        this.showFrame = showFrame;
    }

    public boolean isShowFrame() {
        return showFrame;
    }
}
