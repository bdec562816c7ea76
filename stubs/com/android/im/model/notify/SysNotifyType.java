/*
 * Stand-in for the IM SDK's system notification types (com.android.im, not served).
 */
package com.android.im.model.notify;

public enum SysNotifyType {
    MESSAGE(1), GEM_GOLD_1(2), GEM_GOLD_2(3), REPORT_GUIDE(4), VIOLATION_WARNING(5);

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
