/*
 * Exposes fifteen views of layout_quick_matching: a LottieAnimationView, an AvatarWithFrame, a
 * ProgressBar, three FrameLayouts, two ImageViews, five TextViews and two plain Views. The binding
 * is obtained by inflating that layout or by wrapping an already inflated view. The constructor
 * only copies each argument into its final field, in parameter order.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class LayoutQuickMatchingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView adLogoIv;

  @NonNull
  public final TextView adNextTv;

  @NonNull
  public final FrameLayout adParent;

  @NonNull
  public final ImageView ivAdBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AvatarWithFrame ivMatched;

  @NonNull
  public final ProgressBar payProgress;

  @NonNull
  public final FrameLayout rewardAdContainer;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvRandomGuide1;

  @NonNull
  public final TextView tvRandomGuide2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final FrameLayout watchAdBtn;

  @NonNull
  public final TextView watchAdTv;

  /**
   * Also a plain View; this type does not restrict which widget the layout declares for it.
   */
  @NonNull
  public final View watchBtnBg;

  /**
   * Arguments are assigned in the order received, so callers must pass the views in exactly this
   * parameter order.
   */
  protected LayoutQuickMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView adLogoIv,
      TextView adNextTv,
      FrameLayout adParent,
      ImageView ivAdBack,
      ImageView ivBack,
      AvatarWithFrame ivMatched,
      ProgressBar payProgress,
      FrameLayout rewardAdContainer,
      View statusBarView,
      TextView tvRandomGuide1,
      TextView tvRandomGuide2,
      TextView tvStatus,
      FrameLayout watchAdBtn,
      TextView watchAdTv,
      View watchBtnBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLogoIv = adLogoIv;
    this.adNextTv = adNextTv;
    this.adParent = adParent;
    this.ivAdBack = ivAdBack;
    this.ivBack = ivBack;
    this.ivMatched = ivMatched;
    this.payProgress = payProgress;
    this.rewardAdContainer = rewardAdContainer;
    this.statusBarView = statusBarView;
    this.tvRandomGuide1 = tvRandomGuide1;
    this.tvRandomGuide2 = tvRandomGuide2;
    this.tvStatus = tvStatus;
    this.watchAdBtn = watchAdBtn;
    this.watchAdTv = watchAdTv;
    this.watchBtnBg = watchBtnBg;
  }

  @NonNull
  public static LayoutQuickMatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_quick_matching with the default component; the result is either attached to
    // root or left detached.
    return ViewDataBinding.<LayoutQuickMatchingBinding>inflateInternal(inflater, R.layout.layout_quick_matching, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutQuickMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  public static LayoutQuickMatchingBinding bind(@NonNull View view) {
    // The view must be the root of layout_quick_matching for the cast to succeed.
    return (LayoutQuickMatchingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_quick_matching);
  }
}
