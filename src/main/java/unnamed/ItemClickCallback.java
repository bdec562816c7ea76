package unnamed;

import android.view.View;

import com.android.im.model.newmsg.IMMessage;

/**
 * Taps on the rows of the IM lists: the conversation list reports ConversationItems, the message
 * list of a call reports IMMessages. action names what was tapped (e.g. "ACTION_CLICK_ITEM");
 * a tap on a control inside a row (e.g. "ACTION_CLICK_ADD_FRIEND") comes as an inside click.
 * Implementers override the forms of the list they listen to.
 */
public interface ItemClickCallback {
    default void onItemClickCallback(View view, String action, ConversationItem item, int position) {
    }

    default void onItemInsideClickCallback(View view, String action, ConversationItem item, int position) {
    }

    default void onItemClickCallback(View view, String action, IMMessage item, int position) {
    }

    default void onItemInsideClickCallback(View view, String action, IMMessage item, int position) {
    }
}
