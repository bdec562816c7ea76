/*
 * Rows come from one list, messages, kept oldest first, plus at most one gift-guide row after the
 * last message. loadChatList and loadOlder read pages on a worker thread and apply them on the
 * main handler, comparing the conversation id captured at the start so that results for a
 * conversation no longer set are dropped. The loading flag lets only one page load run at a time.
 * While attached, the list is registered with IMHandlerManager, and onMessagesReceived and
 * onMessageStatusChanged update rows in place or append them. setConversationInfo must come before
 * loadChatList, because the load reads convId.
 */
package com.quatelor.live.module.im.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.ui.widget.AvatarWithFrame;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AnswerCallback;
import unnamed.Call;
import unnamed.CircleCropTransformation2;
import unnamed.GlideRequests;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;
import unnamed.MessageClickCallback;
import unnamed.MessageExtensionManager;
import unnamed.MessageHandler;
import unnamed.MessageListCallback;
import unnamed.MessageTranslator;
import unnamed.RepositoryProvider;
import unnamed.ThreadHandlerManager;
import unnamed.WorkThreadExecutor;

/**
 * The message list of a one-to-one chat: the stored messages of the conversation (older pages
 * load when the top is reached), the messages sent and received while it is on screen, their
 * status changes, and at the end a first-gift guide while the user has sent no gift. Taps are
 * handed to the MessageClickCallback with an action name; a tap on the empty list is its own click.
 * While attached it is the conversation on screen (IMHandlerManager.setCurrentChattingId), so
 * what arrives counts as read.
 */
public class MessageList extends RecyclerView implements MessageHandler {
    /**
     * View types for the adapter; TYPE_GIFT_GUIDE is only used for the one extra row past the last
     * message.
     */
    private static final int TYPE_RECV = 1;
    private static final int TYPE_SEND = 2;
    private static final int TYPE_TIP = 3;
    private static final int TYPE_GIFT_GUIDE = 4;
    /** Gifts shown in the first-gift guide. */
    private static final int GUIDE_GIFTS = 4;
    /** A time line is shown above a message that comes this long after the one before. */
    private static final long TIME_GAP_MS = 5 * 60_000;

    /** Tapped gift of the first-gift guide: its position, the gift and the number to send. */
    public interface GiftGuideCallback {
        /**
         * The list always passes 1 as num, and position is the gift's index within the guide, not
         * an adapter position.
         */
        void onGiftGuideClick(int position, CommodityResponse.Data data, int num);
    }

    /** A received forced question (the input is locked until it is answered); true when it was shown. */
    public interface ForceQuestionCallback {
        /**
         * handleForceQuestion returns this value, but onMessagesReceived ignores it.
         */
        boolean onForceQuestion(IMMessage message);
    }

    /**
     * Oldest first: loadOlder inserts at index 0 and new messages are appended, so for message
     * rows the adapter position equals the index here.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    /**
     * Non-empty means the guide row is shown; it holds at most GUIDE_GIFTS entries and is cleared
     * once a gift is sent.
     */
    private final List<CommodityResponse.Data> guideGifts = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    /**
     * Kept so the scroll listener can ask for the first visible position.
     */
    private final LinearLayoutManager layoutManager;
    /**
     * Fed every touch of the list itself; only a single tap on it triggers performClick.
     */
    private final GestureDetector tapDetector;

    /**
     * -1 means no conversation yet; onAttachedToWindow only registers ids above zero.
     */
    private long convId = -1;
    private IMUser user;
    /** The chat's input bar: the keyboard it opened hides when the list is dragged. */
    private View inputView;
    /**
     * Set from storage by loadChatList and by a sent GIFT message; while it is true no guide is
     * loaded or kept.
     */
    private boolean giftSent;
    /**
     * True while a page load runs; loadOlder returns at once while it is set.
     */
    private boolean loading;
    /**
     * True when the last page was full (size at least PAGE_SIZE), so older messages may still
     * exist; a short page ends paging.
     */
    private boolean hasMore;
    private GiftGuideCallback giftGuideCallback;
    private MessageClickCallback itemClickCallback;
    private MessageListCallback messageListCallback;
    private AnswerCallback answerCallback;
    private ForceQuestionCallback forceQuestionCallback;

    public MessageList(@NonNull Context context) {
        // Delegates with no attributes, so both constructors share the same setup.
        this(context, null);
    }

