/*
 * Gives typed access to the charge active secret chat dialog layout, by inflating it or wrapping
 * an inflated view. The layout has no named child views, so only the root is reachable through
 * this binding.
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

public abstract class DialogChargeActiveSecretChatBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  protected DialogChargeActiveSecretChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogChargeActiveSecretChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_charge_active_secret_chat with the default component; attachToRoot
    // decides whether root receives the view.
    return ViewDataBinding.<DialogChargeActiveSecretChatBinding>inflateInternal(inflater, R.layout.dialog_charge_active_secret_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChargeActiveSecretChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static DialogChargeActiveSecretChatBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from this layout.
    return (DialogChargeActiveSecretChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_charge_active_secret_chat);
  }
}
