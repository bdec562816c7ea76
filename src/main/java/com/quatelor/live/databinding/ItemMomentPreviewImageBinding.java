/*
 * Declares the typed binding for the item_moment_preview_image layout and the static entry points
 * that create it. Both inflate overloads end in inflateInternal with the library's default
 * component, while bind wraps a view that already exists instead of inflating a new one.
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

public abstract class ItemMomentPreviewImageBinding extends ViewDataBinding {
  protected ItemMomentPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMomentPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMomentPreviewImageBinding>inflateInternal(inflater, R.layout.item_moment_preview_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view, which the caller attaches where it needs it.
    return inflate(inflater, null, false);
  }

  public static ItemMomentPreviewImageBinding bind(@NonNull View view) {
    return (ItemMomentPreviewImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_preview_image);
  }
}
