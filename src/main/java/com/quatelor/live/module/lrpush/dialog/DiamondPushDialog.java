/*
 * Shows a full-screen offer for one discounted diamond product with a countdown, a price and a
 * discount, and starts payment for it. create stores the product in the arguments, and initParam
 * reads it back along with the app-wide ShopPayViewModel. initView fills the views and starts the
 * countdown, and initData records the show time and subscribes to SKU-list changes and payment
 * events. A recharge tap pays through a single or previously used channel, or else opens a
 * PayDialog. Each dismissal reports a close event with the time the offer was shown and whether
 * the countdown closed it.
 */
package com.quatelor.live.module.lrpush.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseDialogBindingFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogPushDiamondBinding;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.module.common.analytics.constant.TGAConstant;

import java.util.List;

import unnamed.PushTimer;
import unnamed.PushTimerListener;
import unnamed.TimeFormatter;
import unnamed.PriceFormatter;
import unnamed.AnalyticsUtils;
import unnamed.ScreenUtils;
import unnamed.EventBus;
import unnamed.ToastUtils;
import unnamed.PushEventTracker;

/**
 * DESC    :钻石推送
 */
public class DiamondPushDialog extends BaseDialogBindingFragment<DialogPushDiamondBinding> {

    /**
     * Read from the "bundle_data" argument. If it is null, initView draws nothing and starts no
     * timer, and a recharge tap only notifies mOnChargeListener.
     */
    private ShopProductInfo mShopProductInfo;
    /**
     * Created only when a product is present, and reset in onDestroyView.
     */
    private PushTimer mTimer;
    /**
     * Set to true only on the countdown-finish path; onDismiss reports it as "1", and "2" for any
     * other close.
     */
    private boolean autoClose;
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Wall-clock milliseconds set in initData, used as the start for the durations in the close
     * and click events.
     */
    private long showDialogTime;
    /**
     * Assigned only by showPayDialog; the countdown checks it so the offer stays open while the
     * channel picker is showing.
     */
    private PayDialog mPayDialog;
    /**
     * Makes the click event fire once per dialog instance, however often recharge is tapped.
     */
    private boolean hasRecordEvent;
    private DiamondPushDialog.ChargeListener mOnChargeListener;
    private String mPage;

    public DiamondPushDialog(String page) {
        super(page);
    }

    /**
     * Ignores the list content and only redraws, so the price can switch to the store's SKU price
     * once it loads; it does nothing while the dialog is hidden.
     */
    private void onSkuProductsChanged(List<?> list) {
        if (mShopPayViewModel.getShopProductInfo() != null && isDialogShowing()) {
            updateView();
        }
    }

    /**
     * Any PayResultEvent closes the offer, whatever the payment outcome.
     */
    private void onPayResult(PayResultEvent event) {
        dismissPushDialog();
    }

