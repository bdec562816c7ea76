/*
 * Binds the views of one layout to final typed fields and supplies factories to inflate that
 * layout or bind to an existing view. Unlike the two live bindings in this package, it declares no
 * bindable variable and no setter. Code using it therefore drives the views directly through the
 * fields. Each shortcut overload fills in DataBindingUtil.getDefaultComponent() and ends in
 * ViewDataBinding with a single layout constant. A concrete subclass supplies the located views
 * through the constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class FragmentMatchConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bothLike;

  @NonNull
  public final ConstraintLayout bottomController;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View dotAnchorPoint;

  @NonNull
  public final FrameLayout fullLoading;

  /**
   * Held as a Guideline, so its position can be changed in code through the ConstraintLayout
   * guideline API.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AvatarWithFrame ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDebug;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final AvatarWithFrame likeAvatar;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView messageDots;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ConstraintLayout messageTips;

  @NonNull
  public final TextView nextTimer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout smallLoading;

  @NonNull
  public final View statusBarView;

  /**
   * Typed as AppTextureView, whereas textureSmall is a plain android TextureView. Only this field
   * exposes methods specific to AppTextureView.
   */
  @NonNull
  public final AppTextureView textureFull;

  @NonNull
  public final TextureView textureSmall;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLivingTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final FrameLayout video;

  /**
   * Each view is stored once, in the same order as the fields. A subclass passing two same-typed
   * views in swapped positions would compile but wire the wrong views, because many parameters
   * share a type. The component, root and local field count go unchanged to ViewDataBinding.
   */
  public FragmentMatchConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bothLike, ConstraintLayout bottomController, CardView cardView,
      ConstraintLayout content, View dotAnchorPoint, FrameLayout fullLoading,
      Guideline guidelineCenter, AvatarWithFrame ivAvatar, ImageView ivClose, ImageView ivCountry,
      ImageView ivDebug, ImageView ivLike, ImageView ivMessage, ImageView ivNext, ImageView ivReport,
      ImageView ivSound, AvatarWithFrame likeAvatar, ImageView likeIv, ConstraintLayout likeLayout,
      TextView likeTv, TextView messageDots, ImageView messageIv, ConstraintLayout messageTips,
      TextView nextTimer, RecyclerView recyclerView, FrameLayout smallLoading, View statusBarView,
      AppTextureView textureFull, TextureView textureSmall, TextView tvCountry,
      TextView tvLivingTime, TextView tvName, ConstraintLayout userInfo, FrameLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bothLike = bothLike;
    this.bottomController = bottomController;
    this.cardView = cardView;
    this.content = content;
    this.dotAnchorPoint = dotAnchorPoint;
    this.fullLoading = fullLoading;
    this.guidelineCenter = guidelineCenter;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivDebug = ivDebug;
    this.ivLike = ivLike;
    this.ivMessage = ivMessage;
    this.ivNext = ivNext;
    this.ivReport = ivReport;
    this.ivSound = ivSound;
    this.likeAvatar = likeAvatar;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeTv = likeTv;
    this.messageDots = messageDots;
    this.messageIv = messageIv;
    this.messageTips = messageTips;
    this.nextTimer = nextTimer;
    this.recyclerView = recyclerView;
    this.smallLoading = smallLoading;
    this.statusBarView = statusBarView;
    this.textureFull = textureFull;
    this.textureSmall = textureSmall;
    this.tvCountry = tvCountry;
    this.tvLivingTime = tvLivingTime;
    this.tvName = tvName;
    this.userInfo = userInfo;
    this.video = video;
  }

  /**
   * Shortcut using the default component. With attachToRoot false, root only serves as the
   * intended parent and the view is not added to it.
   */
  @NonNull
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout constant is shared by every factory in this class. Changing it in one place alone
    // would make inflate and bind disagree.
    return ViewDataBinding.<FragmentMatchConnectBinding>inflateInternal(inflater, 2131493096, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view without a parent.
    return ViewDataBinding.<FragmentMatchConnectBinding>inflateInternal(inflater, 2131493096, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere rather than creating a new one, using the default component.
   */
  public static FragmentMatchConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses the same layout constant as inflation.
    return (FragmentMatchConnectBinding)bind(component, view, 2131493096);
  }
}
