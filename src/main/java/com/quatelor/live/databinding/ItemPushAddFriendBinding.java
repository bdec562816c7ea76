/*
 * Provides the abstract binding for the item_push_add_friend layout and its static factories. It
 * declares no view fields, so all construction work happens in the library calls below.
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

public abstract class ItemPushAddFriendBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding, and the implementation supplies
   * 0.
   */
  protected ItemPushAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPushAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPushAddFriendBinding>inflateInternal(inflater, R.layout.item_push_add_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPushAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the caller decides where the
    // root view goes.
    return inflate(inflater, null, false);
  }

  public static ItemPushAddFriendBinding bind(@NonNull View view) {
    return (ItemPushAddFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_push_add_friend);
  }
}
