/*
 * Gives typed access to the dialog_push_diamond layout and exposes its six id'd views as final
 * fields. The inflate and bind methods get an instance from the data binding library; the subclass
 * constructor fills the fields from the mapped views. No variables are declared, so callers set
 * the text and listeners on these views directly.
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

public abstract class DialogPushDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView diamondNumTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Typed as a FrameLayout, so content can be added into it as into any ViewGroup.
   */
  @NonNull
  public final FrameLayout rechargeContainer;

  protected DialogPushDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView countDownTv,
      TextView diamondNumTv,
      TextView discountTv,
      TextView priceTv,
      FrameLayout rechargeContainer) {
    // The fields are assigned only after super returns, and the constructor takes them in the
    // order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.countDownTv = countDownTv;
    this.diamondNumTv = diamondNumTv;
    this.discountTv = discountTv;
    this.priceTv = priceTv;
    this.rechargeContainer = rechargeContainer;
  }

  @NonNull
  public static DialogPushDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic argument types the result; the layout id is what decides which binding the
    // library builds.
    return ViewDataBinding.<DialogPushDiamondBinding>inflateInternal(inflater, R.layout.dialog_push_diamond, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params, not attached.
    return inflate(inflater, null, false);
  }

  public static DialogPushDiamondBinding bind(@NonNull View view) {
    // Works only on a view that is the root of dialog_push_diamond; the default component matches
    // the one inflate uses.
    return (DialogPushDiamondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_diamond);
  }
}
