/*
 * Keeps the call's message list in step with IM events. While attached, it takes messages from
 * IMHandlerManager through onLiveMessage, and translation updates and translation-limit events
 * through EventBus; detaching removes all of these. onLiveMessage filters by conversation and
 * type, replaces a message whose id is already listed, and otherwise appends it, scrolls to it and
 * may fire the gift or auto-translate steps. bind resets each recycled row before showing one
 * message type. Guide buttons and limit events both end in onAction, which looks up the message by
 * position.
 */
package com.quatelor.live.module.im.widget.livevideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgLiveGuideEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.quatelor.live.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.EventBus;
import unnamed.GlideRequests;
import unnamed.IMHandlerManager;
import unnamed.ItemClickCallback;
import unnamed.LiveVideoMsgHandler;
import unnamed.MessageTranslator;

/**
 * The message list of a video call: the texts, GIFs and gifts of both sides and the call's guides
 * (add friend, turn into a friend call, a gift asked for), newest at the bottom. It gets the call's
 * messages from the IM live handlers while it is attached. Received texts are translated (on a tap,
 * or as they come when the user's setting says so). Taps on a guide's button reach the item click
 * callback with the action names of the call screen; a used-up translation limit comes the same way.
 */
public class LiveVideoList extends RecyclerView implements LiveVideoMsgHandler {
    /**
     * Action names handed to ItemClickCallback. The two translation-limit names also serve as
     * EventBus tokens, so a posted limit event is relayed as an action with no view and position
     * -1.
     */
    private static final String ACTION_TRANSLATE_LIMIT = "ACTION_CLICK_TRANSLATE_LIMIT";
    private static final String ACTION_TRANSLATE_LIMIT_AUTO = "ACTION_CLICK_TRANSLATE_LIMIT_AUTO";
    private static final String ACTION_ADD_FRIEND_GUIDE = "ACTION_CLICK_ADD_FRIEND_GUIDE";
    private static final String ACTION_GIFT_REQUEST_SEND = "ACTION_CLICK_GIFT_REQUEST_SEND";
    private static final String ACTION_SUPER_TO_FRIEND_GUIDE = "ACTION_CLICK_SUPER_TO_FRIEND_GUIDE";

