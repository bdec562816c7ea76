/*
 * Runs the diamond shop screen. It lists diamond packages in one of three adapter layouts. Above
 * them it can show a VIP subscription card, a time-limited discount package, a rewarded-ad banner
 * and a first-purchase reward banner. Data arrives through LiveData on two view models and through
 * EventBus tokens registered in initViewObservable, and each callback rewrites its own views. The
 * discount, ad and VIP blocks share the flags isShowDiscount, isShowFyberAds and isShowVipReward:
 * when all three are true, the discount and ad blocks merge into one compact row, otherwise each
 * gets its own block. Every purchase goes through pay, which either charges the product's single
 * channel directly or opens a channel-picker dialog.
 */
package com.quatelor.live.module.shop;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.FyberAdEvent;
import com.quatelor.live.data.eventbus.VipDiscountEvent;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.data.source.http.response.GetFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.PostFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.ActivityShopBinding;
import com.quatelor.live.module.common.dialog.PayRetryDialog;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.pay.event.ShopPayEvent;
import com.quatelor.live.module.reward.BigShopDiamondDialog;
import com.quatelor.live.module.shop.adapter.DiamondBindAdapter;
import com.quatelor.live.module.shop.adapter.DiamondStyle2Adapter;
import com.quatelor.live.module.shop.adapter.DiamondStyle3Adapter;
import com.module.common.analytics.constant.TGAConstant;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AnalyticsUtils;
import unnamed.CallManager;
import unnamed.ClickUtils;
import unnamed.CountDownUtils;
import unnamed.DensityUtils;
import unnamed.DialogQueueManager;
import unnamed.DrawableUtils;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.ListChangeCallbacks;
import unnamed.LogUtils;
import com.airbnb.lottie.LottieComposition;
import unnamed.NumberUtils;
import unnamed.RewardAdListener;
import unnamed.ScreenUtils;
import unnamed.StatisticsManager;
import unnamed.StatusBarConfig;
import unnamed.TickTimerManager;
import unnamed.TimeManager;
import unnamed.ToastUtils;
import unnamed.WindowConfig;

/**
 * 商店页
 */
public class ShopActivity extends CommonMvvmActivity<ActivityShopBinding, ShopViewModel> {
    /**
     * Becomes true on any balance update after the first one, and then blocks the exit reward-ad
     * dialog in onBackPressed.
     */
    private boolean isPaySuccess;
    /**
     * Marks that the first balance value has arrived, so that initial load is not counted as a
     * purchase.
     */
    private boolean isAssetInitialized;
    /**
     * Entry source read from the "data" extra; sent with payment and analytics calls and checked
     * for specific values in onPayResult and sendEvent.
     */
    private int mFrom;
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Backing list for whichever adapter initView creates; a list-changed callback forwards every
     * clear or addAll to that adapter.
     */
    private ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
    /**
     * Guards the shop-shown analytics so it fires only for the first loaded list.
     */
    private boolean isShowList;
    /**
     * Not reassigned in this class; passed as the type value to payment and analytics calls.
     */
    private int mType = 1;
    /**
     * Optional "id" extra, forwarded unchanged to payment calls.
     */
    private String notifyId;

    /**
     * Discount product taken from the shared pay view model; when null, no discount block is
     * built.
     */
    private ShopProductInfo mDiscountProductInfo;
    /**
     * Shared by setupDiscountView and setupSmallDiscountView. Whichever runs first with a live
     * timer builds its views, and the other then returns early.
     */
    private boolean hasSetDiscount;
    /**
     * True only while the discount timer is running and a discount product exists; cleared when
     * the timer finishes.
     */
    private boolean isShowDiscount;

    /**
     * Limits the exit reward-ad dialog to one offer per activity instance.
     */
    private boolean rewardAdShow;

    /**
     * Prevents stacking channel-picker dialogs; the dialog's dismiss listener resets it.
     */
    private boolean isShowPayDialog;
    private boolean isCanShow;//false不弹，true弹

    /**
     * Layout variant from user config. Value 3 selects a vertical list with the diamondNumTv
     * balance; any other value selects a two-column grid with the toolbar balance.
     */
    private int mStyle = 1;

    /**
     * Real time captured in initView; sendEvent reports the time elapsed since then.
     */
    private long duration;
    /**
     * Whether the rewarded-ad banner counts as shown; one of the three inputs to isShowSmallView.
     */
    private boolean isShowFyberAds;

    //是否显示Vip
    private boolean isShowVipReward;


    /**
     * Dismiss button of the retry dialog: records choice "1" and closes the dialog without
     * retrying.
     */
    private void onPayRetryDismiss(PayRetryDialog dialog, DialogFragment fragment) {
        AnalyticsUtils.payFailedPopupClickEvent(mType + "", +mFrom + "", "1");
        dialog.dismissAllowingStateLoss();
    }

    private void onPayRetryConfirm(PayRetryDialog dialog, DialogFragment fragment) {
        // Replays a tap on the VIP card, so the retry runs through the listener set in
        // setupVipView. If setupVipView never set a listener, the tap does nothing.
        mBinding.vipRewardContainer.performClick();
        AnalyticsUtils.payFailedPopupClickEvent(mType + "", +mFrom + "", "2");
        dialog.dismissAllowingStateLoss();
    }

    private void showPayRetryDialog() {
        PayRetryDialog dialog = new PayRetryDialog(pageNode);
        dialog.setAnimStyle(R.style.AlphaDialogAnimationRefresh);
        // The dialog is 82% of the screen width, e.g. 1080 px gives 885.6, truncated to 885 by the
        // int cast.
        int screenWidth = (int) (ScreenUtils.getScreenWidth() * 0.82);
        dialog.setWidth(screenWidth);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        dialog.setDialogDismissListener(fragment -> onPayRetryDismiss(dialog, fragment));
        dialog.setDialogConfirmListener(fragment -> onPayRetryConfirm(dialog, fragment));
        dialog.showDialog(this, getSupportFragmentManager());
        AnalyticsUtils.payFailedPopupShowEvent(mType + "", +mFrom + "");
        // Also broadcasts a VIP discount event tagged as a shop charge failure, the same event
        // sent for failed ShopPayEvent results.
        EventBus.getDefault().send(new VipDiscountEvent("AFTER_BIG_SHOP_CHARGE_FAILURE", 0), VipDiscountEvent.class);
    }

    private void setCanShow2(Boolean canShow) {
        isCanShow = canShow;
    }

    /**
     * Fires whenever SKU products and purchases change; the list argument is ignored and the shop
     * list is reloaded with argument 0.
     */
    private void requestShopList(List list) {
        mShopPayViewModel.getShopList(0);
    }

    /**
     * Loading true fills the list with placeholder items from the view model. Loading false
     * settles the state view on empty or content, depending on whether the list has items.
     */
    private void updateLoadingState(Boolean isShow) {
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        if (isShow) {
            mShopProductList.clear();
            mShopProductList.addAll(mViewModel.getLoadingData());
        } else {
            if (mShopProductList.isEmpty()) {
                mBinding.stateView.showEmpty();
            } else {
                mBinding.stateView.showContent();
            }
        }
    }

