/*
 * Copies every stored column of a conversation row into a new IMConversation, which the IM layer
 * dispatches to its handlers.
 */
package unnamed;

/**
 * Turns stored conversation rows into the values the IM layer dispatches.
 */
public final class ConversationConverter {
    private ConversationConverter() {
    }

    /**
     * po must not be null. The type comes through getConvType, which rebuilds the enum from the
     * stored int.
     */
    public static IMConversation parseFromConversationPO(ConversationPO po) {
        IMConversation c = new IMConversation(po.getConvId(), po.getConvType());
        c.nickname = po.getNickname();
        c.avatar = po.getAvatar();
        c.gender = po.getGender();
        c.userType = po.getUserType();
        c.vip = po.isVip();
        c.country = po.getCountry();
        c.lastMsgId = po.getLastMsgId();
        c.lastMsgType = po.getLastMsgType();
        c.lastContent = po.getLastContent();
        // The stored direction int becomes a boolean here: only 1 counts as received.
        c.lastReceived = po.isLastReceived();
        c.lastTime = po.getLastTime();
        c.unread = po.getUnread();
        c.friendStatus = po.getFriend();
        c.greet = po.isGreet();
        c.greeted = po.isGreeted();
        c.lastUpdateTime = po.getLastUpdateTime();
        return c;
    }
}
