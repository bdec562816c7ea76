/*
 * Stand-in for the IM SDK's call notice payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;

public class MsgMediaCallEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public IMMediaCallType callType = IMMediaCallType.VIDEO;
    public IMMediaCallMsgType callMsgType = IMMediaCallMsgType.END;
    /** Length of the call (ms). */
    public int duration;
    public String roomId;
    /** Whether the signed-in user placed the call. */
    public boolean caller;
    /** Price per minute (diamonds). */
    public int price;
    /** Set on the END record of a super call that turned into a friend call. */
    public boolean superCallEnd;
}
