/*
 * Typed handle for the dialog_vip_discount layout, holding one ImageView and two TextViews as
 * non-null fields set at construction. The inflate overloads and bind produce it through the
 * default binding component and the dialog_vip_discount layout id. The subclass supplies the
 * views.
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

public abstract class DialogVipDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDiscount;

  /**
   * The order is ivClose, tvBuy, tvDiscount; the subclass passes slots 1, 3 and 2 to fit it.
   */
  protected DialogVipDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvBuy,
      TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks both the XML and the binding class.
    return ViewDataBinding.<DialogVipDiscountBinding>inflateInternal(inflater, R.layout.dialog_vip_discount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static DialogVipDiscountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout using the default component.
    return (DialogVipDiscountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_vip_discount);
  }
}
