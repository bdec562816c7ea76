/*
 * Typed access to the print_item layout through ViewDataBinding: inflate produces the views with
 * their binding, bind attaches one to an existing view, and all use DataBindingUtil's default
 * component.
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

public abstract class PrintItemBinding extends ViewDataBinding {
  protected PrintItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only contributes layout params.
    return ViewDataBinding.<PrintItemBinding>inflateInternal(inflater, R.layout.print_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrintItemBinding bind(@NonNull View view) {
    // Requires a view inflated from print_item for the cast to hold.
    return (PrintItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.print_item);
  }
}
