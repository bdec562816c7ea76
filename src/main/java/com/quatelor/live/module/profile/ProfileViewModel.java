package com.quatelor.live.module.profile;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.R;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.MomentsIntegerResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Call;
import unnamed.FyberManager;
import unnamed.HttpCallback;

/**
 * One's own profile page (ProfileActivity): the cached user, balance and VIP state, the unread
 * moment messages, and what the page offers (moments entry, reward ad, VIP benefits, rating).
 */
public class ProfileViewModel extends CommonViewModel<DataRepository> {

    /** The reward-ad scene of this page. */
    private static final int FYBER_SCENE_PROFILE = 3;

    /** Unread moment messages; 0 until the count arrived. */
    public final MutableLiveData<Long> momentMessagesCount = new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public LiveData<Integer> getUserAsset() {
        return mModel.getLiveUserAsset();
    }

    public LiveData<UserInfoEntity> getUserInfoEntity() {
        return mModel.getLiveUserInfo();
    }

    public LiveData<VipStatusResponse> getVipLiveData() {
        return mModel.getVipLiveResult();
    }

    /** Moments are on, and their entry is shown on the profile. */
    public boolean isShowMoments() {
        UserConfigResponse config = getUserConfig();
        return config.getMomentsSwitch() == 1 && config.isMomentsProfile();
    }

    public long getMomentMessagesCount() {
        Long count = momentMessagesCount.getValue();
        return count != null ? count : 0;
    }

    /** Asks the server for the unread moment messages; the count arrives in momentMessagesCount. */
    public void getMomentsMessageCount() {
        mModel.getMomentsMessageCount().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<MomentsIntegerResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MomentsIntegerResponse>> call, BaseResponse<MomentsIntegerResponse> response) {
                if (response.isOk()) {
                    momentMessagesCount.setValue(response.getData().getResult());
                }
            }
        });
    }

    /** Marks the moment messages read on the server; the count then is 0. */
    public void deleteMomentsMessages() {
        mModel.deleteMomentsMessages().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response.isSuccess()) {
                    momentMessagesCount.setValue(0L);
                }
            }
        });
    }

    /** The reward-ad entry of the page: FyberManager.TYPE_ICON, TYPE_VIDEO, or another value for none. */
    public int showFyberIcon() {
        return FyberManager.get().getFyberType(FYBER_SCENE_PROFILE);
    }

    /** The VIP benefits the VIP card's banner shows. */
    public List<ImageTitleAdapter.Item> getBannerData(Context context) {
        List<ImageTitleAdapter.Item> items = new ArrayList<>();
        items.add(new ImageTitleAdapter.Item(R.drawable.profile_ic_benefit_call, context.getString(R.string.profile_vip_benefit_call)));
        items.add(new ImageTitleAdapter.Item(R.drawable.profile_ic_benefit_chat, context.getString(R.string.profile_vip_benefit_chat)));
        items.add(new ImageTitleAdapter.Item(R.drawable.profile_ic_benefit_badge, context.getString(R.string.profile_vip_benefit_badge)));
        return items;
    }

    /** "VIP until <date>", or "VIP member" while the end of the membership is not known. */
    public String getVipExpireTime(Context context) {
        VipStatusResponse vip = mModel.getVipResult();
        if (vip == null || vip.getExpireTime() <= 0) {
            return context.getString(R.string.profile_vip_member);
        }
        return context.getString(R.string.profile_vip_until,
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(vip.getExpireTime())));
    }

    /** Whether the rating dialog may be offered (the user has not rated yet). */
    public boolean isShowRate() {
        return mModel.isShowRate();
    }
}
