/*
 * Gives typed access to the dialog_live_charge layout: a close ImageView, a RecyclerView and two
 * TextViews, plus one LiveChargeViewModel variable. The concrete subclass stores the model through
 * setVm, and getVm reads it back from the shared mVm field. Instances come from inflate or bind,
 * both through the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatelor.live.R;
import com.quatelor.live.module.live.LiveChargeViewModel;

public abstract class DialogLiveChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Adapter and layout manager setup are not done by this binding. The owner of the binding
   * attaches them to this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Shared with the subclass, which writes it in setVm. It stays null until a model is set.
   */
  @Bindable
  protected LiveChargeViewModel mVm;

  protected DialogLiveChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rvProducts,
      TextView tvBalance,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvProducts = rvProducts;
    this.tvBalance = tvBalance;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract so the concrete subclass can handle the write. The variable id path in setVariable
   * also ends here.
   */
  public abstract void setVm(@Nullable LiveChargeViewModel vm);

  @Nullable
  public LiveChargeViewModel getVm() {
    // Returns whatever setVm stored last, or null if nothing has been set.
    return mVm;
  }

  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_live_charge and returns its binding. With attachToRoot false, the view is
    // left detached from root.
    return ViewDataBinding.<DialogLiveChargeBinding>inflateInternal(inflater, R.layout.dialog_live_charge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLiveChargeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_live_charge. The layout id selects the binding
    // class.
    return (DialogLiveChargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_charge);
  }
}
