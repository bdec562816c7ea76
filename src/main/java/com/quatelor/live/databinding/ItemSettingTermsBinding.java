/*
 * Wraps the item_setting_terms layout, which exposes no views as fields and has no variables. Both
 * inflate overloads and bind use the library's default component, and ItemSettingTermsBindingImpl
 * does the view mapping.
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

public abstract class ItemSettingTermsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout declares no views as fields.
   */
  protected ItemSettingTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSettingTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if non-null, only supplies layout parameters.
    return ViewDataBinding.<ItemSettingTermsBinding>inflateInternal(inflater, R.layout.item_setting_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach the returned view.
    return inflate(inflater, null, false);
  }

  public static ItemSettingTermsBinding bind(@NonNull View view) {
    // The cast holds only when the library maps the view to this layout's binding.
    return (ItemSettingTermsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_setting_terms);
  }
}
