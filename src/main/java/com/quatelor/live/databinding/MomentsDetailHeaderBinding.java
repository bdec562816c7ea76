/*
 * Typed binding entry for the moments_detail_header layout, built on ViewDataBinding: inflate
 * creates the views and binding together, and bind binds a view inflated earlier, each call using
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

public abstract class MomentsDetailHeaderBinding extends ViewDataBinding {
  protected MomentsDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MomentsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MomentsDetailHeaderBinding>inflateInternal(inflater, R.layout.moments_detail_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static MomentsDetailHeaderBinding bind(@NonNull View view) {
    // Works only on a view inflated from moments_detail_header, since the result is cast to this
    // type.
    return (MomentsDetailHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.moments_detail_header);
  }
}
