/*
 * Declares the binding type for the fragment_call_analog_super layout, which has no view fields
 * and no variables. Callers obtain it through the static inflate and bind methods, which hand the
 * layout id and the library's default component to the data binding library and cast what comes
 * back.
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

public abstract class FragmentCallAnalogSuperBinding extends ViewDataBinding {
  protected FragmentCallAnalogSuperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters and, only when attachToRoot is true, also receives the
    // inflated root as a child.
    return ViewDataBinding.<FragmentCallAnalogSuperBinding>inflateInternal(inflater, R.layout.fragment_call_analog_super, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes go unresolved and the caller must attach
    // the returned view.
    return inflate(inflater, null, false);
  }

  public static FragmentCallAnalogSuperBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_call_analog_super.
    return (FragmentCallAnalogSuperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_call_analog_super);
  }
}
