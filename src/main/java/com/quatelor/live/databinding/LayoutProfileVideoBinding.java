/*
 * Declares a binding for layout_profile_video that exposes no child views, only the root the base
 * class keeps. The static methods inflate the layout or bind an existing view of it.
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

public abstract class LayoutProfileVideoBinding extends ViewDataBinding {
  protected LayoutProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutProfileVideoBinding>inflateInternal(inflater, R.layout.layout_profile_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  public static LayoutProfileVideoBinding bind(@NonNull View view) {
    // The view passed in has to be the root of layout_profile_video for the cast to hold.
    return (LayoutProfileVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_profile_video);
  }
}
