/*
 * Stand-in for the IM SDK's gift message payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

public class MsgGiftEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public enum GiftType {
        NORMAL(1), LUCKY(2);

        private final int value;

        GiftType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public int giftId;
    public String name;
    public String image;
    /** Animation file of the gift effect; empty for none. */
    public String animation;
    /** One of GiftType's values. */
    public int giftType;
    /** Price in diamonds. */
    public int diamond;
    public int kind;
    /** Whether the effect has sound. */
    public boolean voice;
    public int count = 1;
    /** Value of the GiftScene the gift was sent from. */
    public int scene;
}
