/*
 * Base binding for the profile video list layout, which exposes no view fields. It only offers
 * static inflate and bind entry points that go through the library with the default binding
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

public abstract class FragmentProfileVideoListBinding extends ViewDataBinding {
  protected FragmentProfileVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentProfileVideoListBinding>inflateInternal(inflater, R.layout.fragment_profile_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileVideoListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_profile_video_list instead of inflating a new
    // one.
    return (FragmentProfileVideoListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_video_list);
  }
}
