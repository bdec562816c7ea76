/*
 * Base binding for item_account_setting with no view fields. The static inflate overloads and bind
 * go through the default DataBindingComponent, each returning the concrete binding for this
 * layout.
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

public abstract class ItemAccountSettingBinding extends ViewDataBinding {
  protected ItemAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAccountSettingBinding>inflateInternal(inflater, R.layout.item_account_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  public static ItemAccountSettingBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from item_account_setting.
    return (ItemAccountSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_account_setting);
  }
}
