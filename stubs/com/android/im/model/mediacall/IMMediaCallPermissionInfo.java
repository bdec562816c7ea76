/*
 * Stand-in for the IM SDK's call permission answer (com.android.im, not served): the hub's
 * periodic yes to an ongoing call, with the times it charges by.
 */
package com.android.im.model.mediacall;

import java.io.Serializable;

public class IMMediaCallPermissionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String roomId;
    public IMMediaCallType callType = IMMediaCallType.VIDEO;
    public IMMediaCallError error = IMMediaCallError.UNKNOWN;
    /** Server time the call (or the friend call it turned into) started (ms). */
    public long startTime;
    /** Free time at the start of the call (ms). */
    public long freeTime;
    /** Length of the super call before it turned into a friend call (ms). */
    public long perCallTime;
    /** Whether the call has turned into a friend call. */
    public boolean transitionResult;
    /** Server time the paid time of the call runs out (ms); 0 when the hub does not know the price. */
    public long endTime;
    /** The user's diamonds after the last charge. */
    public int balance;

    @Override
    public String toString() {
        return "IMMediaCallPermissionInfo{" + roomId + ", " + error + ", start=" + startTime + ", free=" + freeTime
                + ", perCall=" + perCallTime + ", transition=" + transitionResult + ", end=" + endTime + ", balance=" + balance + "}";
    }
}
