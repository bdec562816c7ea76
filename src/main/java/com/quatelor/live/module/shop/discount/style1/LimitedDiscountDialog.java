/*
 * Bottom dialog that presents one limited-time diamond offer, passed in as a serialized
 * ShopProductInfo argument. initData reads that product, subscribes to the app-wide
 * ShopPayViewModel's SKU list, fills the price and diamond views through updateView, and attaches
 * a TickTimerManager countdown that closes the dialog when it ends. The continue button either
 * pays at once (one channel) or opens a PayDialog (several channels). A "token_pay_success" event
 * also closes it. showDialog refuses to show unless the timer is running, and onDestroyView
 * unregisters the timer and sends the close analytics.
 */
package com.quatelor.live.module.shop.discount.style1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.DialogLimitedDiscountBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.shop.discount.LimitedDiscountViewModel;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarConfig;
import unnamed.TimeFormatUtils;
import unnamed.DialogWindowManager;
import unnamed.NumberFormatUtils;
import unnamed.AnalyticsUtils;
import unnamed.EventBus;
import unnamed.TickTimerManager;

public class LimitedDiscountDialog extends CommonMvvmDialogFragment<DialogLimitedDiscountBinding, LimitedDiscountViewModel> {
    /**
     * Bundle key under which the caller stores the product; initData reads it with
     * getSerializable, so the value must be a Serializable ShopProductInfo.
     */
    public static final String KEY = "key";
    private TextView oriPriceTv;
    private TextView priceTv;
    private TextView discountTv;
    private TextView diamondCountAddTv;
    private TextView diamondCountTv;
    private TextView countDownTv;
    private ImageView mCloseIv;
    /**
     * Set only in initData from the arguments; with no bundle it stays null and init skips view
     * filling and the countdown.
     */
    private ShopProductInfo mShopProductInfo;
    /**
     * Taken from the application-level provider, so it is shared with other screens rather than
     * scoped to this dialog; it supplies SKU details, price strings and the payment calls.
     */
    private ShopPayViewModel mShopPayViewModel;
    private TextView mContinueBtn;
    private LinearLayout countDownContainer;

