/*
 * Stand-in for the IM SDK's call signal kinds (com.android.im, not served): what happened to a
 * call, as a call notice or finish info says.
 */
package com.android.im.model.mediacall;

public enum IMMediaCallMsgType {
    /** The call was placed. */
    REQUEST,
    /** The callee accepted. */
    ACCEPT,
    /** The callee declined. */
    DECLINE,
    /** The other side declined this user's call. */
    DECLINE_BY,
    /** The caller gave up before an answer. */
    CANCEL,
    /** The other side gave up calling this user. */
    CANCEL_BY,
    /** Nobody answered. */
    TIMEOUT,
    /** The call ended after it was connected. */
    END
}
