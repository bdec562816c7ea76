package com.quatelor.live.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.request.UpdateUserInfoRequest;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;

/**
 * The IM side of the signed-in user, shared by all screens: signs in to IM and keeps the IM user
 * in step with the profile.
 */
public class IMViewModel extends CommonViewModel<DataRepository> {

    public IMViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Signs in to IM as the logged-in user; nothing when nobody is logged in. */
    public void autoSignIn() {
        UserInfoEntity user = getUserInfo();
        if (user == null || !mModel.isUserLogin()) {
            return;
        }
        IMHandlerManager.getInstance().setUser(IMUserFactory.createIMUser(user));
    }

    /** Sends the changes to the server, then keeps the updated profile and IM user. */
    public void updateUserInfo(UpdateUserInfoRequest request) {
        RequestBody info = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        mModel.updateUserInfo("V1", info, null).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                UserInfoEntity updated = response.getData();
                UserInfoEntity current = getUserInfo();
                if (!response.isSuccess() || updated == null || current == null) {
                    return;
                }
                updated.setAccessToken(current.getAccessToken());
                mModel.saveUserInfo(updated);
                autoSignIn();
            }
        });
    }
}
