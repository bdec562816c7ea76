/*
 * Typed handle for the conversation_banner layout, exposing one child view as a
 * BannerAdLimitViewGroup. Both inflate overloads and bind go through the data binding library with
 * this layout id and the default component, which yields the concrete binding.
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
import com.quatelor.live.module.message.BannerAdLimitViewGroup;

public abstract class ConversationBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdLimitViewGroup adBannerParent;

  /**
   * Stores the view that the subclass takes from its mapped slot.
   */
  protected ConversationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLimitViewGroup adBannerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerParent = adBannerParent;
  }

  @NonNull
  public static ConversationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ConversationBannerBinding>inflateInternal(inflater, R.layout.conversation_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  public static ConversationBannerBinding bind(@NonNull View view) {
    // The library returns a general binding for the layout id, so it is cast to this type.
    return (ConversationBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.conversation_banner);
  }
}
