/*
 * Base binding for item_black_user with no view fields. Its factories inflate the layout or bind
 * an existing view through the default DataBindingComponent and return the concrete subclass.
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

public abstract class ItemBlackUserBinding extends ViewDataBinding {
  protected ItemBlackUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBlackUserBinding>inflateInternal(inflater, R.layout.item_black_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ItemBlackUserBinding bind(@NonNull View view) {
    // The layout id given here must be the layout the view was inflated from.
    return (ItemBlackUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_black_user);
  }
}
