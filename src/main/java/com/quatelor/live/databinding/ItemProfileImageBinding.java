/*
 * Defines the binding for the item_profile_image layout, whose single exposed child is an
 * ImageView field set once by the constructor. The static inflate overloads and bind produce the
 * concrete binding through the default component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemProfileImageBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementation's view array, the slot assigned to R.id.iv_image.
   */
  @NonNull
  public final ImageView ivImage;

  protected ItemProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemProfileImageBinding>inflateInternal(inflater, R.layout.item_profile_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileImageBinding bind(@NonNull View view) {
    // Builds the binding for a view that is already inflated instead of inflating a new one.
    return (ItemProfileImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_image);
  }
}
