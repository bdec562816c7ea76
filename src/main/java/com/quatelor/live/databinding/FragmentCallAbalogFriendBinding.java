/*
 * Declares the binding type for the fragment_call_abalog_friend layout, which exposes no views and
 * no variables. Both inflate overloads and bind resolve through the data binding library's default
 * component and return this type, which the library backs with the concrete subclass.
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

public abstract class FragmentCallAbalogFriendBinding extends ViewDataBinding {
  protected FragmentCallAbalogFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCallAbalogFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent; false only borrows the
    // parent's layout parameters.
    return ViewDataBinding.<FragmentCallAbalogFriendBinding>inflateInternal(inflater, R.layout.fragment_call_abalog_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallAbalogFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's layout_* attributes are ignored and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCallAbalogFriendBinding bind(@NonNull View view) {
    // Casting relies on the view having come from fragment_call_abalog_friend.
    return (FragmentCallAbalogFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_call_abalog_friend);
  }
}
