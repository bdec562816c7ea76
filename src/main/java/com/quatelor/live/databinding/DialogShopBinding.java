/*
 * Typed handle for the dialog_shop layout with two non-null fields: a plain View and a
 * FrameLayout. Callers create it through the inflate overloads or wrap an existing view with bind.
 * Each path uses the default binding component and the dialog_shop layout id.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogShopBinding extends ViewDataBinding {
  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout shopContainer;

  /**
   * bgView comes before shopContainer; the subclass passes its slots 1 and 2 in that order.
   */
  protected DialogShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView,
      FrameLayout shopContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.shopContainer = shopContainer;
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id drives both inflation and the choice of binding class.
    return ViewDataBinding.<DialogShopBinding>inflateInternal(inflater, R.layout.dialog_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static DialogShopBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_shop using the default component.
    return (DialogShopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_shop);
  }
}
