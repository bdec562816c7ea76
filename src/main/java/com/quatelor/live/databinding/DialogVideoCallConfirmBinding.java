/*
 * Typed handle for the dialog_video_call_confirm layout, exposing one ImageView and six TextViews
 * as non-null fields assigned once in the constructor. Instances come from the inflate overloads,
 * which inflate dialog_video_call_confirm through the default binding component, or from bind on
 * an existing view of that layout.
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

public abstract class DialogVideoCallConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Seven views in alphabetical order of field name. The subclass must pass its slot for each in
   * exactly this order; since most share one type, a swap would leave a field holding the wrong
   * TextView with no error.
   */
  protected DialogVideoCallConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv,
      TextView balanceTv,
      TextView cancelBtn,
      TextView confirmBtn,
      TextView nameTv,
      TextView priceTv,
      TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.balanceTv = balanceTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.tipTv = tipTv;
  }

  @NonNull
  public static DialogVideoCallConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id both chooses the inflated XML and lets the library pick the matching binding
    // class.
    return ViewDataBinding.<DialogVideoCallConfirmBinding>inflateInternal(inflater, R.layout.dialog_video_call_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoCallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  public static DialogVideoCallConfirmBinding bind(@NonNull View view) {
    // Binds with the default component and the same layout id used by inflate.
    return (DialogVideoCallConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_video_call_confirm);
  }
}
