/*
 * Holds typed references to the views of one layout, plus a bindable LiveViewModel, and offers
 * static factories that either inflate that layout or bind a view that is already inflated. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent(). Each then reaches
 * ViewDataBinding with the same layout constant, so every factory refers to one layout. The class
 * is abstract, so instances come from a concrete subclass that passes the located views into the
 * constructor. That subclass also decides through setVm how a new model is stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.SlideLimitViewPager;
import com.quatelor.live.module.live.LiveViewModel;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final AvatarWithFrame avatarLayout;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final View bottomLeftClick;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final View bottomRightClick;

  @NonNull
  public final ConstraintLayout controller;

  @NonNull
  public final ConstraintLayout countDown;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView diamondTv;

  @NonNull
  public final LottieAnimationView genderAnim;

  @NonNull
  public final TextView genderFilterTv;

  @NonNull
  public final ImageView genderSelectIv;

  @NonNull
  public final LinearLayout genderSelectLayout;

  @NonNull
  public final View heartGuideMask;

  @NonNull
  public final LottieAnimationView ibStore;

  @NonNull
  public final LottieAnimationView ibVip;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivEntryBeauty;

  @NonNull
  public final ImageView ivFairyBoard;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ConstraintLayout liveParent;

  @NonNull
  public final SmartTabLayout liveTab;

  @NonNull
  public final LottieAnimationView lottieLive;

  @NonNull
  public final View redDotHistory;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final AppTextureView textureView;

  @NonNull
  public final View topMask;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View viewMask;

  @NonNull
  public final SlideLimitViewPager viewPager;

  @NonNull
  public final FrameLayout vipHome;

  /**
   * Backing value for getVm. Nothing in this class assigns it, so what it holds depends on the
   * subclass's setVm, and it may be null.
   */
  @Bindable
  public LiveViewModel mVm;

  /**
   * Views arrive in the same order as the fields and are each stored once. Because the fields are
   * final and marked NonNull, each view must exist in the layout. The binding component, root and
   * local field count pass unchanged to ViewDataBinding.
   */
  public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarWithFrame avatarLayout, ConstraintLayout bottomBar, View bottomLeftClick,
      View bottomMask, View bottomRightClick, ConstraintLayout controller,
      ConstraintLayout countDown, TextView countDownTv, TextView diamondTv,
      LottieAnimationView genderAnim, TextView genderFilterTv, ImageView genderSelectIv,
      LinearLayout genderSelectLayout, View heartGuideMask, LottieAnimationView ibStore,
      LottieAnimationView ibVip, ImageView imgHistory, ImageView ivBlur, ImageView ivEntryBeauty,
      ImageView ivFairyBoard, ImageView ivSwitchCamera, ConstraintLayout liveParent,
      SmartTabLayout liveTab, LottieAnimationView lottieLive, View redDotHistory, View statusBarView,
      LinearLayout storeLayout, AppTextureView textureView, View topMask, View verticalLine,
      View viewMask, SlideLimitViewPager viewPager, FrameLayout vipHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.bottomBar = bottomBar;
    this.bottomLeftClick = bottomLeftClick;
    this.bottomMask = bottomMask;
    this.bottomRightClick = bottomRightClick;
    this.controller = controller;
    this.countDown = countDown;
    this.countDownTv = countDownTv;
    this.diamondTv = diamondTv;
    this.genderAnim = genderAnim;
    this.genderFilterTv = genderFilterTv;
    this.genderSelectIv = genderSelectIv;
    this.genderSelectLayout = genderSelectLayout;
    this.heartGuideMask = heartGuideMask;
    this.ibStore = ibStore;
    this.ibVip = ibVip;
    this.imgHistory = imgHistory;
    this.ivBlur = ivBlur;
    this.ivEntryBeauty = ivEntryBeauty;
    this.ivFairyBoard = ivFairyBoard;
    this.ivSwitchCamera = ivSwitchCamera;
    this.liveParent = liveParent;
    this.liveTab = liveTab;
    this.lottieLive = lottieLive;
    this.redDotHistory = redDotHistory;
    this.statusBarView = statusBarView;
    this.storeLayout = storeLayout;
    this.textureView = textureView;
    this.topMask = topMask;
    this.verticalLine = verticalLine;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
    this.vipHome = vipHome;
  }

  /**
   * Abstract, so each concrete binding decides whether storing a model also schedules a rebind. A
   * null model is allowed.
   */
  public abstract void setVm(@Nullable LiveViewModel vm);

  @Nullable
  public LiveViewModel getVm() {
    return mVm;
  }

  /**
   * Shortcut that supplies the default binding component. root and attachToRoot keep their
   * LayoutInflater meaning: with attachToRoot false, the inflated view is not added to root.
   */
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout constant as bind and the other inflate overload. Changing it in only
    // one place would make the factories disagree about which layout they handle.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, 2131493094, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is neither attached nor given a parent.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, 2131493094, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one, using the default
   * component.
   */
  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by the same layout constant that inflate uses.
    return (FragmentLiveBinding)bind(component, view, 2131493094);
  }
}
