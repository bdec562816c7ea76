/*
 * Declares the binding for the item_profile_grid_photo layout. It exposes four child views as
 * public final fields, which the implementation fills in from its mapped view array. Static
 * inflate and bind methods create the binding through the library's default component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemProfileGridPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final TextView tvAvatarTag;

  /**
   * Receives the four views already resolved and cast by the subclass. The fields are final, so
   * they stay fixed for the binding's lifetime and never point to other views.
   */
  protected ItemProfileGridPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd,
      ImageView ivPhoto,
      ProgressBar pbUploading,
      TextView tvAvatarTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivPhoto = ivPhoto;
    this.pbUploading = pbUploading;
    this.tvAvatarTag = tvAvatarTag;
  }

  @NonNull
  public static ItemProfileGridPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemProfileGridPhotoBinding>inflateInternal(inflater, R.layout.item_profile_grid_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  public static ItemProfileGridPhotoBinding bind(@NonNull View view) {
    return (ItemProfileGridPhotoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_grid_photo);
  }
}
