/*
 * Serializable pair of a scene string and an int liveTime, both in public fields that any holder
 * can change.
 */
package com.quatelor.live.data.eventbus;

import java.io.Serializable;

public class VipDiscountEvent implements Serializable {

    public String scene;
    public int liveTime;

    public VipDiscountEvent(String scene, int liveTime) {
        this.scene = scene;
        this.liveTime = liveTime;
    }

}