    public MessageList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        // Rows stack from the bottom edge, so a short conversation sits next to the input area and
        // new rows appear at the bottom.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        setClipToPadding(false);
        // With no item animator, the frequent notifyItemChanged calls redraw rows in place without
        // change animations.
        setItemAnimator(null);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Runs the OnClickListener set on the list itself, if any.
                return performClick();
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the keyboard; programmatic scrolls such as
                // scrollToLast do not.
                if (newState == SCROLL_STATE_DRAGGING && inputView != null) {
                    InputMethodManager keyboard = getContext().getSystemService(InputMethodManager.class);
                    keyboard.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy below zero is a scroll toward older rows, and position 0 visible means the
                // top is reached; this fires on every such scroll step, and loadOlder's guards
                // turn repeats into no-ops.
                if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    loadOlder();
                }
            }
        });
    }

    // A tap that no row took (the empty part of the list) is the list's own click.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector's result is ignored and super still handles the event, so scrolling and
        // fling keep working.
        tapDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    /**
     * Sets the conversation (the other user's uid), the other user and the chat's input bar (its
     * keyboard hides when the list is dragged). A new conversation empties the list; loadChatList
     * fills it.
     */
    public void setConversationInfo(long convId, IMUser user, View inputView) {
        // Only a different id clears the rows; the same id keeps them and just takes the new user
        // and input bar.
        if (convId != this.convId) {
            messages.clear();
            guideGifts.clear();
            hasMore = false;
            // The guide is cleared too, so the count drops to zero before the new conversation
            // loads.
            adapter.notifyDataSetChanged();
        }
        this.convId = convId;
        this.user = user;
        this.inputView = inputView;
        // When not attached yet, onAttachedToWindow sets the current chatting id later.
        if (isAttachedToWindow()) {
            IMHandlerManager.getInstance().setCurrentChattingId(convId);
        }
    }

    public void setGiftGuideCallback(GiftGuideCallback callback) {
        this.giftGuideCallback = callback;
    }

    public void setItemClickCallback(MessageClickCallback callback) {
        this.itemClickCallback = callback;
    }

    public void setMessageListCallback(MessageListCallback callback) {
        this.messageListCallback = callback;
    }

    public void setAnswerCallback(AnswerCallback callback) {
        this.answerCallback = callback;
    }

    public void setForceQuestionCallback(ForceQuestionCallback callback) {
        this.forceQuestionCallback = callback;
    }

    /** Loads the newest page of the conversation, then the first-gift guide when it applies. */
    public void loadChatList() {
        // Captured so the main-thread step can tell whether the conversation changed while the
        // page loaded.
        long conv = convId;
        // Blocks loadOlder until the newest page is in place.
        loading = true;
        WorkThreadExecutor.getInstance().execWorkTask(() -> {
            // Runs off the main thread; the second argument is 0 here, while loadOlder passes the
            // oldest shown timestamp.
            List<IMMessage> page = MessageExtensionManager.getInstance().loadChatList(conv, 0);
            boolean gift = MessageExtensionManager.getInstance().hasSentMessage(conv, ChatType.GIFT);
            ThreadHandlerManager.getInstance().mainHandler().post(() -> {
                // A result for a conversation that is no longer set is dropped; this return comes
                // before loading is reset.
                if (conv != convId) {
                    return;
                }
                loading = false;
                // Replaces whatever rows were present, including messages appended by
                // onMessagesReceived while the page was loading.
                messages.clear();
                messages.addAll(page);
                hasMore = page.size() >= MessageExtensionManager.PAGE_SIZE;
                giftSent = gift;
                adapter.notifyDataSetChanged();
                // The rows must be notified before scrolling, or the last position would not exist
                // yet.
                scrollToLast();
                // Runs after the list is filled, because handleForceQuestion scans messages.
                handleForceQuestion();
                // Only the loaded page is translated; rows already present were handled when they
                // arrived.
                autoTranslate(page);
                if (!giftSent) {
                    // The guide is requested only when storage shows no gift sent in this
                    // conversation.
                    loadGiftGuide();
                }
            });
        });
    }

    private void loadOlder() {
        // No request while one runs, after a short page, or with nothing to page from, since the
        // bound comes from the first message.
        if (loading || !hasMore || messages.isEmpty()) {
            return;
        }
        loading = true;
        long conv = convId;
        // The oldest shown message's timestamp is the bound for the next, older page.
        long before = messages.get(0).timestamp;
        WorkThreadExecutor.getInstance().execWorkTask(() -> {
            List<IMMessage> page = MessageExtensionManager.getInstance().loadChatList(conv, before);
            ThreadHandlerManager.getInstance().mainHandler().post(() -> {
                // Reset before the conversation check, so a stale page still frees the flag.
                loading = false;
                if (conv != convId) {
                    return;
                }
                hasMore = page.size() >= MessageExtensionManager.PAGE_SIZE;
                // Inserting at the top with a ranged notify keeps the visible rows where they are
                // instead of rebinding everything.
                messages.addAll(0, page);
                adapter.notifyItemRangeInserted(0, page.size());
                if (!page.isEmpty()) {
                    // The first of the old rows lost its time line: the page above now precedes it.
                    adapter.notifyItemChanged(page.size());
                }
            });
        });
    }

    private void loadGiftGuide() {
        // The arguments are passed as they stand; only the result list is used.
        RepositoryProvider.provideDataRepository().requestGiftGuideList("V1", 1)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        // giftSent is checked again because a gift may have been sent while the
                        // request was in flight.
                        if (!response.isSuccess() || response.getData() == null || response.getData().getResult() == null
                                || giftSent) {
                            return;
                        }
                        List<CommodityResponse.Data> gifts = response.getData().getResult();
                        guideGifts.clear();
                        // Keeps the first GUIDE_GIFTS gifts: 10 results give 4, 2 give 2; the
                        // subList is copied into guideGifts.
                        guideGifts.addAll(gifts.subList(0, Math.min(GUIDE_GIFTS, gifts.size())));
                        // A full refresh, because the item count grows by the guide row.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Offers the next received forced question that is not answered yet to the force question
     * callback; true when one was shown.
     */
    public boolean handleForceQuestion() {
        // Without a callback no question is offered, and the result is false.
        if (forceQuestionCallback == null) {
            return false;
        }
        // Scans oldest first and offers only the first open forced question, returning the
        // callback's answer.
        for (IMMessage m : messages) {
            if (isOpenForcedQuestion(m)) {
                return forceQuestionCallback.onForceQuestion(m);
            }
        }
        return false;
    }

    private static boolean isOpenForcedQuestion(IMMessage m) {
        // Only received QUESTION rows count, and only when their entity has style 1 and is not
        // answered.
        return m.direction == ChatDirection.RECV && m.msgType == ChatType.QUESTION
                && m.extensionData instanceof MsgQuestionEntity
                && ((MsgQuestionEntity) m.extensionData).style == 1
                && !((MsgQuestionEntity) m.extensionData).isAnswered;
    }

    private void autoTranslate(List<IMMessage> list) {
        // Nothing is translated unless automatic translation is on.
        if (!MessageTranslator.isAuto()) {
            return;
        }
        for (IMMessage m : list) {
            // Only received text that has never been translated; failed or running ones are left
            // alone.
            if (m.direction == ChatDirection.RECV && m.msgType == ChatType.TEXT
                    && m.tranlateState == IMMessage.TRANSLATE_NONE) {
                // true here, while the manual tap in bindTranslate passes false.
                MessageTranslator.translate(m, true);
            }
        }
    }

    /** Redraws the message's row. */
    public void refreshItem(String msgId) {
        // Linear search by id; an unknown id does nothing.
        int index = indexOf(msgId);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /** Redraws the message's row with the payload (a partial redraw). */
    public void refreshItem(String msgId, int payload) {
        int index = indexOf(msgId);
        // The payload reaches onBindViewHolder with payloads; this adapter only overrides the
        // two-argument bind, so the row is rebound in full.
        if (index >= 0) {
            adapter.notifyItemChanged(index, payload);
        }
    }

    /** Takes the other user's new profile (name, avatar) into the rows. */
    public void refresh(IMUser user) {
        // A profile for any other uid is ignored; a match rebinds all rows so names and avatars
        // change.
        if (user != null && user.getUid() == convId) {
            this.user = user;
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToLast() {
        // The count includes the guide row, so when it is shown the list lands on the guide.
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Space above the first row (e.g. under a bar laid over the list). */
    public void setContentTopPadding(int padding) {
        // Keeps the other three paddings; with clipToPadding off, rows scroll under the padded
        // area.
        setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
    }

    /** Space below the last row (e.g. over a banner laid over the list). */
    public void setContentBottomPadding(int padding) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), padding);
    }

    /** The list's copy of the message, or null. */
    public IMMessage getMessageById(String msgId) {
        // Returns the instance the rows are bound to, so changes to it show on the next redraw of
        // its row.
        int index = indexOf(msgId);
        return index >= 0 ? messages.get(index) : null;
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            // TextUtils.equals also matches two null ids.
            if (TextUtils.equals(messages.get(i).msgId, msgId)) {
                return i;
            }
        }
        return -1;
    }

    // ---- IM ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached list gets no IM callbacks.
        IMHandlerManager.getInstance().addMessageHandler(this);
        // The default -1 is never registered as the current chat.
        if (convId > 0) {
            IMHandlerManager.getInstance().setCurrentChattingId(convId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IMHandlerManager.getInstance().removeMessageHandler(this);
        // Cleared only when the id is still ours, so a chat screen that took over keeps its own.
        if (IMHandlerManager.getInstance().getCurrentChattingId() == convId) {
            IMHandlerManager.getInstance().setCurrentChattingId(-1);
        }
    }

    @Override
    public void onMessagesReceived(List<IMMessage> received) {
        boolean added = false;
        List<IMMessage> incoming = new ArrayList<>();
        for (IMMessage m : received) {
            // Messages of other conversations and live messages are skipped.
            if (m.convId != convId || m.live) {
                continue;
            }
            int index = indexOf(m.msgId);
            // A message already shown, such as a sent one coming back with a new state, replaces
            // its row in place.
            if (index >= 0) {
                messages.set(index, m);
                adapter.notifyItemChanged(index);
                continue;
            }
            messages.add(m);
            added = true;
            if (m.isSend()) {
                // The send event is reported for every sent message except tips and answers.
                if (messageListCallback != null && m.msgType != ChatType.TIP && m.msgType != ChatType.ANSWER) {
                    messageListCallback.checkSendEvent(convId);
                }
                if (m.msgType == ChatType.GIFT) {
                    // Sending a gift ends the guide; the full refresh below removes its row.
                    giftSent = true;
                    guideGifts.clear();
                }
            } else {
                incoming.add(m);
            }
            // The gift effect plays for sent and received gifts alike.
            if (m.msgType == ChatType.GIFT && messageListCallback != null) {
                messageListCallback.showEffectGift(m);
            }
        }
        // One full refresh per batch and only when rows were added; replaced rows were already
        // notified one by one.
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToLast();
        }
        // Only new received messages are translated.
        autoTranslate(incoming);
        for (IMMessage m : incoming) {
            // Only the first open forced question of the batch is offered.
            if (isOpenForcedQuestion(m) && forceQuestionCallback != null) {
                forceQuestionCallback.onForceQuestion(m);
                break;
            }
        }
    }

    @Override
    public void onMessageStatusChanged(String msgId, ChatStatus status, boolean refresh) {
        int index = indexOf(msgId);
        if (index < 0) {
            return;
        }
        // The status is written into the shown message; with refresh false the row is not redrawn
        // here.
        messages.get(index).status = status;
        if (refresh) {
            adapter.notifyItemChanged(index);
        }
    }

    private void click(View view, String action, IMMessage message, int position) {
        if (itemClickCallback != null) {
            // The position is looked up again at tap time because the bound position goes stale
            // once older pages are prepended; the bound one is used if the message is gone.
            int index = messages.indexOf(message);
            itemClickCallback.onMessageClick(view, action, message, index >= 0 ? index : position);
        }
    }

    // ---- rows ----

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The formatters are reused for every bind; binding runs on the UI thread.
         */
        private final SimpleDateFormat dayTime = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        private final SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());

        @Override
        public int getItemCount() {
            // One extra row when guide gifts exist, e.g. 12 messages and a guide give 13.
            return messages.size() + (guideGifts.isEmpty() ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the messages is the guide row.
            if (position >= messages.size()) {
                return TYPE_GIFT_GUIDE;
            }
            IMMessage m = messages.get(position);
            // Types that are not bubbles are drawn as centered tips.
            if (!ChatType.isBubble(m.msgType)) {
                return TYPE_TIP;
            }
            return m.isSend() ? TYPE_SEND : TYPE_RECV;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The view type alone decides the holder, so a BubbleHolder's send flag always matches
            // its layout.
            switch (viewType) {
                case TYPE_SEND:
                    return new BubbleHolder(inflater.inflate(R.layout.item_im_message_send, parent, false), true);
                case TYPE_RECV:
                    return new BubbleHolder(inflater.inflate(R.layout.item_im_message_recv, parent, false), false);
                case TYPE_TIP:
                    return new TipHolder(inflater.inflate(R.layout.item_im_message_tip, parent, false));
                default:
                    // TYPE_GIFT_GUIDE and any other value get the guide holder.
                    return new GuideHolder(inflater.inflate(R.layout.item_im_gift_guide, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The guide row has no message and no time line.
            if (holder instanceof GuideHolder) {
                ((GuideHolder) holder).bind();
                return;
            }
            IMMessage m = messages.get(position);
            TextView timeView = holder.itemView.findViewById(R.id.tv_time);
            // With TIME_GAP_MS at 300000: a message 4 min 59 s after the one above hides the time,
            // 5 min 1 s shows it, and exactly 5 minutes hides it because the test is strictly
            // greater.
            boolean showTime = position == 0 || m.timestamp - messages.get(position - 1).timestamp > TIME_GAP_MS;
            timeView.setVisibility(showTime ? VISIBLE : GONE);
            if (showTime) {
                Date date = new Date(m.timestamp);
                // Today's messages show HH:mm; others show MM-dd HH:mm.
                timeView.setText(DateUtils.isToday(m.timestamp) ? time.format(date) : dayTime.format(date));
            }
            if (holder instanceof BubbleHolder) {
                ((BubbleHolder) holder).bind(m, position);
            } else {
                ((TipHolder) holder).bind(m, position);
            }
        }
    }

    /**
     * Holds one bubble row; the direction and its looked-up views stay fixed for the holder's
     * life.
     */
    private final class BubbleHolder extends RecyclerView.ViewHolder {
        final boolean send;
        final AvatarWithFrame avatar;
        final View bubble;
        final TextView content;
        final ImageView picture;
        final View voice;
        final TextView voiceDuration;
        final View gift;
        final ImageView giftImage;
        final TextView giftName;
        final TextView giftRequestSend;
        final View call;
        final TextView callText;
        final LinearLayout answers;
        final TextView translate;
        final View readDot;
        final View sending;
        final View failed;
        final TextView readState;

        BubbleHolder(View view, boolean send) {
            super(view);
            this.send = send;
            avatar = view.findViewById(R.id.iv_avatar);
            bubble = view.findViewById(R.id.bubble);
            content = view.findViewById(R.id.tv_content);
            picture = view.findViewById(R.id.iv_picture);
            voice = view.findViewById(R.id.ll_voice);
            voiceDuration = view.findViewById(R.id.tv_voice_duration);
            gift = view.findViewById(R.id.ll_gift);
            giftImage = view.findViewById(R.id.iv_gift);
            giftName = view.findViewById(R.id.tv_gift);
            giftRequestSend = view.findViewById(R.id.tv_gift_request_send);
            call = view.findViewById(R.id.ll_call);
            callText = view.findViewById(R.id.tv_call);
            answers = view.findViewById(R.id.ll_answers);
            translate = view.findViewById(R.id.tv_translate);
            readDot = view.findViewById(R.id.read);
            sending = view.findViewById(R.id.pb_sending);
            failed = view.findViewById(R.id.iv_status);
            readState = view.findViewById(R.id.tv_read_state);
            // Background and text colors depend only on the direction, so they are set once at
            // creation and not on each bind.
            bubble.setBackgroundResource(send ? R.drawable.im_bubble_send : R.drawable.im_bubble_recv);
            int textColor = getResources().getColor(send ? R.color.im_bubble_send_text : R.color.im_text_primary, null);
            content.setTextColor(textColor);
            voiceDuration.setTextColor(textColor);
            giftName.setTextColor(textColor);
            callText.setTextColor(textColor);
        }

        /**
         * Every optional part is hidden first because holders are recycled; the type branch then
         * shows the one it fills.
         */
        void bind(IMMessage m, int position) {
            bindAvatar();
            content.setVisibility(GONE);
            picture.setVisibility(GONE);
            voice.setVisibility(GONE);
            gift.setVisibility(GONE);
            giftRequestSend.setVisibility(GONE);
            call.setVisibility(GONE);
            answers.setVisibility(GONE);
            // Three click targets per row; later bind steps may replace the bubble's listener with
            // a type-specific one.
            itemView.setOnClickListener(v -> click(v, "ACTION_CLICK_ITEM_ABS", m, position));
            avatar.setOnClickListener(v -> click(v, "ACTION_CLICK_HEAD", m, position));
            bubble.setOnClickListener(v -> click(v, "ACTION_CLICK_ITEM", m, position));
            switch (m.msgType) {
                case ChatType.IMAGE:
                    bindPicture(m, position);
                    break;
                case ChatType.VOICE:
                    bindVoice(m, position);
                    break;
                case ChatType.GIFT:
                    bindGift(m, position);
                    break;
                case ChatType.GIFT_REQUEST:
                    bindGiftRequest(m, position);
                    break;
                case ChatType.MEDIA_CALL:
                case ChatType.MEDIA_CALL_END:
                    bindCall(m, position);
                    break;
                case ChatType.QUESTION:
                    bindQuestion(m, position);
                    break;
                default:
                    // TEXT and any other bubble type without its own branch show m.content as
                    // plain text.
                    content.setVisibility(VISIBLE);
                    content.setText(m.content);
                    break;
            }
            // Translation and status run after the type branch for every bubble type.
            bindTranslate(m, position);
            bindStatus(m, position);
        }

        private void bindAvatar() {
            String url;
            boolean vip;
            if (send) {
                // Sent rows show the signed-in user from local storage; received rows show the
                // conversation's other user.
                UserInfoEntity me = LocalDataSourceImpl.getInstance().getUserInfo();
                url = me == null ? null : me.getAvatar();
                vip = LocalDataSourceImpl.getInstance().isVipUser();
            } else {
                url = user == null ? null : user.getAvatar();
                vip = user != null && user.isVip();
            }
            // The VIP frame is shown or hidden on each bind, so recycled rows do not keep it.
            avatar.setAvatarFrameVisible(vip);
            GlideRequests.with(avatar).load(url)
                    .transform(new CircleCropTransformation2())
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon)
                    .into(avatar.getAvatarView());
        }

        private void bindPicture(IMMessage m, int position) {
            picture.setVisibility(VISIBLE);
            // Without a picture entity the url is null and Glide shows the error placeholder.
            String url = m.extensionData instanceof MsgPictureEntity ? ((MsgPictureEntity) m.extensionData).url : null;
            GlideRequests.with(picture).load(url)
                    .placeholder(R.drawable.im_picture_placeholder)
                    .error(R.drawable.im_picture_placeholder)
                    .into(picture);
            picture.setOnClickListener(v -> click(v, "ACTION_CLICK_IMAGE", m, position));
        }

        private void bindVoice(IMMessage m, int position) {
            voice.setVisibility(VISIBLE);
            // A missing voice entity shows 0 seconds.
            int seconds = m.extensionData instanceof MsgVoiceEntity ? ((MsgVoiceEntity) m.extensionData).duration : 0;
            voiceDuration.setText(getContext().getString(R.string.im_voice_duration, seconds));
            // Reports the whole row rather than the bubble as the clicked view.
            bubble.setOnClickListener(v -> click(itemView, "ACTION_CLICK_VOICE", m, position));
        }

        private void bindGift(IMMessage m, int position) {
            gift.setVisibility(VISIBLE);
            MsgGiftEntity entity = m.extensionData instanceof MsgGiftEntity ? (MsgGiftEntity) m.extensionData : null;
            // Without a gift entity the message text stands in for the gift name.
            String name = entity == null ? m.content : entity.name;
            giftName.setText(getContext().getString(send ? R.string.im_gift_sent : R.string.im_gift_received,
                    name == null ? "" : name));
            GlideRequests.with(giftImage).load(entity == null ? null : entity.image)
                    .placeholder(R.drawable.im_gift_placeholder)
                    .error(R.drawable.im_gift_placeholder)
                    .into(giftImage);
            bubble.setOnClickListener(v -> click(v, "ACTION_CLICK_GIFT_EFFECT_PLAY", m, position));
        }

        private void bindGiftRequest(IMMessage m, int position) {
            gift.setVisibility(VISIBLE);
            MsgGiftRequestEntity entity = m.extensionData instanceof MsgGiftRequestEntity
                    ? (MsgGiftRequestEntity) m.extensionData : null;
            String name = entity == null ? "" : entity.name;
            // A null name becomes an empty string so the format never prints null.
            giftName.setText(getContext().getString(R.string.im_gift_requested, name == null ? "" : name));
            GlideRequests.with(giftImage).load(entity == null ? null : entity.image)
                    .placeholder(R.drawable.im_gift_placeholder)
                    .error(R.drawable.im_gift_placeholder)
                    .into(giftImage);
            // The send button appears only on received requests; sent rows keep it hidden from the
            // reset in bind.
            if (!send) {
                giftRequestSend.setVisibility(VISIBLE);
                giftRequestSend.setOnClickListener(v -> click(v, "ACTION_CLICK_GIFT_REQUEST_SEND", m, position));
            }
        }

        private void bindCall(IMMessage m, int position) {
            call.setVisibility(VISIBLE);
            // callText turns the call entity into the bubble's label.
            callText.setText(callText(m));
            bubble.setOnClickListener(v -> click(v, "ACTION_CLICK_MEDIA_CALL", m, position));
        }

        private void bindQuestion(IMMessage m, int position) {
            content.setVisibility(VISIBLE);
            MsgQuestionEntity question = m.extensionData instanceof MsgQuestionEntity ? (MsgQuestionEntity) m.extensionData : null;
            // Without a question entity the message text is shown and no answers are built.
            content.setText(question == null ? m.content : question.text);
            // Buttons are rebuilt on each bind because a recycled row may hold an earlier
            // question's buttons.
            answers.removeAllViews();
            // Sent questions and questions without answers show only the text.
            if (question == null || question.answerList == null || question.answerList.isEmpty() || send) {
                return;
            }
            answers.setVisibility(VISIBLE);
            for (MsgAnswerInfo answer : question.answerList) {
                TextView button = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_im_answer, answers, false);
                button.setText(answer.text);
                // Answered questions keep their buttons but disabled.
                button.setEnabled(!question.isAnswered);
                button.setOnClickListener(v -> {
                    // isAnswered is checked again at tap time; the row is then redrawn so a change
                    // to it shows.
                    if (answerCallback != null && !question.isAnswered) {
                        answerCallback.onAnswer(m, question.questionId, answer);
                        refreshItem(m.msgId);
                    }
                });
                answers.addView(button);
            }
        }

        private void bindTranslate(IMMessage m, int position) {
            // The translate view may be missing from a layout, in which case translation is
            // skipped.
            if (translate == null) {
                return;
            }
            // Only TEXT and QUESTION rows show the translate line.
            boolean translatable = m.msgType == ChatType.TEXT || m.msgType == ChatType.QUESTION;
            translate.setVisibility(translatable ? VISIBLE : GONE);
            if (!translatable) {
                return;
            }
            // Cleared first because only the untranslated and failed states take taps.
            translate.setOnClickListener(null);
            switch (m.tranlateState) {
                case IMMessage.TRANSLATE_DONE:
                    translate.setText(m.tranlatedContent);
                    break;
                case IMMessage.TRANSLATE_RUNNING:
                    translate.setText(R.string.im_translating);
                    break;
                default:
                    // A failed translation shows its own label but can be retried like a fresh
                    // one.
                    translate.setText(m.tranlateState == IMMessage.TRANSLATE_FAIL
                            ? R.string.im_translate_failed : R.string.im_translate);
                    translate.setOnClickListener(v -> {
                        // Question translations are also reported as a click before translating.
                        if (m.msgType == ChatType.QUESTION) {
                            click(v, "ACTION_CLICK_QUESTION_TRANSLATE_START", m, position);
                        }
                        MessageTranslator.translate(m, false);
                        // Redrawn right away so the row shows the new translation state.
                        refreshItem(m.msgId);
                    });
                    break;
            }
        }

        private void bindStatus(IMMessage m, int position) {
            if (send) {
                // Sent rows show a spinner while sending, a retry icon on failure and a read label
                // once read.
                sending.setVisibility(m.status == ChatStatus.SENDING ? VISIBLE : GONE);
                failed.setVisibility(m.status == ChatStatus.SEND_FAIL ? VISIBLE : GONE);
                failed.setOnClickListener(v -> click(v, "ACTION_CLICK_STATUS", m, position));
                readState.setVisibility(m.status == ChatStatus.SEND_READED ? VISIBLE : GONE);
            } else {
                // Received rows show the dot only on voice messages not yet marked read.
                readDot.setVisibility(m.msgType == ChatType.VOICE && m.status != ChatStatus.RECV_READED ? VISIBLE : GONE);
            }
        }
    }

    private String callText(IMMessage m) {
        MsgMediaCallEntity call = m.extensionData instanceof MsgMediaCallEntity ? (MsgMediaCallEntity) m.extensionData : null;
        // A missing call entity is treated as END and falls to the duration label with zero.
        IMMediaCallMsgType type = call == null ? IMMediaCallMsgType.END : call.callMsgType;
        switch (type) {
            case DECLINE:
            case DECLINE_BY:
                return getContext().getString(R.string.im_call_declined);
            case CANCEL:
            case CANCEL_BY:
                return getContext().getString(R.string.im_call_cancelled);
            case TIMEOUT:
                return getContext().getString(R.string.im_call_missed);
            default:
                // Duration is divided by 1000 into seconds: 125000 gives 125 s, shown as 2 and 5.
                long seconds = call == null ? 0 : call.duration / 1000;
                return getContext().getString(R.string.im_call_duration, seconds / 60, seconds % 60);
        }
    }

    /**
     * Holds a centered tip row; its text and tap action depend on the message type.
     */
    private final class TipHolder extends RecyclerView.ViewHolder {
        final TextView tip;

        TipHolder(View view) {
            super(view);
            tip = view.findViewById(R.id.tv_tip);
        }

        void bind(IMMessage m, int position) {
            // Reset because only the guidance and update tips take taps.
            tip.setOnClickListener(null);
            switch (m.msgType) {
                case ChatType.GUIDANCE: {
                    MsgGuideEntity guide = m.extensionData instanceof MsgGuideEntity ? (MsgGuideEntity) m.extensionData : null;
                    // A guide with a non-empty title shows the title on its own line above the
                    // content.
                    tip.setText(guide != null && !TextUtils.isEmpty(guide.title) ? guide.title + "\n" + m.content : m.content);
                    tip.setOnClickListener(v -> click(v, "ACTION_CLICK_GUIDE", m, position));
                    break;
                }
                case ChatType.UPDATE:
                    tip.setText(m.content);
                    tip.setOnClickListener(v -> click(v, "ACTION_CLICK_UPDATE", m, position));
                    break;
                case ChatType.FRIEND_REQUEST:
                    // Friend tips use the other user's nickname, or an empty string.
                    tip.setText(getContext().getString(R.string.im_friend_request_tip, name()));
                    break;
                case ChatType.FRIEND_AGREE:
                    tip.setText(getContext().getString(R.string.im_friend_agree_tip, name()));
                    break;
                default:
                    tip.setText(m.content);
                    break;
            }
        }

        private String name() {
            return user == null || user.getNickname() == null ? "" : user.getNickname();
        }
    }

    /**
     * Holds the single guide row; its gift views are built from guideGifts on each bind.
     */
    private final class GuideHolder extends RecyclerView.ViewHolder {
        final LinearLayout gifts;

        GuideHolder(View view) {
            super(view);
            gifts = view.findViewById(R.id.ll_gifts);
        }

        void bind() {
            // Rebuilt on each bind so the row always matches the current guideGifts.
            gifts.removeAllViews();
            for (int i = 0; i < guideGifts.size(); i++) {
                CommodityResponse.Data data = guideGifts.get(i);
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_im_gift_guide_gift, gifts, false);
                ImageView image = item.findViewById(R.id.iv_gift);
                GlideRequests.with(image).load(data.getImage())
                        .placeholder(R.drawable.im_gift_placeholder)
                        .error(R.drawable.im_gift_placeholder)
                        .into(image);
                ((TextView) item.findViewById(R.id.tv_gift_name)).setText(data.getName());
                ((TextView) item.findViewById(R.id.tv_gift_price)).setText(String.valueOf(data.getValue()));
                // A copy of i is needed for the lambda, which reports the gift's place in the
                // guide.
                int index = i;
                item.setOnClickListener(v -> {
                    if (giftGuideCallback != null) {
                        // Always asks for one of the gift.
                        giftGuideCallback.onGiftGuideClick(index, data, 1);
                    }
                });
                gifts.addView(item);
            }
        }
    }
}
