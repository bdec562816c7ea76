/*
 * Gives typed access to the item_moment_2 layout: both inflate methods build the view tree and its
 * binding in one step, while bind wraps a view already inflated from that layout, each using the
 * default binding component. No child views are exposed as fields.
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

public abstract class ItemMoment2Binding extends ViewDataBinding {
  protected ItemMoment2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMoment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMoment2Binding>inflateInternal(inflater, R.layout.item_moment_2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoment2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemMoment2Binding bind(@NonNull View view) {
    return (ItemMoment2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_moment_2);
  }
}
