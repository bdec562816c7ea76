/*
 * Typed entry for the moments_tags_item layout on top of ViewDataBinding: inflate creates the view
 * tree and binding at once, and bind wraps a view inflated before, all using DataBindingUtil's
 * default component.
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

public abstract class MomentsTagsItemBinding extends ViewDataBinding {
  protected MomentsTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MomentsTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MomentsTagsItemBinding>inflateInternal(inflater, R.layout.moments_tags_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentsTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static MomentsTagsItemBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from moments_tags_item.
    return (MomentsTagsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.moments_tags_item);
  }
}
