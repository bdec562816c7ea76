package unnamed;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;

/**
 * Gets the online states of subscribed users (UserOnlineStatusManager) on the main thread.
 * Registered with IMHandlerManager.addOnlineStatusHandler.
 */
public interface OnlineStatusHandler {
    void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> infos);
}
