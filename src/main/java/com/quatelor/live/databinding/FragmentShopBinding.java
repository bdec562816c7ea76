/*
 * Gives typed access to the views of one layout and to the ShopViewModel bound to it, as an
 * abstract ViewDataBinding whose concrete subclass implements setVm. Instances come only from the
 * static inflate and bind factories. The non-deprecated ones supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component. Every call into ViewDataBinding here passes the same integer constant, so a
 * freshly inflated view and an existing one are bound the same way.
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

public abstract class FragmentShopBinding extends ViewDataBinding {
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
  public final FrameLayout diamondAnimationView;

  @NonNull
  public final TextView diamondsTv;

  @NonNull
  public final ConstraintLayout discountDiamondYellowContainer;

  @NonNull
  public final TextView discountHTv;

  @NonNull
  public final TextView discountVTv;

  @NonNull
  public final ConstraintLayout itemContainerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout loadingAnim;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shimmerAvatar;

  @NonNull
  public final ObliqueProgressbar shimmerLayout;

  @NonNull
  public final TextView shopItemAmountTv;

  @NonNull
  public final FrameLayout shopItemDiscountContainer;

  @NonNull
  public final TextView shopItemPriceTv;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView tvGold;

  /**
   * Starts as null, the Java default, and being public it can be written directly rather than only
   * through setVm.
   */
  @Bindable
  public ShopViewModel mVm;

  public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFlagTv, TextView amountAddTv, LottieAnimationView animationView,
      LottieAnimationView countDownLottieView, TextView countDownTv,
      LinearLayout countDownTvContainer, FrameLayout diamondAnimationView, TextView diamondsTv,
      ConstraintLayout discountDiamondYellowContainer, TextView discountHTv, TextView discountVTv,
      ConstraintLayout itemContainerLayout, ImageView ivBack, ImageView ivIcon,
      RelativeLayout loadingAnim, TextView originPriceTv, LinearLayout priceLayout,
      RecyclerView recyclerView, View shimmerAvatar, ObliqueProgressbar shimmerLayout,
      TextView shopItemAmountTv, FrameLayout shopItemDiscountContainer, TextView shopItemPriceTv,
      StateView stateView, FrameLayout toolbarLayout, TextView tvGold) {
    // Java requires the superclass call first; component, root and local field count pass to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFlagTv = addFlagTv;
    this.amountAddTv = amountAddTv;
    this.animationView = animationView;
    this.countDownLottieView = countDownLottieView;
    this.countDownTv = countDownTv;
    this.countDownTvContainer = countDownTvContainer;
    this.diamondAnimationView = diamondAnimationView;
    this.diamondsTv = diamondsTv;
    this.discountDiamondYellowContainer = discountDiamondYellowContainer;
    this.discountHTv = discountHTv;
    this.discountVTv = discountVTv;
    this.itemContainerLayout = itemContainerLayout;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.loadingAnim = loadingAnim;
    this.originPriceTv = originPriceTv;
    this.priceLayout = priceLayout;
    this.recyclerView = recyclerView;
    this.shimmerAvatar = shimmerAvatar;
    this.shimmerLayout = shimmerLayout;
    this.shopItemAmountTv = shopItemAmountTv;
    this.shopItemDiscountContainer = shopItemDiscountContainer;
    this.shopItemPriceTv = shopItemPriceTv;
    this.stateView = stateView;
    this.toolbarLayout = toolbarLayout;
    this.tvGold = tvGold;
  }

  /**
   * Left to the concrete subclass; nothing in this class calls it, so what it does with the model
   * is decided there.
   */
  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    // Reads the field directly, so callers get null when no model has been assigned.
    return mVm;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This integer must stay equal to the ones in the other inflate overload and in bind, or the
    // factories would build bindings for different layouts.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, 2131493115, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view has no parent layout parameters and is not attached;
    // the caller adds getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, 2131493115, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast, which throws ClassCastException
    // if the binding produced is of another class.
    return (FragmentShopBinding)bind(component, view, 2131493115);
  }
}
