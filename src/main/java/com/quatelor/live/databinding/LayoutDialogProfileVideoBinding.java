/*
 * Gives callers typed ways to inflate the profile-video dialog layout or wrap a view already
 * inflated from it. Every path passes R.layout.layout_dialog_profile_video and the app-wide
 * default binding component.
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

public abstract class LayoutDialogProfileVideoBinding extends ViewDataBinding {
  protected LayoutDialogProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDialogProfileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<LayoutDialogProfileVideoBinding>inflateInternal(inflater, R.layout.layout_dialog_profile_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutDialogProfileVideoBinding bind(@NonNull View view) {
    // The layout ID is passed so the view is checked against this layout before the cast.
    return (LayoutDialogProfileVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dialog_profile_video);
  }
}
