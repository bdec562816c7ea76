/*
 * Declares the typed view fields for the friend list item layout, including an AvatarWithFrame,
 * and the static helpers that inflate or bind it. inflate creates the tree from
 * R.layout.item_friend through the default binding component. bind attaches a binding to a view
 * that already exists. The subclass supplies every view to the constructor once, and the public
 * final fields then stay fixed for the life of the binding.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class ItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgVideoCall;

  @NonNull
  public final AvatarWithFrame ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final View onlineStatus;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views in parameter order; a subclass must pass them in exactly this order, content
   * first and tvTitle last.
   */
  protected ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView imgVideoCall,
      AvatarWithFrame ivAvatar,
      ImageView ivCountry,
      ImageView ivGender,
      View onlineStatus,
      TextView tvCountry,
      TextView tvName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgVideoCall = imgVideoCall;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivGender = ivGender;
    this.onlineStatus = onlineStatus;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.item_friend under the given parent and attaches only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  public static ItemFriendBinding bind(@NonNull View view) {
    // Looks up the binding for the item_friend layout id and casts it, so the view must come from
    // that layout.
    return (ItemFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_friend);
  }
}
