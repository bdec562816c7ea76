/*
 * Answers the end screen's questions from the data repository: whether the user's assets cover one
 * match at the VIP or normal gender price, and whether video calls need a price confirmation
 * first.
 */
package com.quatelor.live.module.live.match;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

public class MatchEndViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "MatchEndViewModel";

    public MatchEndViewModel(@NonNull Application application) {
        super(application);
    }

    public MatchEndViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    /**
     * Example: a VIP user with 50 assets and a VIP price of 60 gets false, whatever the normal
     * price is.
     */
    public boolean isBalanceEnough() {
        return mModel.getUserAsset() >= (mModel.isVipUser() ? mModel.getVipGenderPrice() :
            mModel.getNormalGenderPrice());
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }
}
