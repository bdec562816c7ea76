package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * Receives the IM system messages about free diamonds and VIP.
 */
public interface IMDiamondMsgHandler {
    /** The server's countdown to the next free-diamond award. */
    void onMessageCountDown(IMMessage message);

    /** A free-diamond award arrived. */
    void onMessageReceived(IMMessage message);

    void onVipMessageExpired(IMMessage message);

    /** The VIP daily reward is ready. */
    void onVipMessageReceived(IMMessage message);
}
