/*
 * Typed handle for the dialog_select_picture layout, holding two ImageViews and three TextViews as
 * non-null fields fixed at construction. Static inflate and bind methods turn the layout, or an
 * existing view of it, into this type through the default binding component. The subclass decides
 * which inflated view fills each field.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogSelectPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumVip;

  @NonNull
  public final ImageView ivCameraVip;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are in alphabetical field order; the implementation maps its slot indices onto this
   * order.
   */
  protected DialogSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbumVip,
      ImageView ivCameraVip,
      TextView tvAlbum,
      TextView tvCamera,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumVip = ivAlbumVip;
    this.ivCameraVip = ivCameraVip;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic type argument fixes the return type, and the layout id selects which binding is
    // created.
    return ViewDataBinding.<DialogSelectPictureBinding>inflateInternal(inflater, R.layout.dialog_select_picture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static DialogSelectPictureBinding bind(@NonNull View view) {
    // Reuses the default component and layout id, so the result matches what the inflate path
    // produces.
    return (DialogSelectPictureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_picture);
  }
}
