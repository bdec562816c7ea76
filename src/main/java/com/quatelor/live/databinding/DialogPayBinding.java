/*
 * Gives typed access to the dialog_pay layout: eight child views held in final fields, the
 * included page-node layout held as its own binding, and a PayViewModel variable. The constructor
 * stores whatever views the concrete subclass passes in. inflate and bind resolve the layout
 * through the default binding component. getVm returns whatever setVm last stored, which is null
 * before any call.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.pay.PayViewModel;

public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogHandleIv;

  /**
   * Binding of an included layout rather than a plain view, so its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPageNodeTestBinding pageNode;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final View payBtnBg;

  @NonNull
  public final TextView payPriceTv;

  @NonNull
  public final ProgressBar payProgress;

  @NonNull
  public final ProgressBar payProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  /**
   * Holds the model given to setVm or setVariable; in this class only getVm reads it.
   */
  @Bindable
  protected PayViewModel mVm;

  /**
   * The concrete subclass must pass views in this exact order; two TextView or two ProgressBar
   * arguments swapped would still compile but fill the wrong fields.
   */
  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogHandleIv,
      LayoutPageNodeTestBinding pageNode,
      TextView payBtn,
      View payBtnBg,
      TextView payPriceTv,
      ProgressBar payProgress,
      ProgressBar payProgressBar,
      RecyclerView recyclerView,
      StateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHandleIv = dialogHandleIv;
    this.pageNode = pageNode;
    this.payBtn = payBtn;
    this.payBtnBg = payBtnBg;
    this.payPriceTv = payPriceTv;
    this.payProgress = payProgress;
    this.payProgressBar = payProgressBar;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  /**
   * The concrete binding decides how the model is stored.
   */
  public abstract void setVm(@Nullable PayViewModel vm);

  @Nullable
  public PayViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates R.layout.dialog_pay and binds it, nested page-node binding included; with
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the returned root is detached.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an existing root of this layout rather than inflating a new one.
   */
  public static DialogPayBinding bind(@NonNull View view) {
    return (DialogPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pay);
  }
}
