/*
 * Supplies the top-up dialog's pack list and balance from DataRepository. loadProducts first posts
 * the stored list if it is non-empty, then requests the diamond shop list. A successful answer is
 * saved back to the repository and replaces the shown list.
 */
package com.quatelor.live.module.live;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.ShopProductResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * The diamond packs of {@link LiveChargeDialog}: the cached list at once, then the shop's current
 * one (which also refreshes the cache); and the user's balance.
 */
public class LiveChargeViewModel extends CommonViewModel<DataRepository> {

    /**
     * Public so the dialog can observe it; only loadProducts writes to it.
     */
    public final MutableLiveData<List<ShopProductInfo>> products = new MutableLiveData<>();

    public LiveChargeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public LiveData<Integer> getBalance() {
        // Returns the repository's own LiveData, so the balance follows any change the repository
        // makes, not just this screen's loads.
        return mModel.getLiveUserAsset();
    }

    public void loadProducts() {
        List<ShopProductInfo> cached = mModel.getGoldHttpResponse();
        // An empty stored list is not posted, so the empty text does not show before the server
        // answers.
        if (cached != null && !cached.isEmpty()) {
            products.setValue(cached);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", ShopPayViewModel.TYPE_DIAMOND);
        // No onError is overridden here, so a failed request leaves whatever list is already
        // shown.
        mModel.getShopList("V1", params).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopProductResponse>> c, BaseResponse<ShopProductResponse> response) {
                // A failed answer, or one with null data or result, changes neither the shown list
                // nor the stored one.
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                    mModel.saveGoldHttpResponse(response.getData().getResult());
                    products.setValue(response.getData().getResult());
                }
            }
        });
    }
}
