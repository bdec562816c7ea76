/*
 * Gives typed access to the dialog_push_fiery_video layout through inflate and bind methods. The
 * binding holds no view fields or variables beyond the root that ViewDataBinding keeps.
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

public abstract class DialogPushFieryVideoBinding extends ViewDataBinding {
  protected DialogPushFieryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushFieryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id passed here selects which binding the library builds and returns.
    return ViewDataBinding.<DialogPushFieryVideoBinding>inflateInternal(inflater, R.layout.dialog_push_fiery_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushFieryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  public static DialogPushFieryVideoBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_push_fiery_video; any other root fails the cast.
    return (DialogPushFieryVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_push_fiery_video);
  }
}
