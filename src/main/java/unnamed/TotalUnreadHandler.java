package unnamed;

/**
 * Gets the number of unread messages over all conversations whenever it changes, on the main
 * thread. Registered with IMHandlerManager.addTotalUnreadHandler.
 */
public interface TotalUnreadHandler {
    void onTotalUnreadCountChanged(int totalUnread);
}
