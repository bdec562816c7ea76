package com.quatelor.live.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * Another user's profile: loads the user and the signed-in user's relation to them, and sends a
 * friend request. The screen sets the user with {@link #setUser} before loading.
 */
public class ProfileDetailViewModel extends CommonViewModel<DataRepository> {

    /** The user as an IM user: the one the page was opened with, then the loaded one. */
    public final MutableLiveData<IMUser> imUserInfo = new MutableLiveData<>();
    /** The loaded profile. */
    public final MutableLiveData<UserInfoEntity> userInfo = new MutableLiveData<>();
    /** The signed-in user's relation to the user; set again after each check. */
    public final MutableLiveData<FriendRelationResponse> friendRelation = new MutableLiveData<>();
    /** true while the profile loads, false once it arrived; null after a failed load. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private long userId;

    public ProfileDetailViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * The user the page shows. user and relation may be null when the opener only knew the uid;
     * they are then filled by {@link #fetchUserInfo()} and {@link #checkFriendStatus()}.
     */
    public void setUser(long uid, IMUser user, FriendRelationResponse relation) {
        userId = uid;
        if (user != null && imUserInfo.getValue() == null) {
            imUserInfo.setValue(user);
        }
        if (relation != null && friendRelation.getValue() == null) {
            friendRelation.setValue(relation);
        }
    }

    public void fetchUserInfo() {
        loading.setValue(true);
        mModel.getUserInfo("V1", userId).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                if (!response.isOk()) {
                    loading.setValue(null);
                    return;
                }
                UserInfoEntity entity = response.getData();
                imUserInfo.setValue(IMUserFactory.createIMUser(entity));
                userInfo.setValue(entity);
                loading.setValue(false);
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                super.onError(call, error);
                loading.setValue(null);
            }
        });
    }

    /** Asks the server for the relation; a failed check leaves the last one in place. */
    public void checkFriendStatus() {
        mModel.getFriend("V1", userId).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                if (response.isOk()) {
                    friendRelation.setValue(response.getData());
                }
            }
        });
    }

    /** The relation type for analytics; -1 while it is unknown. */
    public int getEventFriendRelation() {
        FriendRelationResponse relation = friendRelation.getValue();
        return relation == null ? -1 : relation.getType();
    }

    /** Whether a call must be confirmed with its price before it starts (the user's setting). */
    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    /** Sends a friend request; the result comes back as an AddFriendResultEvent. */
    public void addFriend() {
        IMUser user = imUserInfo.getValue();
        if (user != null) {
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(user, 0, 0);
        }
    }
}
