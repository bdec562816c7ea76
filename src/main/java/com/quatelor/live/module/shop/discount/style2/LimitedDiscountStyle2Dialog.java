/*
 * Bottom dialog for a limited-time diamond offer that shares LimitedDiscountDialog's flow: read
 * the serialized product from the arguments, follow the shared ShopPayViewModel's SKU list, redraw
 * prices in updateView and close when the TickTimerManager countdown ends or a "token_pay_success"
 * event arrives. It reaches its views through the generated binding instead of findViewById. It
 * also plays a muted, looping background video when the user config names an offer video that
 * VideoFileManager has stored, falling back to a static image. onDestroyView unregisters the
 * timer, sends close analytics and releases the video player.
 */
package com.quatelor.live.module.shop.discount.style2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.databinding.DialogLimitedDiscountStyle2Binding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.shop.discount.LimitedDiscountViewModel;
import com.quatelor.live.player.ScaleType;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarConfig;
import unnamed.TimeFormatUtils;
import unnamed.DialogWindowManager;
import unnamed.NumberFormatUtils;
import unnamed.VideoPlayer;
import unnamed.PreparedPlayer;
import unnamed.AnalyticsUtils;
import unnamed.EventBus;
import unnamed.TickTimerManager;
import unnamed.VideoFileManager;

public class LimitedDiscountStyle2Dialog extends CommonMvvmDialogFragment<DialogLimitedDiscountStyle2Binding, LimitedDiscountViewModel> {
    /**
     * Bundle key for the product; the caller must put a Serializable ShopProductInfo under it.
     */
    public static final String KEY = "key";
    /**
     * Null when no arguments were given; init then skips view filling and the countdown.
     */
    private ShopProductInfo mShopProductInfo;
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Created only when the offer video file exists; stays null otherwise, which is why
     * onDestroyView checks it before release.
     */
    private VideoPlayer videoPlayer;

