/*
 * redeem posts one invitation code at a time: the posting flag blocks new calls from being set
 * until a callback clears it. The flag is cleared before any toast. A success response shows the
 * paid gold and sends the "token_get_user_info" token. A failure response shows the server's own
 * message, and a network error shows a fixed failure string.
 */
package com.quatelor.live.module.settings.invitation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.R;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.request.InvitationCodeRequest;
import com.quatelor.live.data.source.http.response.InvitationResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.ToastUtils;

/**
 * The invitation-code screen's view model: sends a code to the server and shows its answer; the
 * diamonds a code pays reach the balance.
 */
public class InvitationCodeViewModel extends CommonViewModel<DataRepository> {
    /** A code is on its way to the server. */
    public final MutableLiveData<Boolean> posting = new MutableLiveData<>(false);

    public InvitationCodeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void redeem(String code) {
        // Boolean.TRUE.equals treats a null value as not posting.
        if (Boolean.TRUE.equals(posting.getValue())) {
            return;
        }
        // Set before the request and cleared in both callbacks, so a code entered while another is
        // on its way is dropped, not queued.
        posting.setValue(true);
        mModel.postInvitationCode("V1", new InvitationCodeRequest(code)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<InvitationResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<InvitationResponse>> call, BaseResponse<InvitationResponse> response) {
                        posting.setValue(false);
                        if (response.isSuccess()) {
                            // The gold amount from the response data fills the placeholder of the
                            // reward string.
                            ToastUtils.showShort(getApplication().getString(R.string.invitation_rewarded, response.getData().getGold()));
                            // The token is sent with no message; this is the path by which the
                            // user info, and with it the balance, is fetched again.
                            EventBus.getDefault().sendNoMsg("token_get_user_info");
                        } else {
                            // The server refused the code, and its message is shown as it is.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<InvitationResponse>> call, HttpError error) {
                        posting.setValue(false);
                        // The request did not complete, and only a fixed failure string is shown,
                        // never the error's details.
                        ToastUtils.showShort(getApplication(), R.string.match_request_failed);
                    }
                });
    }
}
