package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * What the chat's message list tells its screen: a message was sent to the user uid, and a gift
 * (sent or received) should play its effect.
 */
public interface MessageListCallback {
    void checkSendEvent(long uid);

    void showEffectGift(IMMessage message);
}
