/*
 * Base binding for the profile video preview layout, with no view fields of its own. Its static
 * methods create or attach an instance through the library using the default binding component.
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

public abstract class FragmentProfileVideoPreviewBinding extends ViewDataBinding {
  protected FragmentProfileVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProfileVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to that root.
    return ViewDataBinding.<FragmentProfileVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_video_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileVideoPreviewBinding bind(@NonNull View view) {
    // Only for a view already inflated from fragment_profile_video_preview.
    return (FragmentProfileVideoPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_video_preview);
  }
}
