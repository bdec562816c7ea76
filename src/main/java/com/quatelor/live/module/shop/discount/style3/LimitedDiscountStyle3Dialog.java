/*
 * Shows a full-screen limited-time offer for one product passed in the fragment arguments, with a
 * countdown and a pay button. initData reads the product, subscribes to the application-level
 * ShopPayViewModel's SKU list to redraw the amounts, and calls init, which ties the countdown to
 * the shared TickTimerManager and dismisses on a "token_pay_success" message. Tapping the
 * countdown area pays directly when the product has one channel, or opens PayDialog otherwise,
 * hiding the close icon until that dialog is dismissed. showDialog shows the dialog only while the
 * shared timer runs and no shop dialog is open. onDestroyView unregisters the timer listener and
 * sends close analytics.
 */
package com.quatelor.live.module.shop.discount.style3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.DialogLimitedDiscountStyle3Binding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.shop.discount.LimitedDiscountViewModel;
import com.quatelor.live.module.shop.discount.style1.LimitedDiscountDialog;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarConfig;
import unnamed.TimeFormatUtils;
import unnamed.PopWindowManager;
import unnamed.ImageLoader;
import unnamed.AnalyticsUtils;
import unnamed.MessageBus;
import unnamed.TickTimerManager;

public class LimitedDiscountStyle3Dialog extends CommonMvvmDialogFragment<DialogLimitedDiscountStyle3Binding, LimitedDiscountViewModel> {

    public static final String KEY = "key";
    /**
     * Starts as "12" and is overwritten twice: by the "data" argument in initData, then by
     * analytics(), which derives it from the product position.
     */
    private String mFrom = "12";
    private ShopPayViewModel mShopPayViewModel;
    private ShopProductInfo mShopProductInfo;

