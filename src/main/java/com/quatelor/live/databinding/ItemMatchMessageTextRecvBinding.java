/*
 * Gives typed access to the avatar and text of a received text message item, with factories to
 * inflate or attach that layout. Every overload ends in `ViewDataBinding.inflateInternal` or
 * `bind` with one layout id. When no component is given, `DataBindingUtil`'s default is used. No
 * variable is declared, so callers fill `avatar` and `text` themselves.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class ItemMatchMessageTextRecvBinding extends ViewDataBinding {
  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final TextView text;

  public ItemMatchMessageTextRecvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarWithFrame avatar, TextView text) {
    // Only stores the views. In the shown implementation, `avatar` comes from bindings slot 1 and
    // `text` from slot 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.text = text;
  }

  @NonNull
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads supply the default component and rejoin the longer overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` `false`, `root` only lends layout parameters, which suits items added
    // later by a list container.
    return ViewDataBinding.<ItemMatchMessageTextRecvBinding>inflateInternal(inflater, 2131493173, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the layout are not applied by
    // a parent.
    return ViewDataBinding.<ItemMatchMessageTextRecvBinding>inflateInternal(inflater, 2131493173, null, false, component);
  }

  public static ItemMatchMessageTextRecvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageTextRecvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `view` is expected to be the root of this same layout; the binding looked up by the layout
    // id is cast to this type.
    return (ItemMatchMessageTextRecvBinding)bind(component, view, 2131493173);
  }
}
