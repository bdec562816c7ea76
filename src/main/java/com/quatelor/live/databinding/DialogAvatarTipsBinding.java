/*
 * Gives typed access to the avatar tips dialog layout, either by inflating it or by wrapping a
 * view already inflated from it. The layout exposes no named child views, so a binding gives
 * callers only its root, and the concrete subclass holds the rebind state.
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

public abstract class DialogAvatarTipsBinding extends ViewDataBinding {
  protected DialogAvatarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_avatar_tips with the default binding component; root supplies
    // layout params, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<DialogAvatarTipsBinding>inflateInternal(inflater, R.layout.dialog_avatar_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params until a caller adds it.
    return inflate(inflater, null, false);
  }

  public static DialogAvatarTipsBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this same layout.
    return (DialogAvatarTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_avatar_tips);
  }
}
