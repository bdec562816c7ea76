/*
 * Holds typed references to the views of another layout together with the ShopViewModel bound to
 * it, again as an abstract ViewDataBinding that leaves setVm to a concrete subclass. Its factories
 * mirror those of FragmentShopBinding but pass their own integer constant, so the two bindings
 * never wrap the same layout. Because both accept the same ShopViewModel type, one model object
 * can be given to either binding. The constructor fixes every view reference once, and mVm is the
 * only field declared here that can change afterwards.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.module.shop.ShopViewModel;
import com.quatelor.live.ui.widget.ObliqueProgressbar;

public abstract class FragmentShopStyle2Binding extends ViewDataBinding {
  /**
   * Several fields share names with FragmentShopBinding, but not always types:
   * shopItemDiscountContainer is a RelativeLayout here and a FrameLayout there, so code written
   * against one binding cannot read that field from the other unchanged.
   */
  @NonNull
  public final TextView addFlagTv;

  @NonNull
  public final TextView amountAddTv;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView countDownLottieView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LinearLayout countDownTvContainer;

  @NonNull
  public final TextView diamondsPerDayTv;

  @NonNull
  public final TextView diamondsTv;

  @NonNull
  public final TextView discountHTv;

  @NonNull
  public final TextView discountVTv;

  @NonNull
  public final TextView flagAddTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView redVipIv;

  @NonNull
  public final ObliqueProgressbar shimmerLayout;

  @NonNull
  public final ConstraintLayout shopItemContainer;

  @NonNull
  public final RelativeLayout shopItemDiscountContainer;

  @NonNull
  public final ImageView shopItemHotIv;

  @NonNull
  public final LinearLayout shopItemRoot;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LottieAnimationView vipAnimationView;

  @NonNull
  public final TextView vipGiftDiamondTv;

  @NonNull
  public final ConstraintLayout vipOriginPriceContainer;

  @NonNull
  public final TextView vipOriginPriceTv;

  @NonNull
  public final TextView vipPriceTv;

  @NonNull
  public final ConstraintLayout vipRewardContainer;

  /**
   * Null until assigned; public, so it can also be set without setVm, and getVm simply returns
   * whatever is stored.
   */
  @Bindable
  public ShopViewModel mVm;

  public FragmentShopStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFlagTv, TextView amountAddTv, LottieAnimationView animationView,
      LottieAnimationView countDownLottieView, TextView countDownTv,
      LinearLayout countDownTvContainer, TextView diamondsPerDayTv, TextView diamondsTv,
      TextView discountHTv, TextView discountVTv, TextView flagAddTv, ImageView ivBack,
      ImageView ivIcon, TextView originPriceTv, RecyclerView recyclerView, ImageView redVipIv,
      ObliqueProgressbar shimmerLayout, ConstraintLayout shopItemContainer,
      RelativeLayout shopItemDiscountContainer, ImageView shopItemHotIv,
      LinearLayout shopItemRoot, StateView stateView, FrameLayout toolbarLayout, TextView tvAmount,
      TextView tvGold, TextView tvPrice, LottieAnimationView vipAnimationView,
      TextView vipGiftDiamondTv, ConstraintLayout vipOriginPriceContainer,
      TextView vipOriginPriceTv, TextView vipPriceTv, ConstraintLayout vipRewardContainer) {
    // The superclass must be constructed before the final fields are written; the three leading
    // arguments go to ViewDataBinding untouched.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order, so adding a view means extending the parameter list and
    // this block together; a swapped pair of same-typed arguments, such as two TextViews, would
    // compile yet point fields at the wrong views.
    this.addFlagTv = addFlagTv;
    this.amountAddTv = amountAddTv;
    this.animationView = animationView;
    this.countDownLottieView = countDownLottieView;
    this.countDownTv = countDownTv;
    this.countDownTvContainer = countDownTvContainer;
    this.diamondsPerDayTv = diamondsPerDayTv;
    this.diamondsTv = diamondsTv;
    this.discountHTv = discountHTv;
    this.discountVTv = discountVTv;
    this.flagAddTv = flagAddTv;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.originPriceTv = originPriceTv;
    this.recyclerView = recyclerView;
    this.redVipIv = redVipIv;
    this.shimmerLayout = shimmerLayout;
    this.shopItemContainer = shopItemContainer;
    this.shopItemDiscountContainer = shopItemDiscountContainer;
    this.shopItemHotIv = shopItemHotIv;
    this.shopItemRoot = shopItemRoot;
    this.stateView = stateView;
    this.toolbarLayout = toolbarLayout;
    this.tvAmount = tvAmount;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
    this.vipAnimationView = vipAnimationView;
    this.vipGiftDiamondTv = vipGiftDiamondTv;
    this.vipOriginPriceContainer = vipOriginPriceContainer;
    this.vipOriginPriceTv = vipOriginPriceTv;
    this.vipPriceTv = vipPriceTv;
    this.vipRewardContainer = vipRewardContainer;
  }

  /**
   * Implemented by the subclass; this class holds no logic that calls it.
   */
  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    // May return null, so callers check before using the model.
    return mVm;
  }

  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The constant here must match the one at the other inflateInternal call and in bind below.
    return ViewDataBinding.<FragmentShopStyle2Binding>inflateInternal(inflater, 2131493116, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, because the overload it reaches passes no parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container until the caller
    // adds it to one.
    return ViewDataBinding.<FragmentShopStyle2Binding>inflateInternal(inflater, 2131493116, null, false, component);
  }

  public static FragmentShopStyle2Binding bind(@NonNull View view) {
    // For a view that already exists, for example one inflated by a fragment, this attaches the
    // binding instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result and fails with ClassCastException if
    // another binding class comes back.
    return (FragmentShopStyle2Binding)bind(component, view, 2131493116);
  }
}
