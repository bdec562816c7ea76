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

  protected ItemDreamBannerProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemDreamBannerProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDreamBannerProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDreamBannerProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDreamBannerProfileImageBinding>inflateInternal(inflater, R.layout.item_dream_banner_profile_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDreamBannerProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDreamBannerProfileImageBinding>inflateInternal(inflater, R.layout.item_dream_banner_profile_image, null, false, component);
  }

  public static ItemDreamBannerProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDreamBannerProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDreamBannerProfileImageBinding)bind(component, view, R.layout.item_dream_banner_profile_image);
  }
}