    public LimitedDiscountStyle2Dialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return LimitedDiscountStyle2Dialog.class.getName();
    }

    /**
     * Returns early if the host activity is finishing or destroyed; with no activity at all it
     * still dismisses.
     */
    private void dismissSafely()
    {
        if(getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed()))
        {
            return;
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getArguments();
        if (bundle != null) {

            // Read before init(), which needs the product to draw the views.
            mShopProductInfo = (ShopProductInfo) bundle.getSerializable(KEY);
        }

        // App-scoped view model shared with other screens; assigned before init() because
        // updateView calls into it.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, this::onSkuListChanged);
        init();

        // Reports only the first channel's id; get(0) assumes at least one channel exists.
        if (this.mShopProductInfo != null && this.mShopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsUtils.diamondLimitedTimeShowEvent(this.mShopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        analytics();
    }

    /**
     * diamondShowEvent takes a list, so the single product is wrapped; getPayFrom is read, so a
     * product must be present.
     */
    private void analytics() {
        ArrayList<ShopProductInfo> products = new ArrayList<ShopProductInfo>();
        products.add(mShopProductInfo);
        AnalyticsUtils.diamondShowEvent(products, 1, String.valueOf(mShopProductInfo.getPayFrom()), 6);
    }

    /**
     * Ignores the list itself: when the shared view model holds a product, the offer is redrawn so
     * newly loaded SKU details can replace the server-price fallback.
     */
    private void onSkuListChanged(List<?> skuDetails) {
        if (mShopPayViewModel.getShopProductInfo() != null) {
            updateView();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.closeIv.setOnClickListener(this::onCloseClick);
        mBinding.btnContinue.setOnClickListener(this::onContinueClick);
    }

    private void onCloseClick(View view) {
        if (this.mShopProductInfo != null && this.mShopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsUtils.diamondLimitedTimeCloseEvent(this.mShopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        // Close analytics are sent before dismissing; there is no activity-finishing check here,
        // unlike dismissSafely.
        dismissAllowingStateLoss();
    }

    /**
     * Brings back the close icon hidden while the PayDialog was shown.
     */
    private void onPayDialogDismiss(DialogInterface dialog) {
        mBinding.closeIv.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a product that isGooglePlayAvailable accepts; a single product channel pays directly,
     * two or more channels open a PayDialog for the user to pick one.
     */
    private void onContinueClick(View view) {
        if (this.mShopProductInfo != null && mShopPayViewModel.isGooglePlayAvailable(getContext(), mShopProductInfo)) {
            if (this.mShopProductInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.payForDiamond(getActivity(), this.mShopProductInfo.getProductChannels().get(0), true, TGAConstant.PayDiamondFrom.valueOf(mShopProductInfo.getPayFrom()), 6, "-1", pageNode);
            } else {
                BaseBottomDialogFragment dialogFragment = PayDialog.create(mShopProductInfo, true, mShopProductInfo.getPayFrom(), 6, 0, mShopProductInfo.getIsHot(), "-1", pageNode);
                dialogFragment.setOnDisMissListener(this::onPayDialogDismiss);
                dialogFragment.show(getFragmentManager());
                // Hidden so the offer cannot be closed underneath the PayDialog;
                // onPayDialogDismiss restores it.
                mBinding.closeIv.setVisibility(View.INVISIBLE);
            }
            // Pay analytics fire once a purchase path has started, not on payment success.
            if (this.mShopProductInfo != null && this.mShopProductInfo.getProductChannels().get(0) != null) {
                AnalyticsUtils.diamondLimitedPayEvent(this.mShopProductInfo.getProductChannels().get(0).getPlatformProductId(), "12", "6");
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Posted so the status bar change runs later on the UI thread; the callee checks
        // getActivity because the fragment may be detached by then.
        mBinding.getRoot().post(this::applyLightStatusBar);

        UserConfigResponse userConfig = mViewModel.getUserConfig();
        // Falls back to the static image when there is no user config, the offer style value is
        // empty, or VideoFileManager has no file for it; the video view is shown only when all
        // three checks pass.
        if (userConfig == null || TextUtils.isEmpty(userConfig.getOfferStyleTest()) || !VideoFileManager.get().hasVideoFile(userConfig.getOfferStyleTest())) {
            mBinding.videoView.setVisibility(View.GONE);
            mBinding.videoImgIv.setVisibility(View.VISIBLE);
        } else {
            mBinding.videoView.setVisibility(View.VISIBLE);
            mBinding.videoImgIv.setVisibility(View.GONE);

            // The player is muted, loops and crops to fill the view; playback begins in
            // onVideoPrepared once the asynchronous prepare finishes.
            videoPlayer = new VideoPlayer(getActivity());
            videoPlayer.setNeedVideoView(true);
            videoPlayer.setDisplay(mBinding.videoView, true);
            videoPlayer.setScaleType(ScaleType.CENTER_CROP);
            videoPlayer.setLooping(true);
            videoPlayer.setVolume(0f, 0f);
            videoPlayer.setDataSource(VideoFileManager.get().getVideoFilePath(userConfig.getOfferStyleTest()));
            videoPlayer.setOnPreparedListener(this::onVideoPrepared);
            videoPlayer.prepareAsync();
        }
    }

    /**
     * Without a product only the pay-success registration runs.
     */
    private void init() {
        if (mShopProductInfo != null) {
            updateView();
            // If the shared timer is not running, the countdown row is hidden and no tick listener
            // is added.
            if (TickTimerManager.get().isStart()) {
                mBinding.countDownTvContainer.setVisibility(View.VISIBLE);
                // Uses the same key string as the style-1 dialog; onDestroyView unregisters with
                // this exact key.
                TickTimerManager.get().registerTickTimer("LimitedDiscountDialog", new TickTimerManager.TickTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String formatText = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                        mBinding.countDownTv.setText(formatText);
                    }

                    @Override
                    public void onFinish() {
                        // The offer closes itself when the countdown finishes.
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                mBinding.countDownTvContainer.setVisibility(View.GONE);
            }
        }

        // Any payment success announced under this event name closes the offer.
        EventBus.getDefault().register(this, "token_pay_success", () ->
        {
            dismissSafely();
        });
    }

    private void applyLightStatusBar() {
        if (getActivity() != null) {
            StatusBarConfig.with(LimitedDiscountStyle2Dialog.this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Starts through the field rather than the callback argument, so videoPlayer must still be set
     * when preparation completes.
     */
    private void onVideoPrepared(PreparedPlayer player) {
        videoPlayer.start();
    }

    /**
     * Example: maxExtraGold 20 with gold 200 shows "200" and a visible "+20"; maxExtraGold 0 hides
     * the bonus view and writes "+200" into the count view.
     */
    private void updateView() {
        int diamondCountAdd = mShopProductInfo.getMaxExtraGold();
        if (diamondCountAdd > 0) {
            mBinding.diamondCountAddTv.setVisibility(View.VISIBLE);
            String addV = "+" + diamondCountAdd;
            mBinding.diamondCountAddTv.setText(addV);
            mBinding.diamondCountTv.setText(String.valueOf(mShopProductInfo.getGold()));
        } else {
            mBinding.diamondCountAddTv.setVisibility(View.GONE);
            String addV = "+" + mShopProductInfo.getGold();
            mBinding.diamondCountTv.setText(addV);
        }

        String discount = mViewModel.getDiscount(getContext(), mShopProductInfo);
        mBinding.discountTv.setText(discount);

        final SkuDetails skuDetails;

        // Google-Play-only items with loaded SKU details show the store price string and
        // getDiscountPrice as the struck price; all other cases show currency symbol plus rounded
        // server prices.
        if (mShopPayViewModel.isItemShowGpOnly(mShopProductInfo)) {
            skuDetails = mShopPayViewModel.getItemProductSku(mShopProductInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                mBinding.priceTv.setText(skuDetails.getPrice());
                mBinding.originPriceTv.setText(mShopPayViewModel.getDiscountPrice(skuDetails, mShopProductInfo));
            } else {
                mBinding.priceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()))));
                mBinding.originPriceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getOriginalPrice()))));
            }
        } else {
            mBinding.priceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()))));
            mBinding.originPriceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getOriginalPrice()))));
        }
    }


    @Override
    public int initContentView() {
        return R.layout.dialog_limited_discount_style2;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<LimitedDiscountViewModel> onBindViewModel() {
        return LimitedDiscountViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Needs mActivity to be set by the base class before the ViewModel is created.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Runs on every teardown path (close button, countdown end, pay success), so the close
     * analytics are sent on each of them.
     */
    @Override
    public void onDestroyView() {
        TickTimerManager.get().unRegisterTickTimer("LimitedDiscountDialog");

        if (mShopProductInfo != null) {
            ArrayList<ShopProductInfo> products = new ArrayList<ShopProductInfo>();
            products.add(mShopProductInfo);
            AnalyticsUtils.diamondWindowCloseEvent(products, 12, 6);
            AnalyticsUtils.diamondLimitedCloseEvent(products, "12", "6");
        }

        // Releases the player only if initView created one.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public void showDialog(Activity activity, FragmentManager fragmentManager) {
        // Shown only while the countdown runs and no shop dialog is reported as showing; otherwise
        // the window is disabled under the shared key string.
        if (TickTimerManager.get().isStart() && !VideoChatApp.get().isShowShopDialog()) {
            super.showDialog(activity, fragmentManager);
        } else {
            DialogWindowManager.getInstance().disableWindow("LimitedDiscountDialog");
        }
    }


    /**
     * No AlertDialog builder; the dialog's UI comes from the layout in initContentView.
     */
    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }


}
