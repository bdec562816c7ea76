/*
 * Shows a three-column grid of diamond products, plus an optional timed discount card and a VIP
 * subscription card, and starts a purchase when any of them is tapped. Data arrives through the
 * LiveData observers registered in initViewObservable. The app-wide ShopPayViewModel supplies SKU
 * details, the product list, the discount product and the loading, error and empty states. The
 * screen's own ShopViewModel supplies VIP status and the user's gold balance. Product updates go
 * into mShopProductList, an observable list whose change callback refreshes the adapter. Every tap
 * path ends in pay(), which either pays through the product's single channel or opens a PayDialog
 * to choose among several.
 */
package com.quatelor.live.module.shop.fragment.style2;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.databinding.FragmentShopStyle2Binding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.shop.ShopViewModel;
import com.module.common.analytics.constant.TGAConstant;

import java.util.HashMap;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.AnalyticsUtils;
import unnamed.CallManager;
import unnamed.EventBus;
import unnamed.EventReporter;
import unnamed.GlideRequests;
import unnamed.ListChangedCallbacks;
import unnamed.LogUtils;
import com.airbnb.lottie.LottieComposition;
import unnamed.NumberFormatUtils;
import unnamed.TickTimerManager;
import unnamed.TimeFormatUtils;

public class ShopStyle2Fragment extends CommonMvvmFragment<FragmentShopStyle2Binding, ShopViewModel> {

  /**
   * True from the point a discount card is set up while the tick timer runs until the timer's
   * onFinish clears it; show analytics report it as 1 or 0.
   */
  private boolean isShowDiscount;
  /**
   * Set in onResume and cleared in onPause, so it tracks the resumed state; it is separate from
   * Fragment.isVisible(), which the code also calls.
   */
  private boolean isVisible;
  /**
   * Read from the "id" argument and passed unchanged to every pay call and PayDialog; it is null
   * unless the notifyId factory created the fragment.
   */
  private String notifyId;
  /**
   * Host callback that receives the toolbar-based padding, once, after the first layout pass.
   */
  private PaddingCallback mOnGlobalLayoutListener;
  private ShopPayViewModel mShopPayViewModel;
  private BackClickListener mShopListener;
  /**
   * The adapter keeps this exact instance and the change callback is registered on it, so updates
   * clear and refill it instead of assigning a new list.
   */
  private ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
  /**
   * Comes from the "bundle_data" argument and decides whether onDiamondProductsChanged sends the
   * diamond show event.
   */
  private boolean isFromDialog;
  /**
   * Null until a VIP status arrives while VIP rewards are enabled; showVipPageEvent reads it and
   * does nothing while it is null.
   */
  private ShopProductInfo mVipProductInfo;
  /**
   * Stops a second PayDialog from opening while one is showing; pay sets it and the dialog's
   * dismiss listener clears it.
   */
  private boolean isShowPayDialog;

  /**
   * Source code passed to diamond purchases and analytics; it stays 0 when no argument supplies
   * it, and setFrom can change it later.
   */
  private int mFrom = 0;

  public ShopStyle2Fragment(String pageNode) {
    super(pageNode);
  }

