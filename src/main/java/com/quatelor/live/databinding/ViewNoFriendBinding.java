/*
 * Typed entry points for the view_no_friend layout. Both inflate overloads call inflateInternal
 * with the default binding component, and bind wraps a view already inflated from that layout.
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

public abstract class ViewNoFriendBinding extends ViewDataBinding {
  protected ViewNoFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewNoFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewNoFriendBinding>inflateInternal(inflater, R.layout.view_no_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the root is returned detached, without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  public static ViewNoFriendBinding bind(@NonNull View view) {
    return (ViewNoFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_no_friend);
  }
}
