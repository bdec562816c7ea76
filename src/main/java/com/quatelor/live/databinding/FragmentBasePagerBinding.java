/*
 * Declares the binding type for the fragment_base_pager layout, with no view fields and no
 * variables. Its static inflate and bind methods go through the data binding library with the
 * default binding component and cast the result to this type.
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

public abstract class FragmentBasePagerBinding extends ViewDataBinding {
  protected FragmentBasePagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout parameters unless attachToRoot is true, in which case the
    // inflated root is also added to it.
    return ViewDataBinding.<FragmentBasePagerBinding>inflateInternal(inflater, R.layout.fragment_base_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not resolved and the view comes back
    // unattached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentBasePagerBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_base_pager.
    return (FragmentBasePagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_base_pager);
  }
}
