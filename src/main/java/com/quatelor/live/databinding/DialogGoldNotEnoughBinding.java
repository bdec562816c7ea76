/*
 * Wraps the dialog_gold_not_enough layout, which exposes no named views. The class only provides
 * static factories that inflate the layout or bind an existing view through the library's default
 * component.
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

public abstract class DialogGoldNotEnoughBinding extends ViewDataBinding {
  /**
   * No view parameters are taken, because nothing in the layout is mapped to a field.
   */
  protected DialogGoldNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id decides which concrete binding inflateInternal creates.
    return ViewDataBinding.<DialogGoldNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_gold_not_enough, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from dialog_gold_not_enough.
   */
  public static DialogGoldNotEnoughBinding bind(@NonNull View view) {
    return (DialogGoldNotEnoughBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gold_not_enough);
  }
}
