/*
 * Gives the item_official_message layout a typed abstract binding class and static ways to inflate
 * or bind it. No view fields are declared, so the binding adds nothing beyond the ViewDataBinding
 * API.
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

public abstract class ItemOfficialMessageBinding extends ViewDataBinding {
  protected ItemOfficialMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOfficialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to inflateInternal, which inflates through DataBindingUtil with the default
    // component and returns the typed binding. When attachToRoot is true, the new view is also
    // added to root.
    return ViewDataBinding.<ItemOfficialMessageBinding>inflateInternal(inflater, R.layout.item_official_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOfficialMessageBinding bind(@NonNull View view) {
    return (ItemOfficialMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_official_message);
  }
}
