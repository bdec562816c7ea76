/*
 * Stand-in for the IM SDK's command types (com.android.im, not served): commands the hub sends
 * that are no chat messages.
 */
package com.android.im.model.message;

public enum CmdType {
    /** The other side is typing. */
    TYPING,
    /** A gift could not be paid: the sender's diamonds are too few. */
    INSUFFICIENT_BALANCE,
    /** The other side read the conversation. */
    READ,
    /** The user's balance changed on the server. */
    BALANCE_CHANGED,
    UNKNOWN;

    /** The type of a wire name; UNKNOWN for one this client does not know. */
    public static CmdType of(String name) {
        for (CmdType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
