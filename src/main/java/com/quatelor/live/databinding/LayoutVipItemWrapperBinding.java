/*
 * Typed entry point for the layout_vip_item_wrapper layout that, besides inflate and bind, exposes
 * six TextViews as final public fields. The protected constructor only stores view references a
 * subclass has already looked up, and the static methods go through ViewDataBinding with
 * DataBindingUtil's default component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class LayoutVipItemWrapperBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView perDayTv;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final TextView priceTv;

  /**
   * All six view parameters are TextView, so a caller passing them out of order still compiles yet
   * wires the wrong views; the expected order is the alphabetical order of the fields.
   */
  protected LayoutVipItemWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftTv,
      TextView hotTv,
      TextView originPriceTv,
      TextView perDayTv,
      TextView periodTv,
      TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftTv = giftTv;
    this.hotTv = hotTv;
    this.originPriceTv = originPriceTv;
    this.perDayTv = perDayTv;
    this.periodTv = periodTv;
    this.priceTv = priceTv;
  }

  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutVipItemWrapperBinding>inflateInternal(inflater, R.layout.layout_vip_item_wrapper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutVipItemWrapperBinding bind(@NonNull View view) {
    return (LayoutVipItemWrapperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_vip_item_wrapper);
  }
}
