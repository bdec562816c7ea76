package com.quatelor.live.module.pay.event;

/**
 * Bus event: a purchase went through; isVip tells a VIP purchase from a diamond one.
 */
public class PayResultEvent {
    private final boolean vip;

    public PayResultEvent(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
