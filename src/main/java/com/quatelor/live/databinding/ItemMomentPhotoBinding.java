/*
 * Gives typed access to the item_moment_photo layout, exposing no child views. inflate builds the
 * view tree and binding together through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from this layout. Both pass the default binding component from DataBindingUtil.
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

public abstract class ItemMomentPhotoBinding extends ViewDataBinding {
  protected ItemMomentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMomentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMomentPhotoBinding>inflateInternal(inflater, R.layout.item_moment_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemMomentPhotoBinding bind(@NonNull View view) {
    return (ItemMomentPhotoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_photo);
  }
}
