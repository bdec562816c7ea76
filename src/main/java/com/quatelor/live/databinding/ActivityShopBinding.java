/*
 * Abstract binding for the shop layout, holding 53 final view references plus a bindable
 * ShopViewModel. A subclass passes every view to the constructor in declaration order, and each is
 * stored once and never reassigned. mShopViewModel is set through the abstract setShopViewModel
 * and read back by getShopViewModel. The static inflate methods build activity_shop with the
 * default DataBindingComponent, and bind wraps a view tree already inflated from that layout.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.shop.ShopViewModel;
import com.quatelor.live.ui.widget.ObliqueProgressbar;

public abstract class ActivityShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFlagTv;

  @NonNull
  public final TextView addSmallFlagTv;

  @NonNull
  public final TextView amountAddTv;

  @NonNull
  public final TextView amountSmallAddTv;

  /**
   * Both Lottie views are only stored here; starting, stopping or loading animations is left to
   * callers.
   */
  @NonNull
  public final LottieAnimationView animationSmallView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView countDownSmallTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView desSmallTv;

  @NonNull
  public final TextView diamondNumTv;

  @NonNull
  public final TextView diamondShopTitleTv;

  @NonNull
  public final TextView diamondsPerDayTv;

  @NonNull
  public final TextView discountHTv;

  @NonNull
  public final TextView discountVTv;

  @NonNull
  public final TextView flagTitleTv;

  @NonNull
  public final FrameLayout fyberContainer;

  @NonNull
  public final ImageView fyberIv;

  @NonNull
  public final TextView fyberReceiveTv;

  @NonNull
  public final FrameLayout fyberRewardContainer;

  @NonNull
  public final TextView fyberRewardTitleTv;

  /**
   * Declared as a TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView fyberRv;

  @NonNull
  public final FrameLayout fyberSmallContainer;

  @NonNull
  public final ImageView fyberSmallIv;

  @NonNull
  public final TextView fyberSmallReceiveTv;

  @NonNull
  public final TextView fyberSmallRv;

  @NonNull
  public final TextView giftPackTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final FrameLayout leftTopLayout;

  @NonNull
  public final TextView limitedDiscountTitleTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView originSmallPriceTv;

  /**
   * The androidx RecyclerView; it shows no items until a caller gives it a LayoutManager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rewardContainer;

  @NonNull
  public final TextView rewardContentTv;

  /**
   * Typed as a TextView rather than a Button; clicks are attached through the usual View listener.
   */
  @NonNull
  public final TextView rewardReceiveBtn;

  /**
   * The androidx.core NestedScrollView, which supports nested scrolling with scrolling children.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Both shimmer fields use the app's ObliqueProgressbar widget, not a framework ProgressBar.
   */
  @NonNull
  public final ObliqueProgressbar shimmerLayout;

  @NonNull
  public final ObliqueProgressbar shimmerSmallLayout;

  @NonNull
  public final FrameLayout shopItemDiscountContainer;

  @NonNull
  public final FrameLayout shopSmallItemContainer;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleSmallTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The androidx.appcompat Toolbar, which AppCompatActivity.setSupportActionBar accepts. The
   * framework android.widget.Toolbar is a different class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSmallAmount;

  @NonNull
  public final TextView tvSmallPrice;

  @NonNull
  public final TextView vipGiftDiamondTv;

  @NonNull
  public final TextView vipItemPrice;

  @NonNull
  public final FrameLayout vipRewardContainer;

  /**
   * Null until something assigns it; getShopViewModel returns it unchanged.
   */
  @Bindable
  protected ShopViewModel mShopViewModel;

  /**
   * The 53 views arrive in the same order as the field declarations. Many share a type: 33
   * TextViews, 8 FrameLayouts and 4 ImageViews. A swapped pair of the same type therefore compiles
   * and binds the wrong views. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFlagTv,
      TextView addSmallFlagTv,
      TextView amountAddTv,
      TextView amountSmallAddTv,
      LottieAnimationView animationSmallView,
      LottieAnimationView animationView,
      TextView countDownSmallTv,
      TextView countDownTv,
      TextView desSmallTv,
      TextView diamondNumTv,
      TextView diamondShopTitleTv,
      TextView diamondsPerDayTv,
      TextView discountHTv,
      TextView discountVTv,
      TextView flagTitleTv,
      FrameLayout fyberContainer,
      ImageView fyberIv,
      TextView fyberReceiveTv,
      FrameLayout fyberRewardContainer,
      TextView fyberRewardTitleTv,
      TextView fyberRv,
      FrameLayout fyberSmallContainer,
      ImageView fyberSmallIv,
      TextView fyberSmallReceiveTv,
      TextView fyberSmallRv,
      TextView giftPackTv,
      ImageView ivIcon,
      ImageView ivSmallIcon,
      FrameLayout leftTopLayout,
      TextView limitedDiscountTitleTv,
      TextView originPriceTv,
      TextView originSmallPriceTv,
      RecyclerView recyclerView,
      FrameLayout rewardContainer,
      TextView rewardContentTv,
      TextView rewardReceiveBtn,
      NestedScrollView scrollLayout,
      ObliqueProgressbar shimmerLayout,
      ObliqueProgressbar shimmerSmallLayout,
      FrameLayout shopItemDiscountContainer,
      FrameLayout shopSmallItemContainer,
      StateView stateView,
      TextView titleSmallTv,
      TextView titleTv,
      Toolbar toolbar,
      TextView toolbarTv,
      TextView tvAmount,
      TextView tvPrice,
      TextView tvSmallAmount,
      TextView tvSmallPrice,
      TextView vipGiftDiamondTv,
      TextView vipItemPrice,
      FrameLayout vipRewardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFlagTv = addFlagTv;
    this.addSmallFlagTv = addSmallFlagTv;
    this.amountAddTv = amountAddTv;
    this.amountSmallAddTv = amountSmallAddTv;
    this.animationSmallView = animationSmallView;
    this.animationView = animationView;
    this.countDownSmallTv = countDownSmallTv;
    this.countDownTv = countDownTv;
    this.desSmallTv = desSmallTv;
    this.diamondNumTv = diamondNumTv;
    this.diamondShopTitleTv = diamondShopTitleTv;
    this.diamondsPerDayTv = diamondsPerDayTv;
    this.discountHTv = discountHTv;
    this.discountVTv = discountVTv;
    this.flagTitleTv = flagTitleTv;
    this.fyberContainer = fyberContainer;
    this.fyberIv = fyberIv;
    this.fyberReceiveTv = fyberReceiveTv;
    this.fyberRewardContainer = fyberRewardContainer;
    this.fyberRewardTitleTv = fyberRewardTitleTv;
    this.fyberRv = fyberRv;
    this.fyberSmallContainer = fyberSmallContainer;
    this.fyberSmallIv = fyberSmallIv;
    this.fyberSmallReceiveTv = fyberSmallReceiveTv;
    this.fyberSmallRv = fyberSmallRv;
    this.giftPackTv = giftPackTv;
    this.ivIcon = ivIcon;
    this.ivSmallIcon = ivSmallIcon;
    this.leftTopLayout = leftTopLayout;
    this.limitedDiscountTitleTv = limitedDiscountTitleTv;
    this.originPriceTv = originPriceTv;
    this.originSmallPriceTv = originSmallPriceTv;
    this.recyclerView = recyclerView;
    this.rewardContainer = rewardContainer;
    this.rewardContentTv = rewardContentTv;
    this.rewardReceiveBtn = rewardReceiveBtn;
    this.scrollLayout = scrollLayout;
    this.shimmerLayout = shimmerLayout;
    this.shimmerSmallLayout = shimmerSmallLayout;
    this.shopItemDiscountContainer = shopItemDiscountContainer;
    this.shopSmallItemContainer = shopSmallItemContainer;
    this.stateView = stateView;
    this.titleSmallTv = titleSmallTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarTv = toolbarTv;
    this.tvAmount = tvAmount;
    this.tvPrice = tvPrice;
    this.tvSmallAmount = tvSmallAmount;
    this.tvSmallPrice = tvSmallPrice;
    this.vipGiftDiamondTv = vipGiftDiamondTv;
    this.vipItemPrice = vipItemPrice;
    this.vipRewardContainer = vipRewardContainer;
  }

  /**
   * The concrete binding implements this setter; this type only declares it.
   */
  public abstract void setShopViewModel(@Nullable ShopViewModel shopViewModel);

  @Nullable
  public ShopViewModel getShopViewModel() {
    // Returns null if no model has been assigned.
    return mShopViewModel;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_shop with the default DataBindingComponent; with a non-null root
    // and attachToRoot true the layout is added to that parent.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  public static ActivityShopBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_shop; the result is cast to this
    // type.
    return (ActivityShopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_shop);
  }
}
