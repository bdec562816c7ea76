/*
 * ViewDataBinding wrapper for the moments_input_view layout: inflate builds the view tree and its
 * binding together, bind binds a view inflated elsewhere, and both use DataBindingUtil's default
 * component.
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

public abstract class MomentsInputViewBinding extends ViewDataBinding {
  protected MomentsInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MomentsInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only lends layout params.
    return ViewDataBinding.<MomentsInputViewBinding>inflateInternal(inflater, R.layout.moments_input_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentsInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MomentsInputViewBinding bind(@NonNull View view) {
    // The cast needs the view to come from moments_input_view.
    return (MomentsInputViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.moments_input_view);
  }
}
