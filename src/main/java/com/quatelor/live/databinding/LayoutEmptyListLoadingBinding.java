/*
 * Gives callers typed ways to inflate the empty-list loading layout or wrap a view already
 * inflated from it. Each path uses R.layout.layout_empty_list_loading and the app-wide default
 * binding component.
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

public abstract class LayoutEmptyListLoadingBinding extends ViewDataBinding {
  protected LayoutEmptyListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; true also adds the view
    // to it.
    return ViewDataBinding.<LayoutEmptyListLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_list_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyListLoadingBinding bind(@NonNull View view) {
    // The view is checked against this layout's ID before the result is cast.
    return (LayoutEmptyListLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty_list_loading);
  }
}
