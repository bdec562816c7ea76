/*
 * Gives typed access to the dialog_profile_video_list layout, which exposes no child views and no
 * variables; inflate and bind resolve it through the default binding component.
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

public abstract class DialogProfileVideoListBinding extends ViewDataBinding {
  protected DialogProfileVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates R.layout.dialog_profile_video_list and binds it together; root only supplies layout
   * parameters when attachToRoot is false.
   */
  @NonNull
  public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogProfileVideoListBinding>inflateInternal(inflater, R.layout.dialog_profile_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the returned root view is detached.
   */
  @NonNull
  public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating another.
   */
  public static DialogProfileVideoListBinding bind(@NonNull View view) {
    return (DialogProfileVideoListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_profile_video_list);
  }
}
