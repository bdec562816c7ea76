/*
 * Posts one notification for an IM award message and removes it by the same id. The show method
 * checks that notifications are enabled, ensures the message channel, picks a title, and wraps the
 * message in a broadcast PendingIntent. The cancel method clears whatever is shown under
 * ID_DIAMOND, so a newer award replaces an older one.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;

/**
 * The notification of an IM diamond award (an official message): shown when the award arrives,
 * removed when the official messages are on screen.
 */
public final class ImNotificationUtils {
    /**
     * Used as both the notification id and the PendingIntent request code, so show and cancel
     * address the same notification.
     */
    private static final int ID_DIAMOND = 2;

    private ImNotificationUtils() {
    }

    /** Shows the award message; a tap opens the official messages through MessageBroadcastReceiver. */
    public static void showImDiamondNotification(IMMessage message) {
        Context context = VideoChatApp.get();
        if (!NotificationUtils.isNotificationEnabled(context)) {
            return;
        }
        NotificationUtils.ensureChannel(context, NotificationUtils.CHANNEL_MESSAGE, R.string.im_channel_messages);
        // Uses the guide entity's title when the extension data is a MsgGuideEntity with a
        // non-empty title; otherwise uses the default title string.
        String title = message.extensionData instanceof MsgGuideEntity
                && !TextUtils.isEmpty(((MsgGuideEntity) message.extensionData).title)
                ? ((MsgGuideEntity) message.extensionData).title : context.getString(R.string.im_notification_title);
        Intent tap = new Intent(NotificationUtils.ACTION_MESSAGE).setClassName(context, NotificationUtils.RECEIVER)
                .putExtra("data", message);
        // FLAG_UPDATE_CURRENT makes the existing intent for this request code carry the newest
        // message extra.
        PendingIntent pending = PendingIntent.getBroadcast(context, ID_DIAMOND, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_MESSAGE)
                .setSmallIcon(R.drawable.im_notification_icon)
                .setContentTitle(title)
                .setContentText(message.content)
                .setAutoCancel(true)
                .setContentIntent(pending);
        NotificationManagerCompat.from(context).notify(ID_DIAMOND, builder.build());
    }

    public static void cancelImDiamondNotification() {
        NotificationManagerCompat.from(VideoChatApp.get()).cancel(ID_DIAMOND);
    }
}
