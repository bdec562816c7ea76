/*
 * Declares the binding for fragment_call_connect, holding eight non-null view references and a
 * CallViewModel slot. The concrete subclass pulls each view out of the mapped array and passes it
 * to the constructor, which stores them in parameter order. Callers then read the views directly
 * and supply the view model through setVm. The static inflate and bind methods go through the data
 * binding library with its default component and cast the result to this type.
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
import com.quatelor.live.R;
import com.quatelor.live.module.match.connect.CallViewModel;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class FragmentCallConnectBinding extends ViewDataBinding {
  @NonNull
  public final AvatarWithFrame ivAvatar;

  @NonNull
  public final ImageView ivHangUp;

  /**
   * Declared type is the app's AppTextureView, so the mapped view must be that widget or the
   * subclass's cast fails.
   */
  @NonNull
  public final AppTextureView preview;

  /**
   * Typed as a plain View, so any widget with the statusBarView ID fits.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stays null until setVm runs; getVm returns whatever was last stored, null included.
   */
  @Bindable
  protected CallViewModel mVm;

  /**
   * Parameters run in the fields' alphabetical order. Here that also equals the subclass's slot
   * order, bindings[1] for ivAvatar through bindings[8] for tvStatus.
   */
  protected FragmentCallConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarWithFrame ivAvatar,
      ImageView ivHangUp,
      AppTextureView preview,
      View statusBarView,
      TextView tvCountry,
      TextView tvName,
      TextView tvPrice,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivHangUp = ivHangUp;
    this.preview = preview;
    this.statusBarView = statusBarView;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  /**
   * The subclass implementation only stores the reference in mVm.
   */
  public abstract void setVm(@Nullable CallViewModel vm);

  @Nullable
  public CallViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the parent the inflated root's container; false uses it only for
    // layout parameters.
    return ViewDataBinding.<FragmentCallConnectBinding>inflateInternal(inflater, R.layout.fragment_call_connect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentCallConnectBinding bind(@NonNull View view) {
    // The cast expects a view inflated from fragment_call_connect.
    return (FragmentCallConnectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_call_connect);
  }
}
