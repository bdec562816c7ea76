/*
 * Binds one layout's views to final typed fields and provides factories that inflate the layout or
 * bind a view already inflated. It has no bindable variable, so callers update the views directly
 * through the fields. The shortcut inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and then reach ViewDataBinding with one shared layout
 * constant. A concrete subclass provides the views through the constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class FragmentMatchEndBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMask;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final AvatarWithFrame ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCountry;

  /**
   * Typed as LottieAnimationView rather than ImageView, so animation calls are available on it.
   */
  @NonNull
  public final LottieAnimationView ivMessage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ConstraintLayout likeTips;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View topMask;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * An RtlViewPager from an external library, not the platform ViewPager. Code that expects a
   * different pager type cannot use this field directly.
   */
  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Stores each view in the field of the same name, in field order. The component, root and local
   * field count go unchanged to ViewDataBinding.
   */
  public FragmentMatchEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMask, ConstraintLayout content, LinearLayout dotContainer,
      AvatarWithFrame ivAvatar, ImageView ivClose, ImageView ivCountry,
      LottieAnimationView ivMessage, ImageView ivNext, ImageView ivVideo, ImageView likeIv,
      ConstraintLayout likeTips, TextView likeTv, View statusBarView, View topMask,
      TextView tvCountry, TextView tvName, ConstraintLayout userInfo, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMask = bottomMask;
    this.content = content;
    this.dotContainer = dotContainer;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivMessage = ivMessage;
    this.ivNext = ivNext;
    this.ivVideo = ivVideo;
    this.likeIv = likeIv;
    this.likeTips = likeTips;
    this.likeTv = likeTv;
    this.statusBarView = statusBarView;
    this.topMask = topMask;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.userInfo = userInfo;
    this.viewPager = viewPager;
  }

  /**
   * Default-component shortcut. With attachToRoot false, the inflated view is returned without
   * being added to root.
   */
  @NonNull
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the returned root detached.
   */
  @NonNull
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout constant as the other inflate overload and bind, so all the factories refer to
    // one layout.
    return ViewDataBinding.<FragmentMatchEndBinding>inflateInternal(inflater, 2131493097, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the inflated view parentless.
    return ViewDataBinding.<FragmentMatchEndBinding>inflateInternal(inflater, 2131493097, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentMatchEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this class's layout constant.
    return (FragmentMatchEndBinding)bind(component, view, 2131493097);
  }
}
