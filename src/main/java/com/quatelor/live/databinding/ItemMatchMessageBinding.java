/*
 * Gives typed access to the single text view of a match message item and offers static factories
 * to inflate or attach that layout. Each overload ends in `ViewDataBinding.inflateInternal` or
 * `bind` with the same layout id, using `DataBindingUtil`'s default component when none is passed.
 * No bindable variable is declared, so callers set the text directly on `text`.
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

public abstract class ItemMatchMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  public ItemMatchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view exposed; the root layout itself is reached through the base class.
    this.text = text;
  }

  @NonNull
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all inflation goes through one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` `false`, `root` only provides layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemMatchMessageBinding>inflateInternal(inflater, 2131493171, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageBinding>inflateInternal(inflater, 2131493171, null, false, component);
  }

  public static ItemMatchMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout for the returned binding to have this
    // type.
    return (ItemMatchMessageBinding)bind(component, view, 2131493171);
  }
}
