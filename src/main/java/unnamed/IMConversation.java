package unnamed;

import com.android.im.model.message.ConvType;

/**
 * A conversation as the IM layer reports it to the screens (dispatched on a change or a
 * deletion): the stored row's values.
 */
public class IMConversation extends ConversationInfo {
    public String nickname;
    public String avatar;
    public int gender;
    public int userType;
    public boolean vip;
    public String country;
    public String lastMsgId;
    public int lastMsgType;
    public String lastContent;
    public boolean lastReceived;
    public long lastTime;
    public int unread;
    /** -1 none, 0 requested by this user, 1 friends, 2 requested by the other user. */
    public int friendStatus = -1;
    /** The other user wrote first and this user has not written back yet. */
    public boolean greet;
    /** This user answered the greeting. */
    public boolean greeted;
    public long lastUpdateTime;

    public IMConversation() {
    }

    public IMConversation(long uid, ConvType convType) {
        super(uid, convType);
    }

    public static IMConversation parseFromConversationPO(ConversationPO po) {
        return ConversationConverter.parseFromConversationPO(po);
    }

    public boolean isGreet() {
        return greet;
    }

    void copyFrom(IMConversation other) {
        uid = other.uid;
        userId = other.userId;
        convType = other.convType;
        nickname = other.nickname;
        avatar = other.avatar;
        gender = other.gender;
        userType = other.userType;
        vip = other.vip;
        country = other.country;
        lastMsgId = other.lastMsgId;
        lastMsgType = other.lastMsgType;
        lastContent = other.lastContent;
        lastReceived = other.lastReceived;
        lastTime = other.lastTime;
        unread = other.unread;
        friendStatus = other.friendStatus;
        greet = other.greet;
        greeted = other.greeted;
        lastUpdateTime = other.lastUpdateTime;
    }
}
