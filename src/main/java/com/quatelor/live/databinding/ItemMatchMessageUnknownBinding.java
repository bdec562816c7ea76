/*
 * Gives the unknown match message layout, which has no mapped child views, a binding type with
 * inflate and bind helpers for R.layout.item_match_message_unknown, resolved through the default
 * binding component.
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

public abstract class ItemMatchMessageUnknownBinding extends ViewDataBinding {
  /**
   * Takes no views; the root, a TextView in the subclass, is reached through getRoot.
   */
  protected ItemMatchMessageUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMatchMessageUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMatchMessageUnknownBinding>inflateInternal(inflater, R.layout.item_match_message_unknown, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  public static ItemMatchMessageUnknownBinding bind(@NonNull View view) {
    // The view must be the root of item_match_message_unknown for the cast to hold.
    return (ItemMatchMessageUnknownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_match_message_unknown);
  }
}
