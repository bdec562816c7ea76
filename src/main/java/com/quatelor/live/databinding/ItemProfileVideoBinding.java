/*
 * Declares the binding type for item_profile_video, which has no view fields. Its static factories
 * either inflate the layout or bind a view that already exists.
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

public abstract class ItemProfileVideoBinding extends ViewDataBinding {
  protected ItemProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is the inflated layout view; with attachToRoot true, that view
    // has also been added to root.
    return ViewDataBinding.<ItemProfileVideoBinding>inflateInternal(inflater, R.layout.item_profile_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileVideoBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from item_profile_video.
    return (ItemProfileVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_video);
  }
}
