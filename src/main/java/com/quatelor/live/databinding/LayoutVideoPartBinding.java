/*
 * Typed wrapper for layout_video_part: inflate creates the views and their binding in one step,
 * while bind builds a binding for a view already inflated from that layout, both through
 * DataBindingUtil's default component.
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

public abstract class LayoutVideoPartBinding extends ViewDataBinding {
  protected LayoutVideoPartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutVideoPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutVideoPartBinding>inflateInternal(inflater, R.layout.layout_video_part, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static LayoutVideoPartBinding bind(@NonNull View view) {
    // The layout id passed here must be the view's own for the cast to hold.
    return (LayoutVideoPartBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_video_part);
  }
}
