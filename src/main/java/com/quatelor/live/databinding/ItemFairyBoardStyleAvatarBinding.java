/*
 * Gives typed access to the avatar image and the two text views of the
 * item_fairy_board_style_avatar layout. The holder is obtained by inflating that layout or by
 * wrapping an existing view, both through the data binding library.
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

public abstract class ItemFairyBoardStyleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses call this, passing views already found. The root and observed-field count go
   * to the base class first.
   */
  protected ItemFairyBoardStyleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvInfo,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFairyBoardStyleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the concrete holder; the default component matches the one used by bind.
    return ViewDataBinding.<ItemFairyBoardStyleAvatarBinding>inflateInternal(inflater, R.layout.item_fairy_board_style_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFairyBoardStyleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and no attach, so the caller adds the view.
    return inflate(inflater, null, false);
  }

  public static ItemFairyBoardStyleAvatarBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout, casting the library's base result.
    return (ItemFairyBoardStyleAvatarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fairy_board_style_avatar);
  }
}
