/*
 * Typed handle for the conversation_fiery layout, exposing four ImageViews and a LinearLayout as
 * final fields. Instances come from inflate or bind, which pass this layout id and the default
 * component to the data binding library. The constructor only stores the views it is given; the
 * concrete subclass decides which mapped slot feeds each one.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ConversationFieryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotRedIv;

  @NonNull
  public final ImageView fieryAvatarIv1;

  @NonNull
  public final ImageView fieryAvatarIv2;

  @NonNull
  public final ImageView fieryAvatarIv3;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The parameter order is by name (dotRedIv before the three avatars and rootLayout), and it
   * differs from the subclass's slot order.
   */
  protected ConversationFieryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotRedIv,
      ImageView fieryAvatarIv1,
      ImageView fieryAvatarIv2,
      ImageView fieryAvatarIv3,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotRedIv = dotRedIv;
    this.fieryAvatarIv1 = fieryAvatarIv1;
    this.fieryAvatarIv2 = fieryAvatarIv2;
    this.fieryAvatarIv3 = fieryAvatarIv3;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ConversationFieryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ConversationFieryBinding>inflateInternal(inflater, R.layout.conversation_fiery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationFieryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  public static ConversationFieryBinding bind(@NonNull View view) {
    // Casts the general ViewDataBinding the library returns for this layout id.
    return (ConversationFieryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.conversation_fiery);
  }
}
