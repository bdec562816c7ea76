/*
 * Loads the member page's VIP products in two stages: a cached list from the repository is
 * published at once, then a shop-list request for the VIP type replaces it and overwrites the
 * cache. The same flow drives the loading, no-data and network-error events of the common UI
 * controller, and the error view appears only while no list has been published. VIP status is
 * handed through from the repository as it stands.
 */
package com.quatelor.live.module.member;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.ShopProductResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * The member page's data: the VIP products (the cached ones at once, then the backend's) and the
 * user's VIP state.
 */
public class MemberViewModel extends CommonViewModel<DataRepository> {
    /**
     * Stays null until the cache or a successful response sets it; showErrorWithoutProducts uses
     * that null to tell whether anything is on screen.
     */
    public final MutableLiveData<List<ShopProductInfo>> vipProducts = new MutableLiveData<>();

    public MemberViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void loadVipProducts() {
        List<ShopProductInfo> cached = mModel.getVipHttpResponse();
        if (cached != null && !cached.isEmpty()) {
            vipProducts.setValue(cached);
        } else {
            // The loading view is shown only when nothing is cached, so cached products are never
            // hidden behind it.
            getCommonUC().getShowLoadingViewEvent().setValue(true);
        }
        Map<String, Object> params = new HashMap<>();
        // The type parameter selects VIP products from the shop list; "V1" is passed to
        // getShopList as given.
        params.put("type", ShopPayViewModel.TYPE_VIP);
        mModel.getShopList("V1", params).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                // Hidden on every outcome, also when the cache hit meant it was never shown.
                getCommonUC().getShowLoadingViewEvent().setValue(false);
                // A response that reports success but has null data or a null result is handled as
                // a failure.
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                    List<ShopProductInfo> list = response.getData().getResult();
                    // Saved before it is published, so the next loadVipProducts starts from this
                    // list.
                    mModel.saveVipHttpResponse(list);
                    vipProducts.setValue(list);
                    // An empty result still replaces the cached list; for example, 3 cached
                    // products and an empty reply leave an empty list with the no-data view shown.
                    getCommonUC().getShowNoDataViewEvent().setValue(list.isEmpty());
                } else {
                    showErrorWithoutProducts();
                }
            }

            @Override
            public void onError(Call<BaseResponse<ShopProductResponse>> call, HttpError error) {
                // The base callback's handling runs first, then the loading view is hidden as in
                // onSuccess.
                super.onError(call, error);
                getCommonUC().getShowLoadingViewEvent().setValue(false);
                showErrorWithoutProducts();
            }
        });
    }

    // With the cached products on screen a failed refresh goes unseen.
    private void showErrorWithoutProducts() {
        // An empty list published by a success is not null, so it shows the no-data view rather
        // than the error view.
        if (vipProducts.getValue() == null) {
            getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
        }
    }

    /**
     * Nothing is kept here; each call returns whatever LiveData the repository gives.
     */
    public LiveData<VipStatusResponse> getVipLiveData() {
        return mModel.getVipLiveResult();
    }
}