  /**
   * Unlike the other int factories, this one always stores true under "bundle_data", so
   * isFromDialog ends up true.
   */
  public static ShopStyle2Fragment create(int from, String pageNode) {
    ShopStyle2Fragment fragment = new ShopStyle2Fragment(pageNode);
    Bundle bundle = new Bundle();
    bundle.putInt("data", from);
    bundle.putBoolean("bundle_data", true);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Stores the enum's from field, so initParam reads it back as a plain int just like the int
   * overloads.
   */
  public static ShopStyle2Fragment create(TGAConstant.PayDiamondFrom from, String node, boolean isFromDialog) {
    ShopStyle2Fragment fragment = new ShopStyle2Fragment(node);
    Bundle bundle = new Bundle();
    bundle.putInt("data", from.from);
    bundle.putBoolean("bundle_data", isFromDialog);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static ShopStyle2Fragment create(int from, String node, boolean isFormDialog) {
    ShopStyle2Fragment fragment = new ShopStyle2Fragment(node);
    Bundle bundle = new Bundle();
    bundle.putInt("data", from);
    bundle.putBoolean("bundle_data", isFormDialog);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The only factory that stores a notifyId, under "id"; it also marks the fragment as opened from
   * a dialog.
   */
  public static ShopStyle2Fragment create(int from, String node, String notifyId) {
    ShopStyle2Fragment fragment = new ShopStyle2Fragment(node);
    Bundle bundle = new Bundle();
    bundle.putInt("data", from);
    bundle.putBoolean("bundle_data", true);
    bundle.putString("id", notifyId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * No arguments are set, so initParam skips its bundle branch and the defaults stay: mFrom 0,
   * isFromDialog false, notifyId null.
   */
  public static ShopStyle2Fragment create(String node) {
    return new ShopStyle2Fragment(node);
  }

  /**
   * Registered as the PayDialog dismiss listener in pay; resetting the flag lets the next
   * multi-channel tap open a dialog again.
   */
  private void onPayDialogDismissed(DialogInterface dialog) {
    isShowPayDialog = false;
  }

  @Override
  public void initParam() {
    super.initParam();
    Bundle bundle = getArguments();
    // The keys must match the factories: "data" for the source, "bundle_data" for the dialog flag
    // and "id" for the notify id.
    if (bundle != null) {
      mFrom = bundle.getInt("data", 0);
      isFromDialog = bundle.getBoolean("bundle_data", false);
      notifyId = bundle.getString("id");
    }
  }

  @Override
  public void initView() {
    super.initView();
    // The adapter receives mShopPayViewModel as it is at this moment, so it only gets the shared
    // instance if initViewObservable has already assigned it.
    ShopStyle2Adapter adapter = new ShopStyle2Adapter(this.getContext(),
        mShopPayViewModel, mViewModel, mShopProductList);
    adapter.setItemClickListener(this::onItemClick);
    // Every clear or addAll on mShopProductList is forwarded to the adapter through this callback;
    // no other code calls notify on the adapter.
    mShopProductList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
    layoutParams.setMargins(
        DensityUtils.dp2px(6),
        DensityUtils.dp2px(6),
        DensityUtils.dp2px(6),
        DensityUtils.dp2px(6)
    );
    mBinding.recyclerView.setLayoutParams(layoutParams);
    // Three products per row; removing the item animator means the frequent clear-and-refill
    // updates redraw without change animations.
    mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    mBinding.recyclerView.setItemAnimator(null);
    mBinding.recyclerView.setAdapter(adapter);

    mBinding.toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener removes itself first, so the padding is reported once, after the first
            // layout, even though global layout keeps firing.
            mBinding.toolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (mOnGlobalLayoutListener != null) {
              // The padding is the toolbar height plus 12dp; for example, a 150px toolbar at a
              // density where 12dp is 36px gives 186.
              mOnGlobalLayoutListener.returnPadding(
                  mBinding.toolbarLayout.getHeight() + DensityUtils.dp2px(12));
            }
          }
        }
    );
  }

  @Override
  public boolean enableLazyData() {
    return true;
  }

  @Override
  public void initListener() {
    super.initListener();
    mBinding.ivBack.setOnClickListener(this::onBackClick);
  }

  private void onBackClick(View view) {
    if (mShopListener != null) {
      mShopListener.backClick();
    }
  }

  private void onItemClick(ShopProductInfo data, int position) {
    // Products with a null or empty channel list are ignored, because pay reads the channel list's
    // size and first entry.
    if (data.getProductChannels() != null && data.getProductChannels().size() > 0) {
      pay(data, false, mFrom);
    }
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    // Taken from the application-level provider, so this instance and its state are shared with
    // every other screen that asks for ShopPayViewModel.
    mShopPayViewModel =
        VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    mShopPayViewModel.getSkuProductsAndPurchasesList()
        .observe(this, list -> onSkuListChanged(list));
    mShopPayViewModel.getCommonUC().getShowLoadingViewEvent()
        .observe(this, show -> onLoadingVisibleChanged(show));
    mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent()
        .observe(this, show -> onNetworkErrorVisibleChanged(show));
    mShopPayViewModel.getCommonUC().getShowNoDataViewEvent()
        .observe(this, show -> onNoDataVisibleChanged(show));
    mViewModel.getVipLiveData().observe(this, v -> onVipStatusChanged(v));
    mShopPayViewModel.getDiamondProductList()
        .observe(this, data -> onDiamondProductsChanged(data));
    mShopPayViewModel.mDiscountProductData.observe(this, data -> onDiscountProductChanged(data));
    mViewModel.getUserAsset().observe(this, data -> onUserGoldChanged(data));
    // Subscribes to PayResultEvent so that a finished VIP purchase can hide the VIP card.
    EventBus.getDefault().register(this,
        PayResultEvent.class, PayResultEvent.class, data -> onPayResult(data));
  }

  private void onPayResult(PayResultEvent data) {
    // The card is hidden only for VIP results while the fragment is visible and the card is
    // showing; otherwise the event is ignored.
    if (data.isVip() && isVisible()
        && mBinding.vipRewardContainer.getVisibility() == View.VISIBLE) {
      mBinding.vipRewardContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Uses the same "ShopFragment" key as registerTickTimer in setupDiscountView, so the countdown
    // listener stops after the fragment is destroyed.
    TickTimerManager.get().unRegisterTickTimer("ShopFragment");
    if (mBinding != null) {
      mBinding.shimmerLayout.stopAnim();
    }
  }

  private void onSkuListChanged(List<?> list) {
    // New SKU details can change displayed prices, so the shop list is requested again and the
    // discount card is rebuilt from the current discount product.
    mShopPayViewModel.getShopList(0);
    ShopProductInfo discountData = mShopPayViewModel.getShopProductInfo();
    if (discountData != null) {
      setupDiscountView(discountData);
    }
  }

  private void onLoadingVisibleChanged(Boolean show) {
    LogUtils.i("getShowLoadingViewEvent " + show);
    if (show) {
      // While loading, the grid shows placeholder items from the ShopViewModel; the real list
      // replaces them in onDiamondProductsChanged.
      mShopProductList.clear();
      mShopProductList.addAll(mViewModel.getLoadingData());
    } else {
      mBinding.stateView.showContent();
    }
  }

  private void onNetworkErrorVisibleChanged(Boolean show) {
    LogUtils.i("getShowNetWorkErrViewEvent " + show);
    if (show) {
      mBinding.stateView.showRetry();
    } else {
      mBinding.stateView.showContent();
    }
  }

  private void onNoDataVisibleChanged(Boolean show) {
    LogUtils.i("getShowNoDataViewEvent " + show);
    if (show) {
      mBinding.stateView.showEmpty();
    } else {
      mBinding.stateView.showContent();
    }
  }

  private void pay(ShopProductInfo shopChooseData, boolean direct, int from) {
    // Nothing happens, not even analytics, when the view model reports Google Play unavailable for
    // this product.
    if (mShopPayViewModel.isGooglePlayAvailable(getContext(), shopChooseData)) {
      // The analytics flag is "0" when there is one channel and payment starts directly, and "1"
      // when the channel picker dialog is used.
      String countryInfo = "0";
      if (shopChooseData.getProductChannels().size() == 1) {
        mShopPayViewModel.pay(getActivity(), shopChooseData.getProductChannels().get(0),
            direct, from, 2, "-1", pageNode, notifyId);
      } else {
        countryInfo = "1";
        // When a dialog is already open the tap opens nothing, but the click analytics below are
        // still sent.
        if (!isShowPayDialog) {
          BaseBottomDialogFragment dialog =
              PayDialog.create(shopChooseData, direct, from, 2, 0,
                  shopChooseData.getIsHot(), "-1", pageNode, notifyId);
          dialog.setOnDisMissListener(this::onPayDialogDismissed);
          dialog.show(getFragmentManager());
          isShowPayDialog = true;
        }
      }
      AnalyticsUtils.diamondItemClickEvent(2, String.valueOf(shopChooseData.getPackageId()),
          from, "-1", countryInfo);
    }
  }

  private void onVipStatusChanged(VipStatusResponse response) {
    // The VIP card is left unchanged on a null response or when the view model turns VIP rewards
    // off.
    if (response == null || !mViewModel.isShowVipReward()) {
      return;
    }
    mVipProductInfo = mViewModel.getVipReward();
    if (mVipProductInfo != null) {
      setupVipView(mVipProductInfo);
    }
  }


  private void setupDiscountView(ShopProductInfo data) {
    // The discount card appears only while the shared tick timer is running; otherwise it is
    // hidden and no listener is registered.
    if (TickTimerManager.get().isStart() && data != null) {
      isShowDiscount = true;
      initDiscountView(data);
      TickTimerManager.get().registerTickTimer("ShopFragment",
          new TickTimerManager.TickTimerListener() {

            @Override
            public void onFinish() {
              // Clearing the flag makes later diamond show events report no discount; the card is
              // hidden only if the fragment is visible at that moment.
              isShowDiscount = false;
              if (isVisible()) {
                mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
              }
            }

            @Override
            public void onTick(long millisUntilFinished) {
              // The countdown text updates only while the fragment is both resumed and visible;
              // ticks outside that window are dropped rather than stored.
              if (!isVisible || !isVisible()) {
                return;
              }
              String countTime = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
              mBinding.countDownTv.setText(countTime);
            }
          });
      mBinding.shopItemDiscountContainer.setOnClickListener(
          v -> onDiscountClick(data, v));
    } else {
      mBinding.shopItemDiscountContainer.setVisibility(View.GONE);
    }
  }

  private void onDiscountClick(ShopProductInfo data, View v) {
    pay(data, true, mFrom);
  }

  private void onDiamondProductsChanged(List<ShopProductInfo> data) {
    mShopProductList.clear();
    mShopProductList.addAll(data);
    if (isVisible && isFromDialog) {
      AnalyticsUtils.diamondShowEvent(mShopProductList,
          isShowDiscount ? 1 : 0, String.valueOf(mFrom), 2);
    }
  }

  private void setupVipView(ShopProductInfo data) {
    if (mViewModel.isVipUser() || data.getPresentedGoldNum() <= 0
        || data.getEdRewardGoldNum() <= 0) {
      mBinding.vipRewardContainer.setVisibility(View.GONE);
      return;
    }
    mBinding.vipRewardContainer.setVisibility(View.VISIBLE);
    int allDiamonds;
    // Weekly plans count 7 days per unit and every other unit counts 30; the presented gold covers
    // one day. For example, presented 100, daily 20, one week gives 100 + 20 × 6 = 220; one month
    // gives 100 + 20 × 29 = 680.
    if (data.getSubUnit().equals("week")) {
      allDiamonds = data.getPresentedGoldNum()
          + data.getEdRewardGoldNum() * (data.getSubTime() * 7 - 1);
    } else {
      allDiamonds = data.getPresentedGoldNum()
          + data.getEdRewardGoldNum() * (data.getSubTime() * 30 - 1);
    }
    mBinding.vipGiftDiamondTv.setText(String.valueOf(allDiamonds));
    if (mShopPayViewModel.isItemShowGpOnly(data)) {
      mBinding.vipOriginPriceTv.setVisibility(View.GONE);
      SkuDetails productSkuDetails = mShopPayViewModel
          .getItemProductSku(data.getProductChannels().get(0));
      if (productSkuDetails != null) {
        // gp only模式，如果获取到了sku的详细信息，以sku的详细信息做价格展示
        double price = productSkuDetails.getPriceAmountMicros() / 1000000d;
        data.setPrice(price);
        mBinding.vipPriceTv.setText(String.format("%s%s",
            mShopPayViewModel.getGpCurrency(productSkuDetails), data.getPrice()));
      } else {
        // 在gp only模式下，没有获取到商品的详细信息，需要以商品原价格信息展示
        mBinding.vipPriceTv.setText(String.format("%s%s", data.getCurrencySymbol(),
            NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
      }
    } else {
      mBinding.vipPriceTv.setText(String.format("%s%s", data.getCurrencySymbol(),
          NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
      // The original price row is shown only when the product has an original price, and hidden
      // otherwise.
      if (data.getOriginalPrice() > 0) {
        mBinding.vipOriginPriceContainer.setVisibility(View.VISIBLE);
        mBinding.vipOriginPriceTv.setText(String.format("%s%s", data.getCurrencySymbol(),
            NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getOriginalPrice()))));
      } else {
        mBinding.vipOriginPriceContainer.setVisibility(View.GONE);
      }
    }


    // The two numbers are turned into strings once so the same text is used both in the format
    // call and in the span searches.
    String daily = String.valueOf(data.getEdRewardGoldNum());
    String gift = String.valueOf(data.getPresentedGoldNum());

    // Spans are placed by searching for the first occurrence of each number in the formatted text.
    // If both numbers are the same string, both spans cover the same text. If a number also
    // appears earlier in the message, the span lands there instead; the daily number skips a match
    // inside the presented number.
    String message = String.format(getString(2131820930), gift, daily);
    // Example: with gift "100" and daily "10" in a message like "get 100 then 10", the gift spans
    // 4 to 7 and daily is first found at 4. Since 4 < 7 and 6 > 4 the matches overlap, so daily is
    // searched again from 7 and lands at 12.
    int giftStart = message.indexOf(gift);
    int giftStop = giftStart + gift.length();
    int dailyStart = message.indexOf(daily);
    if (giftStart >= 0 && dailyStart >= 0 && dailyStart < giftStop
        && dailyStart + daily.length() > giftStart) {
      dailyStart = message.indexOf(daily, giftStop);
    }
    int dailyStop = dailyStart + daily.length();

    SpannableString string = new SpannableString(message);
    // A negative index means the number was not found in the message, and that span is skipped
    // instead of being passed to setSpan.
    if (giftStart >= 0) {
      string.setSpan(new ForegroundColorSpan(getResources().getColor(2131099747)),
          giftStart, giftStop, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    if (dailyStart >= 0) {
      string.setSpan(new ForegroundColorSpan(getResources().getColor(2131099747)),
          dailyStart, dailyStop, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    mBinding.diamondsPerDayTv.setText(string);
    mBinding.vipRewardContainer.setOnClickListener(
        v -> onVipRewardClick(data, v));

    // The VIP page view is reported only while resumed, using the half-shop source code.
    if (isVisible) {
      showVipPageEvent(TGAConstant.PayVipFrom.HALF_SHOP.from);
    }
  }

  private void onVipRewardClick(ShopProductInfo data, View v) {
    pay(data, false, TGAConstant.PayVipFrom.HALF_SHOP.from);
    // The discount flag is 1 whenever the product has a positive original price, and both prices
    // are reported as stored.
    AnalyticsUtils.vipItemClickEvent(data.getPackageId(), data.getSubTime(),
        TGAConstant.PayVipFrom.HALF_SHOP.from,
        data.getOriginalPrice() > 0 ? 1 : 0, data.getOriginalPrice(), data.getPrice());
  }


  private void onDiscountProductChanged(ShopProductInfo data) {
    setupDiscountView(data);
  }

  private void onUserGoldChanged(Integer data) {
    // The balance is shown as a plain integer; a null value would appear as the text "null".
    mBinding.tvGold.setText(String.valueOf(data));
  }

  private void initDiscountView(ShopProductInfo data) {
    mBinding.shopItemDiscountContainer.setVisibility(View.VISIBLE);
    // The card shows the product's base gold amount; extra gold, if any, goes in the separate add
    // row set up below.
    mBinding.tvAmount.setText(String.valueOf(data.getGold()));

    // In GP-only mode the SKU's own formatted price string is used as is, and the second price
    // comes from getDiscountPrice; without SKU details, both fall back to the server's symbol and
    // the rounded prices.
    if (mShopPayViewModel.isItemShowGpOnly(data)) {
      SkuDetails shopProductDetail =
          mShopPayViewModel.getItemProductSku(data.getProductChannels().get(0));
      if (shopProductDetail != null) {
        mBinding.tvPrice.setText(shopProductDetail.getPrice());
        mBinding.originPriceTv.setText(mShopPayViewModel
            .getDiscountPrice(shopProductDetail, data));
      } else {
        mBinding.tvPrice.setText(String.format("%s%s", data.getCurrencySymbol(),
            NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
        mBinding.originPriceTv.setText(String.format("%s%s", data.getCurrencySymbol(),
            NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getOriginalPrice()))));
      }
    } else {
      mBinding.tvPrice.setText(String.format("%s%s", data.getCurrencySymbol(),
          NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
      mBinding.originPriceTv.setText(String.format("%s%s", data.getCurrencySymbol(),
          NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getOriginalPrice()))));
    }

    // An animation URL takes priority over a static image; if both are empty, the icon views keep
    // whatever visibility they already had.
    if (!TextUtils.isEmpty(data.getAnimation())) {
      mBinding.animationView.setAnimationFromUrl(data.getAnimation());
      mBinding.animationView.setFailureListener(LogUtils::e);
      // The static icon stays visible as a fallback until the Lottie composition loads, then
      // onLottieLoaded swaps the two views; load failures are only logged.
      mBinding.ivIcon.setVisibility(View.VISIBLE);
      mBinding.animationView.addLottieOnCompositionLoadedListener(this::onLottieLoaded);
      mBinding.animationView.playAnimation();
    } else if (!TextUtils.isEmpty(data.getImage())) {
      mBinding.ivIcon.setVisibility(View.VISIBLE);
      mBinding.animationView.setVisibility(View.GONE);
      GlideRequests.with(this).load(data.getImage())
          .placeholder(2131231320).into(mBinding.ivIcon);
    }
    // The shimmer runs for as long as the card can be shown, and onDestroy stops it.
    mBinding.shimmerLayout.startAnim();

    String discount = mViewModel.getDiscount(getContext(), data);
    int vPackMaxGold = data.getMaxExtraGold();
    // A positive maximum extra gold switches to the vertical discount label with a "+N" row and a
    // start drawable on the amount. Otherwise only the horizontal label is shown.
    if (vPackMaxGold > 0) {
      mBinding.discountHTv.setVisibility(View.GONE);
      mBinding.discountVTv.setVisibility(View.VISIBLE);
      mBinding.amountAddTv.setVisibility(View.VISIBLE);
      mBinding.addFlagTv.setVisibility(View.VISIBLE);
      mBinding.discountVTv.setText(discount);
      mBinding.amountAddTv.setText(String.valueOf(vPackMaxGold));
      DrawableUtils.setDrawableStart(mBinding.tvAmount, 2131231318);
    } else {
      mBinding.discountHTv.setVisibility(View.VISIBLE);
      mBinding.discountVTv.setVisibility(View.GONE);
      mBinding.amountAddTv.setVisibility(View.GONE);
      mBinding.addFlagTv.setVisibility(View.GONE);
      mBinding.discountHTv.setText(discount);
    }

    // Posting delays the wobble until the card, made visible above, has been laid out.
    mBinding.shopItemDiscountContainer.post(this::startDiscountAnimation);
  }

  private void onLottieLoaded(LottieComposition lottieComposition) {
    mBinding.animationView.setVisibility(View.VISIBLE);
    mBinding.ivIcon.setVisibility(View.GONE);
  }

  private void startDiscountAnimation() {
    // Rotates around the Y axis through 0, 3.5, 0, −3.5 and 0 degrees in 600 ms, repeated twice
    // more after a 500 ms delay, so the card wobbles for about 2.3 s.
    ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.shopItemDiscountContainer,
        View.ROTATION_Y, 0f, 3.5f, 0f, -3.5f, 0f);
    animator.setRepeatCount(2);
    animator.setDuration(600);
    animator.setStartDelay(500);
    animator.start();
  }

  @Override
  public int initContentView() {
    return 2131493116;
  }

  @Override
  public int initVariableId() {
    return 4;
  }

  @Override
  public Class<ShopViewModel> onBindViewModel() {
    return ShopViewModel.class;
  }

  @Override
  public ViewModelProvider.Factory onBindViewModelFactory() {
    // The factory is built from the host activity's Application, so mActivity must be set before
    // the view model is created.
    return AppViewModelFactory.getInstance(mActivity.getApplication());
  }

  public void setFrom(int from) {
    mFrom = from;
    // Sends the diamond show event with the current list and discount flag, plus an "open_shop"
    // event, on each call regardless of visibility.
    AnalyticsUtils.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(from), 2);
    HashMap<String, String> map = new HashMap<>();
    map.put("position", "2");
    EventReporter.getInstance().sendEvent("open_shop", map);
  }

  public void setOnGlobalLayoutListener(PaddingCallback listener) {
    mOnGlobalLayoutListener = listener;
  }

  @Override
  public void onResume() {
    super.onResume();
    isVisible = true;
    // Paired with decrease in onPause, so the CallManager count rises by one only while this
    // fragment is resumed.
    CallManager.getInstance().increase();
  }

  @Override
  public void onPause() {
    super.onPause();
    isVisible = false;
    CallManager.getInstance().decrease();
  }

  public void setShopListener(BackClickListener mShopListener) {
    this.mShopListener = mShopListener;
  }

  public interface BackClickListener {
    void backClick();
  }

  public interface PaddingCallback {
    void returnPadding(int h);
  }

  public void showVipPageEvent(int from) {
    // Does nothing until onVipStatusChanged has stored a VIP product; the discount flag is 1 when
    // its original price is positive.
    if (mVipProductInfo != null) {
      AnalyticsUtils.showVipPageEvent(from, -1,
          mVipProductInfo.getOriginalPrice() > 0 ? 1 : 0,
          mVipProductInfo.getOriginalPrice(),
          mVipProductInfo.getPrice());
    }
  }

  public void hideFragment() {
    // Reports closing with whatever mShopProductList holds at the time, which may still be the
    // loading placeholders.
    AnalyticsUtils.diamondWindowCloseEvent(mShopProductList, mFrom, 2);
  }
}
