/*
 * Stand-in for the IM SDK's system notification types (com.android.im, not served): the classify
 * of a SingleNotifyInfo and the type of a guide (system) message.
 */
package com.android.im.model.notify;

public enum SysNotifyType {
    MESSAGE(1), GEM_GOLD_1(2), GEM_GOLD_2(3), REPORT_GUIDE(4), VIOLATION_WARNING(5),
    /** The countdown to the next free-diamond award (extra: nextTime, intervalTime). */
    DIAMOND_COUNT_DOWN(6),
    /** A free-diamond award is ready (extra: code, configId, gold, nextTime, ...). */
    DIAMOND_AWARD(7),
    /** The VIP membership ended. */
    VIP_EXPIRED(8),
    /** The VIP daily reward is ready. */
    VIP_DAILY_REWARD(9),
    /** A plain notice of the official team. */
    OFFICIAL_NOTICE(10);

    private final int value;

    SysNotifyType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The type with this value, or null. */
    public static SysNotifyType valueOf(int value) {
        for (SysNotifyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
