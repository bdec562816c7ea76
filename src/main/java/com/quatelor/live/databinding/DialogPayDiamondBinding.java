/*
 * Gives typed access to the dialog_pay_diamond layout, which exposes no child views and no
 * variables; inflate and bind resolve it through the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogPayDiamondBinding extends ViewDataBinding {
  protected DialogPayDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates R.layout.dialog_pay_diamond and binds it together; if attachToRoot is false, root
   * only lends layout parameters.
   */
  @NonNull
  public static DialogPayDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPayDiamondBinding>inflateInternal(inflater, R.layout.dialog_pay_diamond, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the returned root is detached.
   */
  @NonNull
  public static DialogPayDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an existing root of this layout instead of inflating one.
   */
  public static DialogPayDiamondBinding bind(@NonNull View view) {
    return (DialogPayDiamondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pay_diamond);
  }
}
