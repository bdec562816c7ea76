/*
 * Holds typed references to the views of the fragment_heart_match layout, plus a slot for a
 * HeartMatchDetailViewModel. Static inflate and bind methods create or attach the concrete binding
 * for that layout. Callers then read the public view fields and pass a view model to setVm. setVm
 * is left to the subclass, and getVm returns whatever the subclass stored in mVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.match.heart.HeartMatchDetailViewModel;

public abstract class FragmentHeartMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPass;

  /**
   * This is the binding of the included success layout, not a View. Its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutHeartMatchSuccessBinding layoutSuccess;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final ProgressBar unlockProgress;

  /**
   * Written by the subclass's setVm and returned by getVm; it stays null until a value is set.
   */
  @Bindable
  protected HeartMatchDetailViewModel mVm;

  protected FragmentHeartMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivCover,
      ImageView ivLike,
      ImageView ivPass,
      LayoutHeartMatchSuccessBinding layoutSuccess,
      LinearLayout lockLayout,
      View statusBarView,
      TextView tvCountry,
      TextView tvName,
      TextView tvUnlock,
      ProgressBar unlockProgress) {
    // The base class uses _localFieldCount to size its table of observed fields; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPass = ivPass;
    this.layoutSuccess = layoutSuccess;
    this.lockLayout = lockLayout;
    this.statusBarView = statusBarView;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvUnlock = tvUnlock;
    this.unlockProgress = unlockProgress;
  }

  public abstract void setVm(@Nullable HeartMatchDetailViewModel vm);

  @Nullable
  public HeartMatchDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot decides whether the new tree is
    // added to root or only returned.
    return ViewDataBinding.<FragmentHeartMatchBinding>inflateInternal(inflater, R.layout.fragment_heart_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root view is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentHeartMatchBinding bind(@NonNull View view) {
    // Runs the base bind against this layout id and casts the result to this type.
    return (FragmentHeartMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_heart_match);
  }
}
