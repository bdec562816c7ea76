/*
 * Gives typed access to the image and progress bar of a match image item, with static factories to
 * inflate or attach that layout. Every overload ends in `ViewDataBinding.inflateInternal` or
 * `bind` with one layout id. When the caller gives no component, it uses `DataBindingUtil`'s
 * default component. No bindable variable is declared, so the class only offers view references.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMatchImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  public ItemMatchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progress) {
    // `_localFieldCount` is passed straight through; the shown implementation passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
  }

  @NonNull
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that both public overloads share the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` `true`, the inflated item is added to `root`; with `false`, `root` only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMatchImageBinding>inflateInternal(inflater, 2131493170, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchImageBinding>inflateInternal(inflater, 2131493170, null, false, component);
  }

  public static ItemMatchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on `view` being the root of this layout, so that the binding found for this
    // layout id is of this type.
    return (ItemMatchImageBinding)bind(component, view, 2131493170);
  }
}
