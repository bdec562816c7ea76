package unnamed;

import com.android.im.model.message.ConvType;

/**
 * One row of the conversation list: a conversation, or a folder row (GREET, SAME_GENDER) that
 * stands for the greetings of strangers, with the row's own state (selected in edit mode, online,
 * an add-friend request on the way).
 */
public class ConversationItem extends IMConversation {
    /** Conversations a folder row stands for; 1 for a plain row. */
    public int count = 1;
    public boolean selected;
    /** SubOnlineStatusInfo type of the other user; -1 when unknown. */
    public int onlineStatus = -1;
    /** Set while an add-friend request for the row's user is on its way. */
    public boolean addFriendPending;

    public ConversationItem() {
    }

    public ConversationItem(long uid, ConvType convType) {
        super(uid, convType);
    }

    public static ConversationItem from(IMConversation conversation) {
        ConversationItem item = new ConversationItem();
        item.copyFrom(conversation);
        return item;
    }

    public boolean isFolder() {
        return convType == ConvType.GREET || convType == ConvType.SAME_GENDER;
    }
}
