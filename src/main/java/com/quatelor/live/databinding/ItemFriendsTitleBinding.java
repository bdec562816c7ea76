/*
 * Gives the friends title layout, which has no id-mapped child views, a binding type with inflate
 * and bind helpers that route through the default binding component.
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

public abstract class ItemFriendsTitleBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no child fields; the root is still
   * reachable through getRoot.
   */
  protected ItemFriendsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFriendsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFriendsTitleBinding>inflateInternal(inflater, R.layout.item_friends_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root.
    return inflate(inflater, null, false);
  }

  public static ItemFriendsTitleBinding bind(@NonNull View view) {
    // The view must be the root of item_friends_title for the cast to hold.
    return (ItemFriendsTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_friends_title);
  }
}
