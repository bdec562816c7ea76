/*
 * Bottom-sheet dialog that lists the payment channels of one ShopProductInfo and starts a purchase
 * through the application-wide ShopPayViewModel. The static create methods pack the product and
 * tracking values into arguments, and initParam reads them back. onViewCreated then builds the
 * channel list and title, and picks a pulsing pay button or tap-to-pay mode from
 * PayViewModel.showPayButton. Channel taps and the pay button both lead to pay(), which logs
 * analytics only when it actually calls the shop ViewModel. A ShopPayEvent or PayResultEvent from
 * the event bus closes the dialog one second later if its activity is still alive.
 */
package com.quatelor.live.module.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import com.quatelor.live.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.DialogPayBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.pay.event.ShopPayEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThreadUtils;
import unnamed.NumberUtils;
import unnamed.ClickUtils;
import unnamed.LogUtils;
import unnamed.SkuProductAndPurchase;
import unnamed.AnalyticsUtils;
import unnamed.ObservableListUtils;
import unnamed.CallManager;
import unnamed.EventBus;
import unnamed.ViewUtils;

/**
 * Implements the clipboard listener so it can show a toast when the page-node text it copied
 * reaches the clipboard.
 */
public class PayDialog extends CommonMvvmBottomDialogFragment<DialogPayBinding, PayViewModel> implements ClipboardManager.OnPrimaryClipChangedListener {
    private ShopProductInfo mShopProductInfo;
    private int mFrom = -1;
    /**
     * Channel that pay() charges: preset to the first channel when more than one is offered and
     * replaced on every channel tap, otherwise null until the user taps one.
     */
    private ProductChannels mProductChannel;
    private ClipboardManager mClipboardManager;
    /**
     * Value of PayViewModel.showPayButton taken in onViewCreated; it selects button mode or
     * tap-to-pay mode, and which progress view showLoadingView toggles.
     */
    private boolean showPayButton;

    /**
     * Fetched in initViewObservable from the application's ViewModel provider rather than this
     * fragment's.
     */
    private ShopPayViewModel mShopPayViewModel;

    private int mKind;
    private int mIsHot;
    private boolean enterPay;

    private int mType;
    private String mProfileFrom;
    private boolean isDiscount;
    private String notifyId;

    /**
     * Copy of the shop ViewModel's LiveData list, refilled on every emission.
     */
    private List<SkuProductAndPurchase> skuProductsAndPurchasesList = new ArrayList<>();
    private int mSelectPosition;
    private boolean fromVip;
    /**
     * Kept so onDestroyView can cancel the endlessly repeating pulse started in startAnim.
     */
    private AnimatorSet mPulseAnim;

