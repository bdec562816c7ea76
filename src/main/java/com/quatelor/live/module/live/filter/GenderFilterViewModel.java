/*
 * Loads one price from the repository and publishes it with a load status for observers.
 * fetchPrice moves matching to RUNNING, then the callback either stores the first result's value
 * in price and in the repository and reports SUCCESS, or sends the empty-list and non-zero-code
 * cases through onError, which logs and reports FAILURE. The selected position is read from and
 * written to the repository directly.
 */
package com.quatelor.live.module.live.filter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.List;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.LogUtils;

public class GenderFilterViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "GenderFilterViewModel";

    /**
     * Starts at -1, the same value getPrice returns when nothing has been loaded.
     */
    public MutableLiveData<Integer> price = new MutableLiveData<>(-1);
    public MutableLiveData<LoadStatus> matching = new MutableLiveData<>(LoadStatus.IDLE);
    public LiveData<Integer> userInfo;

    public GenderFilterViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userInfo = mModel.getLiveUserAsset();
    }

    public void fetchPrice() {
        // Set before enqueueing so observers can show loading; the callback below later replaces
        // it with SUCCESS or FAILURE.
        matching.setValue(LoadStatus.RUNNING);

        mModel.getGenderPrice("V1", 0).enqueue(
                new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(
                            Call<BaseResponse<CommodityResponse>> call) {
                    }

                    @Override
                    public void onSuccess(
                            Call<BaseResponse<CommodityResponse>> call,
                            BaseResponse<CommodityResponse> response) {
                        // Only a non-null response with code 0 is read; anything else is reported
                        // as a failure.
                        if (response != null && response.getCode() == 0) {
                            List<CommodityResponse.Data> data = response.getData()
                                    .getResult();
                            // An empty result list goes to onError so the status ends as FAILURE
                            // instead of staying RUNNING.
                            if (data.isEmpty()) {
                                onError(call, new HttpError("no data"));
                                return;
                            }
                            // Only the first entry counts: for values [30, 60] the price becomes
                            // 30.
                            CommodityResponse.Data gift = data.get(0);
                            int value = gift.getValue();
                            price.setValue(value);
                            // Also saved in the repository so code reading from the repository
                            // gets the same value.
                            mModel.setGenderPrice(value);
                            matching.setValue(LoadStatus.SUCCESS);
                        } else {
                            onError(call, new HttpError("no data"));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<CommodityResponse>> call,
                            HttpError error) {
                        LogUtils.e(TAG, "initGift,onError:" + error);
                        matching.setValue(LoadStatus.FAILURE);
                    }
                });
    }

    public int getPrice() {
        Integer price = this.price.getValue();
        // Falls back to -1 if the LiveData holds null.
        return price == null ? -1 : price;
    }

    public int getSelectPosition() {
        return mModel.getSelectPosition();
    }

    public void setSelectPosition(int position) {
        mModel.setSelectPosition(position);
    }
}
