/*
 * Claims a VIP daily reward on the server, keyed by the id of the IM message that announced it.
 * The caller's optional callback gets the reply only after this class has done its own handling of
 * it.
 */
package unnamed;

import com.common.architecture.http.base.BaseResponse;
import com.android.im.model.newmsg.IMMessage;
import com.quatelor.live.data.source.http.request.VipPostRequest;
import com.quatelor.live.data.source.http.response.PostVipDailyRewardResponse;

/**
 * Claims the VIP daily reward when its IM message arrives; the balance is refreshed once it is
 * paid out.
 */
public final class VipRewardManager {

    private VipRewardManager() {
    }

    /** callback (may be null) gets the claim's reply. */
    public static void getVipDailyReward(IMMessage message, HttpCallback<BaseResponse<PostVipDailyRewardResponse>> callback) {
        // The request is built from message.msgId, so message must not be null. The call runs
        // asynchronously through enqueue, and its result arrives in the callback below.
        RepositoryProvider.provideDataRepository().postVipDailyReward("V1", new VipPostRequest(message.msgId))
                .enqueue(new HttpCallback<BaseResponse<PostVipDailyRewardResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<PostVipDailyRewardResponse>> call, BaseResponse<PostVipDailyRewardResponse> response) {
                        // Only a reply that reports success posts the "token_get_user_info" event.
                        // A reply that reports failure still reaches the caller through onSuccess,
                        // so the caller must check isSuccess itself.
                        if (response.isSuccess()) {
                            EventBus.getDefault().sendNoMsg("token_get_user_info");
                        }
                        if (callback != null) {
                            callback.onSuccess(call, response);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<PostVipDailyRewardResponse>> call, com.common.architecture.http.exception.HttpError error) {
                        // HttpCallback's own error handling runs first, and only then is the error
                        // handed to the caller's callback.
                        super.onError(call, error);
                        if (callback != null) {
                            callback.onError(call, error);
                        }
                    }
                });
    }
}
