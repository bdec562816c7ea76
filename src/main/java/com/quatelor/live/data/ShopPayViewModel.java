package com.quatelor.live.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.ShopProductResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * The shop and payments of the signed-in user, shared by all screens.
 */
public class ShopPayViewModel extends CommonViewModel<DataRepository> {
    /** Product types of the shop list. */
    public static final int TYPE_DIAMOND = 1;
    public static final int TYPE_VIP = 2;

    public ShopPayViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Loads the diamond and VIP products into the local cache, for the shop to open at once. */
    public void preloadShopList() {
        loadProducts(TYPE_DIAMOND, mModel::saveGoldHttpResponse);
        loadProducts(TYPE_VIP, mModel::saveVipHttpResponse);
    }

    private void loadProducts(int type, Consumer<List<ShopProductInfo>> save) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mModel.getShopList("V1", params).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                    save.accept(response.getData().getResult());
                }
            }
        });
    }
}
