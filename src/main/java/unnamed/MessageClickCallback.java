package unnamed;

import android.view.View;

import com.android.im.model.newmsg.IMMessage;

/**
 * Taps in the chat's message list: action names what was tapped ("ACTION_CLICK_IMAGE",
 * "ACTION_CLICK_VOICE", "ACTION_CLICK_STATUS", ...), view is the tapped view (for a voice message
 * its row), position the message's row.
 */
public interface MessageClickCallback {
    void onMessageClick(View view, String action, IMMessage message, int position);
}
