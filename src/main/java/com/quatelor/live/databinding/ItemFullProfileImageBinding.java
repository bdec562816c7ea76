/*
 * Exposes the full profile image layout's single PhotoView as a typed field and offers inflate and
 * bind helpers for R.layout.item_full_profile_image. Both helpers resolve the concrete binding
 * through the default binding component, and the subclass fills photoView once in the constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.quatelor.live.R;

public abstract class ItemFullProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * Takes the one child view; the subclass passes whichever mapped slot holds it.
   */
  protected ItemFullProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemFullProfileImageBinding>inflateInternal(inflater, R.layout.item_full_profile_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  public static ItemFullProfileImageBinding bind(@NonNull View view) {
    // The view must be the root of item_full_profile_image, or the lookup cannot return this type.
    return (ItemFullProfileImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_full_profile_image);
  }
}
