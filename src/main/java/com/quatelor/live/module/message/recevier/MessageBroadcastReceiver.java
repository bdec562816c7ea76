/*
 * Handles broadcasts sent when a notification is tapped. For message actions, it builds an intent
 * to either the official-message screen or a chat screen and starts it from the live top activity.
 * If there is no live top activity, it sends a pending intent stack of MainActivity plus the
 * target, and falls back to a direct start if that is canceled; a push-click event is then
 * recorded. The system-notify action opens the notification's link through DeepLinkRouter, and the
 * media-call delete action stops the ringing. Any throwable inside onReceive is caught and logged.
 */
package com.quatelor.live.module.message.recevier;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.message.OfficialMessageActivity;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AppLogger;
import unnamed.DeepLinkRouter;
import unnamed.LogUtils;
import unnamed.TopActivityHolder;

public class MessageBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = MessageBroadcastReceiver.class.getSimpleName();

    private void moveAppToFront(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : recentTasks) {
                if (context.getPackageName().equals(task.topActivity.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Broadcasts with no action are ignored.
            if (null == action) {
                return;
            }
            switch (action) {
                case "com.quatelor.live.MESSAGE_ACTION":
                case "com.quatelor.live.MESSAGE_FLOAT_ACTION":
                    AppLogger.i(TAG, "click new message:" + action);
                    Serializable msgData = intent.getSerializableExtra("data");
                    // The "data" extra must be an IMMessage; anything else, including a missing
                    // extra, skips both the launch and the analytics event.
                    if (msgData instanceof IMMessage) {
                        IMMessage message = (IMMessage) msgData;
                        Intent intent1;
                        if (ChatType.GUIDANCE == message.msgType) {
                            intent1 = new Intent(context, OfficialMessageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("bundle_data", message.convId);
                            bundle.putString("bundle_from", "1");
                            intent1.putExtras(bundle);
                            // SINGLE_TOP reuses the official-message screen if it is already on
                            // top instead of stacking a second copy.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else {
                            // The chat screen receives source 7 for a normal message tap and 13
                            // for the float action, together with the label "Notify".
                            int source = 7;
                            if (TextUtils.equals(action, "com.quatelor.live.MESSAGE_FLOAT_ACTION")) {
                                source = 13;
                            }
                            intent1 = IMChatActivity.getOpenIntent(context,
                                    message.convId,
                                    IMUser.parseFromMessage(message),
                                    source,
                                    "Notify");
                        }
                        Activity activity = TopActivityHolder.getInstance().getTopActivity();
                        // The top activity is used only while it is neither destroyed nor
                        // finishing, so the new screen opens in the app's existing task.
                        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
                            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent1);
                        } else {
                            // NEW_TASK is required here because the intent may be started from the
                            // receiver's non-activity context.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // getActivities puts MainActivity beneath the target, so Back from the
                            // target returns to MainActivity. FLAG_UPDATE_CURRENT refreshes the
                            // extras of a matching pending intent with request code 0.
                            PendingIntent pendingIntent = PendingIntent.getActivities(context, 0,
                                    new Intent[]{new Intent(context, MainActivity.class), intent1},
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                // If the pending intent was canceled, the screen is started
                                // directly; intent1 already carries NEW_TASK at this point.
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent1);
                            }
                        }

                        // templateId stays -1 unless the message's extension data is a
                        // MsgGuideEntity.
                        long templateId = -1;
                        if (message.extensionData instanceof MsgGuideEntity) {
                            templateId = ((MsgGuideEntity) message.extensionData).templateId;
                        }
                        AnalyticsUtils.sendPushEvent("push_click", SysNotifyType.MESSAGE,
                                message.content, templateId);
                    }
                    break;
                case "com.quatelor.live.SYS_NOTIFY_ACTION":
                    AppLogger.i(TAG, "click new sys notify:" + action);
                    Serializable sysData = intent.getSerializableExtra("data");
                    if (sysData instanceof SingleNotifyInfo) {
                        SingleNotifyInfo notifyInfo = (SingleNotifyInfo) sysData;
                        DeepLinkRouter.get().handleMessage(context, notifyInfo.jumpLink);
                        // SysNotifyType.valueOf throws for a classify name it does not know. In
                        // that case, the outer catch logs the error and no event is sent, although
                        // the deep link has already been handled.
                        AnalyticsUtils.sendPushEvent("push_click",
                                SysNotifyType.valueOf(notifyInfo.classify), notifyInfo.content,
                                notifyInfo.templateId, notifyInfo);
                    }
                    break;
                case "com.quatelor.live.MEDIA_CALL_ACTION_DELETE":
                    // Stopping the ring goes through the app-wide IMViewModel, which is reached
                    // from the application's view model provider.
                    VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                    break;
                default:
                    AppLogger.i(TAG, "action not compat:" + action);
                    break;
            }
        } catch (Throwable e) {
            LogUtils.e(e);
        }
    }

    /**
     * Logs a debug line, does nothing for a null intent, and otherwise starts the intent from the
     * given activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as the activity variant, but starts the intent from a Context, which is why the caller
     * adds NEW_TASK first.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
