/*
 * Declares the card item binding, with no bindable variables and six final view references: an
 * ImageView ivAvatar, a plain View ivOnline and four TextViews. Callers get an instance from
 * inflate with R.layout.adapter_item_card, or from bind on an existing view, and then read the
 * fields directly.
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

public abstract class AdapterItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivOnline;

  @NonNull
  public final TextView tvLikeStamp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassStamp;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the six views in parameter order, so the caller's arguments must follow this same
   * order.
   */
  protected AdapterItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      View ivOnline,
      TextView tvLikeStamp,
      TextView tvName,
      TextView tvPassStamp,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivOnline = ivOnline;
    this.tvLikeStamp = tvLikeStamp;
    this.tvName = tvName;
    this.tvPassStamp = tvPassStamp;
    this.tvStatus = tvStatus;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root; when false, root, if given,
   * only supplies layout params.
   */
  @NonNull
  public static AdapterItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterItemCardBinding>inflateInternal(inflater, R.layout.adapter_item_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of adapter_item_card for the cast to hold.
   */
  public static AdapterItemCardBinding bind(@NonNull View view) {
    return (AdapterItemCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_item_card);
  }
}
