/*
 * Gives typed access to the call transfer dialog layout by inflating it or wrapping an inflated
 * view. The layout has no named child views, so callers get only the root from this binding.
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

public abstract class DialogCallTransferBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected DialogCallTransferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCallTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_call_transfer with the default component, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogCallTransferBinding>inflateInternal(inflater, R.layout.dialog_call_transfer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCallTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static DialogCallTransferBinding bind(@NonNull View view) {
    // The cast assumes the view came from dialog_call_transfer.
    return (DialogCallTransferBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_call_transfer);
  }
}
