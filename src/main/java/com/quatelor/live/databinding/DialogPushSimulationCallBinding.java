/*
 * Gives typed access to the dialog_push_simulation_call layout. Static inflate and bind methods
 * get the binding from the library using the default component. No view fields or variables are
 * declared, so only the root is reachable.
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

public abstract class DialogPushSimulationCallBinding extends ViewDataBinding {
  protected DialogPushSimulationCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushSimulationCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the binding that is built; attachToRoot controls whether the view is
    // added to root.
    return ViewDataBinding.<DialogPushSimulationCallBinding>inflateInternal(inflater, R.layout.dialog_push_simulation_call, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushSimulationCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, with no layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  public static DialogPushSimulationCallBinding bind(@NonNull View view) {
    // Valid only for the root view of dialog_push_simulation_call; a binding of another layout
    // fails the cast.
    return (DialogPushSimulationCallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_simulation_call);
  }
}
