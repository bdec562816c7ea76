/*
 * Shows a one-off notice over the current activity. build wraps the activity,
 * setOnNotificationClickListener may add a tap listener, and showNotification adds a fixed
 * reward-diamonds text at the top of the activity's content frame. The notice is removed after
 * SHOW_MS or on a tap.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatelor.live.R;

/**
 * An in-app notice sliding in at the top of the current screen for a few seconds; a tap on it is
 * reported and takes it away.
 */
public class NotificationBuilder {
    /**
     * 4000 ms, so the notice stays four seconds unless it is tapped first.
     */
    private static final long SHOW_MS = 4000;

    private final Activity activity;
    private NotificationClickListener listener;

    private NotificationBuilder(Activity activity) {
        this.activity = activity;
    }

    public static NotificationBuilder build(Activity activity) {
        return new NotificationBuilder(activity);
    }

    public NotificationBuilder setOnNotificationClickListener(NotificationClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showNotification() {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView notice = new TextView(activity);
        notice.setText(R.string.notice_reward_diamonds);
        notice.setTextColor(activity.getColor(R.color.white));
        notice.setBackgroundResource(R.drawable.bg_reward_bar);
        // 14 dp, used both as inner padding and as the side and top margins.
        int padding = DensityUtils.dp2px(14);
        notice.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // The top margin adds the status bar height, so the notice sits just below the bar, one
        // padding lower.
        params.setMargins(padding, StatusBarConfig.getStatusBarHeight(activity) + padding, padding, 0);
        notice.setOnClickListener(v -> {
            content.removeView(notice);
            // The listener is read at tap time, so one set after showNotification still gets the
            // tap.
            if (listener != null) {
                listener.onNotificationClick();
            }
        });
        content.addView(notice, params);
        notice.postDelayed(() -> content.removeView(notice), SHOW_MS);
    }
}
