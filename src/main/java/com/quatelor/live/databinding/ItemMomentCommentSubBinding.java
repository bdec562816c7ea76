/*
 * Gives typed access to the item_moment_comment_sub layout without exposing any child view.
 * Callers either inflate the layout, getting the tree and its binding together, or call bind on a
 * view already inflated from it. The default binding component handles both.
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

public abstract class ItemMomentCommentSubBinding extends ViewDataBinding {
  protected ItemMomentCommentSubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMomentCommentSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMomentCommentSubBinding>inflateInternal(inflater, R.layout.item_moment_comment_sub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, no layout params come from a container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemMomentCommentSubBinding bind(@NonNull View view) {
    return (ItemMomentCommentSubBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_comment_sub);
  }
}
