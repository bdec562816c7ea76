/*
 * Gives typed access to the item_moment_like_avatar layout, with no child views as fields. The
 * inflate methods build the tree and binding together, and the short form leaves the root
 * unattached. bind adds a binding to a view already inflated from this layout through the default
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

public abstract class ItemMomentLikeAvatarBinding extends ViewDataBinding {
  protected ItemMomentLikeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMomentLikeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates by layout id and returns the binding for the new root, cast to this
    // type.
    return ViewDataBinding.<ItemMomentLikeAvatarBinding>inflateInternal(inflater, R.layout.item_moment_like_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentLikeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMomentLikeAvatarBinding bind(@NonNull View view) {
    return (ItemMomentLikeAvatarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_like_avatar);
  }
}
