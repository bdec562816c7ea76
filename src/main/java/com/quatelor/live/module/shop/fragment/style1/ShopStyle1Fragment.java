/*
 * Runs the shop screen: a list of purchasable products, a discount banner with a countdown, and an
 * optional VIP row, all fed by two view models. Emissions from the pay view model's SKU list
 * redraw the banner and request the shop list; the resulting product list is copied on a
 * background task, may get the VIP product inserted, and replaces mShopProductList, whose change
 * callback pushes each update into the adapter. Row and banner clicks go through pay(), which
 * either charges a single channel directly or opens PayDialog for several. The countdown is
 * registered with TickTimerManager under the key "ShopFragment" and removed in onDestroy. The
 * isVisible flag, set in onResume and cleared in onPause, gates timer text updates and show
 * analytics.
 */
package com.quatelor.live.module.shop.fragment.style1;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.databinding.FragmentShopBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.shop.ShopViewModel;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TimeFormatUtils;
import unnamed.BackgroundTask;
import unnamed.ThreadUtils;
import unnamed.EventReporter;
import unnamed.NumberFormatUtils;
import com.airbnb.lottie.LottieComposition;
import unnamed.DensityUtils;
import unnamed.GlideRequests;
import unnamed.LogUtils;
import unnamed.AnalyticsUtils;
import unnamed.BindingListCallbacks;
import unnamed.ViewUtils;
import unnamed.CallManager;
import unnamed.EventBus;
import unnamed.TickTimerManager;

public class ShopStyle1Fragment extends CommonMvvmFragment<FragmentShopBinding, ShopViewModel> {

    /**
     * Taken from the application's provider in initViewObservable rather than from
     * onBindViewModel, and null until that method runs.
     */
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Backing list for the adapter; each clear or addAll is forwarded to the adapter by the
     * callback added in initView. It holds either placeholder loading rows or the list built by
     * updateVipItem.
     */
    private ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
    /**
     * True while the discount banner's countdown is running; sent as 1 or 0 in the diamond show
     * events.
     */
    private boolean isShowDiscount;
    /**
     * Keeps a second PayDialog from opening while one is showing; onPayDialogDismiss clears it.
     */
    private boolean isShowPayDialog;
    /**
     * Purchase source read from the "data" argument; 0 when the fragment was built without
     * arguments. Passed to pay calls and analytics.
     */
    private int mFrom = 0;
    private boolean isFromDialog;
    /**
     * Tracks resume state and is separate from Fragment.isVisible(); onTick requires both to be
     * true.
     */
    private boolean isVisible;
    /**
     * Forwarded to every pay call; null when the "id" argument was not supplied.
     */
    private String notifyId;
    private BackClickListener mShopListener;
    private PaddingListener mOnGlobalLayoutListener;
    /**
     * Last product list as delivered, before the VIP row is inserted, so onVipStatusChanged can
     * rebuild from it.
     */
    private List<ShopProductInfo> mShopProductInfos;
    private ShopProductInfo mVipProductInfo;
    /**
     * Index of the inserted VIP row, written by the background task and read by onPayResult. It
     * stays 0 until a VIP row has been inserted.
     */
    private int mVipPosition;

