package unnamed;

/**
 * A tap on an in-app notice.
 */
public interface NotificationClickListener {
    void onNotificationClick();
}
