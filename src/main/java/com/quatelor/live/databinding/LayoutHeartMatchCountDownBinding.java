/*
 * Base binding for the heart-match count-down layout, exposing its three text views as final
 * fields and offering static inflate and bind entry points. Each entry point resolves
 * R.layout.layout_heart_match_count_down with the default binding component, and subclasses supply
 * the views through the constructor.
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

public abstract class LayoutHeartMatchCountDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  protected LayoutHeartMatchCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountDown,
      TextView tvTitle,
      TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @NonNull
  public static LayoutHeartMatchCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal receives this layout id, so the binding it returns matches this layout.
    return ViewDataBinding.<LayoutHeartMatchCountDownBinding>inflateInternal(inflater, R.layout.layout_heart_match_count_down, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeartMatchCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the inflated root detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  public static LayoutHeartMatchCountDownBinding bind(@NonNull View view) {
    // The layout id tells bind which binding to create for view, and the result is cast to this
    // type.
    return (LayoutHeartMatchCountDownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_heart_match_count_down);
  }
}
