/*
 * Typed handle for the common_banner layout. It exposes its Banner, CircleIndicator and
 * ConstraintLayout as final fields that the constructor sets once. Callers get an instance through
 * inflate or bind, which look up the layout id through the data binding library with the default
 * component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class CommonBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * The parameters come in name order, and the concrete subclass supplies each one from its own
   * mapped slot, so the two orders need not match.
   */
  protected CommonBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      CircleIndicator circleIndicator,
      ConstraintLayout clBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.circleIndicator = circleIndicator;
    this.clBanner = clBanner;
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonBannerBinding>inflateInternal(inflater, R.layout.common_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is not attached, because the parent is null and attachToRoot is false.
    return inflate(inflater, null, false);
  }

  public static CommonBannerBinding bind(@NonNull View view) {
    // Casts the general binding that the library returns for the common_banner id to this type.
    return (CommonBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_banner);
  }
}
