/*
 * Holds typed references to the twelve id-carrying views of the fragment_message layout, and
 * offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. A subclass supplies the views through the protected constructor, which fills
 * every final field once, so the fields do not change after construction. Callers use inflate when
 * they need a new view tree and bind when the tree already exists. Both paths go through the
 * default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.im.widget.conversation.ConversationList;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final AvatarWithFrame avatarLayout;

  @NonNull
  public final ConversationList conversationList;

  @NonNull
  public final FrameLayout flFyber;

  @NonNull
  public final FrameLayout fyberRv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFriendAction;

  @NonNull
  public final ImageView ivFyberAction;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final FrameLayout statusBarView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout titleBarEdit;

  /**
   * Receives the views in a fixed order that a subclass must match. Each argument lands in the
   * same-named final field, and _localFieldCount is passed unchanged to the base class.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarWithFrame avatarLayout,
      ConversationList conversationList,
      FrameLayout flFyber,
      FrameLayout fyberRv,
      ImageView ivDelete,
      ImageView ivFriendAction,
      ImageView ivFyberAction,
      ImageView ivRead,
      ImageView ivSelectAll,
      FrameLayout statusBarView,
      LinearLayout titleBar,
      LinearLayout titleBarEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.conversationList = conversationList;
    this.flFyber = flFyber;
    this.fyberRv = fyberRv;
    this.ivDelete = ivDelete;
    this.ivFriendAction = ivFriendAction;
    this.ivFyberAction = ivFyberAction;
    this.ivRead = ivRead;
    this.ivSelectAll = ivSelectAll;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.titleBarEdit = titleBarEdit;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_message with root used for layout parameters. attachToRoot decides whether
    // the new tree is also added to root or left for the caller to add.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root the layout's root layout parameters are not resolved against any parent,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    // Finds or creates a binding for an existing view tree, passing this layout id so the tree is
    // matched to fragment_message. The cast assumes the returned binding is of this type.
    return (FragmentMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message);
  }
}
