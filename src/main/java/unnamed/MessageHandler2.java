package unnamed;

import android.content.Context;

import com.android.im.model.newmsg.IMMessage;

/**
 * Opens what a link in a message, a push or a banner points to; true when it was handled at once.
 */
public interface MessageHandler2 {
    boolean handleMessage(Context context, String url);

    boolean handleMessage(Context context, String url, String title);

    boolean handleMessage(Context context, String url, int type);

    boolean handleMessage(Context context, String url, int type, String msgId, String productId, IMMessage message);

    boolean handleMessage(Context context, String url, String title, int type, boolean hideToolbar);

    boolean handleMessage(Context context, String url, String title, int type, boolean hideToolbar, int dialogType);

    boolean handleMessage(Context context, String url, String title, int type, boolean hideToolbar, int dialogType,
                          String msgId, String productId, IMMessage message);
}
