/*
 * Abstract binding type for the moment-detail layout, offering static methods to inflate
 * activity_moment_detail or bind an existing view tree; it has no view fields or variables.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ActivityMomentDetailBinding extends ViewDataBinding {
  protected ActivityMomentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_moment_detail through the default DataBindingComponent.
    return ViewDataBinding.<ActivityMomentDetailBinding>inflateInternal(inflater, R.layout.activity_moment_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityMomentDetailBinding bind(@NonNull View view) {
    // Expects the root of a tree built from activity_moment_detail.
    return (ActivityMomentDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_moment_detail);
  }
}
