/*
 * Gives callers typed ways to inflate the dream-lover preview guide layout or wrap a view already
 * inflated from it. All three entry points use R.layout.layout_dream_lover_preview_guide and the
 * app-wide default binding component.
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

public abstract class LayoutDreamLoverPreviewGuideBinding extends ViewDataBinding {
  protected LayoutDreamLoverPreviewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDreamLoverPreviewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutDreamLoverPreviewGuideBinding>inflateInternal(inflater, R.layout.layout_dream_lover_preview_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDreamLoverPreviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns the view detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutDreamLoverPreviewGuideBinding bind(@NonNull View view) {
    // The layout ID lets the view be checked against this layout before the result is cast.
    return (LayoutDreamLoverPreviewGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dream_lover_preview_guide);
  }
}
