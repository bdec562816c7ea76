package unnamed;

import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;

/**
 * Gets the call signals of the hub (incoming call, accepted, connected, error, finished) and the answers to the
 * running call permission requests (LiveMessageSender.startMediaCallPermissionReq), on the main
 * thread. Implementers override what they use. Registered with IMHandlerManager.addMediaCallHandler.
 */
public interface MediaCallPermissionListener {
    /** The user fromUid calls this user in the room. */
    default void onRequest(long fromUid, String roomId) {
    }

    default void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    default void onConnected(IMMediaCallConnectInfo info) {
    }

    default void onError(IMMediaCallErrorInfo info) {
    }

    default void onFinished(IMMediaCallFinishInfo info) {
    }

    default void onPermission(IMMediaCallPermissionInfo info) {
    }
}
