/*
 * Gives typed access to the dialog_push_heart_match layout. Its static methods inflate the layout
 * or bind an existing root, both through the default component. No view fields or variables are
 * declared.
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

public abstract class DialogPushHeartMatchBinding extends ViewDataBinding {
  protected DialogPushHeartMatchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushHeartMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the view is added
    // to root.
    return ViewDataBinding.<DialogPushHeartMatchBinding>inflateInternal(inflater, R.layout.dialog_push_heart_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushHeartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogPushHeartMatchBinding bind(@NonNull View view) {
    // Assumes the view is the root of dialog_push_heart_match; the cast fails for any other
    // layout's binding.
    return (DialogPushHeartMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_heart_match);
  }
}