    public ShopStyle1Fragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_shop;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys match the ones written by the static create factories.
            mFrom = bundle.getInt("data", 0);
            isFromDialog = bundle.getBoolean("bundle_data", false);
            notifyId = bundle.getString("id");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter gets both view models and the same observable list this fragment later
        // fills.
        ShopStyle1Adapter mAdapter = new ShopStyle1Adapter(getContext(), mShopPayViewModel, mViewModel, mShopProductList);
        mAdapter.setItemClickListener((BaseBindAdapter.OnItemClickListener<ShopProductInfo>) (data, position) -> onItemClick(data, position));
        mShopProductList.addOnListChangedCallback(BindingListCallbacks.getListChangedCallback(mAdapter));
        // The cast requires the RecyclerView to sit in a ConstraintLayout. It gets 12dp margins on
        // the sides and bottom and 2dp on top.
        ViewGroup.MarginLayoutParams recycleParam = (ConstraintLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        recycleParam.setMargins(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(2.0f), DensityUtils.dp2px(12.0f), DensityUtils.dp2px(12.0f));
        mBinding.recyclerView.setLayoutParams(recycleParam);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the clear-then-addAll replacements redraw without change
        // animations.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Reports the toolbar height plus 6dp to the host once the toolbar is laid out. For
        // example, a 144px toolbar at density 3 gives 144 + 18 = 162.
        mBinding.toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed before reporting so the padding is sent once; otherwise every later
                // layout pass would call returnPadding again.
                mBinding.toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mOnGlobalLayoutListener != null) {
                    mOnGlobalLayoutListener.returnPadding(mBinding.toolbarLayout.getHeight() + DensityUtils.dp2px(6.0f));
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Back handling is left to the host; with no listener set, the click does nothing.
     */
    private void onBackClick(View view) {
        if (mShopListener != null) {
            mShopListener.backClick();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Both observers watch the same LiveData. Each emission redraws the banner from the cached
        // discount product and requests the shop list, whose result comes back through
        // getDiamondProductList.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, this::onSkuListLoaded);
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, this::refreshShopList);
        mShopPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, this::onLoadingChanged);
        mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, this::onNetErrorChanged);
        mShopPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, this::onNoDataChanged);
        mShopPayViewModel.getDiamondProductList().observe(this, this::onDiamondListChanged);
        mShopPayViewModel.mDiscountProductData.observe(this, this::onDiscountProductChanged);
        mViewModel.getUserAsset().observe(this, this::onGoldChanged);
        mViewModel.getVipLiveData().observe(this, this::onVipStatusChanged);
        // Pay outcomes come back through the event bus to onPayResult.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::onPayResult);
    }

    /**
     * The banner is drawn only when the pay view model holds a discount product; otherwise the
     * banner is left as it is.
     */
    private void onSkuListLoaded(List<SkuDetails> skuDetailsList) {
        ShopProductInfo shopProductInfo = mShopPayViewModel.getShopProductInfo();
        if (shopProductInfo != null) {
            setupDiscountView(shopProductInfo);
        }
    }

    private void refreshShopList(List<SkuDetails> skuDetailsList) {
        mShopPayViewModel.getShopList(0);
    }

    private void onDiscountProductChanged(ShopProductInfo shopProductInfo) {
        setupDiscountView(shopProductInfo);
    }

    /**
     * The raw list is kept for later VIP rebuilds. The show event reports mShopProductList as it
     * stands at that moment, because the rebuilt list is set later in onSuccess.
     */
    private void onDiamondListChanged(List<ShopProductInfo> shopProductInfos) {
        mShopProductInfos = shopProductInfos;
        updateVipItem(shopProductInfos);
        if (isFromDialog && isVisible) {
            AnalyticsUtils.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 2);
        }
    }

    /**
     * Does nothing unless isGooglePlayAvailable returns true. With exactly one channel, it pays
     * that channel directly and logs payType "0". With any other count, it opens PayDialog and
     * logs "1". For example, channels [a] pay a at once, while [a, b] show the dialog. The click
     * event is logged even when a dialog is already open.
     */
    private void pay(ShopProductInfo productInfo, boolean isVip, int from) {
        if (mShopPayViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
            String payType;
            if (productInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.pay(getActivity(),
                        productInfo.getProductChannels().get(0),
                        isVip,
                        from,
                        2,
                        "-1",
                        pageNode,
                        notifyId);
                payType = "0";
            } else {
                // A dialog that is already showing blocks a second one until its dismiss listener
                // resets the flag.
                if (!isShowPayDialog) {
                    BaseBottomDialogFragment fragment = PayDialog.create(productInfo,
                            isVip,
                            from,
                            2,
                            0,
                            productInfo.getIsHot(),
                            "-1",
                            pageNode,
                            notifyId);
                    fragment.setOnDisMissListener(this::onPayDialogDismiss);
                    fragment.show(getFragmentManager());
                    isShowPayDialog = true;
                }
                payType = "1";
            }
            AnalyticsUtils.diamondItemClickEvent(2,
                    String.valueOf(productInfo.getPackageId()),
                    from,
                    "-1",
                    payType);
        }
    }

    /**
     * The banner appears only when the shared tick timer is running and a product is given; in
     * every other case the container is hidden. The timer listener is registered under the fixed
     * key that onDestroy unregisters.
     */
    private void setupDiscountView(ShopProductInfo shopProductInfo) {
        if (TickTimerManager.get().isStart()) {
            if (shopProductInfo != null) {
                isShowDiscount = true;
                initDiscountView(shopProductInfo);
                TickTimerManager.get().registerTickTimer("ShopFragment",
                        new TickTimerManager.TickTimerListener() {
                            @Override
                            public void onFinish() {
                                // The flag is cleared even while hidden so later show events
                                // report 0. Views are touched only when the fragment is visible.
                                isShowDiscount = false;
                                if (isVisible()) {
                                    mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onTick(long seconds) {
                                // Ticks that arrive while paused are skipped, so the text catches
                                // up on the next tick after onResume.
                                if (isVisible && isVisible()) {
                                    String time = TimeFormatUtils.getCountTimeFromLong(seconds);
                                    mBinding.countDownTv.setText(time);
                                }
                            }
                        });
                // Tapping the banner pays for the captured discount product with isVip true and
                // the current source.
                mBinding.shopItemDiscountContainer.setOnClickListener(v -> onDiscountClick(shopProductInfo, v));
            } else {
                mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
            }
        } else {
            mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
        }
    }

    private void onDiscountClick(ShopProductInfo productInfo, View view) {
        pay(productInfo, true, mFrom);
    }

    private void onItemClick(ShopProductInfo productInfo, int position) {
        // A VIP row pays for the VIP reward product from mViewModel instead of the clicked row,
        // under the HALF_SHOP source. It needs at least one channel, and logs 1 as the discount
        // flag when the original price is above 0.
        if (productInfo.getIsVip()) {
            ShopProductInfo shopProductInfo = mViewModel.getVipReward();
            if (shopProductInfo != null && shopProductInfo.getProductChannels() != null && shopProductInfo.getProductChannels().size() > 0) {
                TGAConstant.PayVipFrom payVipFrom = TGAConstant.PayVipFrom.HALF_SHOP;
                pay(shopProductInfo, false, payVipFrom.from);
                AnalyticsUtils.vipItemClickEvent(shopProductInfo.getPackageId(),
                        shopProductInfo.getSubTime(),
                        payVipFrom.from,
                        (shopProductInfo.getOriginalPrice() > 0.0) ? 1 : 0,
                        shopProductInfo.getOriginalPrice(),
                        shopProductInfo.getPrice());
            }
        } else if (productInfo.getProductChannels() != null && productInfo.getProductChannels().size() > 0) {
            pay(productInfo, false, mFrom);
        }
    }

    private void onLoadingChanged(Boolean event) {
        LogUtils.i("getShowLoadingViewEvent " + event);
        // While loading, the list is filled with placeholder rows from the view model instead of a
        // state view. A false event switches the state view back to content.
        if (event) {
            mShopProductList.clear();
            mShopProductList.addAll(mViewModel.getLoadingData());
        } else {
            mBinding.stateView.showContent();
        }
    }

    private void onNetErrorChanged(Boolean event) {
        LogUtils.i("getShowNetWorkErrViewEvent " + event);
        // A true event shows the retry view; a false event returns to content.
        if (event) {
            mBinding.stateView.showRetry();
        } else {
            mBinding.stateView.showContent();
        }
    }

    private void onNoDataChanged(Boolean event) {
        LogUtils.i("getShowNoDataViewEvent " + event);
        if (event) {
            mBinding.stateView.showEmpty();
        } else {
            mBinding.stateView.showContent();
        }
    }

    private void onGoldChanged(Integer gold) {
        mBinding.tvGold.setText(String.valueOf(gold));
    }

    private void initDiscountView(ShopProductInfo shopProductInfo) {
        mBinding.shopItemDiscountContainer.setVisibility(View.VISIBLE);
        // For store-only items with a resolved SKU, both prices use the store's formatted strings.
        // Otherwise each price is the currency symbol followed by the value rounded half up.
        if (mShopPayViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(shopProductInfo.getProductChannels()
                    .get(0));
            if (skuDetails != null) {
                mBinding.shopItemPriceTv.setText(skuDetails.getPrice());
                mBinding.originPriceTv.setText(mShopPayViewModel.getDiscountPrice(skuDetails, shopProductInfo));
            } else {
                mBinding.shopItemPriceTv.setText(String.format("%s%s",
                        shopProductInfo.getCurrencySymbol(),
                        NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.originPriceTv.setText(String.format("%s%s",
                        shopProductInfo.getCurrencySymbol(),
                        NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
            }
        } else {
            mBinding.shopItemPriceTv.setText(String.format("%s%s",
                    shopProductInfo.getCurrencySymbol(),
                    NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.originPriceTv.setText(String.format("%s%s",
                    shopProductInfo.getCurrencySymbol(),
                    NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
        }
        // An animation URL takes precedence over a static image. The icon stays visible until the
        // Lottie composition loads, and then onAnimationLoaded swaps them. With neither set, the
        // icon and animation visibility are left as they were.
        if (!TextUtils.isEmpty(shopProductInfo.getAnimation())) {
            mBinding.animationView.setAnimationFromUrl(shopProductInfo.getAnimation());
            mBinding.animationView.setFailureListener(LogUtils::e);
            mBinding.ivIcon.setVisibility(View.VISIBLE);
            mBinding.animationView.addLottieOnCompositionLoadedListener(this::onAnimationLoaded);
            mBinding.animationView.playAnimation();
        } else if (!TextUtils.isEmpty(shopProductInfo.getImage())) {
            mBinding.ivIcon.setVisibility(View.VISIBLE);
            mBinding.animationView.setVisibility(View.INVISIBLE);
            GlideRequests.with(this).load(shopProductInfo.getImage()).placeholder(R.drawable.shop_item_ad_icon).into(mBinding.ivIcon);
        }
        mBinding.shimmerLayout.startAnim();
        mBinding.shopItemAmountTv.setText(String.valueOf(shopProductInfo.getGold()));
        String discount = mViewModel.getDiscount(getContext(), shopProductInfo);
        int maxExtraGold = shopProductInfo.getMaxExtraGold();
        // When extra gold is offered, the vertical discount label and the "+extra" amount are
        // shown; otherwise only the horizontal label is. For example, gold 100 with maxExtraGold
        // 20 shows 100 and 20.
        if (maxExtraGold > 0) {
            mBinding.discountHTv.setVisibility(View.GONE);
            mBinding.discountVTv.setVisibility(View.VISIBLE);
            mBinding.amountAddTv.setVisibility(View.VISIBLE);
            mBinding.addFlagTv.setVisibility(View.VISIBLE);
            mBinding.discountVTv.setText(discount);
            mBinding.amountAddTv.setText(String.valueOf(maxExtraGold));
            // The diamond drawable is set only in this branch; the else branch does not reset it.
            ViewUtils.setDrawableStart(mBinding.shopItemAmountTv, R.drawable.item_shop_diamond_icon_h);
        } else {
            mBinding.discountHTv.setVisibility(View.VISIBLE);
            mBinding.discountVTv.setVisibility(View.GONE);
            mBinding.amountAddTv.setVisibility(View.GONE);
            mBinding.addFlagTv.setVisibility(View.GONE);
            mBinding.discountHTv.setText(discount);
        }
    }

    private void onAnimationLoaded(LottieComposition composition) {
        mBinding.animationView.setVisibility(View.VISIBLE);
        mBinding.ivIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Without arguments, mFrom stays 0, isFromDialog is false and notifyId is null.
     */
    public static ShopStyle1Fragment create(String pageNode) {
        return new ShopStyle1Fragment(pageNode);
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Marks the fragment as opened from a dialog, so diamond list updates send show events while
     * it is resumed.
     */
    public static ShopStyle1Fragment create(int from, String pageNode) {
        ShopStyle1Fragment shopFragment = new ShopStyle1Fragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("data", from);
        bundle.putBoolean("bundle_data", true);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    /**
     * Stores the enum's numeric source code under the same "data" key the int factories use.
     */
    public static ShopStyle1Fragment create(TGAConstant.PayDiamondFrom from,
                                            String pageNode,
                                            boolean isFromDialog) {
        ShopStyle1Fragment shopFragment = new ShopStyle1Fragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("data", from.from);
        bundle.putBoolean("bundle_data", isFromDialog);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    /**
     * Same as the int factory but also carries notifyId, which every pay call forwards.
     */
    public static ShopStyle1Fragment create(int from, String pageNode, String notifyId) {
        ShopStyle1Fragment shopFragment = new ShopStyle1Fragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("data", from);
        bundle.putBoolean("bundle_data", true);
        bundle.putString("id", notifyId);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    /**
     * Lets the caller choose whether list updates send dialog show events.
     */
    public static ShopStyle1Fragment create(int from, String pageNode, boolean isFromDialog) {
        ShopStyle1Fragment shopFragment = new ShopStyle1Fragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("data", from);
        bundle.putBoolean("bundle_data", isFromDialog);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops timer callbacks from reaching this fragment's views. The shimmer is
        // stopped only while the binding still exists.
        TickTimerManager.get().unRegisterTickTimer("ShopFragment");
        if (mBinding != null) {
            mBinding.shimmerLayout.stopAnim();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        // Each onResume increase is matched by a decrease here, so the CallManager count tracks
        // whether this screen is in the foreground.
        CallManager.getInstance().decrease();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        CallManager.getInstance().increase();
    }

    /**
     * Updates the source for later pay calls, then logs a diamond show event with the new source
     * and an "open_shop" event with position "2".
     */
    public void setFrom(int from) {
        mFrom = from;
        AnalyticsUtils.diamondShowEvent(mShopProductList,
                isShowDiscount ? 1 : 0,
                String.valueOf(from),
                2);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("position", "2");
        EventReporter.getInstance().sendEvent("open_shop", maps);
    }

    private void onPayDialogDismiss(DialogInterface dialogInterface) {
        isShowPayDialog = false;
    }

    public void setShopListener(BackClickListener listener) {
        mShopListener = listener;
    }

    public void setOnGlobalLayoutListener(PaddingListener onGlobalLayoutListener) {
        mOnGlobalLayoutListener = onGlobalLayoutListener;
    }

    /**
     * A null list is ignored. The input is copied, so mShopProductInfos keeps its original
     * contents. For example, 5 items give the VIP row index 2 and 6 rows; 2 items get it appended
     * at index 2; 0 items put it at index 0.
     */
    private void updateVipItem(List<ShopProductInfo> shopProductInfos) {
        if (shopProductInfos == null) {
            return;
        }
        ThreadUtils.execute(new BackgroundTask<List<ShopProductInfo>>() {
            @Override
            public List<ShopProductInfo> doInBackground() {
                List<ShopProductInfo> productInfos = new ArrayList<>(shopProductInfos);
                // The VIP row is added only when VIP rewards are enabled and the reward product
                // has positive presented and reward gold counts.
                if (mViewModel.isShowVipReward()) {
                    mVipProductInfo = mShopPayViewModel.getVipReward();
                    if (mVipProductInfo != null
                            && mVipProductInfo.getPresentedGoldNum() > 0
                            && mVipProductInfo.getEdRewardGoldNum() > 0) {
                        mVipProductInfo.setIsVip(true);
                        // The VIP item goes third in the list, or last if the list is shorter
                        if (productInfos.size() > 2) {
                            productInfos.add(2, mVipProductInfo);
                            mVipPosition = 2;
                        } else {
                            productInfos.add(mVipProductInfo);
                            mVipPosition = productInfos.size() - 1;
                        }
                    }
                }
                return productInfos;
            }

            @Override
            public void onSuccess(List<ShopProductInfo> result) {
                // The whole list is replaced, which resets the adapter through the list-changed
                // callback.
                mShopProductList.clear();
                mShopProductList.addAll(result);
            }
        });
    }

    private void onVipStatusChanged(VipStatusResponse vipStatusResponse) {
        // A null response, or VIP rewards turned off, leaves the list unchanged. Otherwise the
        // list is rebuilt from the last raw list.
        if (vipStatusResponse != null && mViewModel.isShowVipReward()) {
            updateVipItem(mShopProductInfos);
        }
    }

    private void onPayResult(PayResultEvent payResultEvent) {
        // After a VIP purchase result, the row at the recorded VIP index is removed, provided the
        // fragment is visible and the index is still within the list.
        if (payResultEvent.isVip()) {
            if (isVisible() && mVipPosition < mShopProductList.size()) {
                mShopProductList.remove(mVipPosition);
            }
        }
    }

    /**
     * Logs only after a rebuild has looked up the VIP product; the -1 value is passed as given.
     */
    public void showVipPageEvent() {
        if (mVipProductInfo != null) {
            AnalyticsUtils.showVipPageEvent(mFrom,
                    -1,
                    (mVipProductInfo.getOriginalPrice() > 0.0) ? 1 : 0,
                    mVipProductInfo.getOriginalPrice(),
                    mVipProductInfo.getPrice());
        }
    }

    /**
     * Reports the list as currently shown, with the current source, when the host closes the
     * window.
     */
    public void hideFragment() {
        AnalyticsUtils.diamondWindowCloseEvent(mShopProductList, mFrom, 2);
    }

    /**
     * The host supplies this through setShopListener to handle the back button.
     */
    public interface BackClickListener {

        void backClick();
    }

    /**
     * Receives the toolbar height plus 6dp, in pixels, once after the first layout.
     */
    public interface PaddingListener {

        void returnPadding(int padding);
    }
}
