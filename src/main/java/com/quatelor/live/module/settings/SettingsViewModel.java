package com.quatelor.live.module.settings;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.eventbus.AppEventToken;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;

/**
 * View model of the settings screen: the call-price confirmation and auto-translate settings, the
 * user's id for feedback, and logging out.
 */
public class SettingsViewModel extends CommonViewModel<DataRepository> {
    /** The user is logged out; the screen opens the login screen. */
    public final SingleLiveEvent<Void> loggedOut = new SingleLiveEvent<>();
    private boolean loggingOut;

    public SettingsViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Whether a video call asks to confirm its price first. */
    public boolean isCallConfirm() {
        return mModel.isVideoCallConfirmPrice();
    }

    public void setCallConfirm(boolean confirm) {
        mModel.setVideoCallConfirmPrice(confirm);
    }

    /** Whether received chat messages are translated as they come in. */
    public boolean isAutoTranslate() {
        return mModel.isAutoTranslate();
    }

    public void setAutoTranslate(boolean autoTranslate) {
        mModel.setAutoTranslate(autoTranslate);
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    public long getUid() {
        UserInfoEntity user = getUserInfo();
        return user != null ? user.getUid() : 0;
    }

    /**
     * Ends the session on the server, then forgets the user on this device, also when the server
     * can't be reached, and tells the app ("token_login_out": IM signs out).
     */
    public void logout() {
        if (loggingOut) {
            return;
        }
        loggingOut = true;
        mModel.userLogOut("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                forgetUser();
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                forgetUser();
            }
        });
    }

    private void forgetUser() {
        mModel.clearAllUser();
        EventBus.getDefault().sendNoMsg(AppEventToken.TOKEN_LOGIN_OUT);
        loggedOut.call();
    }
}
