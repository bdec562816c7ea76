/*
 * Typed entry point for the conversation_reward layout, exposing no child views. The inflate
 * overloads and bind pass the layout id and the default component to the data binding library,
 * which returns the concrete binding.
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

public abstract class ConversationRewardBinding extends ViewDataBinding {
  protected ConversationRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ConversationRewardBinding>inflateInternal(inflater, R.layout.conversation_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  public static ConversationRewardBinding bind(@NonNull View view) {
    // Narrows the general binding the library returns for conversation_reward.
    return (ConversationRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.conversation_reward);
  }
}
