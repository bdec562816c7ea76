/*
 * Gives typed access to the item_moment_comment layout; its binding exposes no child views.
 * inflate builds the tree and binding at once, optionally under a parent, and bind attaches a
 * binding to a view already inflated from this layout. Both rely on the default binding component.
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

public abstract class ItemMomentCommentBinding extends ViewDataBinding {
  protected ItemMomentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMomentCommentBinding>inflateInternal(inflater, R.layout.item_moment_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMomentCommentBinding bind(@NonNull View view) {
    // The layout id picks which binding class the component builds, so the cast holds only when
    // view is the root of this layout.
    return (ItemMomentCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_comment);
  }
}
