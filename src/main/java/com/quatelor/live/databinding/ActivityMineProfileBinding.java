/*
 * Declares the typed handle to the activity_mine_profile layout, holding final references to its
 * 29 views: text and image views, two Banner widgets, a Lottie animation view, a CircleIndicator
 * and a NestedScrollView among them. A ProfileViewModel slot is filled by a subclass through
 * setProfileVM. Static inflate and bind methods build instances through the data binding library's
 * default component, and each view reference is set once in the constructor and never replaced.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.module.profile.ProfileViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ActivityMineProfileBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * banner and coinBanner share the Banner type; circleIndicator is a separate view, and nothing
   * here connects it to either banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout clMoments;

  @NonNull
  public final FrameLayout clVip;

  @NonNull
  public final ImageView clipId;

  @NonNull
  public final Banner coinBanner;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final FrameLayout countDownTvContainer;

  @NonNull
  public final FrameLayout fyberContainer;

  /**
   * Typed as TextView, so it offers no adapter or layout manager despite its name.
   */
  @NonNull
  public final TextView fyberRv;

  @NonNull
  public final AvatarWithFrame itemAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFairyBoard;

  @NonNull
  public final TextView momentsTips;

  @NonNull
  public final TextView myDiamondTv;

  /**
   * Also typed as TextView, not as a progress bar.
   */
  @NonNull
  public final TextView plusBtnProgressbar;

  @NonNull
  public final TextView profileCoin;

  @NonNull
  public final FrameLayout profileCoinCard;

  @NonNull
  public final TextView profileSettingTv;

  @NonNull
  public final TextView profileShareTv;

  /**
   * A LinearLayout from the layout; the static inflate parameter also called root is a different
   * thing, the optional parent container.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView shadowPurpleIv;

  @NonNull
  public final TextView tvAgeGender;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Null until a subclass's setProfileVM runs; getProfileVM returns the field as is, so callers
   * must handle null.
   */
  @Bindable
  protected ProfileViewModel mProfileVM;

  protected ActivityMineProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      Banner banner,
      CircleIndicator circleIndicator,
      ConstraintLayout clBanner,
      FrameLayout clMoments,
      FrameLayout clVip,
      ImageView clipId,
      Banner coinBanner,
      TextView countDownTv,
      FrameLayout countDownTvContainer,
      FrameLayout fyberContainer,
      TextView fyberRv,
      AvatarWithFrame itemAccount,
      ImageView ivClose,
      ImageView ivFairyBoard,
      TextView momentsTips,
      TextView myDiamondTv,
      TextView plusBtnProgressbar,
      TextView profileCoin,
      FrameLayout profileCoinCard,
      TextView profileSettingTv,
      TextView profileShareTv,
      LinearLayout root,
      NestedScrollView scroll,
      ImageView shadowPurpleIv,
      TextView tvAgeGender,
      TextView tvDesc,
      TextView tvName,
      TextView tvUserId) {
    // The local field count goes to the superclass first; the 29 view parameters follow sorted by
    // name, and the subclass must pass its casts in exactly that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.banner = banner;
    this.circleIndicator = circleIndicator;
    this.clBanner = clBanner;
    this.clMoments = clMoments;
    this.clVip = clVip;
    this.clipId = clipId;
    this.coinBanner = coinBanner;
    this.countDownTv = countDownTv;
    this.countDownTvContainer = countDownTvContainer;
    this.fyberContainer = fyberContainer;
    this.fyberRv = fyberRv;
    this.itemAccount = itemAccount;
    this.ivClose = ivClose;
    this.ivFairyBoard = ivFairyBoard;
    this.momentsTips = momentsTips;
    this.myDiamondTv = myDiamondTv;
    this.plusBtnProgressbar = plusBtnProgressbar;
    this.profileCoin = profileCoin;
    this.profileCoinCard = profileCoinCard;
    this.profileSettingTv = profileSettingTv;
    this.profileShareTv = profileShareTv;
    this.root = root;
    this.scroll = scroll;
    this.shadowPurpleIv = shadowPurpleIv;
    this.tvAgeGender = tvAgeGender;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the model also schedules a
   * rebind.
   */
  public abstract void setProfileVM(@Nullable ProfileViewModel profileVM);

  @Nullable
  public ProfileViewModel getProfileVM() {
    return mProfileVM;
  }

  @NonNull
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_mine_profile and builds the binding in one step; when attachToRoot is true
    // the inflated tree is added to the given parent.
    return ViewDataBinding.<ActivityMineProfileBinding>inflateInternal(inflater, R.layout.activity_mine_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMineProfileBinding bind(@NonNull View view) {
    // For a view already inflated from activity_mine_profile; the library's result is cast to this
    // type.
    return (ActivityMineProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mine_profile);
  }
}
