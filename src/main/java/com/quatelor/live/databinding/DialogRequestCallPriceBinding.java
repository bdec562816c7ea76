/*
 * Gives typed access to the dialog_request_call_price layout. It exposes the tvLoading text view
 * and a RequestCallPriceViewModel variable. The layout id selects which binding inflate and bind
 * return. A subclass must implement setVm, and only through setVm does the variable get its value,
 * since this class never writes mVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceViewModel;

public abstract class DialogRequestCallPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoading;

  @Bindable
  protected RequestCallPriceViewModel mVm;

  protected DialogRequestCallPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoading) {
    // tvLoading is assigned after the superclass constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and when the views
   * rebind; passing null is allowed.
   */
  public abstract void setVm(@Nullable RequestCallPriceViewModel vm);

  @Nullable
  public RequestCallPriceViewModel getVm() {
    // Returns the field as it stands, which is null until setVm has stored a value.
    return mVm;
  }

  @NonNull
  public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_request_call_price and returns its binding, with or without attaching it to
    // root.
    return ViewDataBinding.<DialogRequestCallPriceBinding>inflateInternal(inflater, R.layout.dialog_request_call_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static DialogRequestCallPriceBinding bind(@NonNull View view) {
    // The view must be the root of dialog_request_call_price; for any other view the cast fails.
    return (DialogRequestCallPriceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_request_call_price);
  }
}
