/*
 * Base binding for item_common_banner_image that exposes one ImageView, image, as a final field
 * set by the subclass constructor. The static inflate and bind methods use the default
 * DataBindingComponent and return the concrete binding for this layout.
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

public abstract class ItemCommonBannerImageBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the array built by mapBindings in ItemCommonBannerImageBindingImpl.
   */
  @NonNull
  public final ImageView image;

  protected ItemCommonBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemCommonBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCommonBannerImageBinding>inflateInternal(inflater, R.layout.item_common_banner_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  public static ItemCommonBannerImageBinding bind(@NonNull View view) {
    // The view must have been inflated from item_common_banner_image for the layout id to match.
    return (ItemCommonBannerImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_common_banner_image);
  }
}
