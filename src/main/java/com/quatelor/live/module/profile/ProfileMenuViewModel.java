/*
 * Runs the profile menu's two requests against DataRepository and publishes their results for
 * ProfileMenuDialog to observe. checkRelation puts the relation into relation, and block puts the
 * outcome into blockResult. Both requests are bound with bindUntilDestroy, so they are tied to the
 * view model's lifetime.
 */
package com.quatelor.live.module.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.request.BlackFriendRequest;
import com.quatelor.live.data.source.http.response.BlackUserResponse;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * The server side of the profile menu: the relation to the user (when the menu was not given
 * it), and blocking the user.
 */
public class ProfileMenuViewModel extends CommonViewModel<DataRepository> {

    /** The relation to the user, when the menu had to ask for it. */
    public final MutableLiveData<FriendRelationResponse> relation = new MutableLiveData<>();
    /** Whether the block went through. */
    public final SingleLiveEvent<Boolean> blockResult = new SingleLiveEvent<>();

    public ProfileMenuViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void checkRelation(long uid) {
        // Only an ok response sets relation. A not-ok answer or an error leaves it unset, so the
        // dialog keeps the remove item hidden.
        mModel.getFriend("V1", uid).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                if (response.isOk()) {
                    relation.setValue(response.getData());
                }
            }
        });
    }

    public void block(long uid) {
        mModel.postBlackUser("V1", new BlackFriendRequest(uid)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<BlackUserResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<BlackUserResponse>> call, BaseResponse<BlackUserResponse> response) {
                        // The block outcome is taken from isSuccess, while checkRelation tests
                        // isOk. A false result lets the dialog enable its actions again and show
                        // the failure toast.
                        blockResult.setValue(response.isSuccess());
                    }

                    @Override
                    public void onError(Call<BaseResponse<BlackUserResponse>> call, HttpError error) {
                        super.onError(call, error);
                        // A failed request also reports false, so the dialog never stays with its
                        // actions disabled after an error.
                        blockResult.setValue(false);
                    }
                });
    }
}
