/*
 * Typed handle for the conversation_moments layout, exposing an ImageView, a plain View and a
 * TextView as final fields. The inflate overloads and bind pass this layout id and the default
 * component to the data binding library, which constructs the concrete binding that fills those
 * fields.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ConversationMomentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView friendAvatar;

  @NonNull
  public final View friendRed;

  @NonNull
  public final TextView momentsTips;

  /**
   * friendRed is typed only as View, so any view class at that id is accepted.
   */
  protected ConversationMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView friendAvatar,
      View friendRed,
      TextView momentsTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendAvatar = friendAvatar;
    this.friendRed = friendRed;
    this.momentsTips = momentsTips;
  }

  @NonNull
  public static ConversationMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ConversationMomentsBinding>inflateInternal(inflater, R.layout.conversation_moments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ConversationMomentsBinding bind(@NonNull View view) {
    // The library's bind result is cast to this type for the conversation_moments id.
    return (ConversationMomentsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.conversation_moments);
  }
}
