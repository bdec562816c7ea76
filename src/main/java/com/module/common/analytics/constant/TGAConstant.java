package com.module.common.analytics.constant;

/**
 * Analytics constants: where a diamond or VIP purchase was started from.
 */
public class TGAConstant {

    /**
     * Where a diamond purchase (shop, pay dialog, recharge prompt) was opened from; {@link #from}
     * is the value the analytics events and the pay flow carry.
     */
    public enum PayDiamondFrom {
        UNKNOWN(0),
        HOME_DIAMOND(1),
        HOME_DIAMOND_LEFT(2),
        HOME_DIAMOND_CENTER(3),
        QUICK_MATCH_NOT_ENOUGH(4),
        RANDOM_MATCH_LIMIT_UNLOCK(5),
        MATCH_LIVE_FINISH_EXIT(6),
        MATCH_LIVE_FINISH_CALL(7),
        HISTORY_CALL(8),
        VIDEO_LIVING_NOT_ENOUGH(9),
        LIVE_VIDEO_GIFT(10),
        LIVE_GIFT_NOT_ENOUGH(11),
        CALL_RANDOM(12),
        CALL_PRIVATE(13),
        CARD_ONLINE(14),
        CARD_CALL(15),
        IM_GIFT_NOT_ENOUGH(16),
        IM_QUICK_GIFT_NOT_ENOUGH(17),
        IM_REQUEST_GIFT(18),
        IM_CHAT_CALL(19),
        CONVERSATION_CALL(20),
        EMPTY_FRIEND_MATCH(21),
        FRIEND_LIST(22),
        DEEP_LINK_CALL(23),
        ME_PROFILE_DIAMOND(24),
        PROFILE_CALL(25),
        DREAM_CALL(26),
        DREAM_NEW_LIST_MEDIA_CALL(27),
        DREAM_GODDESS_LIST_MEDIA_CALL(28),
        PUSH_DIAMOND(29);

        public final int from;

        PayDiamondFrom(int from) {
            this.from = from;
        }

        /** The constant whose {@link #from} is the given value; UNKNOWN for a value none has. */
        public static PayDiamondFrom valueOf(int from) {
            for (PayDiamondFrom payFrom : values()) {
                if (payFrom.from == from) {
                    return payFrom;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Where a VIP purchase (member page, VIP shop item) was opened from; {@link #from} is the value
     * the analytics events and the pay flow carry.
     */
    public enum PayVipFrom {
        DEFAULT(0),
        HOME_ACTION(1),
        MATCH_END_CALL(2),
        HISTORY_CALL(3),
        LIVING_SWITCH_CAMERA(4),
        LIVING_TRANSLATE_LIMIT(5),
        MATCH_MUTE(6),
        SMALL_SHOP(7),
        BIG_SHOP(8),
        HALF_SHOP(9),
        MESSAGE_SEND(10),
        IM_CAMERA(11),
        IM_PICTURE(12),
        IM_SEND_GIFT(13),
        IM_GIF(14),
        IM_TRANSLATE_LIMIT(15),
        IM_VOICE(16),
        IM_CALL(17),
        ME_ACTION(18),
        PROFILE_CALL(19),
        DREAM_LOVER_LOCK(20);

        public final int from;

        PayVipFrom(int from) {
            this.from = from;
        }
    }
}
