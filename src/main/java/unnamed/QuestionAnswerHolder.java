package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.quatelor.live.R;

import java.util.Objects;

/**
 * The answer panel of a forced question of the chat, shown in a wrapper over the input bar: the
 * question (or its translation) and its answers. Picking an answer hands it to the AnswerCallback
 * and closes the panel; then the next open forced question shows, or the chat is told the
 * questions are answered.
 */
public class QuestionAnswerHolder {

    /** What the panel asks of and tells its chat. */
    public interface QuestionCallback {
        /** Shows the next open forced question; false when there is none. */
        boolean handleNextForceQuestion();

        /** Every forced question is answered (the input can be unlocked). */
        void onQuestionAnswered();

        /** The question's translation started or ended (its row should be redrawn). */
        void onTranslateStatusUpdate(IMMessage message);

        /** The panel switched between the question and its translation. */
        void onTranslateSwitchUpdate(IMMessage message);
    }

    private final FrameLayout wrapper;
    private final View panel;
    private final TextView question;
    private final TextView translate;
    private final LinearLayout answers;
    private AnswerCallback answerCallback;
    private QuestionCallback questionCallback;
    private IMMessage message;
    /** Whether the translation is shown instead of the question. */
    private boolean showTranslation;

    public QuestionAnswerHolder(FrameLayout wrapper) {
        this.wrapper = wrapper;
        panel = LayoutInflater.from(wrapper.getContext()).inflate(R.layout.layout_question_answer, wrapper, false);
        question = panel.findViewById(R.id.tv_question);
        translate = panel.findViewById(R.id.tv_question_translate);
        answers = panel.findViewById(R.id.ll_question_answers);
        translate.setOnClickListener(v -> onTranslateClick());
        panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(QuestionAnswerHolder.this, MessageTranslator.TOKEN_UPDATE,
                        IMMessage.class, QuestionAnswerHolder.this::onTranslated);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(QuestionAnswerHolder.this);
            }
        });
    }

    public void setAnswerCallback(AnswerCallback callback) {
        this.answerCallback = callback;
    }

    public void setQuestionCallback(QuestionCallback callback) {
        this.questionCallback = callback;
    }

    public boolean isQuestionShowing() {
        return panel.getParent() != null;
    }

    /** Shows the panel for the question message of user. */
    public void showAnswer(IMMessage message, IMUser user) {
        this.message = message;
        showTranslation = false;
        MsgQuestionEntity entity = (MsgQuestionEntity) message.extensionData;
        answers.removeAllViews();
        if (entity.answerList != null) {
            for (MsgAnswerInfo answer : entity.answerList) {
                TextView button = (TextView) LayoutInflater.from(wrapper.getContext())
                        .inflate(R.layout.item_im_answer, answers, false);
                button.setText(answer.text);
                button.setOnClickListener(v -> onAnswerClick(entity, answer));
                answers.addView(button);
            }
        }
        updateTranslateStatus();
        if (panel.getParent() == null) {
            wrapper.addView(panel);
        }
        wrapper.setVisibility(View.VISIBLE);
    }

    /** Redraws the question and its translation switch from the message's translation state. */
    public void updateTranslateStatus() {
        if (message == null) {
            return;
        }
        MsgQuestionEntity entity = (MsgQuestionEntity) message.extensionData;
        boolean translated = message.tranlateState == IMMessage.TRANSLATE_DONE && message.tranlatedContent != null;
        question.setText(showTranslation && translated ? message.tranlatedContent : entity.text);
        if (message.tranlateState == IMMessage.TRANSLATE_RUNNING) {
            translate.setText(R.string.im_translating);
        } else if (translated) {
            translate.setText(showTranslation ? R.string.im_show_original : R.string.im_show_translation);
        } else {
            translate.setText(R.string.im_translate);
        }
    }

    private void onTranslateClick() {
        if (message.tranlateState == IMMessage.TRANSLATE_DONE) {
            showTranslation = !showTranslation;
            updateTranslateStatus();
            questionCallback.onTranslateSwitchUpdate(message);
        } else if (message.tranlateState != IMMessage.TRANSLATE_RUNNING) {
            showTranslation = true;
            MessageTranslator.translate(message, false);
            updateTranslateStatus();
            questionCallback.onTranslateStatusUpdate(message);
        }
    }

    private void onTranslated(IMMessage translated) {
        if (message != null && Objects.equals(translated.msgId, message.msgId)) {
            message.tranlatedContent = translated.tranlatedContent;
            message.tranlateState = translated.tranlateState;
            updateTranslateStatus();
            questionCallback.onTranslateStatusUpdate(message);
        }
    }

    private void onAnswerClick(MsgQuestionEntity entity, MsgAnswerInfo answer) {
        if (entity.isAnswered) {
            return;
        }
        answerCallback.onAnswer(message, entity.questionId, answer);
        hide();
        if (!questionCallback.handleNextForceQuestion()) {
            questionCallback.onQuestionAnswered();
        }
    }

    private void hide() {
        wrapper.removeView(panel);
        wrapper.setVisibility(View.GONE);
        message = null;
    }
}
