package unnamed;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;

/**
 * The user picked an answer of a question card: the question message, its question id and the
 * picked answer.
 */
public interface AnswerCallback {
    void onAnswer(IMMessage message, String questionId, MsgAnswerInfo answer);
}
