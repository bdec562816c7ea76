/*
 * Stand-in for the IM SDK's payload of a call's guide line (com.android.im, not served): the offer
 * to turn the call into a friend call.
 */
package com.android.im.model.newmsg;

public class MsgLiveGuideEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    /** Whether a tap on the line accepts the offer (manual mode); false once it is on its way. */
    public boolean clickable;
}
