/*
 * Binds a list of IMMessage items into chat rows for a match screen, choosing one of five view
 * types from each message's msgType and direction and creating the matching binding-backed holder.
 * Received questions get a holder with up to two answer buttons, and a click on one is reported
 * through AnswerClickListener; sent questions reuse the sent-text layout. A row slides in from its
 * side the first time it is bound. animatorMap, shared by all holders, records which msgIds have
 * started that slide, so a recycled or rebound row shows in place instead. For questions, the
 * answer buttons stay hidden until the slide ends and then pop in with a scale animation.
 */
package com.quatelor.live.module.live.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelor.live.R;
import com.quatelor.live.databinding.ItemMatchMessageQuestionBinding;
import com.quatelor.live.databinding.ItemMatchMessageTextRecvBinding;
import com.quatelor.live.databinding.ItemMatchMessageTextSendBinding;
import com.quatelor.live.databinding.ItemMatchMessageUnknownBinding;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;

import java.util.HashMap;
import java.util.Map;

import unnamed.CircleCropTransformation;
import unnamed.CollectionUtils;
import unnamed.DipUtils;
import unnamed.GlideRequests;
import com.bumptech.glide.request.RequestOptions;

public class MessageListAdapter extends BaseQuickAdapter<IMMessage, BaseQuickHolder> {
    /**
     * These are the values getDefItemViewType returns and onCreateDefViewHolder switches on;
     * anything it can't classify falls back to 0.
     */
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_QUESTION_RECV = 1;
    private static final int TYPE_QUESTION_SEND = 2;
    private static final int TYPE_TEXT_RECV = 3;
    private static final int TYPE_TEXT_SEND = 4;


    /**
     * Receives answer picks from QuestionHolder; it may stay null, and then a click only hides the
     * answers.
     */
    private AnswerClickListener clickCallback;
    /**
     * Keyed by msgId; an entry becomes true when a row's slide-in starts, and a missing key means
     * the row has never animated. Entries are never removed here, so the map grows with each
     * distinct message shown.
     */
    private Map<String, Boolean> animatorMap = new HashMap<>();

    /**
     * Layout id 0 is not used for inflation, because onCreateDefViewHolder inflates every row from
     * its own binding.
     */
    public MessageListAdapter() {
        super(0);
    }

    /**
     * Moves the view from one full width off its edge back to offset zero over 500 ms, then marks
     * the message as animated. It needs a laid-out view, since getWidth() is 0 before layout and
     * the row would not move.
     */
    private void slideInAnimate(View target, IMMessage message, AnimatorListenerAdapter animatorListener) {
        target.setVisibility(View.VISIBLE);
        boolean isRtl = target.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int pos;

        // Received messages slide in from the start edge, sent ones from the end edge
        if (message.direction == ChatDirection.RECV) {
            // For example, a 300 px wide received row in a left-to-right layout starts at -300 and
            // moves right to 0; in right-to-left it starts at +300.
            pos = isRtl ? target.getWidth() : -target.getWidth();
        } else {
            pos = isRtl ? -target.getWidth() : target.getWidth();
        }
        final ObjectAnimator transX = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, pos, 0);
        transX.setDuration(500);
        transX.setInterpolator(new LinearInterpolator());
        if (animatorListener != null) {
            transX.addListener(animatorListener);
        }
        transX.start();

