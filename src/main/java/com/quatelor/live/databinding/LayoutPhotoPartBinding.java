/*
 * Holds the RecyclerView and tip TextView of layout_photo_part. The binding is created by
 * inflating that layout or by binding a view already inflated from it, and both inflate overloads
 * end in inflateInternal with the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.quatelor.live.R;

public abstract class LayoutPhotoPartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvPhotoTips;

  protected LayoutPhotoPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPhotos,
      TextView tvPhotoTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPhotos = rvPhotos;
    this.tvPhotoTips = tvPhotoTips;
  }

  @NonNull
  public static LayoutPhotoPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and a null root gives none.
    return ViewDataBinding.<LayoutPhotoPartBinding>inflateInternal(inflater, R.layout.layout_photo_part, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPhotoPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static LayoutPhotoPartBinding bind(@NonNull View view) {
    return (LayoutPhotoPartBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_photo_part);
  }
}
