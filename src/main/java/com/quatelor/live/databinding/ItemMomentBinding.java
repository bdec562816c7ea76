/*
 * Exposes the item_moment tree with its avatar ImageView and time TextView as final fields, set
 * once by the subclass constructor. inflate builds the tree and binding together, while bind wraps
 * a view already inflated from that layout. Both go through the default binding component.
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

public abstract class ItemMomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views the subclass found by id in its mapped array; because the fields are final,
   * they never point at another view afterwards.
   */
  protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMomentBinding bind(@NonNull View view) {
    return (ItemMomentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment);
  }
}
