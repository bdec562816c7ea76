/*
 * Gives typed access to the dialog_limited_discount_style2 layout through eleven final view
 * fields: seven TextViews, two ImageViews and two FrameLayouts. The concrete subclass finds each
 * view in the inflated tree and passes it to the constructor, which only stores it. The static
 * inflate and bind methods are the only ways shown to obtain an instance, and both route through
 * the default binding component.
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
import com.quatelor.live.R;

public abstract class DialogLimitedDiscountStyle2Binding extends ViewDataBinding {
  /**
   * Declared as a TextView, so the layout view with this id must be a TextView or a subclass of
   * it, or the subclass cast fails.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countDownTv;

  /**
   * A container view, not text. Code that changes the countdown's visibility or background works
   * through this field, while countDownTv holds the text.
   */
  @NonNull
  public final FrameLayout countDownTvContainer;

  @NonNull
  public final TextView diamondCountAddTv;

  @NonNull
  public final TextView diamondCountTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView videoImgIv;

  /**
   * Held as a FrameLayout, which suggests it is a host into which content is added at runtime,
   * rather than a view that displays something itself.
   */
  @NonNull
  public final FrameLayout videoView;

  /**
   * The parameters follow the alphabetical order of the fields, not their order in the layout. The
   * subclass must therefore pick the matching slot of its bindings array for each one.
   */
  protected DialogLimitedDiscountStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue,
      ImageView closeIv,
      TextView countDownTv,
      FrameLayout countDownTvContainer,
      TextView diamondCountAddTv,
      TextView diamondCountTv,
      TextView discountTv,
      TextView originPriceTv,
      TextView priceTv,
      ImageView videoImgIv,
      FrameLayout videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.closeIv = closeIv;
    this.countDownTv = countDownTv;
    this.countDownTvContainer = countDownTvContainer;
    this.diamondCountAddTv = diamondCountAddTv;
    this.diamondCountTv = diamondCountTv;
    this.discountTv = discountTv;
    this.originPriceTv = originPriceTv;
    this.priceTv = priceTv;
    this.videoImgIv = videoImgIv;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogLimitedDiscountStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_limited_discount_style2 and returns its binding. With attachToRoot false,
    // the caller decides where the view goes, which suits a dialog's content view.
    return ViewDataBinding.<DialogLimitedDiscountStyle2Binding>inflateInternal(inflater, R.layout.dialog_limited_discount_style2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedDiscountStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static DialogLimitedDiscountStyle2Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout. The layout id selects which binding
    // class is built.
    return (DialogLimitedDiscountStyle2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_discount_style2);
  }
}
