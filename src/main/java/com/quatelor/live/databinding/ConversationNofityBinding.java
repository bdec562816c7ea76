/*
 * Typed handle for the conversation_nofity layout, exposing a single ImageView field. The inflate
 * overloads and bind look up this layout id through the data binding library with the default
 * component and return the concrete binding.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ConversationNofityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Keeps the view the subclass took from its mapped slot.
   */
  protected ConversationNofityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  @NonNull
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ConversationNofityBinding>inflateInternal(inflater, R.layout.conversation_nofity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned view.
    return inflate(inflater, null, false);
  }

  public static ConversationNofityBinding bind(@NonNull View view) {
    // Casts the library's general binding for this layout id to the typed class.
    return (ConversationNofityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.conversation_nofity);
  }
}