    public LimitedDiscountDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return LimitedDiscountDialog.class.getName();
    }

    /**
     * Used for the pay-success event, which may arrive while the host is going away: it returns
     * early if the activity is finishing or destroyed, but still dismisses when there is no
     * activity at all.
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

            // Must happen before init(), because init and updateView read mShopProductInfo.
            mShopProductInfo = (ShopProductInfo) bundle.getSerializable(KEY);
        }

        // Assigned before init() because updateView calls into it; the SKU observer is registered
        // with this dialog as its lifecycle owner.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, this::onSkuListChanged);
        // init() changes visibility on view fields that initView assigns, so initView must already
        // have run when initData does.
        init();

        // Only the first channel's platform product id is reported; get(0) assumes the channel
        // list has at least one entry.
        if (this.mShopProductInfo != null && this.mShopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsUtils.diamondLimitedTimeShowEvent(this.mShopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        analytics();
    }

    /**
     * Wraps the single product in a list because diamondShowEvent takes a list; getPayFrom is read
     * here, so a product must be present.
     */
    private void analytics() {
        ArrayList<ShopProductInfo> products = new ArrayList<ShopProductInfo>();
        products.add(mShopProductInfo);
        AnalyticsUtils.diamondShowEvent(products, 1, String.valueOf(mShopProductInfo.getPayFrom()), 6);
    }

    /**
     * The list argument is ignored: on each SKU change, if the shared view model holds a product,
     * the offer is redrawn so updateView can use SKU details that were missing on the first draw.
     */
    private void onSkuListChanged(List<?> skuDetails) {
        if (mShopPayViewModel.getShopProductInfo() != null) {
            updateView();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mCloseIv.setOnClickListener(this::onCloseClick);
        mContinueBtn.setOnClickListener(this::onContinueClick);
    }

    private void onCloseClick(View view) {
        if (this.mShopProductInfo != null && this.mShopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsUtils.diamondLimitedTimeCloseEvent(this.mShopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        // Close analytics are sent first; unlike dismissSafely, there is no check on whether the
        // activity is finishing.
        dismissAllowingStateLoss();
    }

    /**
     * Restores the close icon that onContinueClick hid while the PayDialog was on top.
     */
    private void onPayDialogDismiss(DialogInterface dialog) {
        mCloseIv.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when a product is present and isGooglePlayAvailable accepts it; with exactly one
     * product channel the purchase starts on that channel, with two or more the choice goes to a
     * PayDialog.
     */
    private void onContinueClick(View view) {
        if (this.mShopProductInfo != null && mShopPayViewModel.isGooglePlayAvailable(getContext(), mShopProductInfo)) {
            if (this.mShopProductInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.payForDiamond(getActivity(), this.mShopProductInfo.getProductChannels().get(0), true, TGAConstant.PayDiamondFrom.valueOf(mShopProductInfo.getPayFrom()), 6, "-1", pageNode);
            } else {
                BaseBottomDialogFragment dialogFragment = PayDialog.create(mShopProductInfo, true, mShopProductInfo.getPayFrom(), 6, 0, mShopProductInfo.getIsHot(), "-1", pageNode);
                dialogFragment.setOnDisMissListener(this::onPayDialogDismiss);
                dialogFragment.show(getFragmentManager());
                // Hidden so this offer cannot be closed underneath the PayDialog;
                // onPayDialogDismiss shows it again.
                mCloseIv.setVisibility(View.INVISIBLE);
            }
            // Sent once either path has been started, not when a payment completes.
            if (this.mShopProductInfo != null && this.mShopProductInfo.getProductChannels().get(0) != null) {
                AnalyticsUtils.diamondLimitedPayEvent(this.mShopProductInfo.getProductChannels().get(0).getPlatformProductId(), "12", "6");
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCloseIv = view.findViewById(R.id.back);
        mContinueBtn = view.findViewById(R.id.btn_continue);
        countDownTv = view.findViewById(R.id.countdown_tv);
        diamondCountTv = view.findViewById(R.id.diamond_count_tv);
        diamondCountAddTv = view.findViewById(R.id.diamond_add_tv);
        discountTv = view.findViewById(R.id.discount_tv);
        oriPriceTv = view.findViewById(R.id.origin_price_tv);
        priceTv = view.findViewById(R.id.price_tv);
        countDownContainer = view.findViewById(R.id.countdown_tv_container);

        // Posted to the root view so the status bar styling runs later on the UI thread;
        // applyLightStatusBar rechecks getActivity because the fragment may be detached by then.
        mBinding.getRoot().post(this::applyLightStatusBar);
    }

    /**
     * Countdown and view filling need a product, but the pay-success registration below happens
     * even without one.
     */
    private void init() {
        if (mShopProductInfo != null) {
            updateView();
            // When the shared timer is not running, the countdown row is hidden and no listener is
            // registered.
            if (TickTimerManager.get().isStart()) {
                countDownContainer.setVisibility(View.VISIBLE);
                // Registered under a fixed key string that onDestroyView uses to unregister, so
                // the two strings must stay equal.
                TickTimerManager.get().registerTickTimer("LimitedDiscountDialog", new TickTimerManager.TickTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String formatText = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                        countDownTv.setText(formatText);
                    }

                    @Override
                    public void onFinish() {
                        // When the offer time runs out, the dialog closes itself.
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                countDownContainer.setVisibility(View.GONE);
            }
        }

        EventBus.getDefault().register(this, "token_pay_success", () ->
        {
            dismissSafely();
        });

    }

    private void applyLightStatusBar() {
        if (getActivity() != null) {
            StatusBarConfig.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }


    /**
     * Redraws diamonds, discount and prices from mShopProductInfo. Example: maxExtraGold 50 and
     * gold 500 show "500" plus a visible "+50"; maxExtraGold 0 hides the bonus view and shows
     * "+500" in the count view.
     */
    private void updateView() {
        int diamondCountAdd = mShopProductInfo.getMaxExtraGold();
        if (diamondCountAdd > 0) {
            diamondCountAddTv.setVisibility(View.VISIBLE);
            String addV = "+" + diamondCountAdd;
            diamondCountAddTv.setText(addV);
            diamondCountTv.setText(String.valueOf(mShopProductInfo.getGold()));
        } else {
            diamondCountAddTv.setVisibility(View.GONE);
            String addV = "+" + mShopProductInfo.getGold();
            diamondCountTv.setText(addV);
        }

        String discount = mViewModel.getDiscount(getContext(), mShopProductInfo);
        discountTv.setText(discount);

        final SkuDetails skuDetails;

        // For Google-Play-only items with loaded SKU details, the store's own price string is
        // shown and the struck price comes from getDiscountPrice; every other case builds both
        // prices from the currency symbol plus the rounded server values.
        if (mShopPayViewModel.isItemShowGpOnly(mShopProductInfo)) {
            skuDetails = mShopPayViewModel.getItemProductSku(mShopProductInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                priceTv.setText(skuDetails.getPrice());
                oriPriceTv.setText(mShopPayViewModel.getDiscountPrice(skuDetails, mShopProductInfo));
            } else {
                // SKU details not loaded yet: falls back to the server prices, formatted the same
                // way as the non-Google-Play branch.
                priceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()))));
                oriPriceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getOriginalPrice()))));
            }
        } else {
            priceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()))));
            oriPriceTv.setText(String.format("%s%s", mShopProductInfo.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getOriginalPrice()))));
        }

    }


    @Override
    public int initContentView() {
        return R.layout.dialog_limited_discount;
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
        // Built from the host activity's Application, so mActivity must be set before the
        // ViewModel is created.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Runs on every teardown, whether from the close button, the countdown ending or pay success,
     * so the close analytics below are sent on each path.
     */
    @Override
    public void onDestroyView() {
        // Unregistered before super so later ticks no longer reach this dialog's views.
        TickTimerManager.get().unRegisterTickTimer("LimitedDiscountDialog");

        if (mShopProductInfo != null) {
            ArrayList<ShopProductInfo> products = new ArrayList<ShopProductInfo>();
            products.add(mShopProductInfo);
            AnalyticsUtils.diamondWindowCloseEvent(products, 12, 6);
            AnalyticsUtils.diamondLimitedCloseEvent(products, "12", "6");
        }
        super.onDestroyView();
    }

    @Override
    public void showDialog(Activity activity, FragmentManager fragmentManager) {
        // Shows only while the countdown runs and the app does not report a shop dialog as
        // showing; otherwise the window key is disabled in DialogWindowManager instead.
        if (TickTimerManager.get().isStart() && !VideoChatApp.get().isShowShopDialog()) {
            super.showDialog(activity, fragmentManager);
        } else {
            DialogWindowManager.getInstance().disableWindow("LimitedDiscountDialog");
        }
    }

    /**
     * No AlertDialog builder; the UI comes from the layout in initContentView.
     */
    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }
}
