/*
 * Declares the binding for R.layout.adapter_library, which exposes no view fields and no
 * variables. It offers only inflate overloads that use the default DataBindingComponent and bind
 * for an existing view.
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

public abstract class AdapterLibraryBinding extends ViewDataBinding {
  /**
   * Passes straight through to ViewDataBinding, with no views to store.
   */
  protected AdapterLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterLibraryBinding>inflateInternal(inflater, R.layout.adapter_library, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static AdapterLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for a view inflated from adapter_library.
   */
  public static AdapterLibraryBinding bind(@NonNull View view) {
    return (AdapterLibraryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_library);
  }
}
