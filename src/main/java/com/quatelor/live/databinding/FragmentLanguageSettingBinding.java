/*
 * Typed entry point for fragment_language_setting. It has no view fields and no variable, and
 * offers only inflate and bind methods that return the concrete binding for that layout.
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

public abstract class FragmentLanguageSettingBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes 0 as the local field count.
   */
  protected FragmentLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot decides whether the tree joins
    // root.
    return ViewDataBinding.<FragmentLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_language_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the view unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentLanguageSettingBinding bind(@NonNull View view) {
    // Casts the base bind result for this layout id to this type.
    return (FragmentLanguageSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_language_setting);
  }
}
