/*
 * Gives typed access to the dialog_live_gift layout. Its only named child is an included
 * im_gift_layout, held as its own ImGiftLayoutBinding, and it carries one LiveGiftViewModel
 * variable. The concrete subclass builds the nested binding and writes the model through setVm,
 * and getVm reads the shared mVm field.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.live.LiveGiftViewModel;

public abstract class DialogLiveGiftBinding extends ViewDataBinding {
  /**
   * A nested binding object, not a plain view. Its own views are reached through it, and the
   * parent forwards lifecycle and rebind calls to it.
   */
  @NonNull
  public final ImGiftLayoutBinding imGiftLayout;

  /**
   * Written only by the subclass's setVm. It stays null until a model is set.
   */
  @Bindable
  protected LiveGiftViewModel mVm;

  protected DialogLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImGiftLayoutBinding imGiftLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGiftLayout = imGiftLayout;
  }

  public abstract void setVm(@Nullable LiveGiftViewModel vm);

  @Nullable
  public LiveGiftViewModel getVm() {
    // Returns the last model stored by setVm, or null.
    return mVm;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_live_gift together with its included gift layout and returns the outer
    // binding.
    return ViewDataBinding.<DialogLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_live_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLiveGiftBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_live_gift. The layout id selects the class.
    return (DialogLiveGiftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_gift);
  }
}
