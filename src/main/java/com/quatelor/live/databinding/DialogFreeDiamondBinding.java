/*
 * Wraps the dialog_free_diamond layout with two named views, a close icon and a watch button text.
 * The static factories inflate the layout or bind an existing view through the library's default
 * component. The subclass supplies both view references once, through the protected constructor.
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

public abstract class DialogFreeDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView watchBtn;

  /**
   * The close icon comes before the watch button here, even though the layout places them the
   * other way round.
   */
  protected DialogFreeDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView watchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.watchBtn = watchBtn;
  }

  @NonNull
  public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal picks the concrete class from the layout id and returns it typed as this
    // binding.
    return ViewDataBinding.<DialogFreeDiamondBinding>inflateInternal(inflater, R.layout.dialog_free_diamond, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false for attach.
    return inflate(inflater, null, false);
  }

  /**
   * This only works on a view inflated from dialog_free_diamond.
   */
  public static DialogFreeDiamondBinding bind(@NonNull View view) {
    return (DialogFreeDiamondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_free_diamond);
  }
}