    private void updateNetworkErrorState(Boolean isShow) {
        if (isShow) {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.stateView.showRetry();
        } else {
            mBinding.stateView.showContent();
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the network-error case, the no-data state also clears the list, so stale items do not
     * stay behind the empty view.
     */
    private void updateNoDataState(Boolean isShow) {
        if (isShow) {
            mBinding.recyclerView.setVisibility(View.GONE);
            mShopProductList.clear();
            mBinding.stateView.showEmpty();
        } else {
            mBinding.stateView.showContent();
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void scrollToTop() {
        mBinding.scrollLayout.scrollTo(0, 0);
    }

    /**
     * Reads the current discount product from the view model instead of the emitted list, then
     * recomputes the discount flag and re-lays out the banners.
     */
    private void onDiscountListChanged(List list) {
        mDiscountProductInfo = mShopPayViewModel.getShopProductInfo();

        // The discount counts as shown only while the shared tick timer is running.
        isShowDiscount = TickTimerManager.get().isStart() && mDiscountProductInfo != null;
        updateFyberAndDiscountView();
    }

    private void onDiscountProductChanged(ShopProductInfo mDiscountProductInfo) {
        this.mDiscountProductInfo = mDiscountProductInfo;
        isShowDiscount = TickTimerManager.get().isStart() && this.mDiscountProductInfo != null;
        updateFyberAndDiscountView();
    }

    private void onPayDialogDismissed(DialogInterface dialogInterface) {
        isShowPayDialog = false;
    }

    /**
     * Once the Lottie composition loads, the animation replaces the static placeholder icon.
     */
    private void onDiscountAnimationLoaded(LottieComposition composition) {
        mBinding.animationView.setVisibility(View.VISIBLE);
        mBinding.ivIcon.setVisibility(View.GONE);
    }

    private void playDiscountShakeAnimation() {
        // Wobbles the discount card about its vertical axis to ±3.5 degrees. One pass takes 600 ms
        // and a repeat count of 2 gives three passes, so it ends about 2300 ms after start,
        // including the 500 ms delay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.shopItemDiscountContainer, View.ROTATION_Y, 0, 3.5f, 0, -3.5f, 0);
        animator.setRepeatCount(2);
        animator.setDuration(600);
        animator.setStartDelay(500);
        animator.start();
    }

    /**
     * 缓存转天风广告
     */
    private void cacheFyberRV() {
        // Proceeds only when the ad config allows preloading for placement 4; otherwise nothing
        // changes.
        boolean prepareLoadAds = AdConfigManager.get().isPrepareLoadAds(4);
        if (prepareLoadAds) {
            boolean hasReadyRewardAd = AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID");
            if (!hasReadyRewardAd) {
                // Hides the banner until an ad has loaded, so it never offers an ad that cannot
                // play.
                changeContainer(false);
                AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        try {
                            JSONObject params = new JSONObject();
                            params.put("from", String.valueOf(4));
                            EventTracker.getInstance().sendEvent("rv_ad_banner_show", params);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);
                        }
                        // The banner and its impression event appear only once an ad is ready. The
                        // animated view then replaces the static icon in whichever layout
                        // isShowSmallView picks.
                        changeContainer(true);
                        if (isShowSmallView()) {
                            mBinding.fyberSmallRv.setVisibility(View.VISIBLE);
                            mBinding.fyberSmallIv.setVisibility(View.GONE);
                        } else {
                            mBinding.fyberRv.setVisibility(View.VISIBLE);
                            mBinding.fyberIv.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailed(boolean isPreCache) {
                        super.onFailed(isPreCache);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                    }
                });
            } else {
                // Ad already cached: log the banner impression and show the banner at once, the
                // same result as the load path.
                try {
                    JSONObject params = new JSONObject();
                    params.put("from", String.valueOf(4));
                    EventTracker.getInstance().sendEvent("rv_ad_banner_show", params);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);
                }
                changeContainer(true);
                if (isShowSmallView()) {
                    mBinding.fyberSmallRv.setVisibility(View.VISIBLE);
                    mBinding.fyberSmallIv.setVisibility(View.GONE);
                } else {
                    mBinding.fyberRv.setVisibility(View.VISIBLE);
                    mBinding.fyberIv.setVisibility(View.GONE);
                }
            }
        }
    }

    private void changeContainer(boolean isShow) {
        // Skips all view work once the activity is finishing or destroyed; this method is also
        // reached from ad-load callbacks.
        if (!isFinishing() && !isDestroyed()) {
            if (isShow) {
                isShowFyberAds = true;
                // In the compact layout, the separate ad and discount blocks are hidden and the
                // merged row is shown, with both section titles given a 12 dp gap.
                if (isShowSmallView()) {
                    if (mBinding.fyberContainer.getVisibility() == View.VISIBLE) {
                        mBinding.fyberContainer.setVisibility(View.GONE); // 天风礼包
                        mBinding.fyberRewardTitleTv.setVisibility(View.GONE);
                    }
                    if (mBinding.shopItemDiscountContainer.getVisibility() == View.VISIBLE) {
                        mBinding.shopItemDiscountContainer.setVisibility(View.GONE); // 折扣礼包
                        mBinding.limitedDiscountTitleTv.setVisibility(View.GONE);
                    }
                    mBinding.fyberRewardContainer.setVisibility(View.VISIBLE);// 折扣和天风
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.giftPackTv.getLayoutParams();
                    params.topMargin = DensityUtils.dp2px(12f);
                    mBinding.giftPackTv.setLayoutParams(params);
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mBinding.diamondShopTitleTv.getLayoutParams();
                    params1.topMargin = DensityUtils.dp2px(12f);
                    mBinding.diamondShopTitleTv.setLayoutParams(params1);
                    setupSmallDiscountView();
                } else {
                    // Full layout: the standalone ad block appears. The diamond title gap is 12 dp
                    // when the VIP card is present, else 4 dp.
                    mBinding.fyberContainer.setVisibility(View.VISIBLE);
                    mBinding.fyberRewardTitleTv.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.diamondShopTitleTv.getLayoutParams();
                    params.topMargin = DensityUtils.dp2px(isShowVipReward ? 12f : 4f);
                    mBinding.diamondShopTitleTv.setLayoutParams(params);
                }

            } else {
                // When hiding, isShowSmallView is read while isShowFyberAds is still true, because
                // the flag is cleared only at the end. In compact mode this brings back the
                // separate discount block and removes the merged row.
                mBinding.fyberContainer.setVisibility(View.GONE);
                mBinding.fyberRewardTitleTv.setVisibility(View.GONE);
                if (isShowSmallView()) {
                    mBinding.shopItemDiscountContainer.setVisibility(View.VISIBLE);
                    mBinding.limitedDiscountTitleTv.setVisibility(View.VISIBLE);
                    mBinding.fyberRewardContainer.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.giftPackTv.getLayoutParams();
                    params.topMargin = DensityUtils.dp2px(4f);
                    mBinding.giftPackTv.setLayoutParams(params);
                    setupDiscountView();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.diamondShopTitleTv.getLayoutParams();
                params.topMargin = DensityUtils.dp2px(isShowVipReward ? 12f : 4f);
                mBinding.diamondShopTitleTv.setLayoutParams(params);
                isShowFyberAds = false;
            }
        }
    }

    /**
     * VIP users return here, leaving isShowFyberAds false. Code 1000 sets it true; code 1001 sets
     * it true only while the stored play count is below the stored maximum (e.g. 2 of 5 shows, 5
     * of 5 hides). Any other code leaves it unchanged.
     */
    private void checkShowFyber() {
        boolean vipUser = mViewModel.isVipUser();
        if (vipUser) {
            return;
        }
        int isShowFyber = mViewModel.showFyberIcon();
        if (isShowFyber == 1000) {
            isShowFyberAds = true;
        } else if (isShowFyber == 1001) {
            isShowFyberAds = LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount();
        }
    }

    private void onDiscountClick(View v) {
        pay(mDiscountProductInfo, true, false, mFrom);
    }

    private void onStyle3ItemClick(ShopProductInfo itemInfo, int pos) {
        // Items without any product channel are ignored, since pay reads the product's channels.
        if (itemInfo.getProductChannels() != null && itemInfo.getProductChannels().size() > 0) {
            pay(itemInfo, false, false, mFrom);
        }
    }

    private void scrollToTopAfterLayout() {
        mBinding.scrollLayout.scrollTo(0, 0);
    }

    private void onStyle2ItemClick(ShopProductInfo itemInfo, int pos) {
        if (itemInfo.getProductChannels() != null && itemInfo.getProductChannels().size() > 0) {
            pay(itemInfo, false, false, mFrom);
        }
    }

    /**
     * Per-day price over months: price / subTime / 30, to two decimals in the default locale. E.g.
     * 29.99 for 1 month gives 0.9997, shown as "1.00".
     */
    private String getAverageMonthPrice(ShopProductInfo itemInfo) {
        return String.format("%.2f", (float) itemInfo.getPrice() / itemInfo.getSubTime() / 30);
    }

    /**
     * Per-day price over weeks: e.g. 4.99 for 1 week gives 4.99 / 7 = 0.713, shown as "0.71".
     */
    private String getAverageWeekDyaPrice(ShopProductInfo itemInfo) {
        return String.format("%.2f", (float) itemInfo.getPrice() / itemInfo.getSubTime() / 7);
    }

    /**
     * Debounced with ClickUtils. Logs the click and hides the banner, then plays the cached ad or
     * starts caching one; caching re-shows the banner once the ad loads.
     */
    private void onSmallFyberReceiveClick(View view) {
        boolean canClick = ClickUtils.isCanClick();
        if (!canClick) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("from", String.valueOf(4));
            EventTracker.getInstance().sendEvent("rv_ad_banner_click",
                    params);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
        changeContainer(false);
        boolean hasReadyRewardAd = AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID");
        if (hasReadyRewardAd) {
            showAds();
        } else {
            cacheFyberRV();
        }
    }

    private void onDefaultItemClick(ShopProductInfo itemInfo, int pos) {
        if (itemInfo.getProductChannels() != null && itemInfo.getProductChannels().size() > 0) {
            pay(itemInfo, false, false, mFrom);
        }
    }

    /**
     * The merged row needs all three: an active discount, the ad banner and the VIP card. Losing
     * any one falls back to separate blocks.
     */
    private boolean isShowSmallView() {
        return isShowDiscount && isShowFyberAds && isShowVipReward;
    }

    private void onFyberReceiveClick(View view) {
        boolean canClick = ClickUtils.isCanClick();
        if (!canClick) {
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put("from", String.valueOf(4));
            EventTracker.getInstance().sendEvent("rv_ad_banner_click",
                    params);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
        changeContainer(false);
        boolean hasReadyRewardAd = AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_UNIT_ID");
        if (hasReadyRewardAd) {
            showAds();
        } else {
            cacheFyberRV();
        }
    }

    /**
     * Replaces the whole list, which the adapter picks up through its list-changed callback, and
     * scrolls the page back to the top 350 ms later.
     */
    private void onShopListLoaded(List list) {
        mShopProductList.clear();
        mShopProductList.addAll(list);
        mBinding.scrollLayout.postDelayed(() -> scrollToTop(), 350);
        if (!isShowList) {
            isShowList = true;
            AnalyticsUtils.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 1);
            HashMap<String, String> map = new HashMap<>();
            map.put("position", "1");
            StatisticsManager.getInstance().sendEvent("open_shop", map);
        }
    }

    private void onSmallDiscountAnimationLoaded(LottieComposition composition) {
        mBinding.animationSmallView.setVisibility(View.VISIBLE);
        mBinding.ivSmallIcon.setVisibility(View.GONE);
    }

    /**
     * The first value only fills the balance label; every later value is treated as a successful
     * purchase. Style 3 writes to diamondNumTv and the other styles to toolbarTv, matching the
     * visibility set in initView.
     */
    private void onUserAssetChanged(Integer it) {
        if (isAssetInitialized) {
            isPaySuccess = true;
        }
        if (mStyle == 3) {
            mBinding.diamondNumTv.setText(String.valueOf(it));
        } else {
            mBinding.toolbarTv.setText(String.valueOf(it));
        }
        isAssetInitialized = true;
    }

    private void onSmallDiscountClick(View v) {
        pay(mDiscountProductInfo, true, false, mFrom);
    }

    /**
     * Shows the first-purchase banner only when page 1 is in showPages and status is not 2.
     * updateRewardUi then styles it; only statuses 0 and 1 change its text.
     */
    private void onGetFirstDiscount(GetFirstDiscountResponse response) {
        if (response != null && !isFinishing() && !isDestroyed()) {
            boolean shouldShow = response.getShowPages().contains(1);
            if (shouldShow) {
                int status = response.getStatus();
                if (status != 2) {
                    mBinding.rewardContainer.setVisibility(View.VISIBLE);
                    updateRewardUi(status);
                    AnalyticsUtils.diamondFirstBannerShowEvent(mType, mFrom);
                }
            }

        }
    }

    private void observeDiscountData() {
        // Second observer of this LiveData (the first is in initViewObservable), so each SKU
        // update both reloads the shop list and refreshes the discount product.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, list -> onDiscountListChanged(list));
        mShopPayViewModel.mDiscountProductData.observe(this, productInfo -> onDiscountProductChanged(productInfo));

    }

    private void onVipRewardClick(ShopProductInfo itemInfo, View view) {
        // VIP purchases use the BIG_SHOP source instead of mFrom; the click event records whether
        // the original price is above 0.
        TGAConstant.PayVipFrom from = TGAConstant.PayVipFrom.BIG_SHOP;
        pay(itemInfo, false, true, from.from);
        AnalyticsUtils.vipItemClickEvent(itemInfo.getPackageId(), itemInfo.getSubTime(), from.from,
                itemInfo.getOriginalPrice() > 0 ? 1 : 0, itemInfo.getOriginalPrice(), itemInfo.getPrice());
    }

    private void pay(ShopProductInfo product, boolean discount, boolean isVip, int from) {
        // Nothing happens, not even analytics, when the view model reports Google Play unavailable
        // for this product.
        boolean isGpAvailable = mShopPayViewModel.isGooglePlayAvailable(this, product);
        if (isGpAvailable) {
            String mType2;
            // A single channel is charged directly; more than one opens PayDialog so the user can
            // pick. mType2 records which path was taken ("0" or "1"), and it is sent even when a
            // picker was already open and no new one was shown.
            if (product.getProductChannels().size() == 1) {
                mType2 = "0";
                mShopPayViewModel.pay(this, product.getProductChannels().get(0), discount, from, mType, "-1", pageNode, notifyId);
            } else {
                if (!isShowPayDialog) {
                    BaseBottomDialogFragment addPayDialog = PayDialog.create(product, discount, from, mType, 0, product.getIsHot(), "-1", pageNode, notifyId);
                    addPayDialog.setOnDisMissListener(dialog -> onPayDialogDismissed(dialog));
                    addPayDialog.show(getSupportFragmentManager());
                    isShowPayDialog = true;
                }
                mType2 = "1";
            }
            AnalyticsUtils.diamondItemClickEvent(mType, String.valueOf(product.getPackageId()), from, "-1", mType2);
        }
    }

    /**
     * Refresh path for the banner: updates its text and button only, without changing visibility
     * or logging a show event.
     */
    private void onUpdateFirstDiscount(GetFirstDiscountResponse response) {
        if (response != null && !isFinishing() && !isDestroyed()) {
            boolean shouldShow = response.getShowPages().contains(1);
            if (shouldShow) {
                int status = response.getStatus();
                if (status != 2) {
                    updateRewardUi(status);
                }
            }
        }
    }

    private void onPostFirstDiscount(PostFirstDiscountResponse response) {
        if (response != null && !isFinishing() && !isDestroyed()) {
            // Hides the banner before broadcasting token_get_user_info. refreshFirstDiscount runs
            // only while the banner is visible, so it does not request the data again.
            mBinding.rewardContainer.setVisibility(View.GONE);
            String format = getString(R.string.diamond_get, String.valueOf(response.getGold()));
            ToastUtils.showShort(format);
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            AnalyticsUtils.diamondFirstBannerSuccessEvent((int) response.getGold());
        }
    }

    /**
     * Only sources 66 and 67 produce a close event, each with action "3" and the time elapsed
     * since initView.
     */
    private void sendEvent() {
        if (mFrom == 66) {
            try {
                JSONObject params = new JSONObject();
                params.put("action", "3");
                params.put("duration", (TimeManager.get().getRealTime() - duration));
                EventTracker.getInstance().sendEvent("greedynumber_click", params);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else if (mFrom == 67) {
            try {
                JSONObject params = new JSONObject();
                params.put("action", "3");
                params.put("duration", (TimeManager.get().getRealTime() - duration));
                EventTracker.getInstance().sendEvent("greedydice_click", params);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private void setupDiscountView() {
        // Builds the views only while the discount timer is active and a product exists; otherwise
        // both discount views are hidden.
        if (TickTimerManager.get().isStart() && mDiscountProductInfo != null) {
            if (hasSetDiscount) {
                return;
            }
            hasSetDiscount = true;
            mBinding.shopItemDiscountContainer.setVisibility(View.VISIBLE);
            mBinding.limitedDiscountTitleTv.setVisibility(View.VISIBLE);
            mBinding.tvAmount.setText(String.valueOf(mDiscountProductInfo.getGold()));
            // For a Google Play–only item whose SKU is loaded, the store's formatted prices are
            // used. Otherwise each price is the currency symbol plus a half-up rounded number.
            if (mShopPayViewModel.isItemShowGpOnly(mDiscountProductInfo)) {
                SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(mDiscountProductInfo.getProductChannels().get(0));
                if (skuDetails != null) {
                    mBinding.tvPrice.setText(skuDetails.getPrice());
                    mBinding.originPriceTv.setText(mShopPayViewModel.getDiscountPrice(skuDetails, mDiscountProductInfo));
                } else {
                    mBinding.tvPrice.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getPrice()))));
                    mBinding.originPriceTv.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getOriginalPrice()))));
                }
            } else {
                mBinding.tvPrice.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getPrice()))));
                mBinding.originPriceTv.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getOriginalPrice()))));
            }

            // An animation URL takes priority over the image. The static icon shows until the
            // composition loads; load failures are only logged, so the icon stays.
            if (!TextUtils.isEmpty(mDiscountProductInfo.getAnimation())) {
                mBinding.animationView.setAnimationFromUrl(mDiscountProductInfo.getAnimation());
                mBinding.animationView.setFailureListener(error -> LogUtils.e(error));
                mBinding.ivIcon.setVisibility(View.VISIBLE);
                mBinding.animationView.addLottieOnCompositionLoadedListener(composition -> onDiscountAnimationLoaded(composition));
                mBinding.animationView.playAnimation();
            } else if (!TextUtils.isEmpty(mDiscountProductInfo.getImage())) {
                mBinding.ivIcon.setVisibility(View.VISIBLE);
                mBinding.animationView.setVisibility(View.GONE);
                GlideRequests.with(this).load(mDiscountProductInfo.getImage())
                        .placeholder(R.drawable.bg_an_hai).into(mBinding.ivIcon);
            }
            mBinding.shimmerLayout.startAnim();

            String discount = mViewModel.getDiscount(this, mDiscountProductInfo);
            int maxExtraGold = mDiscountProductInfo.getMaxExtraGold();
            // A positive extra-gold bonus switches to the vertical discount label, a "+N" amount
            // and a sale icon. Zero or less uses the horizontal label alone.
            if (maxExtraGold > 0) {
                mBinding.discountHTv.setVisibility(View.GONE);
                mBinding.discountVTv.setVisibility(View.VISIBLE);
                mBinding.addFlagTv.setVisibility(View.VISIBLE);
                mBinding.amountAddTv.setVisibility(View.VISIBLE);
                mBinding.discountVTv.setText(discount);
                mBinding.amountAddTv.setText(String.valueOf(maxExtraGold));
                DrawableUtils.setDrawableStart(mBinding.tvAmount, R.drawable.icon_shop_diamond_horizontal_sale);
            } else {
                mBinding.discountHTv.setVisibility(View.VISIBLE);
                mBinding.discountVTv.setVisibility(View.GONE);
                mBinding.addFlagTv.setVisibility(View.GONE);
                mBinding.amountAddTv.setVisibility(View.GONE);
                mBinding.discountHTv.setText(discount);
            }
            // Posted so the shake starts after the card has been laid out.
            mBinding.shopItemDiscountContainer.post(() -> playDiscountShakeAnimation());
            // Unregistering first replaces any listener already held under the same key, such as
            // the compact row's, so only one countdown writes to the views.
            TickTimerManager.get().unRegisterTickTimer("ShopActivity");
            TickTimerManager.get().registerTickTimer("ShopActivity", new TickTimerManager.TickTimerListener() {
                @Override
                public void onTick(long time) {
                    String count = CountDownUtils.getCountTimeFromLong(time);
                    mBinding.countDownTv.setText(count);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the block hides and the flag clears; the banner
                    // layout is not recomputed here.
                    isShowDiscount = false;
                    mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
                    mBinding.limitedDiscountTitleTv.setVisibility(View.GONE);
                }
            });
            mBinding.shopItemDiscountContainer.setOnClickListener(view -> onDiscountClick(view));
            mBinding.scrollLayout.post(() -> scrollToTopAfterLayout());
        } else {
            mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
            mBinding.limitedDiscountTitleTv.setVisibility(View.GONE);
        }
    }

    /*判断天风广告显示*/
    private void setupFyberAdView() {
        // Codes 1000 and 1001 from the view model select the styling; any other code leaves the
        // banner untouched. Code 1000 uses the enabled look with a static icon and shows the
        // banner at once.
        int showFyber = mViewModel.showFyberIcon();
        if (showFyber == 1000) {
            if (isShowSmallView()) {
                mBinding.fyberSmallContainer.setBackgroundResource(R.drawable.bg_diamond_fyber_able);
                mBinding.fyberSmallReceiveTv.setBackgroundResource(R.drawable.bg_diamond_fyber_receive_button_able);
                mBinding.titleSmallTv.setTextColor(Color.parseColor("#6F50FF"));
                mBinding.desSmallTv.setTextColor(Color.parseColor("#6F50FF"));
                mBinding.fyberSmallIv.setVisibility(View.VISIBLE);
                mBinding.fyberSmallRv.setVisibility(View.GONE);
            } else {
                mBinding.fyberContainer.setBackgroundResource(R.drawable.bg_diamond_fyber_able);
                mBinding.fyberReceiveTv.setBackgroundResource(R.drawable.bg_diamond_fyber_receive_button_able);
                mBinding.titleTv.setTextColor(Color.parseColor("#6F50FF"));
                mBinding.fyberIv.setVisibility(View.VISIBLE);
                mBinding.fyberRv.setVisibility(View.GONE);
            }

            changeContainer(true);
        } else if (showFyber == 1001) {
            //如果当日播放次数小于次数，设置下 界面样式，改变红色状态
            if (LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount()) {
                if (isShowSmallView()) {
                    mBinding.fyberSmallContainer.setBackgroundResource(R.drawable.bg_diamond_fyber_red);
                    mBinding.fyberSmallReceiveTv.setBackgroundResource(R.drawable.bg_diamond_fyber_receive_button_red);
                    mBinding.titleSmallTv.setTextColor(Color.parseColor("#00B3FF"));
                    mBinding.desSmallTv.setTextColor(Color.parseColor("#00B3FF"));
                    mBinding.fyberSmallReceiveTv.setOnClickListener((view) -> {
                        onSmallFyberReceiveClick(view);
                    });
                } else {
                    mBinding.fyberContainer.setBackgroundResource(R.drawable.bg_diamond_fyber_red);
                    mBinding.fyberReceiveTv.setBackgroundResource(R.drawable.bg_diamond_fyber_receive_button_red);
                    mBinding.titleTv.setTextColor(Color.parseColor("#00B3FF"));
                    mBinding.fyberReceiveTv.setOnClickListener((view) -> {
                        onFyberReceiveClick(view);
                    });
                }
                cacheFyberRV();
            } else {
                if (isShowSmallView()) {
                    mBinding.fyberSmallRv.setVisibility(View.GONE);
                } else {
                    mBinding.fyberRv.setVisibility(View.GONE);
                }

                changeContainer(false);
            }
        }
    }

    /**
     * Compact-row counterpart of setupDiscountView, using the small views. Unlike it, this method
     * hides nothing when there is no timer or product, and runs no shake animation.
     */
    private void setupSmallDiscountView() {
        // 折扣和天风
        if (TickTimerManager.get().isStart() && mDiscountProductInfo != null) {
            if (hasSetDiscount) {
                return;
            }
            hasSetDiscount = true;
            mBinding.tvSmallAmount.setText(String.valueOf(mDiscountProductInfo.getGold()));
            if (mShopPayViewModel.isItemShowGpOnly(mDiscountProductInfo)) {
                SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(mDiscountProductInfo.getProductChannels().get(0));
                if (skuDetails != null) {
                    mBinding.tvSmallPrice.setText(skuDetails.getPrice());
                    mBinding.originSmallPriceTv.setText(mShopPayViewModel.getDiscountPrice(skuDetails, mDiscountProductInfo));
                } else {
                    mBinding.tvSmallPrice.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getPrice()))));
                    mBinding.originSmallPriceTv.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getOriginalPrice()))));
                }
            } else {
                mBinding.tvSmallPrice.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getPrice()))));
                mBinding.originSmallPriceTv.setText(String.format("%s%s", mDiscountProductInfo.getCurrencySymbol(), NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mDiscountProductInfo.getOriginalPrice()))));
            }

            if (!TextUtils.isEmpty(mDiscountProductInfo.getAnimation())) {
                mBinding.animationSmallView.setAnimationFromUrl(mDiscountProductInfo.getAnimation());
                mBinding.animationSmallView.setFailureListener(error -> LogUtils.e(error));
                mBinding.ivSmallIcon.setVisibility(View.VISIBLE);
                mBinding.animationSmallView.addLottieOnCompositionLoadedListener(composition -> onSmallDiscountAnimationLoaded(composition));
                mBinding.animationSmallView.playAnimation();
            } else if (!TextUtils.isEmpty(mDiscountProductInfo.getImage())) {
                mBinding.ivSmallIcon.setVisibility(View.VISIBLE);
                mBinding.animationSmallView.setVisibility(View.GONE);
                GlideRequests.with(this).load(mDiscountProductInfo.getImage())
                        .placeholder(R.drawable.bg_an_hai).into(mBinding.ivSmallIcon);
            }
            mBinding.shimmerSmallLayout.startAnim();
            int maxExtraGold = mDiscountProductInfo.getMaxExtraGold();
            if (maxExtraGold > 0) {
                mBinding.addSmallFlagTv.setVisibility(View.VISIBLE);
                mBinding.amountSmallAddTv.setVisibility(View.VISIBLE);
                mBinding.amountSmallAddTv.setText(String.valueOf(maxExtraGold));
                DrawableUtils.setDrawableStart(mBinding.tvSmallAmount, R.drawable.icon_shop_diamond_horizontal_sale);
            } else {
                mBinding.addSmallFlagTv.setVisibility(View.GONE);
                mBinding.amountSmallAddTv.setVisibility(View.GONE);
            }
            TickTimerManager.get().unRegisterTickTimer("ShopActivity");
            TickTimerManager.get().registerTickTimer("ShopActivity", new TickTimerManager.TickTimerListener() {
                @Override
                public void onTick(long time) {
                    String count = CountDownUtils.getCountTimeFromLong(time);
                    mBinding.countDownSmallTv.setText(count);
                }

                @Override
                public void onFinish() {
                    // On finish, the merged row is removed. If the ad banner is still flagged, the
                    // standalone ad block is restored and restyled by setupFyberAdView.
                    isShowDiscount = false;
                    mBinding.fyberRewardContainer.setVisibility(View.GONE);
                    if (isShowFyberAds) {
                        mBinding.fyberContainer.setVisibility(View.VISIBLE);
                        mBinding.fyberRewardTitleTv.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.giftPackTv.getLayoutParams();
                        params.topMargin = DensityUtils.dp2px(4f);
                        mBinding.giftPackTv.setLayoutParams(params);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mBinding.diamondShopTitleTv.getLayoutParams();
                        params1.topMargin = DensityUtils.dp2px(isShowVipReward ? 12f : 4f);
                        mBinding.diamondShopTitleTv.setLayoutParams(params1);
                        setupFyberAdView();
                    }
                }
            });
            mBinding.shopSmallItemContainer.setOnClickListener(view -> onSmallDiscountClick(view));
        }

    }

    /**
     * Skips the card for VIP users and for products with no presented gold; the else branch also
     * clears isShowVipReward.
     */
    private void setupVipView(ShopProductInfo product, String config) {
        boolean isVip = mViewModel.isVipUser();
        if (!isVip && product.getPresentedGoldNum() > 0) {
            mBinding.giftPackTv.setVisibility(View.VISIBLE);
            mBinding.vipRewardContainer.setVisibility(View.VISIBLE);
            int amount;
            // Total diamonds over the term are the presented gold plus the daily reward for every
            // day but one. E.g. presented 100 and daily 20 over one week gives 100 + 20 × (7 − 1)
            // = 220; over one month, 100 + 20 × 29 = 680. Any subUnit other than "week" counts as
            // 30-day months.
            if (product.getSubUnit().equals("week")) {
                amount = product.getPresentedGoldNum()
                        + product.getEdRewardGoldNum() * (product.getSubTime() * 7 - 1);
            } else {
                amount = product.getPresentedGoldNum()
                        + product.getEdRewardGoldNum() * (product.getSubTime() * 30 - 1);
            }
            mBinding.vipGiftDiamondTv.setText(String.valueOf(amount));
            String userConfigVipStoreDisplayed = mViewModel.getUserConfig().getVipStoreDisplayed();
            // Config value "0" switches the price to a per-day figure; any other value shows the
            // full price per term.
            boolean isVipStoreDisplayed = "0".equals(userConfigVipStoreDisplayed);
            if (mShopPayViewModel.isItemShowGpOnly(product)) {
                SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(product.getProductChannels().get(0));
                if (skuDetails != null) {
                    // Overwrites the product's price with the store amount, e.g. 4990000 micros
                    // becomes 4.99. The per-day figures and the show event below then use the
                    // store price.
                    product.setPrice(skuDetails.getPriceAmountMicros() / 1000000.0);
                    if (isVipStoreDisplayed) {
                        if (product.getSubUnit().equals("week")) {
                            mBinding.vipItemPrice.setText(
                                    String.format(getResources().getString(R.string.vip_price_day),
                                            String.format("%s%s", mShopPayViewModel.getGpCurrency(skuDetails), getAverageWeekDyaPrice(product))
                                    ));
                        } else {
                            mBinding.vipItemPrice.setText(
                                    String.format(getResources().getString(R.string.vip_price_day),
                                            String.format("%s%s", mShopPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(product))
                                    ));
                        }
                    } else {
                        if (product.getSubUnit().equals("week")) {
                            // A term of more than one period reads as price, " / ", the count and
                            // the plural unit string; a single period reads as price, " / " and
                            // the singular unit string.
                            String priceTxt = product.getSubTime() > 1 ? product.getPrice() +
                                    " / " + product.getSubTime() + getString(R.string.weeks) :
                                    product.getPrice() + " / " + getString(R.string.week);
                            mBinding.vipItemPrice.setText(String.format("%s%s", mShopPayViewModel.getGpCurrency(skuDetails), priceTxt));
                        } else {
                            String priceTxt = product.getSubTime() > 1 ? product.getPrice() +
                                    " / " + product.getSubTime() + getString(R.string.months_safeguard) :
                                    product.getPrice() + " / " + getString(R.string.month);
                            mBinding.vipItemPrice.setText(String.format("%s%s", mShopPayViewModel.getGpCurrency(skuDetails), priceTxt));
                        }
                    }
                } else {
                    if (isVipStoreDisplayed) {
                        if (product.getSubUnit().equals("week")) {
                            mBinding.vipItemPrice.setText(
                                    String.format(getResources().getString(R.string.vip_price_day),
                                            String.format("%s%s", product.getCurrencySymbol(), getAverageWeekDyaPrice(product))
                                    ));
                        } else {
                            mBinding.vipItemPrice.setText(
                                    String.format(getResources().getString(R.string.vip_price_day),
                                            String.format("%s%s", product.getCurrencySymbol(), getAverageMonthPrice(product))
                                    ));
                        }
                    } else {
                        if (product.getSubUnit().equals("week")) {
                            String priceTxt = product.getSubTime() > 1 ? product.getPrice() +
                                    " / " + product.getSubTime() + getString(R.string.weeks) :
                                    product.getPrice() + " / " + getString(R.string.week);
                            mBinding.vipItemPrice.setText(String.format("%s%s",
                                    product.getCurrencySymbol(), priceTxt));
                        } else {
                            String priceTxt = product.getSubTime() > 1 ? product.getPrice() +
                                    " / " + product.getSubTime() + getString(R.string.months_safeguard) :
                                    product.getPrice() + " / " + getString(R.string.month);
                            mBinding.vipItemPrice.setText(String.format("%s%s",
                                    product.getCurrencySymbol(), priceTxt));
                        }
                    }
                }
            } else {
                if (isVipStoreDisplayed) {
                    if (product.getSubUnit().equals("week")) {
                        mBinding.vipItemPrice.setText(
                                String.format(getResources().getString(R.string.vip_price_day),
                                        String.format("%s%s", product.getCurrencySymbol(), getAverageWeekDyaPrice(product))
                                ));
                    } else {
                        mBinding.vipItemPrice.setText(
                                String.format(getResources().getString(R.string.vip_price_day),
                                        String.format("%s%s", product.getCurrencySymbol(), getAverageMonthPrice(product))
                                ));
                    }
                } else {
                    if (product.getSubUnit().equals("week")) {
                        String priceTxt = product.getSubTime() > 1 ? product.getPrice() +
                                " / " + product.getSubTime() + getString(R.string.weeks) :
                                product.getPrice() + " / " + getString(R.string.week);
                        mBinding.vipItemPrice.setText(String.format("%s%s",
                                product.getCurrencySymbol(), priceTxt));
                    } else {
                        String priceTxt = product.getSubTime() > 1 ? product.getPrice() +
                                " / " + product.getSubTime() + getString(R.string.months_safeguard) :
                                product.getPrice() + " / " + getString(R.string.month);
                        mBinding.vipItemPrice.setText(String.format("%s%s",
                                product.getCurrencySymbol(), priceTxt));
                    }
                }
            }
            String topDes = "";
            // Config "1", "2" or "3" shows the corner tag with a matching label; any other value
            // leaves the tag as laid out.
            if ("1".equals(config)) {
                mBinding.leftTopLayout.setVisibility(View.VISIBLE);
                topDes = getString(R.string.real_person);
                mBinding.flagTitleTv.setText(topDes);
            } else if ("2".equals(config)) {
                mBinding.leftTopLayout.setVisibility(View.VISIBLE);
                topDes = getString(R.string.priority_connection);
                mBinding.flagTitleTv.setText(topDes);
            } else if ("3".equals(config)) {
                mBinding.leftTopLayout.setVisibility(View.VISIBLE);
                topDes = getString(R.string.priority_response);
                mBinding.flagTitleTv.setText(topDes);

            }

            String endStr = String.valueOf(product.getEdRewardGoldNum());
            String prstr = String.valueOf(product.getPresentedGoldNum());
            String resString = String.format(getString(R.string.vip_hint), prstr, endStr);

            // Highlights both numbers by searching the formatted hint. indexOf returns the first
            // match, so equal numbers both highlight the same spot; a missing match (-1) skips
            // that span.
            int start = resString.indexOf(prstr);
            int end = start + prstr.length();
            int start1 = resString.indexOf(endStr);
            int end1 = start1 + endStr.length();
            SpannableString spannableString = new SpannableString(resString);
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.complete)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (start1 >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.complete)), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            mBinding.diamondsPerDayTv.setText(spannableString);

            mBinding.vipRewardContainer.setOnClickListener((view) -> {
                onVipRewardClick(product, view);
            });
            // The VIP card sits above the diamond section, so the section title gets the 12 dp
            // gap.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.diamondShopTitleTv.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(12f);
            mBinding.diamondShopTitleTv.setLayoutParams(params);

            AnalyticsUtils.showVipPageEvent(TGAConstant.PayVipFrom.BIG_SHOP.from, -1, 0, product.getOriginalPrice(), product.getPrice());
        }else {
            mBinding.giftPackTv.setVisibility(View.GONE);
            mBinding.vipRewardContainer.setVisibility(View.GONE);
            isShowVipReward = false;
        }

    }

    private void showAds() {
        // Showing and closing the ad raise and lower a CallManager counter. After closing,
        // placement 4 is broadcast as a FyberAdEvent and the next ad is cached, which shows the
        // banner again once loaded.
        AdManager.getInstance().showRewardAd("YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
            @Override
            public void onShow() {
                super.onShow();
                CallManager.getInstance().rewardAdIncrease();
            }

            @Override
            public void onClosed() {
                super.onClosed();
                try {
                    JSONObject params = new JSONObject();
                    params.put("from", String.valueOf(4));
                    EventTracker.getInstance().sendEvent("rv_ad_video_play_camplete",
                            params);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);
                }
                CallManager.getInstance().rewardAdDecrease();
                EventBus.getDefault().send(new FyberAdEvent(4), FyberAdEvent.class);
                cacheFyberRV();
            }

            @Override
            public void onFailed(boolean isPreCache) {
                super.onFailed(isPreCache);
                // A failed show only shows a toast; the banner stays hidden after the click.
                ToastUtils.showShort(VideoChatApp.get(), R.string.show_ad_error);
            }
        }, false);
    }

    /**
     * Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity. The source code goes
     * into the "data" extra that initParam reads.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ShopActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", from);
        safedkContextStartActivity(context, intent);
    }

    private void onFyberConfigEnd() {
        setupFyberAdView();
    }

    /**
     * Same as start(context, from), plus the "id" extra that becomes notifyId.
     */
    public static void start(Context context, int from, String type) {
        Intent intent = new Intent(context, ShopActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", from);
        intent.putExtra("id", type);
        safedkContextStartActivity(context, intent);
    }

    /**
     * Chooses the compact or separate layout from the current flags and builds the matching
     * discount view. It then reapplies the ad banner styling, which can call changeContainer
     * again.
     */
    private void updateFyberAndDiscountView() {
        if (isShowSmallView()) {
            mBinding.fyberRewardTitleTv.setVisibility(View.GONE); // 默认title
            mBinding.fyberContainer.setVisibility(View.GONE); // 天风礼包
            mBinding.limitedDiscountTitleTv.setVisibility(View.GONE);
            mBinding.shopItemDiscountContainer.setVisibility(View.GONE); // 折扣礼包
            mBinding.fyberRewardContainer.setVisibility(View.VISIBLE);// 折扣和天风
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.giftPackTv.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(12f);
            mBinding.giftPackTv.setLayoutParams(params);
            setupSmallDiscountView();
        } else {
            mBinding.fyberRewardContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.giftPackTv.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(4f);
            mBinding.giftPackTv.setLayoutParams(params);
            setupDiscountView();
        }
        setupFyberAdView();
    }

    /**
     * Status 0 shows " 0/1" progress and a button that only shows a toast. Status 1 shows " 1/1"
     * and a button that posts the claim. Any other status keeps the previous text and listener.
     */
    private void updateRewardUi(int status) {
        if (status == 0) {
            String content = getString(R.string.diamond_reward_receive_content, " 0/1");
            mBinding.rewardContentTv.setText(content);
            mBinding.rewardReceiveBtn.setText(R.string.diamond_get_btn);
            mBinding.rewardReceiveBtn.setBackgroundResource(R.drawable.bg_accompany_schedule_btn_enable);
            mBinding.rewardReceiveBtn.setTextColor(getResources().getColor(R.color.color_c69bff));
            mBinding.rewardReceiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tips = getString(R.string.diamond_no_reward);
                    ToastUtils.showShort(tips);
                }
            });
        } else if (status == 1) {
            mBinding.rewardContentTv.setText(getString(R.string.diamond_reward_receive_content, " 1/1"));
            mBinding.rewardReceiveBtn.setText(R.string.diamond_receiver);
            mBinding.rewardReceiveBtn.setBackgroundResource(R.drawable.bg_accompany_schedule_btn_disable);
            mBinding.rewardReceiveBtn.setTextColor(getResources().getColor(R.color.color_d9d9d9));
            mBinding.rewardReceiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.requestPostFirstDiscount();
                    AnalyticsUtils.diamondFirstBannerClickEvent(mType, mFrom);
                }
            });
        }
    }

    /**
     * Runs on token_get_user_info. Only while the banner is visible, it requests the
     * first-discount data again, passing true instead of the false used at start.
     */
    private void refreshFirstDiscount() {
        if (mBinding.rewardContainer.getVisibility() == View.VISIBLE) {
            mViewModel.requestGetFirstDiscount(true);
        }
    }

    /**
     * A VIP purchase removes the VIP card and requests fresh user info. For source 53, any non-VIP
     * result opens MainActivity on its live page and closes this screen.
     */
    private void onPayResult(PayResultEvent it) {
        if (it.isVip()) {
            mBinding.vipRewardContainer.setVisibility(View.GONE);
            mBinding.giftPackTv.setVisibility(View.GONE);
            EventBus.getDefault().sendNoMsg("token_get_user_info");
        }
        if (mFrom == 53 && !it.isVip()) {
            try {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("first_page", "live_page");
                intent.putExtra("second_page", 0);
                safedkActivityStartActivity(this, intent);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            finishActivity();
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getIntExtra("data", 0);
            notifyId = intent.getStringExtra("id");
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Start time for the duration that sendEvent reports.
        duration = TimeManager.get().getRealTime();
        initToolbar(mBinding.toolbar, getResources().getString(R.string.shop_title));
        StatusBarConfig.with(this).statusBarDarkFont(true).init();
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        mStyle = userConfig.getBigStorePageDisplayTest();
        if (mStyle == 3) {
            mBinding.toolbarTv.setVisibility(View.GONE);
            mBinding.diamondNumTv.setVisibility(View.VISIBLE);
            // The adapters receive mShopPayViewModel, which is assigned in initViewObservable, so
            // that must already have run. Each adapter is hooked to mShopProductList so later list
            // edits redraw it; item animations are turned off.
            DiamondStyle3Adapter shopAdapter = new DiamondStyle3Adapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            shopAdapter.setItemClickListener((entity, pos) -> onStyle3ItemClick(entity, pos));
            mShopProductList.addOnListChangedCallback(ListChangeCallbacks.getListChangedCallback(shopAdapter));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.recyclerView.setItemAnimator(null);
            mBinding.recyclerView.setAdapter(shopAdapter);
        } else if (mStyle == 2) {
            mBinding.toolbarTv.setVisibility(View.VISIBLE);
            mBinding.diamondNumTv.setVisibility(View.GONE);
            DiamondStyle2Adapter shopAdapter2 = new DiamondStyle2Adapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            shopAdapter2.setItemClickListener((entity, pos) -> onStyle2ItemClick(entity, pos));
            mShopProductList.addOnListChangedCallback(ListChangeCallbacks.getListChangedCallback(shopAdapter2));
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mBinding.recyclerView.setItemAnimator(null);
            mBinding.recyclerView.setAdapter(shopAdapter2);
        } else {
            mBinding.toolbarTv.setVisibility(View.VISIBLE);
            mBinding.diamondNumTv.setVisibility(View.GONE);
            DiamondBindAdapter shopAdapter1 = new DiamondBindAdapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            shopAdapter1.setItemClickListener((entity, pos) -> onDefaultItemClick(entity, pos));
            mShopProductList.addOnListChangedCallback(ListChangeCallbacks.getListChangedCallback(shopAdapter1));
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(ShopActivity.this, 2));
            mBinding.recyclerView.setItemAnimator(null);
            mBinding.recyclerView.setAdapter(shopAdapter1);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // These listeners only consult ClickUtils; setupFyberAdView replaces them with working
        // handlers in the red state.
        mBinding.fyberReceiveTv.setOnClickListener((view) -> {
            boolean canClick = ClickUtils.isCanClick();
        });
        mBinding.fyberSmallReceiveTv.setOnClickListener((view) -> {
            boolean canClick = ClickUtils.isCanClick();
        });

        // Retry shows placeholders again and reloads the shop list.
        mBinding.stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mBinding.stateView.showContent();
                mShopProductList.clear();
                mShopProductList.addAll(mViewModel.getLoadingData());
                mShopPayViewModel.getShopList(0);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String configuration = mViewModel.getUserConfig().getVipConfiguration();
        String vipSwitch = mViewModel.getUserConfig().getVipSwitch();
        // Both values are checked by substring, so any switch text containing "1" and any
        // configuration text containing "3" enable the card.
        boolean isCanShowVipView = !TextUtils.isEmpty(vipSwitch) && vipSwitch.contains("1")
                && !TextUtils.isEmpty(configuration) && configuration.contains("3");
        isShowVipReward = isCanShowVipView;
        if (isCanShowVipView) { //如果 vipSwitch 包含 1 且 vipConfiguration 包含3 则显示
            UserConfigResponse userConfig = mViewModel.getUserConfig();
            List<ShopProductInfo> vipHttpResponse = mViewModel.getVipHttpResponse();
            // Fewer than three VIP products hides the card, since the selected position maps to
            // index 0, 1 or 2.
            if (vipHttpResponse.size() < 3) {
                isShowVipReward = false;
            } else {
                String vipSelectPosition = userConfig.getVipSelectPosition();
                ShopProductInfo product;
                // "1" picks the first product, "3" the third, and anything else, including null,
                // the middle one.
                if ("1".equals(vipSelectPosition)) {
                    product = vipHttpResponse.get(0);
                } else if ("3".equals(vipSelectPosition)) {
                    product = vipHttpResponse.get(2);
                } else {
                    product = vipHttpResponse.get(1);
                }

                String configStore = userConfig.getVipStoreConfiguration();
                if (product != null) {
                    setupVipView(product, configStore);
                } else {
                    isShowVipReward = false;
                }
            }

        }

        // checkShowFyber sets the ad flag that later layout decisions read; observeDiscountData
        // needs mShopPayViewModel from initViewObservable.
        checkShowFyber();
        observeDiscountData();
        mViewModel.requestGetFirstDiscount(false);
        // Raised here and lowered in onDestroy.
        CallManager.getInstance().pushIncrease();
        CallManager.getInstance().vipDiscountIncrease();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application's provider rather than this activity's, so the same instance
        // is shared beyond this screen.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, list -> requestShopList(list));
        mShopPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, isShow -> updateLoadingState(isShow));
        mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, isShow -> updateNetworkErrorState(isShow));
        mShopPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, isShow -> updateNoDataState(isShow));
        mShopPayViewModel.getDiamondProductList().observe(this, list -> onShopListLoaded(list));
        mViewModel.getUserAsset().observe(this, integer -> onUserAssetChanged(integer));
        mViewModel.mGetDiscountResponse.observe(this, response -> onGetFirstDiscount(response));
        mViewModel.mUpdateDiscountResponse.observe(this, response -> onUpdateFirstDiscount(response));
        mViewModel.mPostDiscountResponse.observe(this, response -> onPostFirstDiscount(response));
        EventBus.getDefault().register(this, "token_get_fyber_config_end", () -> onFyberConfigEnd());
        EventBus.getDefault().register(this, "token_get_user_info", () -> refreshFirstDiscount());
        // Only failed shop payments broadcast the VIP discount event.
        EventBus.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, shopPayEvent -> {
            if (!shopPayEvent.isSuccess()) {
                EventBus.getDefault().send(new VipDiscountEvent("AFTER_BIG_SHOP_CHARGE_FAILURE", 0), VipDiscountEvent.class);
            }
        });
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> onPayResult(payResultEvent));
        //支付取消的情况下 显示重新购买弹窗
        EventBus.getDefault().register(this,"token_user_pay_cancel",()->showPayRetryDialog());
        // Sets isCanShow, which onBackPressed requires before offering the exit dialog.
        mViewModel.shopShowData.observe(this, canShow -> setCanShow2(canShow));
    }

    @Override
    public void onBackPressed() {
        // Back offers a reward-ad dialog instead of closing only when all of these hold: an ad is
        // ready, the dialog was not offered before, config exists, no purchase happened and
        // isCanShow is true. The dialog is queued at priority 102 and held back while a priority
        // page is open.
        BigShopAdResponse response = LocalDataSourceImpl.getInstance().getBigShopRVConfig();
        boolean readyAd = AdManager.getInstance().hasReadyRewardAd("YOUR_BIG_SHOP_REWARD_AD_UNIT_ID");
        if (readyAd && !rewardAdShow && response != null && !isPaySuccess && isCanShow) {
            rewardAdShow = true;
            BigShopDiamondDialog dialog = BigShopDiamondDialog.getInstance(pageNode, response);
            WindowConfig config = new WindowConfig.Builder()
                    .priority(102)
                    .window(dialog)
                    .setAutoShowNext(false)
                    .setCanShow(!CallManager.getInstance().hasDialogPriorityPage())
                    .setWindowName(dialog.getClassName())
                    .build();
            DialogQueueManager.getInstance().showWindow(this, getSupportFragmentManager(), config);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_shop;
    }

    @Override
    public int initVariableId() {
        return BR.shopViewModel;
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onDestroy() {
        // Releases the countdown listener and the counters raised in initData, then sends the
        // close event for sources 66 and 67.
        TickTimerManager.get().unRegisterTickTimer("ShopActivity");
        CallManager.getInstance().pushDecrease();
        CallManager.getInstance().vipDiscountDecrease();
        super.onDestroy();
        mBinding.shimmerLayout.stopAnim();
        mBinding.shimmerSmallLayout.stopAnim();
        sendEvent();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Lowers the counter raised in onResume.
        CallManager.getInstance().decrease();
    }

    @Override
    public void onResume() {
        super.onResume();
        CallManager.getInstance().increase();
    }

    @Override
    public void onNormalDestroy() {
        super.onNormalDestroy();
        // Reports the close together with the products currently in the list.
        AnalyticsUtils.diamondWindowCloseEvent(mShopProductList, mFrom, mType);
    }

    /**
     * Enum overload; stores the enum's from value in the same "data" extra.
     */
    public static void start(Context context, TGAConstant.PayDiamondFrom from) {
        Intent intent = new Intent(context, ShopActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", from.from);
        safedkContextStartActivity(context, intent);
    }

    /**
     * Logs a fixed trace line, returns without effect on a null intent, and otherwise starts the
     * activity.
     */
    public static void safedkActivityStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public static void safedkContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
