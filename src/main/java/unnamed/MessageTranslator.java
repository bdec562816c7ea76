package unnamed;

import android.text.TextUtils;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.source.http.response.TranslateResponse;

/**
 * Translates received chat texts and question cards into the app language through the backend.
 * A result is stored with the message and sent on the bus under "token_message_translate_update"
 * (the IMMessage); when the user's free translations are used up the bus gets
 * "ACTION_CLICK_TRANSLATE_LIMIT" (a tap) or "ACTION_CLICK_TRANSLATE_LIMIT_AUTO" (automatic).
 */
public final class MessageTranslator {
    public static final String TOKEN_UPDATE = "token_message_translate_update";
    /** The backend's code for a user without free translations left. */
    public static final int CODE_LIMIT = 20001;

    private MessageTranslator() {
    }

    /** Whether received texts are translated as they come in (the user's setting). */
    public static boolean isAuto() {
        return RepositoryProvider.provideDataRepository().isAutoTranslate();
    }

    /** Translates the message's text (a question card's question); auto: not asked for by a tap. */
    public static void translate(IMMessage message, boolean auto) {
        String text = message.extensionData instanceof MsgQuestionEntity
                ? ((MsgQuestionEntity) message.extensionData).text : message.content;
        if (TextUtils.isEmpty(text) || message.tranlateState == IMMessage.TRANSLATE_RUNNING) {
            return;
        }
        message.tranlateState = IMMessage.TRANSLATE_RUNNING;
        RepositoryProvider.provideDataRepository()
                .translate("V1", text, LanguageUtil.getAppLanguage())
                .enqueue(new HttpCallback<BaseResponse<TranslateResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<TranslateResponse>> call, BaseResponse<TranslateResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            done(message, response.getData().getText());
                        } else if (response.getCode() == CODE_LIMIT) {
                            message.tranlateState = IMMessage.TRANSLATE_NONE;
                            EventBus.getDefault().sendNoMsg(auto ? "ACTION_CLICK_TRANSLATE_LIMIT_AUTO" : "ACTION_CLICK_TRANSLATE_LIMIT");
                        } else {
                            failed(message);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<TranslateResponse>> call, HttpError error) {
                        failed(message);
                    }
                });
    }

    private static void done(IMMessage message, String translated) {
        message.tranlatedContent = translated;
        message.tranlateState = IMMessage.TRANSLATE_DONE;
        if (message.extensionData instanceof MsgQuestionEntity) {
            ((MsgQuestionEntity) message.extensionData).translatedText = translated;
            MessageExtensionManager.getInstance().updateExtension(message);
        }
        MessageExtensionManager.getInstance().updateTranslate(message);
        EventBus.getDefault().send(message, TOKEN_UPDATE);
    }

    private static void failed(IMMessage message) {
        message.tranlateState = IMMessage.TRANSLATE_FAIL;
        EventBus.getDefault().send(message, TOKEN_UPDATE);
    }
}
