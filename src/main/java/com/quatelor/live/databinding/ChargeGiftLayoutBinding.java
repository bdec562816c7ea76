/*
 * Typed entry point for the charge_gift_layout layout that exposes no child views. Both inflate
 * overloads and bind pass the layout id and the default component to the data binding library,
 * which builds the matching concrete binding.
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

public abstract class ChargeGiftLayoutBinding extends ViewDataBinding {
  protected ChargeGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChargeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChargeGiftLayoutBinding>inflateInternal(inflater, R.layout.charge_gift_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChargeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ChargeGiftLayoutBinding bind(@NonNull View view) {
    // The cast is needed because the library's bind returns a plain ViewDataBinding for the given
    // layout id.
    return (ChargeGiftLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.charge_gift_layout);
  }
}
