/*
 * Gives typed access to the dialog_moment_send_comment layout, which exposes no child views and no
 * variables; inflate and bind both resolve it through the default binding component.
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

public abstract class DialogMomentSendCommentBinding extends ViewDataBinding {
  protected DialogMomentSendCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates R.layout.dialog_moment_send_comment and binds it in one call; with attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogMomentSendCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogMomentSendCommentBinding>inflateInternal(inflater, R.layout.dialog_moment_send_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the returned root view is detached.
   */
  @NonNull
  public static DialogMomentSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating a new one.
   */
  public static DialogMomentSendCommentBinding bind(@NonNull View view) {
    return (DialogMomentSendCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_moment_send_comment);
  }
}
