/*
 * Base binding for input_emoji_gif_item with no view fields. inflate builds the layout through the
 * default DataBindingComponent, and bind wraps a view that already shows this layout; both return
 * the concrete binding type.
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

public abstract class InputEmojiGifItemBinding extends ViewDataBinding {
  protected InputEmojiGifItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InputEmojiGifItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<InputEmojiGifItemBinding>inflateInternal(inflater, R.layout.input_emoji_gif_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputEmojiGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputEmojiGifItemBinding bind(@NonNull View view) {
    // The layout id passed here selects the binding class, so the view must come from
    // input_emoji_gif_item.
    return (InputEmojiGifItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.input_emoji_gif_item);
  }
}
