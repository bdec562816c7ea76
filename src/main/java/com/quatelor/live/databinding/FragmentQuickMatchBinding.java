/*
 * Exposes typed references to the views of the fragment_quick_match layout, plus the
 * QuickMatchViewModel bound to them, on top of the data binding library's ViewDataBinding. Callers
 * get an instance from a static inflate overload, which inflates the layout, or from bind, which
 * wraps a view already inflated from it. Each of these paths ends in a library call given
 * R.layout.fragment_quick_match. The constructor only stores the views it is handed, and the view
 * model reaches the binding through the abstract setVm, with mVm holding the current value for
 * getVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.module.live.match.QuickMatchViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quatelor.live.ui.widget.squareprogressbar.SquareProgressBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Abstract because setVm and the library's executeBindings are left to a concrete subclass. Every
 * view field is final, so it stays fixed after construction.
 */
public abstract class FragmentQuickMatchBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView avatarAnim;

  @NonNull
  public final AvatarWithFrame avatarLayout;

  @NonNull
  public final ImageView ball;

  @NonNull
  public final LottieAnimationView ballAnim;

  @NonNull
  public final ConstraintLayout ballLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView blurLiveIv;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout bottomController;

  @NonNull
  public final View bottomLeftClick;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final View bottomRightClick;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final LottieAnimationView coinIv;

  @NonNull
  public final LinearLayout coinTextLayout;

  @NonNull
  public final ConstraintLayout controller;

  @NonNull
  public final ConstraintLayout countDown;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final ImageView diamondFreeIv;

  @NonNull
  public final LinearLayout diamondTimeContainer;

  @NonNull
  public final TextView diamondTv;

  @NonNull
  public final LottieAnimationView fyberRv;

  @NonNull
  public final LottieAnimationView genderAnim;

  @NonNull
  public final TextView genderFilterTv;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final ImageView genderSelectIv;

  @NonNull
  public final LinearLayout genderSelectLayout;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LottieAnimationView ibStore;

  @NonNull
  public final LottieAnimationView ibVip;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView ivEntryFyber;

  @NonNull
  public final ImageView ivFairyBoard;

  @NonNull
  public final LottieAnimationView ivHomeDiamondCenter;

  /**
   * This is a nested binding for an included layout, not a single view. Its views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutRandomLimitBinding layoutRandomLimit;

  @NonNull
  public final TextView match;

  @NonNull
  public final View matchAnim;

  @NonNull
  public final View matchRegion;

  @NonNull
  public final TextView peopleCount;

  @NonNull
  public final TextView price;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final View redDotHistory;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SquareProgressBar squareCornerProgressBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final ConstraintLayout topController;

  @NonNull
  public final TextView topDiamondTv;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView viewTips;

  @NonNull
  public final FrameLayout vipHome;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final ImageView vipPriceIv;

  @NonNull
  public final LinearLayout vipPriceLayout;

  @Bindable
  public QuickMatchViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields to track with change
   * listeners. Each remaining argument is copied unchanged into the field of the same name. Two
   * arguments of the same type, such as countDownTv and diamondTv, could be swapped by a caller
   * and still compile, but each field would then point at the wrong view.
   */
  public FragmentQuickMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView avatarAnim, AvatarWithFrame avatarLayout, ImageView ball,
      LottieAnimationView ballAnim, ConstraintLayout ballLayout, Banner banner,
      ImageView blurLiveIv, ConstraintLayout bottomBar, ConstraintLayout bottomController,
      View bottomLeftClick, View bottomMask, View bottomRightClick, CardView cardBanner,
      CircleIndicator circleIndicator, ConstraintLayout clBanner, LottieAnimationView coinIv,
      LinearLayout coinTextLayout, ConstraintLayout controller, ConstraintLayout countDown,
      TextView countDownTv, ImageView diamondFreeIv, LinearLayout diamondTimeContainer,
      TextView diamondTv, LottieAnimationView fyberRv, LottieAnimationView genderAnim,
      TextView genderFilterTv, LinearLayout genderLayout, ImageView genderSelectIv,
      LinearLayout genderSelectLayout, TextView genderTv, LottieAnimationView ibStore,
      LottieAnimationView ibVip, ImageView imgHistory, ImageView ivEntryFyber,
      ImageView ivFairyBoard, LottieAnimationView ivHomeDiamondCenter,
      LayoutRandomLimitBinding layoutRandomLimit, TextView match, View matchAnim, View matchRegion,
      TextView peopleCount, TextView price, View priceDivider, LinearLayout priceLayout,
      View redDotHistory, ConstraintLayout rootView, ShimmerFrameLayout shimmerViewContainer,
      SquareProgressBar squareCornerProgressBar, View statusBarView, LinearLayout storeLayout,
      ConstraintLayout topController, TextView topDiamondTv, View verticalLine, TextView viewTips,
      FrameLayout vipHome, TextView vipPrice, ImageView vipPriceIv, LinearLayout vipPriceLayout) {
    // Java requires the base constructor to run first; it records the component and the root
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarAnim = avatarAnim;
    this.avatarLayout = avatarLayout;
    this.ball = ball;
    this.ballAnim = ballAnim;
    this.ballLayout = ballLayout;
    this.banner = banner;
    this.blurLiveIv = blurLiveIv;
    this.bottomBar = bottomBar;
    this.bottomController = bottomController;
    this.bottomLeftClick = bottomLeftClick;
    this.bottomMask = bottomMask;
    this.bottomRightClick = bottomRightClick;
    this.cardBanner = cardBanner;
    this.circleIndicator = circleIndicator;
    this.clBanner = clBanner;
    this.coinIv = coinIv;
    this.coinTextLayout = coinTextLayout;
    this.controller = controller;
    this.countDown = countDown;
    this.countDownTv = countDownTv;
    this.diamondFreeIv = diamondFreeIv;
    this.diamondTimeContainer = diamondTimeContainer;
    this.diamondTv = diamondTv;
    this.fyberRv = fyberRv;
    this.genderAnim = genderAnim;
    this.genderFilterTv = genderFilterTv;
    this.genderLayout = genderLayout;
    this.genderSelectIv = genderSelectIv;
    this.genderSelectLayout = genderSelectLayout;
    this.genderTv = genderTv;
    this.ibStore = ibStore;
    this.ibVip = ibVip;
    this.imgHistory = imgHistory;
    this.ivEntryFyber = ivEntryFyber;
    this.ivFairyBoard = ivFairyBoard;
    this.ivHomeDiamondCenter = ivHomeDiamondCenter;
    this.layoutRandomLimit = layoutRandomLimit;
    this.match = match;
    this.matchAnim = matchAnim;
    this.matchRegion = matchRegion;
    this.peopleCount = peopleCount;
    this.price = price;
    this.priceDivider = priceDivider;
    this.priceLayout = priceLayout;
    this.redDotHistory = redDotHistory;
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.squareCornerProgressBar = squareCornerProgressBar;
    this.statusBarView = statusBarView;
    this.storeLayout = storeLayout;
    this.topController = topController;
    this.topDiamondTv = topDiamondTv;
    this.verticalLine = verticalLine;
    this.viewTips = viewTips;
    this.vipHome = vipHome;
    this.vipPrice = vipPrice;
    this.vipPriceIv = vipPriceIv;
    this.vipPriceLayout = vipPriceLayout;
  }

  public abstract void setVm(@Nullable QuickMatchViewModel vm);

  @Nullable
  public QuickMatchViewModel getVm() {
    // Returns the field directly and triggers no binding work.
    return mVm;
  }

  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one, to the
    // two-argument overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, but the binding is still what gets
    // returned, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_quick_match with the given inflater and builds
    // the binding for the resulting root view.
    return ViewDataBinding.<FragmentQuickMatchBinding>inflateInternal(inflater, R.layout.fragment_quick_match, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not added to any view group. The
    // caller must place getRoot() itself, for example by returning it from a fragment's
    // onCreateView.
    return ViewDataBinding.<FragmentQuickMatchBinding>inflateInternal(inflater, R.layout.fragment_quick_match, null, false, component);
  }

  public static FragmentQuickMatchBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_quick_match; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding from the layout id. The cast relies on that id mapping to a
    // FragmentQuickMatchBinding subtype.
    return (FragmentQuickMatchBinding)bind(component, view, R.layout.fragment_quick_match);
  }
}
