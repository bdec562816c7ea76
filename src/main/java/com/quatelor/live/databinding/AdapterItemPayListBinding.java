/*
 * Declares the pay list item binding, with three final views, ivIcon, tvName and tvPrice, and no
 * variables. inflate builds R.layout.adapter_item_pay_list through the default
 * DataBindingComponent, and bind wraps a view already inflated from that layout.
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

public abstract class AdapterItemPayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the views in parameter order, so the caller must pass icon, then name, then price.
   */
  protected AdapterItemPayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Inflates and returns the binding; when attachToRoot is true, the views are added to root.
   */
  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdapterItemPayListBinding>inflateInternal(inflater, R.layout.adapter_item_pay_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast fails if the view is not from adapter_item_pay_list.
   */
  public static AdapterItemPayListBinding bind(@NonNull View view) {
    return (AdapterItemPayListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_item_pay_list);
  }
}
