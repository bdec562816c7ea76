/*
 * Typed entry points for the status_view layout. The inflate methods build its views through
 * inflateInternal with the default binding component, and bind wraps a view already inflated from
 * that layout.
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

public abstract class StatusViewBinding extends ViewDataBinding {
  protected StatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<StatusViewBinding>inflateInternal(inflater, R.layout.status_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the root comes back detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  public static StatusViewBinding bind(@NonNull View view) {
    return (StatusViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.status_view);
  }
}
