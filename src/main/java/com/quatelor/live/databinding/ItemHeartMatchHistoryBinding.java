/*
 * Gives typed access to the views of one heart-match history row and carries the bindable
 * view-model variable `mVm`. Every `inflate` and `bind` overload ends in
 * `ViewDataBinding.inflateInternal` or `bind` with the same layout id. When the caller passes no
 * component, they use `DataBindingUtil.getDefaultComponent()`. The constructor only stores the
 * views it is handed. Setting `vm` and writing data into the views is left to the concrete
 * subclass, `ItemHeartMatchHistoryBindingImpl`.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.module.match.history.HeartHistoryViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemHeartMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @Bindable
  public HeartHistoryViewModel mVm;

  public ItemHeartMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar, ImageView ivDelete, ImageView ivLike, ImageView ivReport,
      TextView tvAge, TextView tvCountry, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.ivReport = ivReport;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  /**
   * Implementations must store `vm` and schedule a rebind. `null` is allowed; in the shown
   * implementation it leaves the name and country texts `null` and passes a `null` avatar to the
   * image loader.
   */
  public abstract void setVm(@Nullable HeartHistoryViewModel vm);

  @Nullable
  public HeartHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so that calls with or without a custom component
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout and creates the binding object for it. The `bind`
    // overloads below use the same layout id, so a row inflated either way maps to this class.
    return ViewDataBinding.<ItemHeartMatchHistoryBinding>inflateInternal(inflater, 2131493169, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeartMatchHistoryBinding>inflateInternal(inflater, 2131493169, null, false, component);
  }

  public static ItemHeartMatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeartMatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on `view` being the root of this same layout, so that the binding returned
    // for this layout id is of this type.
    return (ItemHeartMatchHistoryBinding)bind(component, view, 2131493169);
  }
}
