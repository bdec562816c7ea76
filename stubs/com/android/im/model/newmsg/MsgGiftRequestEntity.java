/*
 * Stand-in for the IM SDK's gift request payload (com.android.im, not served): the other side asks
 * for this gift.
 */
package com.android.im.model.newmsg;

public class MsgGiftRequestEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public int giftId;
    public String name;
    public String image;
    public String animation;
    public int diamond;
    public int kind;
    public boolean voice;
}