    /**
     * pageNode goes to the base class and is later passed unchanged to both payment paths in
     * onCountDownClicked.
     */
    public LimitedDiscountStyle3Dialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_limited_discount_style3;
    }

    /**
     * Dismisses only when the host activity is neither finishing nor destroyed. With no activity
     * attached the check is false, so dismissal still happens.
     */
    private void dismissIfAlive() {
        if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments come from getDiscountDialog. Without them mShopProductInfo stays null, and
        // init, updateView and the click handler leave the screen mostly untouched.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mShopProductInfo = (ShopProductInfo) arguments.getSerializable(KEY);
            mFrom = arguments.getString("data");
        }
        // Taken from the application-wide provider rather than this fragment's provider, so the
        // SKU list observed below is not created by this dialog.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Bound to this fragment's lifecycle. Each new SKU list triggers a redraw through
        // onSkuProductsChanged.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, this::onSkuProductsChanged);
        // Must run after mShopProductInfo is read, because init and updateView both skip their
        // work when it is null.
        init();

        if (mShopProductInfo != null && mShopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsUtils.diamondLimitedTimeShowEvent(mShopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }

        analytics();
    }

    /**
     * Maps the product position to a source tag. For example, position "3" gives "12-3", while
     * "0", null or any value outside "1"–"5" gives "12". It then logs a single-item show event.
     */
    private void analytics() {
        if (mShopProductInfo != null) {
            final ArrayList<ShopProductInfo> shopInfoList = new ArrayList<>();
            shopInfoList.add(mShopProductInfo);
            if ("0".equals(mShopProductInfo.getPosition())) {
                mFrom = "12";
            } else if ("1".equals(mShopProductInfo.getPosition())) {
                mFrom = "12" + "-1";
            } else if ("2".equals(mShopProductInfo.getPosition())) {
                mFrom = "12" + "-2";
            } else if ("3".equals(mShopProductInfo.getPosition())) {
                mFrom = "12" + "-3";
            } else if ("4".equals(mShopProductInfo.getPosition())) {
                mFrom = "12" + "-4";
            } else if ("5".equals(mShopProductInfo.getPosition())) {
                mFrom = "12" + "-5";
            } else {
                mFrom = "12";
            }
            AnalyticsUtils.diamondShowEvent(shopInfoList, 1, String.valueOf(mShopProductInfo.getPayFrom()), 6, "0");
        }
    }

    /**
     * The list passed in is ignored. A redraw happens only when the pay view model already holds a
     * ShopProductInfo.
     */
    private void onSkuProductsChanged(List skuProducts) {
        if (mShopPayViewModel.getShopProductInfo() != null) {
            updateView();
        }
    }

    private void onCloseClicked(View view) {
        if (mShopProductInfo != null && mShopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsUtils.diamondLimitedTimeCloseEvent(mShopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        dismissAllowingStateLoss();
    }

    /**
     * Restores the close icon that onCountDownClicked hid while PayDialog was open.
     */
    private void onPayDialogDismissed(final DialogInterface dialog) {
        mBinding.closeIv.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a full-screen dialog that neither the back key nor an outside touch can close, with a
     * 0.8 dim. shopProductInfo must be non-null because getPosition is called on it. Its position
     * goes under "data" and the product itself under KEY, matching what initData reads.
     */
    public static LimitedDiscountStyle3Dialog getDiscountDialog(String pageNode, ShopProductInfo shopProductInfo) {
        final LimitedDiscountStyle3Dialog dialogFragment = new LimitedDiscountStyle3Dialog(pageNode);
        dialogFragment.setAnimStyle(R.style.Slide_Transform_Animation);
        dialogFragment.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialogFragment.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dialogFragment.setDimAmount(0.8f);
        dialogFragment.setIsCancelable(false);
        dialogFragment.setIsCanceledOnTouchOutside(false);
        dialogFragment.setTransparent(true);
        final Bundle args = new Bundle();
        args.putString("data", shopProductInfo.getPosition());
        args.putSerializable(KEY, shopProductInfo);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Does nothing unless the view model reports Google Play as available for this product. With
     * exactly one channel it pays through that channel; otherwise PayDialog lets the user choose.
     * In both cases the pay event is then logged with the first channel's id.
     */
    private void onCountDownClicked(View view) {
        if (mShopProductInfo == null) {
            return;
        }
        if (mShopPayViewModel.isGooglePlayAvailable(getContext(), mShopProductInfo)) {
            if (mShopProductInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.payForDiamond(getActivity(), mShopProductInfo.getProductChannels().get(0), true, TGAConstant.PayDiamondFrom.valueOf(mShopProductInfo.getPayFrom()),
                        6, "-1", pageNode);
            } else {
                final BaseBottomDialogFragment payDialog = PayDialog.create(mShopProductInfo, true, mShopProductInfo.getPayFrom(), 6, 0
                        , mShopProductInfo.getIsHot(), "-1", pageNode);
                payDialog.setOnDisMissListener(this::onPayDialogDismissed);
                payDialog.show(getFragmentManager());
                // Hidden so the offer cannot be closed underneath the open PayDialog;
                // onPayDialogDismissed shows it again.
                mBinding.closeIv.setVisibility(View.INVISIBLE);
            }
            if (mShopProductInfo != null && mShopProductInfo.getProductChannels().get(0) != null) {
                AnalyticsUtils.diamondLimitedPayEvent(mShopProductInfo.getProductChannels().get(0).getPlatformProductId(),"12","6");
            }
        }
    }

    private void init() {
        if (mShopProductInfo != null) {
            updateView();

            // The countdown is shown only if the shared timer is already running. The listener is
            // stored under getClassName(), so onFinish dismisses this dialog when the offer time
            // runs out, and onTick writes the formatted remaining time.
            if (TickTimerManager.get().isStart()) {
                mBinding.countDownTvContainer.setVisibility(View.VISIBLE);
                TickTimerManager.get().registerTickTimer(getClassName(), new TickTimerManager.TickTimerListener() {
                    @Override
                    public void onFinish() {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        final String countTimeStr = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                        mBinding.countDownTv.setText(countTimeStr);
                    }
                });
            } else {
                mBinding.countDownTvContainer.setVisibility(View.GONE);
            }
        }
        // Registered even when there is no product, so a successful payment from either path
        // closes the offer.
        MessageBus.getDefault().register(this, "token_pay_success", () -> {
            dismissIfAlive();
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Posting defers status bar styling to a later message-loop turn, after the root view is
        // attached.
        mBinding.getRoot().post(() -> {
            initStatusBarFont();
        });

        ImageLoader.with(this)
                .load(R.drawable.style3_bg)
                .into(mBinding.bgIv);
        mBinding.lottieViewTop.playAnimation();
        mBinding.lottieViewBottom.playAnimation();
        mBinding.shimmerLayout.startAnim();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.closeIv.setOnClickListener(this::onCloseClicked);
        mBinding.countDownTvContainer.setOnClickListener(this::onCountDownClicked);
    }

    private void initStatusBarFont() {
        if (getActivity() == null) {
            return;
        }
        StatusBarConfig.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public Class<LimitedDiscountViewModel> onBindViewModel() {
        return LimitedDiscountViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * This key is used to register and unregister the tick listener and to disable the pop window.
     * It resolves to LimitedDiscountDialog's simple name, so it matches the key that class's name
     * gives. Any change must keep all three calls in step.
     */
    @Override
    public String getClassName() {
        return LimitedDiscountDialog.class.getSimpleName();
    }

    /**
     * The main count always reads "+gold". The extra label appears only when maxExtraGold > 0; for
     * example, gold 100 and extra 20 show "+100" and "+20". The discount text comes from
     * LimitedDiscountViewModel.
     */
    private void updateView() {
        if (mShopProductInfo != null) {
            final int maxExtraGold = mShopProductInfo.getMaxExtraGold();
            if (maxExtraGold > 0) {
                mBinding.diamondCountAddTv.setVisibility(View.VISIBLE);
                String diamondStr = "+" + maxExtraGold;
                mBinding.diamondCountAddTv.setText(diamondStr);

                String discountDiamondCount = "+" + mShopProductInfo.getGold();
                mBinding.diamondCountTv.setText(discountDiamondCount);
            } else {
                mBinding.diamondCountAddTv.setVisibility(View.GONE);
                String discountDiamondCount = "+" + mShopProductInfo.getGold();
                mBinding.diamondCountTv.setText(discountDiamondCount);
            }

            final String discount = mViewModel.getDiscount(getContext(), mShopProductInfo);
            mBinding.discountTv.setText(discount);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered here so that onTick, which writes to mBinding, is no longer called once the
        // view is gone.
        TickTimerManager.get().unRegisterTickTimer(getClassName());
        if (mShopProductInfo != null) {
            ArrayList<ShopProductInfo> lists = new ArrayList<>();
            lists.add(mShopProductInfo);
            AnalyticsUtils.diamondWindowCloseEvent(lists, 12, 6);
            AnalyticsUtils.diamondLimitedCloseEvent(lists, "12","6");
        }
        mBinding.shimmerLayout.stopAnim();
        super.onDestroyView();
    }

    @Override
    public void showDialog(Activity activity, FragmentManager fragmentManager) {
        // When the dialog cannot be shown, the pop window manager is told to disable this window
        // under the same key instead.
        if (TickTimerManager.get().isStart() && !VideoChatApp.get().isShowShopDialog()) {
            super.showDialog(activity, fragmentManager);
        } else {
            PopWindowManager.getInstance().disableWindow(getClassName());
        }
    }

}