    /**
     * Kept in arrival order, and an index here is the adapter position; every change below is
     * followed by the matching notify call.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private IMUser imUser;
    private ItemClickCallback itemClickCallback;
    private RequestGiftCallback requestGiftCallback;

    public LiveVideoList(@NonNull Context context) {
        this(context, null);
    }

    public LiveVideoList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short list against the bottom edge.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /** The other side of the call: only the messages of their conversation are shown. */
    public void setIMUser(IMUser user) {
        // Until this is set, onLiveMessage drops every message; changing it does not clear
        // messages already shown.
        imUser = user;
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    /** Told when the other side asks for a gift. */
    public void setRequestGiftCallback(RequestGiftCallback callback) {
        requestGiftCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each registration here is undone in onDetachedFromWindow, so a detached list receives
        // nothing.
        IMHandlerManager.getInstance().addLiveVideoMsgHandler(this);
        // Translation updates arrive for any message; onTranslated ignores ids that are not in
        // this list.
        EventBus.getDefault().register(this, MessageTranslator.TOKEN_UPDATE, IMMessage.class, this::onTranslated);
        EventBus.getDefault().register(this, ACTION_TRANSLATE_LIMIT, () -> onAction(ACTION_TRANSLATE_LIMIT, null, -1));
        EventBus.getDefault().register(this, ACTION_TRANSLATE_LIMIT_AUTO, () -> onAction(ACTION_TRANSLATE_LIMIT_AUTO, null, -1));
    }

    @Override
    protected void onDetachedFromWindow() {
        IMHandlerManager.getInstance().removeLiveVideoMsgHandler(this);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onLiveMessage(IMMessage message) {
        // Messages from another conversation, or of a type isShown rejects, never enter the list.
        if (imUser == null || message.convId != imUser.getUid() || !isShown(message.msgType)) {
            return;
        }
        // A message whose msgId is already listed replaces the old entry in place, without
        // scrolling and without the gift or translation steps below, so those run only for an id's
        // first arrival. Two null ids count as equal under TextUtils.equals.
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).msgId, message.msgId)) {
                messages.set(i, message);
                adapter.notifyItemChanged(i);
                return;
            }
        }
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        // Scrolling after the insert keeps the newest message in view.
        scrollToPosition(messages.size() - 1);
        boolean received = message.direction == ChatDirection.RECV;
        // Fires only for a received gift request on its first arrival.
        if (received && message.msgType == ChatType.GIFT_REQUEST && requestGiftCallback != null) {
            requestGiftCallback.onRequestGift();
        }
        // Auto translation starts only for received texts; the row is refreshed later through
        // onTranslated.
        if (received && message.msgType == ChatType.TEXT && MessageTranslator.isAuto()) {
            MessageTranslator.translate(message, true);
        }
    }

    private static boolean isShown(int type) {
        return type == ChatType.TEXT || type == ChatType.IMAGE || type == ChatType.GIFT
                || type == ChatType.GIFT_REQUEST || type == ChatType.LIVE_ADD_FRIEND_GUIDE
                || type == ChatType.LIVE_SUPER_TO_FRIEND_GUIDE;
    }

    /**
     * The loop does not stop at a match, so every entry sharing the id is refreshed.
     */
    private void onTranslated(IMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).msgId, message.msgId)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Drops every entry of the given type. The removed rows can be scattered, so the whole list is
     * refreshed, and nothing is notified when none matched.
     */
    public void removeMessageByType(int type) {
        boolean removed = false;
        for (Iterator<IMMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().msgType == type) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            adapter.notifyDataSetChanged();
        }
    }

    public void removeAddFriendGuide() {
        removeMessageByType(ChatType.LIVE_ADD_FRIEND_GUIDE);
    }

    /** The offer to turn the call into a friend call no longer takes taps (the switch is on its way). */
    public void disableSuperToFriendAction() {
        // Sets clickable to false on the message's own entity object, so the flag holds for later
        // rebinds and bind leaves the button hidden. Entries whose extension is not a
        // MsgLiveGuideEntity are left as they are.
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            if (message.msgType == ChatType.LIVE_SUPER_TO_FRIEND_GUIDE
                    && message.extensionData instanceof MsgLiveGuideEntity) {
                ((MsgLiveGuideEntity) message.extensionData).clickable = false;
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void onAction(String action, View view, int position) {
        if (itemClickCallback != null) {
            // A position outside the list, such as -1 from a limit event or NO_POSITION from an
            // unbound row, gives a null message; the position itself is passed on unchanged.
            IMMessage message = position >= 0 && position < messages.size() ? messages.get(position) : null;
            itemClickCallback.onItemClickCallback(view, action, message, position);
        }
    }

    /** The other side asked for a gift. */
    public interface RequestGiftCallback {
        void onRequestGift();
    }

    /**
     * A single view type: every row uses one layout, and bind toggles its parts per message type.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_live_video_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;
        final TextView translated;
        final TextView action;

        MessageHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.live_message_text);
            image = itemView.findViewById(R.id.live_message_image);
            translated = itemView.findViewById(R.id.live_message_translated);
            action = itemView.findViewById(R.id.live_message_action);
        }

        void bind(IMMessage message) {
            Context context = itemView.getContext();
            boolean received = message.direction == ChatDirection.RECV;
            // A received message shows the other side's nickname, or an empty name while imUser is
            // unset; a sent one shows the app's own label.
            String sender = received ? (imUser != null ? imUser.getNickname() : "")
                    : context.getString(R.string.match_live_me);
            // Holders are reused, so the parts shown for the previous message must be hidden
            // first.
            image.setVisibility(View.GONE);
            translated.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
            // Clearing the row listener means only rows offering a tap-to-translate take row taps.
            itemView.setOnClickListener(null);
            switch (message.msgType) {
                case ChatType.TEXT:
                    text.setText(context.getString(R.string.match_live_line, sender, message.content));
                    if (received) {
                        bindTranslation(message);
                    }
                    break;
                case ChatType.IMAGE:
                    text.setText(sender);
                    image.setVisibility(View.VISIBLE);
                    // The URL is null when the extension is not a MsgPictureEntity.
                    String url = message.extensionData instanceof MsgPictureEntity
                            ? ((MsgPictureEntity) message.extensionData).url : null;
                    GlideRequests.with(image).load(url).into(image);
                    break;
                case ChatType.GIFT:
                    String gift = message.extensionData instanceof MsgGiftEntity
                            ? ((MsgGiftEntity) message.extensionData).name : "";
                    text.setText(context.getString(R.string.match_live_gift, sender, gift));
                    break;
                case ChatType.GIFT_REQUEST:
                    String asked = message.extensionData instanceof MsgGiftRequestEntity
                            ? ((MsgGiftRequestEntity) message.extensionData).name : "";
                    text.setText(context.getString(R.string.match_live_gift_request, sender, asked));
                    if (received) {
                        // The send-gift button appears only on requests from the other side.
                        showAction(R.string.match_live_send_gift, ACTION_GIFT_REQUEST_SEND);
                    }
                    break;
                case ChatType.LIVE_ADD_FRIEND_GUIDE:
                    text.setText(message.content);
                    showAction(R.string.match_live_add_friend, ACTION_ADD_FRIEND_GUIDE);
                    break;
                case ChatType.LIVE_SUPER_TO_FRIEND_GUIDE:
                    text.setText(message.content);
                    // The button shows only while the guide is still clickable; see
                    // disableSuperToFriendAction.
                    if (message.extensionData instanceof MsgLiveGuideEntity
                            && ((MsgLiveGuideEntity) message.extensionData).clickable) {
                        showAction(R.string.match_live_switch_friend, ACTION_SUPER_TO_FRIEND_GUIDE);
                    }
                    break;
                default:
                    text.setText(message.content);
                    break;
            }
        }

        private void bindTranslation(IMMessage message) {
            // A finished translation shows the result, and a running one shows a placeholder; any
            // other state makes the row tappable.
            if (message.tranlateState == IMMessage.TRANSLATE_DONE) {
                translated.setText(message.tranlatedContent);
                translated.setVisibility(View.VISIBLE);
            } else if (message.tranlateState == IMMessage.TRANSLATE_RUNNING) {
                translated.setText(R.string.match_live_translating);
                translated.setVisibility(View.VISIBLE);
            } else {
                // A tap on a received text translates it.
                itemView.setOnClickListener(v -> {
                    // After the translation is requested, the row is rebound through its current
                    // position so it shows whatever state translate left; a row that is no longer
                    // bound skips the refresh.
                    MessageTranslator.translate(message, false);
                    int position = getBindingAdapterPosition();
                    if (position != NO_POSITION) {
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        }

        private void showAction(int label, String actionName) {
            action.setText(label);
            action.setVisibility(View.VISIBLE);
            // The position is read at click time, so the action reaches the message the row shows
            // now.
            action.setOnClickListener(v -> onAction(actionName, v, getBindingAdapterPosition()));
        }
    }
}
