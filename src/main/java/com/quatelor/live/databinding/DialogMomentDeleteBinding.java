/*
 * Gives typed access to the dialog_moment_delete layout, which exposes no child views and no
 * variables; the concrete subclass returned by inflate or bind does the per-view work.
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

public abstract class DialogMomentDeleteBinding extends ViewDataBinding {
  protected DialogMomentDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates R.layout.dialog_moment_delete and binds it in one step through the default binding
   * component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogMomentDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogMomentDeleteBinding>inflateInternal(inflater, R.layout.dialog_moment_delete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the returned root view stays detached.
   */
  @NonNull
  public static DialogMomentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a root view of this layout that is already inflated, rather than inflating a new one.
   */
  public static DialogMomentDeleteBinding bind(@NonNull View view) {
    return (DialogMomentDeleteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_moment_delete);
  }
}
