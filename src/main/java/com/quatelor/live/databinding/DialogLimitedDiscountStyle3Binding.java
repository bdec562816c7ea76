/*
 * Gives typed access to the dialog_limited_discount_style3 layout through ten final view fields.
 * These are two Lottie animation views, an ObliqueProgressbar named shimmerLayout, two ImageViews,
 * four TextViews and a FrameLayout. The concrete subclass finds each view in the inflated tree and
 * passes it in, and the constructor only stores it. Instances come from the static inflate or bind
 * methods, which use the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.ObliqueProgressbar;

public abstract class DialogLimitedDiscountStyle3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countDownTv;

  /**
   * The FrameLayout around countDownTv. Visibility or background changes for the countdown go here
   * rather than on the text view.
   */
  @NonNull
  public final FrameLayout countDownTvContainer;

  @NonNull
  public final TextView diamondCountAddTv;

  @NonNull
  public final TextView diamondCountTv;

  @NonNull
  public final TextView discountTv;

  /**
   * A LottieAnimationView from the Lottie library. Starting, stopping and choosing its animation
   * are left to the code that owns this binding.
   */
  @NonNull
  public final LottieAnimationView lottieViewBottom;

  @NonNull
  public final LottieAnimationView lottieViewTop;

  /**
   * The field is typed as the app's ObliqueProgressbar despite its name, so the view with id
   * shimmerLayout must be that widget or a subclass of it.
   */
  @NonNull
  public final ObliqueProgressbar shimmerLayout;

  /**
   * The arguments arrive in alphabetical field order, for example lottieViewBottom before
   * lottieViewTop. This does not follow the order of the views in the layout.
   */
  protected DialogLimitedDiscountStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv,
      ImageView closeIv,
      TextView countDownTv,
      FrameLayout countDownTvContainer,
      TextView diamondCountAddTv,
      TextView diamondCountTv,
      TextView discountTv,
      LottieAnimationView lottieViewBottom,
      LottieAnimationView lottieViewTop,
      ObliqueProgressbar shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.closeIv = closeIv;
    this.countDownTv = countDownTv;
    this.countDownTvContainer = countDownTvContainer;
    this.diamondCountAddTv = diamondCountAddTv;
    this.diamondCountTv = diamondCountTv;
    this.discountTv = discountTv;
    this.lottieViewBottom = lottieViewBottom;
    this.lottieViewTop = lottieViewTop;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static DialogLimitedDiscountStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_limited_discount_style3 and returns its binding. It attaches to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogLimitedDiscountStyle3Binding>inflateInternal(inflater, R.layout.dialog_limited_discount_style3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedDiscountStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static DialogLimitedDiscountStyle3Binding bind(@NonNull View view) {
    // Builds or fetches the binding for a view already inflated from this layout. The layout id
    // selects the class.
    return (DialogLimitedDiscountStyle3Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_discount_style3);
  }
}