    /**
     * Because the dialog is not cancelable, it closes only through the close button, a pay result,
     * a cancel after expiry, or the countdown.
     */
    public static DiamondPushDialog create(ShopProductInfo info, String page) {
        DiamondPushDialog dialog = new DiamondPushDialog(page);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(R.style.live_push_anim_translate_bottom);
        dialog.setWidth(ScreenUtils.getScreenWidth());
        dialog.setHeight(ScreenUtils.getScreenHeight());
        dialog.setDimAmount(0.8f);
        dialog.setTransparent(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", info);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getClassName() {
        return DiamondPushDialog.class.getSimpleName();
    }

    /**
     * The parameters shadow the fields of the same names. For example, original 100 and price 70
     * give 30/100f*100 = 30.0, rounded to 30 and passed to profit_percent with "%". An original
     * price of 0 makes the float division non-finite before rounding.
     */
    public String getDiscount(Context mContext, ShopProductInfo mShopProductInfo) {
        long dis = Math.round((mShopProductInfo.getOriginalPrice() - mShopProductInfo.getPrice()) /
                (float) mShopProductInfo.getOriginalPrice() * 100.0);
        return mContext.getResources().getString(R.string.profit_percent,
                String.valueOf(dis), "%");
    }

    /**
     * Skips dismissal while the host activity is finishing or destroyed; with no activity attached
     * it still dismisses.
     */
    private void dismissPushDialog() {
        if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        dismissDialog();
    }

    @Override
    public void initData() {
        super.initData();
        showDialogTime = System.currentTimeMillis();
        // The observer is bound to this fragment's lifecycle.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this,
                skuProductsAndPurchases -> onSkuProductsChanged(skuProductsAndPurchases));
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> onPayResult(event));
        EventBus.getDefault().register(this, "token_user_pay_cancel",
                () -> onPayCancel());
    }

    /**
     * If the countdown has already ended, the offer was kept open only for this payment, so a
     * cancel closes it; otherwise a toast appears and the offer stays.
     */
    private void onPayCancel() {
        if (mTimer != null && mTimer.isFinish()) {
            dismissPushDialog();
        } else {
            ToastUtils.showShort(getString(R.string.cancel_pay));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without the activity check in dismissPushDialog; autoClose stays false,
                // so the close is reported as "2".
                dismissDialog();
            }
        });
        mBinding.rechargeContainer.setOnClickListener(view -> onRechargeClick(view));
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            mShopProductInfo = (ShopProductInfo) getArguments()
                    .getSerializable("bundle_data");
        }
        // This instance comes from the app-level provider, so the order-in-progress flags and the
        // SKU list reflect payment state shared across screens.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider()
                .get(ShopPayViewModel.class);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPage = PushEventTracker.getPushPageName();
        if (mShopProductInfo != null) {
            updateView();
            // Remaining seconds become milliseconds with a one-second tick; for example, 90 gives
            // 90000.
            mTimer = new PushTimer(mShopProductInfo.getRemainSeconds() * 1000L, 1000L);
            mTimer.setOnCountDownTimerListener(new PushTimerListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onFinish() {
                    // When either early return fires, the dialog stays up with the countdown
                    // ended, and onPayResult or onPayCancel later closes it.
                    if (mPayDialog != null && mPayDialog.isDialogShowing()) {
                        // 此处不用自动关闭，要等下完成支付后才关闭
                        return;
                    }
                    if (mShopPayViewModel.isRequestGPOrder() || mShopPayViewModel.isRequestWebOrder()) {
                        // 正在下单，不自动关闭
                        return;
                    }
                    autoClose = true;
                    dismissDialog();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (isDialogShowing()) {
                        String countTime = TimeFormatter.getCountTimeFromLong(millisUntilFinished);
                        mBinding.countDownTv.setText(countTime);
                    }
                }
            });
            // The show event is reported only when a product exists and the timer has started.
            mTimer.start();
            PushEventTracker.pushDialogShowEvent("8", null, mPage, pageNode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            // Resetting stops further ticks from writing to a binding whose view is gone.
            mTimer.reset();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The duration is measured from initData, not from when the view became visible.
        PushEventTracker.pushDialogCloseEvent(null, "8",
                System.currentTimeMillis() - showDialogTime, autoClose ? "1" : "2", mPage,
                pageNode);
    }

    public void setOnChargeListener(DiamondPushDialog.ChargeListener listener) {
        mOnChargeListener = listener;
    }

    private void onRechargeClick(View view) {
        if (mShopProductInfo != null) {
            // The whole payment branch runs only when this check passes; otherwise the tap only
            // records the click and notifies the listener.
            if (mShopPayViewModel.isGooglePlayAvailable(getContext(), mShopProductInfo)) {
                if (mShopProductInfo.getProductChannels().size() == 1) {
                    mShopPayViewModel.pay(getActivity(), mShopProductInfo.getProductChannels().get(0), true,
                            TGAConstant.PayDiamondFrom.PUSH_DIAMOND.from,
                            7, "-1", pageNode);
                } else {
                    // A stored value of -1 means no earlier channel. The first channel whose
                    // getChannel equals it is paid directly, and the return skips the analytics
                    // call, the click event and the listener.
                    int payChannelType = LocalDataSourceImpl.getInstance().getPayChannelType();
                    if (payChannelType != -1) {
                        //上次支付方式
                        List<ProductChannels> productChannels = mShopProductInfo.getProductChannels();
                        for (int i = 0; i < productChannels.size(); i++) {
                            ProductChannels productChannels1 = productChannels.get(i);
                            if (payChannelType == productChannels1.getChannel()) {
                                mShopPayViewModel.pay(getActivity(), productChannels1, true,
                                        TGAConstant.PayDiamondFrom.PUSH_DIAMOND.from,
                                        7, "-1", pageNode);
                                return;
                            }
                        }
                    }
                    // Reached when there is no stored channel or none matches it.
                    showPayDialog();
                }
                // This always reports the first channel's product id, whichever channel the user
                // then picks.
                if (mShopProductInfo != null && mShopProductInfo.getProductChannels().get(0) != null) {
                    AnalyticsUtils.diamondLimitedPayEvent(mShopProductInfo.getProductChannels().get(0).getPlatformProductId(), "12", "6");
                }
            }
            if (!hasRecordEvent) {
                hasRecordEvent = true;
                PushEventTracker.pushDialogClickEvent(null, "8", "8-1", System.currentTimeMillis() - showDialogTime, 0, mPage, pageNode);
            }
        }
        // Runs even when mShopProductInfo is null, but not after a payment by the last-used
        // channel.
        if (mOnChargeListener != null) {
            mOnChargeListener.charge();
        }
    }

    private void showPayDialog() {
        // Stored in mPayDialog so the countdown can tell that the picker is open.
        mPayDialog = PayDialog.create(mShopProductInfo, true, TGAConstant.PayDiamondFrom.PUSH_DIAMOND.from,
                7, 0, mShopProductInfo.getIsHot(), "-1", pageNode);
        mPayDialog.setOnDisMissListener((dialog) -> {
        });
        mPayDialog.show(getFragmentManager());
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_push_diamond;
    }

    private void updateView() {
        mBinding.diamondNumTv.setText(String.valueOf(mShopProductInfo.getGold()));
        String discount = getDiscount(getContext(), mShopProductInfo);
        mBinding.discountTv.setText(discount);

        // For a Google-Play-only item, the store SKU price, which already includes its currency,
        // is preferred. Until SKU details load, this falls back to the server price formatted by
        // PriceFormatter after the currency symbol; for example, "$" and 4.99 give "$4.99".
        if (mShopPayViewModel.isItemShowGpOnly(mShopProductInfo)) {
            SkuDetails details = mShopPayViewModel.getItemProductSku(mShopProductInfo.getProductChannels().get(0));
            if (details != null) {
                mBinding.priceTv.setText(details.getPrice());
            } else {
                String price = PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()));
                mBinding.priceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), price));
            }
        } else {
            String price = PriceFormatter.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()));
            mBinding.priceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), price));
        }
    }

    /**
     * Notified on every recharge tap except those that pay directly through the last-used channel.
     */
    public interface ChargeListener {

        void charge();
    }
}