        // The message is marked when the animation starts, not when it ends, so a rebind during
        // the 500 ms does not start it again.
        animatorMap.put(message.msgId, true);
    }

    /**
     * Hides the row first so it does not flash at its final spot, then defers the slide to the
     * view's message queue, by which time the row has been laid out and has a width.
     */
    private void enterAnimate(View itemView, IMMessage message, AnimatorListenerAdapter animatorListener) {
        itemView.setVisibility(View.INVISIBLE);
        itemView.post(() -> slideInAnimate(itemView, message, animatorListener));
    }

    /**
     * Returns true for a msgId with no entry or a false entry; only slideInAnimate ever stores
     * true.
     */
    private boolean notAnimated(String msgId) {
        return animatorMap.get(msgId) == null || !animatorMap.get(msgId);
    }

    /**
     * Pops the view from 15% size, past full size, and back to 1.0 over 500 ms, deferred like
     * enterAnimate so that width and height are known.
     */
    private void scaleAnimate(View target, AnimatorListenerAdapter animatorListener) {
        target.setVisibility(View.INVISIBLE);
        target.post(() -> {
            target.setVisibility(View.VISIBLE);

            // Horizontal overshoot scaled by the aspect ratio so both axes grow by the same amount
            float s = 1.0F + 0.14999998F * (1.F * target.getHeight() / target.getWidth());

            PropertyValuesHolder scaleXPvh = PropertyValuesHolder.ofFloat(View.SCALE_X,  0.15F, s, 1.0F);
            PropertyValuesHolder scaleYPvh = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.15F, 1.15F,1.0F);
            final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXPvh, scaleYPvh);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            if (animatorListener != null) {
                objectAnimator.addListener(animatorListener);
            }
            objectAnimator.start();
        });
    }

    @Override
    public int getDefItemViewType(int position) {
        // A null list or a position outside the data falls back to the unknown row instead of
        // throwing.
        if (getData() == null || position < 0 || position >= getData().size()) {
            return TYPE_UNKNOWN;
        }

        IMMessage message = getData().get(position);
        // Messages of any other msgType map to TYPE_UNKNOWN and get the unknown layout.
        switch (message.msgType) {
            case ChatType.TEXT:
                return message.direction == ChatDirection.RECV ? TYPE_TEXT_RECV : TYPE_TEXT_SEND;
            case ChatType.QUESTION:
                return message.direction == ChatDirection.RECV ? TYPE_QUESTION_RECV : TYPE_QUESTION_SEND;
            default:
                return TYPE_UNKNOWN;
        }
    }

    public void setClickCallback(AnswerClickListener callback) {
        this.clickCallback = callback;
    }

    @Override
    public void convert(BaseQuickHolder holder, IMMessage item) {
        // Each holder binds itself, so the per-type logic lives in the holder classes below.
        holder.convert(item);

    }

    @Override
    public BaseQuickHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TEXT_SEND:
                return new SendTextHolder(ItemMatchMessageTextSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_TEXT_RECV:
                return new RecvTextHolder(ItemMatchMessageTextRecvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_QUESTION_RECV:
                return new QuestionHolder(ItemMatchMessageQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // A sent question has no answer buttons and is drawn as an ordinary sent text bubble
            // showing item.content.
            case TYPE_QUESTION_SEND:
                return new SendTextHolder(ItemMatchMessageTextSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new UnknownHolder(ItemMatchMessageUnknownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Only the base binding runs; this holder is static because, unlike the others, it uses
     * nothing from the adapter.
     */
    public static class UnknownHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageUnknownBinding> {

        public UnknownHolder(ItemMatchMessageUnknownBinding itemView) {
            super(itemView);
        }

        @Override
        public void convert(IMMessage item) {
            super.convert(item);
        }
    }

    public class QuestionHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageQuestionBinding> {

        public QuestionHolder(ItemMatchMessageQuestionBinding itemView) {
            super(itemView);
        }

        /**
         * Hides the answer row so the same answers can't be picked again in this view, then
         * reports the sender's fromId with the first answer; onAnswer2Clicked does the same with
         * the second.
         */
        private void onAnswer1Clicked(IMMessage message, MsgQuestionEntity questionEntity, View v) {
            mBinding.answerLayout.setVisibility(View.GONE);
            if (MessageListAdapter.this.clickCallback != null) {
                MessageListAdapter.this.clickCallback.onAnswerClicked(
                        message.fromId,
                        questionEntity.questionId,
                        questionEntity.answerList.get(0).answerId,
                        questionEntity.answerList.get(0).text);
            }
        }

        private void onAnswer2Clicked(IMMessage message, MsgQuestionEntity questionEntity, View v) {
            mBinding.answerLayout.setVisibility(View.GONE);
            if (MessageListAdapter.this.clickCallback != null) {
                MessageListAdapter.this.clickCallback.onAnswerClicked(
                        message.fromId,
                        questionEntity.questionId,
                        questionEntity.answerList.get(1).answerId,
                        questionEntity.answerList.get(1).text);
            }
        }
        @Override
        public void convert(IMMessage item) {
            super.convert(item);

            // The border, hidden frame and Glide load are the same in every holder; the default
            // avatar shows while the image loads or if the load fails.
            mBinding.avatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1f));
            mBinding.avatar.getAvatarView().setBorderColor(Color.WHITE);
            mBinding.avatar.setAvatarFrameVisible(false);
            GlideRequests.with(mBinding.avatar.getAvatarView())
                    .load(item.avater)
                    .apply(new RequestOptions().transform(new CircleCropTransformation())
                            .placeholder(R.drawable.ic_avatar_defult_big)
                            .error(R.drawable.ic_avatar_defult_big))
                    .into(mBinding.avatar.getAvatarView());

            // The content is the fallback text; a MsgQuestionEntity payload replaces it with the
            // question's own text.
            mBinding.question.setText(item.content);
            if (item.extensionData instanceof MsgQuestionEntity) {
                MsgQuestionEntity question = (MsgQuestionEntity) item.extensionData;

                mBinding.question.setText(question.text);
                // Only the first two answers get buttons; any further entries are not shown.
                if (question.answerList != null && question.answerList.size() > 0) {
                    mBinding.answer1.setText(question.answerList.get(0).text);
                    mBinding.answer1.setOnClickListener(v -> this.onAnswer1Clicked(item, question, v));

                    if (question.answerList.size() >= 2) {
                        mBinding.answer2.setVisibility(View.VISIBLE);
                        mBinding.answer2.setText(question.answerList.get(1).text);
                        mBinding.answer2.setOnClickListener(v -> this.onAnswer2Clicked(item, question, v));
                    } else {
                        mBinding.answer2.setVisibility(View.GONE);
                    }
                    // Before the slide-in the layout is INVISIBLE rather than GONE, so the row is
                    // measured at full height and does not jump when the answers appear; a row
                    // that has already animated shows them at once.
                    if (notAnimated(item.msgId)) {
                        mBinding.answerLayout.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.answerLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null or empty answer list removes the answer area entirely.
                    mBinding.answerLayout.setVisibility(View.GONE);
                }

            } else {
                mBinding.answerLayout.setVisibility(View.GONE);
            }
            // The listener runs when the slide-in ends and reads the extension data again,
            // revealing the answer area and popping in each button that has an answer.
            if (notAnimated(item.msgId)) {
                enterAnimate(mBinding.getRoot(), item, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (item.extensionData instanceof MsgQuestionEntity) {
                            MsgQuestionEntity question = (MsgQuestionEntity) item.extensionData;
                            if (question.answerList != null && question.answerList.size() > 0) {
                                mBinding.answerLayout.setVisibility(View.VISIBLE);

                                scaleAnimate(mBinding.answer1, null);
                                if (question.answerList.size() >= 2) {
                                    scaleAnimate(mBinding.answer2, null);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public class SendTextHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageTextSendBinding> {
        public SendTextHolder(ItemMatchMessageTextSendBinding itemView) {
            super(itemView);
        }

        @Override
        public void convert(IMMessage item) {
            super.convert(item);

            // With empty content the row keeps its slot but shows neither avatar nor bubble, and
            // it still plays the entry slide.
            if (CollectionUtils.notEmptyString(item.content)) {
                mBinding.avatar.setVisibility(View.VISIBLE);
                mBinding.text.setVisibility(View.VISIBLE);

                mBinding.avatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1f));
                mBinding.avatar.getAvatarView().setBorderColor(Color.WHITE);
                mBinding.avatar.setAvatarFrameVisible(false);
                GlideRequests.with(mBinding.avatar.getAvatarView())
                        .load(item.avater)
                        .apply(new RequestOptions().transform(new CircleCropTransformation())
                                .placeholder(R.drawable.ic_avatar_defult_big)
                                .error(R.drawable.ic_avatar_defult_big))
                        .into(mBinding.avatar.getAvatarView());

                mBinding.text.setText(item.content);
            } else {
                mBinding.avatar.setVisibility(View.GONE);
                mBinding.text.setVisibility(View.GONE);
            }

            if (notAnimated(item.msgId)) {
                enterAnimate(mBinding.getRoot(), item, null);
            }
        }
    }

    public class RecvTextHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageTextRecvBinding> {
        public RecvTextHolder(ItemMatchMessageTextRecvBinding itemView) {
            super(itemView);
        }
        @Override
        public void convert(IMMessage item) {
            super.convert(item);

            // Binds exactly as SendTextHolder does; only the layout differs, and enterAnimate
            // slides this row in from the start edge instead of the end edge.
            if (CollectionUtils.notEmptyString(item.content)) {
                mBinding.avatar.setVisibility(View.VISIBLE);
                mBinding.text.setVisibility(View.VISIBLE);

                mBinding.avatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1f));
                mBinding.avatar.getAvatarView().setBorderColor(Color.WHITE);
                mBinding.avatar.setAvatarFrameVisible(false);
                GlideRequests.with(mBinding.avatar.getAvatarView())
                        .load(item.avater)
                        .apply(new RequestOptions().transform(new CircleCropTransformation())
                                .placeholder(R.drawable.ic_avatar_defult_big)
                                .error(R.drawable.ic_avatar_defult_big))
                        .into(mBinding.avatar.getAvatarView());

                mBinding.text.setText(item.content);
            } else {
                mBinding.avatar.setVisibility(View.GONE);
                mBinding.text.setVisibility(View.GONE);
            }

            if (notAnimated(item.msgId)) {
                enterAnimate(mBinding.getRoot(), item, null);
            }
        }
    }

    /**
     * userId is the question message's fromId; answerId and answerText come from the chosen
     * answerList entry.
     */
    public interface AnswerClickListener {
        void onAnswerClicked(long userId, String questionId, String answerId, String answerText);
    }
}
