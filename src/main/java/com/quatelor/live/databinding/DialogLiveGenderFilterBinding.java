/*
 * Gives typed access to the dialog_live_gender_filter layout, which has no named child views and
 * no variables. Callers get an instance by inflating the layout through inflate, or by wrapping an
 * already inflated view through bind. Both use the default binding component.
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

public abstract class DialogLiveGenderFilterBinding extends ViewDataBinding {
  protected DialogLiveGenderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLiveGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_live_gender_filter and wraps it. The new root is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogLiveGenderFilterBinding>inflateInternal(inflater, R.layout.dialog_live_gender_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveGenderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not applied during inflation.
    return inflate(inflater, null, false);
  }

  public static DialogLiveGenderFilterBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout. The layout id selects the class.
    return (DialogLiveGenderFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_gender_filter);
  }
}
