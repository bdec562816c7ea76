/*
 * Stand-in for the IM SDK's conversation kinds (com.android.im, not served).
 */
package com.android.im.model.message;

public enum ConvType {
    /** A one-to-one chat. */
    SINGLE(0),
    /** The folder of strangers who greeted the user. */
    GREET(1),
    /** The folder of greetings from users of the same gender. */
    SAME_GENDER(2),
    /** The official team's messages. */
    OFFICIAL(3);

    private final int value;

    ConvType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The kind of a stored value; SINGLE for an unknown one. */
    public static ConvType valueOf(int value) {
        for (ConvType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return SINGLE;
    }
}
