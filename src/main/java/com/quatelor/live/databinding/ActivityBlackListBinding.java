/*
 * Gives typed access to the activity_black_list layout: callers either inflate it here or wrap an
 * already inflated view with bind. Both paths go through the data binding library with its default
 * binding component, and ActivityBlackListBindingImpl supplies the concrete behaviour.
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

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    return (ActivityBlackListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_black_list);
  }
}
