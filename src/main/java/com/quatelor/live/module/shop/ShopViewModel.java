package com.quatelor.live.module.shop;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.data.source.http.response.GetFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.PostFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.ShopShowResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.quatelor.live.module.reward.BigShopDiamondDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.Call;
import unnamed.FyberManager;
import unnamed.HttpCallback;

/**
 * Data of the diamond shop pages (the shop screen and the half-screen shop): balance, VIP state
 * and offer, the labels of the packs, the first-purchase reward, and whether the ad offer on
 * leaving the shop may show. Purchases themselves go through the app-wide ShopPayViewModel.
 */
public class ShopViewModel extends CommonViewModel<DataRepository> {
    /** The shop's scene in the rewarded-video config and the shop/show query. */
    private static final int SCENE_SHOP = 4;
    private static final int PAGE_SHOP = 1;
    /** Placeholder rows shown while the packs load. */
    private static final int LOADING_ROWS = 6;

    /** The first-purchase reward as first fetched (requestGetFirstDiscount(false)). */
    public final MutableLiveData<GetFirstDiscountResponse> mGetDiscountResponse = new MutableLiveData<>();
    /** The first-purchase reward as re-fetched (requestGetFirstDiscount(true)). */
    public final MutableLiveData<GetFirstDiscountResponse> mUpdateDiscountResponse = new MutableLiveData<>();
    /** The reward just claimed. */
    public final MutableLiveData<PostFirstDiscountResponse> mPostDiscountResponse = new MutableLiveData<>();
    /** Whether the ad offer on leaving the shop may show today. */
    public final MutableLiveData<Boolean> shopShowData = new MutableLiveData<>();

    public ShopViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestShopShow();
    }

    public LiveData<Integer> getUserAsset() {
        return mModel.getLiveUserAsset();
    }

    public LiveData<VipStatusResponse> getVipLiveData() {
        return mModel.getVipLiveResult();
    }

    /** The shop's rewarded-video entry: 1000 the entry icon, 1001 a rewarded video, else none. */
    public int showFyberIcon() {
        return FyberManager.get().getFyberType(SCENE_SHOP);
    }

    /** The cached VIP products (loaded with the shop lists), empty when none are cached. */
    public List<ShopProductInfo> getVipHttpResponse() {
        List<ShopProductInfo> list = mModel.getVipHttpResponse();
        return list != null ? list : new ArrayList<>();
    }

    /** The VIP product the half-screen shops offer; the one ShopPayViewModel picks. */
    public ShopProductInfo getVipReward() {
        return VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).getVipReward();
    }

    /**
     * Whether the half-screen shops offer VIP: the same config as the shop screen's VIP card
     * (vipSwitch has "1" and vipConfiguration has "3"), and the user is not VIP yet.
     */
    public boolean isShowVipReward() {
        UserConfigResponse config = getUserConfig();
        if (config == null || isVipUser()) {
            return false;
        }
        String vipSwitch = config.getVipSwitch();
        String configuration = config.getVipConfiguration();
        return !TextUtils.isEmpty(vipSwitch) && vipSwitch.contains("1")
                && !TextUtils.isEmpty(configuration) && configuration.contains("3");
    }

    public boolean isHot(ShopProductInfo info) {
        return info.getIsHot() == 1;
    }

    /** Placeholder rows that show a loading animation until the packs arrive. */
    public List<ShopProductInfo> getLoadingData() {
        List<ShopProductInfo> list = new ArrayList<>();
        for (int i = 0; i < LOADING_ROWS; i++) {
            ShopProductInfo info = new ShopProductInfo();
            info.setAnim(true);
            list.add(info);
        }
        return list;
    }

    /**
     * The offer's discount label, e.g. "50% OFF": the price against the original price, rounded
     * to whole percent.
     */
    public String getDiscount(Context context, ShopProductInfo info) {
        long off = Math.round((info.getOriginalPrice() - info.getPrice()) / info.getOriginalPrice() * 100.0);
        return context.getString(R.string.limit_discount, String.valueOf(off), "%");
    }

    /**
     * A pack's saving against the dearest diamonds among the packs listed (the price of one diamond
     * compared), e.g. "20% OFF"; empty when it saves less than 1% or is a placeholder or VIP row.
     */
    public String getDiscountPrice(Context context, List<ShopProductInfo> items, ShopProductInfo info) {
        if (!isDiamondPack(info)) {
            return "";
        }
        double dearest = 0;
        for (ShopProductInfo item : items) {
            if (isDiamondPack(item)) {
                dearest = Math.max(dearest, item.getPrice() / item.getGold());
            }
        }
        if (dearest <= 0) {
            return "";
        }
        long off = Math.round((1 - info.getPrice() / info.getGold() / dearest) * 100.0);
        return off >= 1 ? context.getString(R.string.limit_discount, String.valueOf(off), "%") : "";
    }

    private static boolean isDiamondPack(ShopProductInfo info) {
        return !info.isAnim() && !info.getIsVip() && info.getGold() > 0 && info.getPrice() > 0;
    }

    /** Fetches the first-purchase reward into mUpdateDiscountResponse (update) or mGetDiscountResponse. */
    public void requestGetFirstDiscount(boolean update) {
        mModel.getFirstDiscount("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<GetFirstDiscountResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GetFirstDiscountResponse>> call, BaseResponse<GetFirstDiscountResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    (update ? mUpdateDiscountResponse : mGetDiscountResponse).setValue(response.getData());
                }
            }
        });
    }

    /** Claims the first-purchase reward; the claimed diamonds go to mPostDiscountResponse. */
    public void requestPostFirstDiscount() {
        mModel.postFirstDiscount("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<PostFirstDiscountResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PostFirstDiscountResponse>> call, BaseResponse<PostFirstDiscountResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    mPostDiscountResponse.setValue(response.getData());
                }
            }
        });
    }

    // Asks whether the ad offer of the stored big-shop config may show on the shop page today, and
    // if so has its video loaded, which the offer needs.
    private void requestShopShow() {
        BigShopAdResponse config = mModel.getBigShopRVConfig();
        if (config == null) {
            return;
        }
        mModel.getShopShow("V1", config.getAdId(), PAGE_SHOP).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<ShopShowResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopShowResponse>> call, BaseResponse<ShopShowResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    boolean show = response.getData().isShow();
                    if (show && !AdManager.getInstance().hasReadyRewardAd(BigShopDiamondDialog.AD_UNIT_ID)) {
                        AdManager.getInstance().cacheRewardAd(BigShopDiamondDialog.AD_UNIT_ID, null);
                    }
                    shopShowData.setValue(show);
                }
            }
        });
    }
}
