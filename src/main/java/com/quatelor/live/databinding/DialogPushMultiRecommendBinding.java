/*
 * Gives typed access to the dialog_push_multi_recommend layout. The static methods either inflate
 * the layout or attach to a root inflated from it, and return the binding. It declares no view
 * fields and no variables, so only the root view is reachable.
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

public abstract class DialogPushMultiRecommendBinding extends ViewDataBinding {
  protected DialogPushMultiRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushMultiRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through the library, which returns the binding; attachToRoot is passed
    // through unchanged.
    return ViewDataBinding.<DialogPushMultiRecommendBinding>inflateInternal(inflater, R.layout.dialog_push_multi_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushMultiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogPushMultiRecommendBinding bind(@NonNull View view) {
    // The view has to be the root of dialog_push_multi_recommend or the cast fails; the default
    // component is the same one inflate uses.
    return (DialogPushMultiRecommendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_multi_recommend);
  }
}
