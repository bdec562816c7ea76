package com.quatelor.live.module.lrpush;

/**
 * The offer popups a push can lead to, by the index the push's link carries.
 */
public enum PushDialogType {
    DIAMOND(1), ADD_FRIEND(2), FIERY_VIDEO(3), HEART_MATCH(4), MULTI_RECOMMEND(5), SINGLE_RECOMMEND(6), SIMULATION_CALL(7);

    private final int index;

    PushDialogType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /** The type with this index, or null. */
    public static PushDialogType valueOf(int index) {
        for (PushDialogType type : values()) {
            if (type.index == index) {
                return type;
            }
        }
        return null;
    }
}
