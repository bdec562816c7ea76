package unnamed;

import com.android.im.model.notify.SingleNotifyInfo;

import java.util.List;

/**
 * Gets the hub's system notices that are no chat messages (report guide, violation warning), on
 * the main thread. Registered with IMHandlerManager.addSysNotifyHandler.
 */
public interface SysNotifyHandler {
    void onLiveReport(List<SingleNotifyInfo> notifyInfos);
}
