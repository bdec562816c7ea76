/*
 * Gives callers typed ways to inflate the empty loading layout or wrap a view already inflated
 * from it. All three entry points use R.layout.layout_empty_loading and the app-wide default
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

public abstract class LayoutEmptyLoadingBinding extends ViewDataBinding {
  protected LayoutEmptyLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the view out of root while still taking root's layout parameters.
    return ViewDataBinding.<LayoutEmptyLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null and false give a detached view without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyLoadingBinding bind(@NonNull View view) {
    // The layout ID is passed so the view is checked against this layout before the cast.
    return (LayoutEmptyLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty_loading);
  }
}
