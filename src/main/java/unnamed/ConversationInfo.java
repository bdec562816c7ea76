package unnamed;

import com.android.im.model.message.ConvType;

/**
 * The identity of a conversation: the other user (uid, also under its old name userId) and the
 * kind of conversation.
 */
public class ConversationInfo {
    /** The other user's uid; the same value as uid. */
    public long userId;
    /** The other user's uid, which is also the conversation id. */
    public long uid;
    public ConvType convType = ConvType.SINGLE;

    public ConversationInfo() {
    }

    public ConversationInfo(long uid, ConvType convType) {
        this.uid = uid;
        this.userId = uid;
        this.convType = convType;
    }
}
