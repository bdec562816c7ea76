/*
 * Backs the live screen and mostly forwards to the DataRepository: guide flags, match counts,
 * gender selection, and the user asset, info and VIP LiveData. LiveData taken from the repository
 * is cached in fields, and an empty MutableLiveData is used when the repository returns null, so
 * these getters never return null. onCreate turns the match-page show and hide tokens from
 * EventBus into showController values.
 */
package com.quatelor.live.module.live;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Action;
import unnamed.EventBus;

public class LiveViewModel extends CommonViewModel<DataRepository> {

    /**
     * Receives 0 when the match page is shown and 1 when it is hidden.
     */
    public SingleLiveEvent<Integer> showController = new SingleLiveEvent<>();

    private LiveData<Integer> liveUserAsset;

    private LiveData<VipStatusResponse> vipLiveData;

    private LiveData<UserInfoEntity> userInfoEntity;

    public LiveViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // User info and VIP status are fetched eagerly here, while the asset LiveData is fetched
        // lazily on first use.
        userInfoEntity = mModel.getLiveUserInfo();
        vipLiveData = mModel.getVipLiveResult();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this, "token_on_match_page_show", new Action() {
            @Override
            public void call() {
                showController.setValue(0);
            }
        });
        EventBus.getDefault().register(this, "token_on_match_page_hide", new Action() {
            @Override
            public void call() {
                showController.setValue(1);
            }
        });
    }

    public void setSelectPosition(int selectPosition) {
        mModel.setSelectPosition(selectPosition);
    }

    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    @NonNull
    public LiveData<Integer> getLiveAsset() {
        // The first call asks the repository. If that returns null, an empty MutableLiveData that
        // nothing here ever fills is cached instead, so every later call returns the same
        // instance.
        if (liveUserAsset != null) {
            return liveUserAsset;
        }
        if ((liveUserAsset = mModel.getLiveUserAsset()) == null) {
            liveUserAsset = new MutableLiveData<>();
        }
        return liveUserAsset;
    }

    public void setPermissionGuide(boolean isShow) {
        mModel.setPermissionGuide(isShow);
    }

    public boolean isPermissionGuide() {
        return mModel.isPermissionGuide();
    }

    public boolean isShowRate() {
        return mModel.isShowRate();
    }

    public void completeHistoryGuide() {
        mModel.completeHistoryGuide();
    }

    public boolean showHistoryGuide() {
        return mModel.showHistoryGuide();
    }

    public int getHistoryGuide() {
        return mModel.getHistoryGuide();
    }

    public int getRandomMatchCount() {
        return mModel.getRandomMatchCount();
    }

    public int getServerMatchCount() {
        // Parses the server's videoMatchCount, e.g. "5" gives 5, and returns 2 when the config or
        // the value is missing or empty. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        UserConfigResponse userConfig = getUserConfig();
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getVideoMatchCount())) {
            return Integer.parseInt(userConfig.getVideoMatchCount());
        }
        return 2;
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // Same fallback as in the constructor: a null repository value becomes an empty
        // MutableLiveData that is kept for later calls.
        if (userInfoEntity == null) {
            userInfoEntity = new MutableLiveData<>();
        }
        return userInfoEntity;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    public class UserCenterState {

    }

    public UserCenterState uc = new UserCenterState();
}
