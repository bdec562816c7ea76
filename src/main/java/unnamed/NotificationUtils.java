package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;

/**
 * The app's notifications: one per conversation for incoming IM messages (a tap goes through
 * MessageBroadcastReceiver to the chat), and the plain notices of other screens.
 */
public final class NotificationUtils {
    public static final String CHANNEL_MESSAGE = "im_message";
    public static final String CHANNEL_COMMON = "common";
    /** Action of a tap on a message notification, handled by MessageBroadcastReceiver. */
    public static final String ACTION_MESSAGE = "com.quatelor.live.MESSAGE_ACTION";
    static final String RECEIVER = "com.quatelor.live.module.message.recevier.MessageBroadcastReceiver";
    /** Id of the common notice; conversation notifications use ids from their uid. */
    private static final int ID_COMMON = 1;

    private NotificationUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Shows (or replaces) the conversation's notification for a received message: the sender's
     * name and the message's summary line.
     */
    public static void showMessageNotification(Context context, IMMessage message) {
        if (!isNotificationEnabled(context)) {
            return;
        }
        ensureChannel(context, CHANNEL_MESSAGE, R.string.im_channel_messages);
        IMUser sender = message.fromUser != null ? message.fromUser : IMUserManager.getInstance().queryUser(message.convId);
        String title = sender != null && !TextUtils.isEmpty(sender.getNickname())
                ? sender.getNickname() : context.getString(R.string.im_notification_title);
        Intent tap = new Intent(ACTION_MESSAGE).setClassName(context, RECEIVER).putExtra("data", message);
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId(message.convId), tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_MESSAGE)
                .setSmallIcon(R.drawable.im_notification_icon)
                .setContentTitle(title)
                .setContentText(UnreadMessageManager.summary(message))
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setWhen(message.timestamp)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationManagerCompat.from(context).notify(notificationId(message.convId), builder.build());
    }

    /** Removes the conversation's notification. */
    public static void cancelNotificationByConversation(long convId) {
        NotificationManagerCompat.from(VideoChatApp.get()).cancel(notificationId(convId));
    }

    /** Shows a plain notice of the app with the text and icon; a tap opens the app. */
    public static void showCommonRequestNotification(int textRes, int iconRes) {
        Context context = VideoChatApp.get();
        if (!isNotificationEnabled(context)) {
            return;
        }
        ensureChannel(context, CHANNEL_COMMON, R.string.im_channel_common);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_COMMON)
                .setSmallIcon(iconRes)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textRes))
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, ID_COMMON, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(ID_COMMON, builder.build());
    }

    static void ensureChannel(Context context, String id, int nameRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, context.getString(nameRes),
                        NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    // Conversation notifications get ids of their own range, away from the fixed ids.
    static int notificationId(long convId) {
        return 1000 + (int) (convId % 1_000_000_000L);
    }
}
