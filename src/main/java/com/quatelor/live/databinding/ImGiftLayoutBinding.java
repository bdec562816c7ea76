/*
 * Base binding for im_gift_layout that exposes its gift_title_balance TextView as a final field
 * filled by the subclass constructor. The static inflate and bind methods go through the default
 * DataBindingComponent and return the concrete binding for this layout.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ImGiftLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the array mapBindings builds in ImGiftLayoutBindingImpl.
   */
  @NonNull
  public final TextView giftTitleBalance;

  protected ImGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftTitleBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftTitleBalance = giftTitleBalance;
  }

  @NonNull
  public static ImGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ImGiftLayoutBinding>inflateInternal(inflater, R.layout.im_gift_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent ViewGroup and no attach.
    return inflate(inflater, null, false);
  }

  public static ImGiftLayoutBinding bind(@NonNull View view) {
    return (ImGiftLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_gift_layout);
  }
}
