package com.quatelor.live.module.match.videocall;

/**
 * Content (as JSON) of the message that asks the peer to turn a super call into a friend call:
 * whether the switch was asked automatically (callBack) and the friend call's price.
 */
public class SuperCallTransformBean {
    private final boolean callBack;
    private final int price;

    public SuperCallTransformBean(boolean callBack, int price) {
        this.callBack = callBack;
        this.price = price;
    }

    public boolean isCallBack() {
        return callBack;
    }

    public int getPrice() {
        return price;
    }
}
