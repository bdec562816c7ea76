/*
 * Shows incoming gift messages one at a time as an animated banner, inside a full-size overlay
 * added to a parent FrameLayout. addData either merges a message into the banner on screen, when
 * its sender and gift id match, or queues it. showNext takes the next message, fills the banner
 * and schedules hideBanner. The fade-out's end action calls showNext again, so the queue drains
 * one banner at a time until it is empty. The showing, showingKey and showingCount fields describe
 * the banner on screen, and they are reset on detach.
 */
package com.quatelor.live.module.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.bumptech.glide.Glide;
import com.quatelor.live.R;

import java.util.ArrayDeque;

import unnamed.DensityUtils;

/**
 * Shows gift messages one after another as a banner (the gift, its name, who sent it), each for a
 * moment. The same gift from the same sender arriving while its banner shows raises the banner's
 * count instead of queueing. It lets touches through to the screen below.
 */
public class GiftQueueView extends FrameLayout {
    /**
     * How long each banner stays before fading, in milliseconds; a merged gift restarts this wait.
     */
    private static final long SHOW_TIME = 2500;
    private static final long ANIMATION_TIME = 250;

    private final ArrayDeque<IMMessage> queue = new ArrayDeque<>();
    private final View banner;
    private final ImageView image;
    private final TextView sender;
    private final TextView name;
    private final TextView count;
    private boolean showing;
    private String showingKey;
    /**
     * Running total of merged gifts, starting at the first message's count.
     */
    private int showingCount;

    /**
     * Kept as a single Runnable instance so removeCallbacks can cancel the pending hide.
     */
    private final Runnable hideBanner = this::hideBanner;

    /** overVideo: the banner sits on a video (dark, left middle) rather than on the chat (light, top). */
    private GiftQueueView(Context context, boolean overVideo) {
        super(context);
        banner = LayoutInflater.from(context).inflate(R.layout.view_gift_queue_item, this, false);
        image = banner.findViewById(R.id.gift_queue_image);
        sender = banner.findViewById(R.id.gift_queue_sender);
        name = banner.findViewById(R.id.gift_queue_name);
        count = banner.findViewById(R.id.gift_queue_count);
        int textColor = ContextCompat.getColor(context, overVideo ? R.color.im_panel_text_light : R.color.im_panel_text_dark);
        sender.setTextColor(textColor);
        name.setTextColor(textColor);
        banner.setBackgroundResource(overVideo ? R.drawable.gift_queue_bg_dark : R.drawable.gift_queue_bg_light);
        // Over video the banner sits at the left, vertically centered; over the chat it is
        // centered at the top.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                overVideo ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        int margin = DensityUtils.dp2px(12);
        params.setMargins(margin, margin, margin, margin);
        // Stays hidden until showNext fades it in.
        banner.setVisibility(INVISIBLE);
        addView(banner, params);
    }

    public static GiftQueueView createAndAddTo(FrameLayout parent, boolean overVideo) {
        GiftQueueView view = new GiftQueueView(parent.getContext(), overVideo);
        parent.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Queues a gift message; other messages are ignored. */
    public void addData(IMMessage message) {
        if (message == null || !(message.extensionData instanceof MsgGiftEntity)) {
            return;
        }
        // For example, while a banner shows 3 of gift 12 from user 5, another 2 of that gift from
        // user 5 raise it to 5 and restart the 2500 ms wait.
        if (showing && key(message).equals(showingKey)) {
            showingCount += giftCount(message);
            count.setText(getContext().getString(R.string.gift_queue_count, showingCount));
            count.setScaleX(1.4f);
            count.setScaleY(1.4f);
            count.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_TIME).start();
            removeCallbacks(hideBanner);
            postDelayed(hideBanner, SHOW_TIME);
            return;
        }
        queue.add(message);
        // Only an idle view starts the chain; otherwise hideBanner's end action reaches this
        // message later.
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        IMMessage message = queue.poll();
        if (message == null) {
            // An empty queue ends the chain, and the next addData starts it again.
            showing = false;
            showingKey = null;
            return;
        }
        showing = true;
        showingKey = key(message);
        showingCount = giftCount(message);
        MsgGiftEntity gift = (MsgGiftEntity) message.extensionData;
        Glide.with(image).load(gift.image).placeholder(R.drawable.gift_panel_placeholder)
                .error(R.drawable.gift_panel_placeholder).into(image);
        name.setText(gift.name);
        sender.setText(message.isSend() ? R.string.gift_queue_you_sent : R.string.gift_queue_sent_you);
        count.setText(getContext().getString(R.string.gift_queue_count, showingCount));
        banner.setAlpha(0f);
        // The banner slides in from 60 dp to the left while fading in over 250 ms.
        banner.setTranslationX(-DensityUtils.dp2px(60));
        banner.setVisibility(VISIBLE);
        banner.animate().alpha(1f).translationX(0f).setDuration(ANIMATION_TIME).start();
        postDelayed(hideBanner, SHOW_TIME);
    }

    private void hideBanner() {
        // The key is cleared before the fade, so messages arriving during the fade-out queue as
        // new banners instead of merging into the one that is leaving.
        showingKey = null;
        banner.animate().alpha(0f).setDuration(ANIMATION_TIME).withEndAction(() -> {
            banner.setVisibility(INVISIBLE);
            showNext();
        }).start();
    }

    private static String key(IMMessage message) {
        // The key joins sender id and gift id, so the same gift from another sender gets its own
        // banner.
        return message.fromId + "/" + ((MsgGiftEntity) message.extensionData).giftId;
    }

    private static int giftCount(IMMessage message) {
        // A count of zero or less is shown as 1.
        return Math.max(1, ((MsgGiftEntity) message.extensionData).count);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending hide and any running animation, drops queued messages and marks the
        // view idle, so a later addData starts fresh.
        removeCallbacks(hideBanner);
        banner.animate().cancel();
        queue.clear();
        showing = false;
        showingKey = null;
    }
}
