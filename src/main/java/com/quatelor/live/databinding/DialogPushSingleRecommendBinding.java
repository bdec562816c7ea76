/*
 * Gives typed access to the dialog_push_single_recommend layout. Inflate and bind return its
 * binding through the default component. The class declares no views or variables, so it offers
 * nothing beyond the root held by ViewDataBinding.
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

public abstract class DialogPushSingleRecommendBinding extends ViewDataBinding {
  protected DialogPushSingleRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushSingleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates this layout id and returns the binding built for it.
    return ViewDataBinding.<DialogPushSingleRecommendBinding>inflateInternal(inflater, R.layout.dialog_push_single_recommend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushSingleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static DialogPushSingleRecommendBinding bind(@NonNull View view) {
    // The cast only holds when the view is the root of dialog_push_single_recommend.
    return (DialogPushSingleRecommendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_single_recommend);
  }
}
