package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * Gets the messages of a live call (texts, gifts, guides), received or made locally, on the main
 * thread. Registered with IMHandlerManager.addLiveVideoMsgHandler.
 */
public interface LiveVideoMsgHandler {
    void onLiveMessage(IMMessage message);
}
