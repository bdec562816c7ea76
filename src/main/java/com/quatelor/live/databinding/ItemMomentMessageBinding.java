/*
 * Exposes the item_moment_message tree with four final view fields: the avatar ImageView and the
 * content, name and time TextViews. inflate builds the tree and binding together, and bind wraps a
 * view already inflated from that layout. In both cases the subclass constructor receives the
 * views it found by id and hands them to this constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemMomentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The three TextView parameters share a type, so passing them in the wrong order still compiles
   * and silently swaps the fields.
   */
  protected ItemMomentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvContent,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMomentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMomentMessageBinding>inflateInternal(inflater, R.layout.item_moment_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMomentMessageBinding bind(@NonNull View view) {
    // The cast relies on view being the root of an item_moment_message tree.
    return (ItemMomentMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_message);
  }
}
