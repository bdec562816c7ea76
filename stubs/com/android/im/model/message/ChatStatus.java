/*
 * Stand-in for the IM SDK's message states (com.android.im, not served): the values of
 * IMMessage.status.
 */
package com.android.im.model.message;

public enum ChatStatus {
    /** Handed to the hub, no answer yet. */
    SENDING(0),
    /** The hub took it. */
    SEND_SUCCESS(1),
    /** The hub refused it, or it could not be reached. */
    SEND_FAIL(2),
    /** The other side has read it. */
    SEND_READED(3),
    /** Received, not yet read. */
    RECV_UNREAD(4),
    /** Received and read. */
    RECV_READED(5);

    private final int value;

    ChatStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The state of a stored value; RECV_READED for an unknown one. */
    public static ChatStatus valueOf(int value) {
        for (ChatStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return RECV_READED;
    }
}
