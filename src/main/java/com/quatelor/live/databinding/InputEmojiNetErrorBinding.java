/*
 * Base binding for input_emoji_net_error that exposes no views. Its factories inflate the layout,
 * or wrap an already-inflated view, through the default DataBindingComponent and return the
 * concrete subclass.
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

public abstract class InputEmojiNetErrorBinding extends ViewDataBinding {
  protected InputEmojiNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InputEmojiNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<InputEmojiNetErrorBinding>inflateInternal(inflater, R.layout.input_emoji_net_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputEmojiNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  public static InputEmojiNetErrorBinding bind(@NonNull View view) {
    // Passing a view from another layout makes the layout id here disagree with the view's actual
    // layout.
    return (InputEmojiNetErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.input_emoji_net_error);
  }
}
