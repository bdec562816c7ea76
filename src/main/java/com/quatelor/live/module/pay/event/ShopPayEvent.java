package com.quatelor.live.module.pay.event;

/**
 * Bus event: a purchase started from the shop ended, delivered (success) or not (cancelled, failed,
 * or refused by the backend).
 */
public class ShopPayEvent {
    private final boolean success;

    public ShopPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