    public PayDialog(String pageNode) {
        super(pageNode);
    }
    @Override
    public int getResId() {
        // layout resource of this dialog
        return 2131493037;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886096);
        // Paired with pushDecrease in onDismiss; keep the two calls together so they stay
        // balanced.
        CallManager.getInstance().pushIncrease();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the clipboard listener; does nothing if the clipboard manager was never fetched.
        unRegisterClipEvents();
        if (mPulseAnim != null) {
            mPulseAnim.cancel();
            mPulseAnim = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        CallManager.getInstance().pushDecrease();
    }
    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Keys must match those the create factories write; "id" is only written by the overloads
        // taking notifyId, so notifyId is null otherwise.
        mShopProductInfo = (ShopProductInfo) bundle.getSerializable("bundle_data");
        mFrom = bundle.getInt("data");
        mKind = bundle.getInt("bundle_kind");
        mIsHot = bundle.getInt("source");
        mType = bundle.getInt("bundle_page_from_int");
        mProfileFrom = bundle.getString("bundle_profile_from");
        isDiscount = bundle.getBoolean("bundle_discount");
        fromVip = bundle.getBoolean("bundle_from_vip");
        notifyId = bundle.getString("id");
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Observing with this fragment as owner ends the subscription when the fragment is
        // destroyed.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, this::updateSkuProductsAndPurchases);
        // Both events lead to a delayed, guarded dismiss; see onPayResultEvent.
        EventBus.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, this::onShopPayEvent);
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::onPayResultEvent);
    }

    private void updateSkuProductsAndPurchases(List<SkuProductAndPurchase> skuProductAndPurchases) {
        // Clear then addAll replaces the contents while keeping the same list instance.
        skuProductsAndPurchasesList.clear();
        skuProductsAndPurchasesList.addAll(skuProductAndPurchases);
    }

    @Override
    public Class<PayViewModel> onBindViewModel() {
        return PayViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first title shows the product price; a channel tap later replaces it with that
        // channel's title.
        mBinding.payPriceTv.setText(getTitle());

        // An observable copy feeds the adapter, so later list changes reach it through the
        // callback added below.
        ObservableArrayList<ProductChannels> productChannels = new ObservableArrayList<>();
        productChannels.addAll(mShopProductInfo.getProductChannels());
        // Only with two or more channels is the first one preselected and the rest cleared; with a
        // single channel nothing is selected and pay() does nothing until that channel is tapped.
        if (productChannels.size() > 1) {
            mSelectPosition = 0;
            mProductChannel = productChannels.get(0);
            mProductChannel.setSelect(true);
            for (int i = 1; i < productChannels.size(); i++) {
                productChannels.get(i).setSelect(false);
            }
        }

        showPayButton = mViewModel.showPayButton();
        if (showPayButton) {
            mBinding.payBtn.setVisibility(View.VISIBLE);
            mBinding.payBtn.setOnClickListener(this::onPayButtonClick);
            // White spinner inside the button; in tap-to-pay mode the separate payProgressBar is
            // tinted instead.
            mBinding.payProgress
                    .getIndeterminateDrawable()
                    .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            startAnim();
        } else {
            mBinding.payBtn.setVisibility(View.GONE);
            mBinding.payProgressBar
                    .getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#A900FF"), PorterDuff.Mode.SRC_IN);
        }
        // Product type 0 is passed to the adapter as the diamond flag.
        final boolean diamond = mShopProductInfo.getType() == 0;
        PayListAdapter paylistAdapter = new PayListAdapter(getContext(), diamond, mShopPayViewModel, productChannels);
        paylistAdapter.setProduct(mShopProductInfo);
        paylistAdapter.setOnPayItemClickListener((productChannel, position, title) -> {
            onPayChannelSelected(paylistAdapter, productChannel, position, title);
        });
        productChannels.addOnListChangedCallback(ObservableListUtils.getListChangedCallback(paylistAdapter));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(paylistAdapter);
        mBinding.dialogHandleIv.setOnClickListener(this::onCloseClick);
        ViewUtils.expandTouchArea(mBinding.dialogHandleIv);

        // The last argument is 0 in button mode and 1 in tap-to-pay mode, the same encoding the
        // channel-click event uses.
        AnalyticsUtils.diamondPaymentChannelShowEvent(mType, mShopProductInfo.getProductChannels(),
                mFrom, mKind, mIsHot, mProfileFrom, showPayButton ? 0 : 1);

        // Opens the sheet fully expanded when shown; the cast requires the dialog to be a
        // BottomSheetDialog.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    private void onPayChannelSelected(PayListAdapter paylistAdapter, ProductChannels productChannel, int position, String title) {
        // Leaves exactly one item selected, the tapped position; notifyDataSetChanged below
        // redraws every row to match.
        for (int i = 0; i < paylistAdapter.getItems().size(); i++) {
            if (i == position) {
                paylistAdapter.getItems().get(i).setSelect(true);
            } else {
                paylistAdapter.getItems().get(i).setSelect(false);
            }
        }
        mProductChannel = productChannel;
        mSelectPosition = position;
        paylistAdapter.notifyDataSetChanged();
        // Same prefix-string, space, text format that getTitle uses, with the adapter's title as
        // the text.
        title = getResources().getString(2131821305) + " " + title;
        mBinding.payPriceTv.setText(title);

        // without a pay button, picking a channel starts the payment right away
        if (!showPayButton && ClickUtils.isCanClick()) {
            pay();
        }
        if (isFromVip()) {
            AnalyticsUtils.vipPaymentChannelClickEvent(mProductChannel.getChannel(), mShopProductInfo.getPackageId(), mFrom);
        } else {
            AnalyticsUtils.diamondPaymentChannelClickEvent(mFrom, mType, mProductChannel.getChannel(), mKind,
                    mIsHot, mShopProductInfo.getPackageId(), mProfileFrom, showPayButton ? 0 : 1);
        }
    }



    private void onPayButtonClick(View v) {
        // Same click gate that the tap-to-pay path in onPayChannelSelected uses.
        if (ClickUtils.isCanClick()) {
            pay();
        }
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    private boolean isFromVip() {
        return fromVip;
    }

    private void pay() {
        // Returns silently when no channel is chosen or isGooglePlayAvailable rejects the product,
        // so the analytics below fire only for a real pay call.
        if (mProductChannel != null && mShopPayViewModel.isGooglePlayAvailable(getContext(), mShopProductInfo)) {
            enterPay = true;
            mShopPayViewModel.pay(getActivity(), mProductChannel, isDiscount, mFrom, mType, mProfileFrom, pageNode, notifyId);

            if (isFromVip()) {
                AnalyticsUtils.vipPaymentChannelPayEvent(mProductChannel.getChannel(), mShopProductInfo.getPackageId(), mFrom);
            } else {
                AnalyticsUtils.paymentChannelPayEvent(mProductChannel.getChannel(), mShopProductInfo.getPackageId(), mKind,
                        mIsHot, mFrom, mType, mProfileFrom);
            }
        }
    }

    private void onShareCodeClick(View v) {
        // Copies pageNode as plain text; onPrimaryClipChanged then sees the new clip and shows its
        // toast.
        if (mClipboardManager != null && pageNode != null) {
            ClipData clipData = ClipData.newPlainText("share_code", pageNode);
            mClipboardManager.setPrimaryClip(clipData);
        }
    }

    private void registerClipEvents() {
        if (mClipboardManager == null) {
            return;
        }
        mClipboardManager.addPrimaryClipChangedListener(this);
    }

    private void unRegisterClipEvents() {
        if (mClipboardManager != null) {
            mClipboardManager.removePrimaryClipChangedListener(this);
        }
    }

    private void dismissDialogIfActive() {
        // Skips when the activity is gone or finishing, so a delayed dismiss never acts on a dead
        // host.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }

    private void onPayResultEvent(PayResultEvent event) {
        // Waits 1000 ms before dismissing on the UI thread; the activity check runs when the task
        // fires, not when the event arrives.
        ThreadUtils.runOnUIThread(this::dismissDialogIfActive, 1000);
    }

    private void onShopPayEvent(ShopPayEvent event) {
        // Same one-second delayed, activity-checked dismiss as for PayResultEvent.
        ThreadUtils.runOnUIThread(this::dismissDialogSafely, 1000);
    }

    private void dismissDialogSafely() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPrimaryClipChanged() {
        try {
            // Checks that a clip exists and has items before reading item 0; any exception from
            // the clipboard is logged and ignored.
            if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                // Shows the toast only when the first item's text equals pageNode, as after
                // onShareCodeClick; TextUtils.equals also treats two nulls as equal.
                if (TextUtils.equals(mClipboardManager.getPrimaryClip().getItemAt(0).getText(), pageNode)) {
                    Toast.makeText(VideoChatApp.get(), "已复制页面路径", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Shorter overloads pass fromVip as false; this nine-argument one also leaves notifyId unset.
     */
    public static PayDialog create(ShopProductInfo shopProductInfo, boolean isDiscount, int from, int type,
            int kind, int isHot, String profileFrom, String pageNode) {
        return create(shopProductInfo, isDiscount, from, false, type, kind, isHot, profileFrom, pageNode);
    }

    public static PayDialog create(ShopProductInfo shopProductInfo, boolean isDiscount, int from, int type,
            int kind, int isHot, String profileFrom, String pageNode, String notifyId) {
        return create(shopProductInfo, isDiscount, from, false, type, kind, isHot, profileFrom, pageNode, notifyId);
    }

    /**
     * Writes the keys initParam reads; without notifyId the "id" key is absent and initParam gets
     * null.
     */
    public static PayDialog create(ShopProductInfo shopProductInfo, boolean isDiscount, int from, boolean fromVip,
            int type, int kind, int isHot, String profileFrom, String pageNode) {
        PayDialog dialog = new PayDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", shopProductInfo);
        bundle.putInt("data", from);
        bundle.putInt("bundle_kind", kind);
        bundle.putInt("source", isHot);
        bundle.putInt("bundle_page_from_int", type);
        bundle.putBoolean("bundle_discount", isDiscount);
        bundle.putString("bundle_profile_from", profileFrom);
        bundle.putBoolean("bundle_from_vip", fromVip);
        dialog.setArguments(bundle);
        return dialog;
    }
    public static PayDialog create(ShopProductInfo shopProductInfo, boolean isDiscount, int from, boolean fromVip,
                                   int type, int kind, int isHot, String profileFrom, String pageNode, String notifyId) {
        PayDialog dialog = new PayDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", shopProductInfo);
        bundle.putInt("data", from);
        bundle.putInt("bundle_kind", kind);
        bundle.putInt("source", isHot);
        bundle.putInt("bundle_page_from_int", type);
        bundle.putBoolean("bundle_discount", isDiscount);
        bundle.putString("bundle_profile_from", profileFrom);
        bundle.putBoolean("bundle_from_vip", fromVip);
        bundle.putString("id", notifyId);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void setDebugView() {
        // Fetching the clipboard here enables onShareCodeClick and the clip listener; until then
        // mClipboardManager is null and both do nothing.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mBinding.pageNode.getRoot().setVisibility(View.VISIBLE);
        mBinding.pageNode.tvPageNode.setText(pageNode);
        mBinding.pageNode.tvPageNode.setOnClickListener(this::onShareCodeClick);
        registerClipEvents();
    }

    private String getTitle() {
        String title;
        // Items shown as Google Play only use the SKU's own formatted price when its details
        // exist; in every other case the title is the currency symbol plus the product price
        // rounded half-up.
        if (mShopPayViewModel.isItemShowGpOnly(mShopProductInfo)) {
            // Only channel 0 is looked up; null details fall back to the product's own price
            // below.
            SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(mShopProductInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                title = getResources().getString(2131821305) + " " + skuDetails.getPrice();
            } else {
                title = getResources().getString(2131821305) + " " +
                    mShopProductInfo.getCurrencySymbol() + NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()));
            }
        } else {
            title = getResources().getString(2131821305) + " " +
                mShopProductInfo.getCurrencySymbol() + NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mShopProductInfo.getPrice()));
        }
        return title;
    }
    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        // Toggles only the progress view for the current mode; hiding uses INVISIBLE so the view
        // keeps its layout space.
        if (show) {
            if (showPayButton) {
                mBinding.payProgress.setVisibility(View.VISIBLE);
            } else {
                mBinding.payProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (showPayButton) {
                mBinding.payProgress.setVisibility(View.INVISIBLE);
            } else {
                mBinding.payProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void showNetWorkErrView(boolean show) {
        super.showNetWorkErrView(show);
        if (show) {
            // The state view switches between retry and content; showNoDataView uses the same view
            // for its empty state.
            mBinding.stateView.showRetry();
        } else {
            mBinding.stateView.showContent();
        }
    }
    @Override
    public void showNoDataView(boolean show) {
        super.showNoDataView(show);
        if (show) {
            mBinding.stateView.showEmpty();
        } else {
            mBinding.stateView.showContent();
        }
    }

    private void startAnim() {
        // Pulse behind the pay button: it grows to 105% width and 134% height while fading from
        // opaque to transparent over 1500 ms. Each animator repeats on its own, so the pulse runs
        // until the view is destroyed.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.payBtnBg, "scaleX", 1f, 1.05f);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.payBtnBg, "scaleY", 1f, 1.34f);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mBinding.payBtnBg, "alpha", 1f, 0f);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        // play().with() starts all three animators together.
        set.play(animator1).with(animator2).with(animator3);
        // Duration set on the AnimatorSet applies to each child, so every cycle lasts 1500 ms.
        set.setDuration(1500);
        set.start();
        mPulseAnim = set;
    }
}
