/*
 * Holds the ProgressBar and content TextView of layout_purchase_guide. The binding is created by
 * inflating that layout or by wrapping an already inflated view. The constructor only stores the
 * two views after the base class has stored the root.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class LayoutPurchaseGuideBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCharge;

  @NonNull
  public final TextView tvChargeContent;

  protected LayoutPurchaseGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressCharge,
      TextView tvChargeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCharge = progressCharge;
    this.tvChargeContent = tvChargeContent;
  }

  @NonNull
  public static LayoutPurchaseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through inflateInternal, which returns the binding for
    // R.layout.layout_purchase_guide using the default component.
    return ViewDataBinding.<LayoutPurchaseGuideBinding>inflateInternal(inflater, R.layout.layout_purchase_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPurchaseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPurchaseGuideBinding bind(@NonNull View view) {
    // Works only on a view inflated from layout_purchase_guide, matching the layout id given here.
    return (LayoutPurchaseGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_purchase_guide);
  }
}
