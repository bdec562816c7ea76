/*
 * Gives typed access to the dialog_push_add_firend layout. The static methods either inflate that
 * layout or attach to a view already inflated from it, and get the binding from the data binding
 * library. The class declares no view fields and no variables, so callers can reach only the root
 * view.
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

public abstract class DialogPushAddFirendBinding extends ViewDataBinding {
  protected DialogPushAddFirendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushAddFirendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout, maps its tagged views and returns the binding; the
    // attachToRoot argument is passed through.
    return ViewDataBinding.<DialogPushAddFirendBinding>inflateInternal(inflater, R.layout.dialog_push_add_firend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushAddFirendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached and without parent layout params, so
    // the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  public static DialogPushAddFirendBinding bind(@NonNull View view) {
    // The view must be the root of dialog_push_add_firend for the cast to hold; the default
    // component is used here as in inflate.
    return (DialogPushAddFirendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_add_firend);
  }
}
