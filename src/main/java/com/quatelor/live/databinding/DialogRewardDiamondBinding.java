/*
 * Declares the typed handle for the dialog_reward_diamond layout: five non-null view fields (one
 * ImageView and four TextViews) set once in the constructor, plus static factories. Both inflate
 * overloads go through inflateInternal with the default binding component, and bind wraps a view
 * already inflated from that same layout.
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

public abstract class DialogRewardDiamondBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Callers must pass the views in this parameter order, which the implementation matches when it
   * picks them out of its bindings array.
   */
  protected DialogRewardDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv,
      ImageView diamondIv,
      TextView goldTv,
      TextView okBtn,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.diamondIv = diamondIv;
    this.goldTv = goldTv;
    this.okBtn = okBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects both the XML to inflate and the binding class the library builds for
    // it.
    return ViewDataBinding.<DialogRewardDiamondBinding>inflateInternal(inflater, R.layout.dialog_reward_diamond, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static DialogRewardDiamondBinding bind(@NonNull View view) {
    // Uses the same default component and layout id as inflate, so both paths yield the same
    // binding type.
    return (DialogRewardDiamondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reward_diamond);
  }
}
