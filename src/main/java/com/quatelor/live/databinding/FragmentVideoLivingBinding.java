/*
 * Exposes the views of one layout as typed fields and carries a bindable VideoLivingViewModel, as
 * an abstract ViewDataBinding whose subclass implements setVm. Callers build it through the static
 * inflate or bind factories. These all pass one integer constant to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. The constructor assigns every
 * view reference once, in parameter order, and mVm is the only field declared here that can change
 * later.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.module.im.widget.liveinput.LiveInputView;
import com.quatelor.live.module.im.widget.livevideo.LiveVideoList;
import com.quatelor.live.module.match.videocall.VideoLivingViewModel;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class FragmentVideoLivingBinding extends ViewDataBinding {
  /**
   * Field types vary more than names suggest: textureFull is an AppTextureView while textureSmall
   * is a plain TextureView, ivAvatar is an AvatarWithFrame, and tvTimerBack is an
   * AppCompatTextView, so code that swaps or reuses these views must respect each declared type.
   */
  @NonNull
  public final ConstraintLayout addFriend;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View blockView;

  @NonNull
  public final ConstraintLayout bottomController;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final FrameLayout commonGift;

  @NonNull
  public final FrameLayout connectStatus;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final LiveInputView inputView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final AvatarWithFrame ivAvatar;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivDebug;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivNoFace;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LottieAnimationView llCallType;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LiveVideoList msgList;

  @NonNull
  public final ConstraintLayout noFaceContent;

  @NonNull
  public final ConstraintLayout noFaceView;

  @NonNull
  public final FrameLayout noticeParent;

  /**
   * Set from its own constructor argument; nothing here ties it to the _root handed to the
   * superclass, so it should not be assumed to be the object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppTextureView textureFull;

  @NonNull
  public final TextureView textureSmall;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLivingTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvNoFace;

  @NonNull
  public final TextView tvNoFaceRemove;

  @NonNull
  public final AppCompatTextView tvTimerBack;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final FrameLayout video;

  /**
   * Null until assigned; it is public, so code may write it without calling setVm.
   */
  @Bindable
  public VideoLivingViewModel mVm;

  public FragmentVideoLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addFriend, LottieAnimationView animationView, View blockView,
      ConstraintLayout bottomController, ImageView btnGift, FrameLayout commonGift,
      FrameLayout connectStatus, ConstraintLayout content, ImageView imgShop,
      LiveInputView inputView, ImageView ivAccept, ImageView ivAdd, AvatarWithFrame ivAvatar,
      ImageView ivBlur, ImageView ivDebug, ImageView ivExit, ImageView ivNoFace, ImageView ivReport,
      LottieAnimationView llCallType, ProgressBar loadingProgress, LiveVideoList msgList,
      ConstraintLayout noFaceContent, ConstraintLayout noFaceView, FrameLayout noticeParent,
      ConstraintLayout rootView, View statusBarView, AppTextureView textureFull,
      TextureView textureSmall, TextView tvAddFriend, TextView tvCountry, TextView tvLivingTime,
      TextView tvName, TextView tvNetwork, TextView tvNoFace, TextView tvNoFaceRemove,
      AppCompatTextView tvTimerBack, ConstraintLayout userInfo, FrameLayout video) {
    // Java demands the superclass call before the final fields; the first three arguments go to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // The thirty-eight assignments mirror the parameter list one to one; many parameters share a
    // type, such as the ConstraintLayouts and TextViews, so a reordered argument would still
    // compile but bind the wrong view.
    this.addFriend = addFriend;
    this.animationView = animationView;
    this.blockView = blockView;
    this.bottomController = bottomController;
    this.btnGift = btnGift;
    this.commonGift = commonGift;
    this.connectStatus = connectStatus;
    this.content = content;
    this.imgShop = imgShop;
    this.inputView = inputView;
    this.ivAccept = ivAccept;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivBlur = ivBlur;
    this.ivDebug = ivDebug;
    this.ivExit = ivExit;
    this.ivNoFace = ivNoFace;
    this.ivReport = ivReport;
    this.llCallType = llCallType;
    this.loadingProgress = loadingProgress;
    this.msgList = msgList;
    this.noFaceContent = noFaceContent;
    this.noFaceView = noFaceView;
    this.noticeParent = noticeParent;
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.textureFull = textureFull;
    this.textureSmall = textureSmall;
    this.tvAddFriend = tvAddFriend;
    this.tvCountry = tvCountry;
    this.tvLivingTime = tvLivingTime;
    this.tvName = tvName;
    this.tvNetwork = tvNetwork;
    this.tvNoFace = tvNoFace;
    this.tvNoFaceRemove = tvNoFaceRemove;
    this.tvTimerBack = tvTimerBack;
    this.userInfo = userInfo;
    this.video = video;
  }

  /**
   * Left to the concrete subclass; this class never invokes it.
   */
  public abstract void setVm(@Nullable VideoLivingViewModel vm);

  @Nullable
  public VideoLivingViewModel getVm() {
    // Returns the stored field as is, null if no model has been assigned.
    return mVm;
  }

  @NonNull
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot true adds the view to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant must match the one in the other inflateInternal call and in bind, or the
    // factories would disagree on the layout.
    return ViewDataBinding.<FragmentVideoLivingBinding>inflateInternal(inflater, 2131493118, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a detached inflation through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the caller is responsible for attaching getRoot() before it is
    // shown.
    return ViewDataBinding.<FragmentVideoLivingBinding>inflateInternal(inflater, 2131493118, null, false, component);
  }

  public static FragmentVideoLivingBinding bind(@NonNull View view) {
    // Binds to a view already in place instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result from ViewDataBinding.bind; another binding class would throw
    // ClassCastException.
    return (FragmentVideoLivingBinding)bind(component, view, 2131493118);
  }
}
