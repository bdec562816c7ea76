package com.quatelor.live.data.eventbus;

/**
 * Bus event: a rewarded ad paid out gold.
 */
public class FyberAdRewordEvent {
    private final long gold;

    public FyberAdRewordEvent(long gold) {
        this.gold = gold;
    }

    public long getGold() {
        return gold;
    }
}
