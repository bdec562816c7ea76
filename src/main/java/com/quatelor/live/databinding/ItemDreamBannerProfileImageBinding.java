/*
 * Gives typed access to the single PhotoView of the item_dream_banner_profile_image layout,
 * through factories that either inflate the layout or wrap an existing view via the data binding
 * library.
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

public abstract class ItemDreamBannerProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  /**
   * The subclass passes in the image view it found; the base constructor stores the root and the
   * observed-field count first.
   */
  protected ItemDreamBannerProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemDreamBannerProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDreamBannerProfileImageBinding>inflateInternal(inflater, R.layout.item_dream_banner_profile_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDreamBannerProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the view.
    return inflate(inflater, null, false);
  }

  public static ItemDreamBannerProfileImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, casting from the library's base type.
    return (ItemDreamBannerProfileImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dream_banner_profile_image);
  }
}
