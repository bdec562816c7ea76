/*
 * Declares typed references to eight views of one layout and a bindable HeartMatchViewModel. It
 * also offers factories that inflate the layout or bind an existing view. The overloads without a
 * component delegate to the ones that take DataBindingUtil.getDefaultComponent(). Those all reach
 * ViewDataBinding with one shared layout constant. The concrete subclass,
 * FragmentLiveMatchBindingImpl, maps the views and passes them into the constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.module.live.heart.HeartMatchViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentLiveMatchBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout firstPage;

  @NonNull
  public final RoundedImageView ivMatched;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewTips;

  /**
   * Returned unchanged by getVm. It is null until a subclass's setVm stores a model.
   */
  @Bindable
  public HeartMatchViewModel mVm;

  /**
   * Stores each view in its field. Callers must pass them in this parameter order, because all
   * eight positions are typed separately and matched by position.
   */
  public FragmentLiveMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout firstPage, RoundedImageView ivMatched,
      ImageView ivMe, ConstraintLayout rootView, ShimmerFrameLayout shimmerViewContainer,
      TextView tvTitle, TextView viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.firstPage = firstPage;
    this.ivMatched = ivMatched;
    this.ivMe = ivMe;
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvTitle = tvTitle;
    this.viewTips = viewTips;
  }

  /**
   * Implemented by FragmentLiveMatchBindingImpl, whose version only records the model.
   */
  public abstract void setVm(@Nullable HeartMatchViewModel vm);

  @Nullable
  public HeartMatchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout constant appears in every factory of this class, so inflate and bind always
    // refer to one layout.
    return ViewDataBinding.<FragmentLiveMatchBinding>inflateInternal(inflater, 2131493095, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveMatchBinding>inflateInternal(inflater, 2131493095, null, false, component);
  }

  public static FragmentLiveMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by the same layout constant used for inflation.
    return (FragmentLiveMatchBinding)bind(component, view, 2131493095);
  }
}
