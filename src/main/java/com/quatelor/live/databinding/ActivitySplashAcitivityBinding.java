/*
 * Declares the splash screen binding: final references adParent, progress, skipParent and tvSkip,
 * plus a nullable SplashViewModel held in mVm. Instances come from inflate, which inflates
 * R.layout.activity_splash_acitivity, or from bind, which wraps a view that is already inflated. A
 * subclass supplies setVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.splash.SplashViewModel;
import com.quatelor.live.ui.widget.AnimProgressBar;

public abstract class ActivitySplashAcitivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adParent;

  @NonNull
  public final AnimProgressBar progress;

  @NonNull
  public final FrameLayout skipParent;

  @NonNull
  public final TextView tvSkip;

  @Bindable
  protected SplashViewModel mVm;

  /**
   * Expects views already resolved from the layout and stores each one in a final field.
   */
  protected ActivitySplashAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adParent,
      AnimProgressBar progress,
      FrameLayout skipParent,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParent = adParent;
    this.progress = progress;
    this.skipParent = skipParent;
    this.tvSkip = tvSkip;
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates through the default DataBindingComponent. When attachToRoot is true, the inflated
   * views are added to root.
   */
  @NonNull
  public static ActivitySplashAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySplashAcitivityBinding>inflateInternal(inflater, R.layout.activity_splash_acitivity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so no parent layout params are applied.
   */
  @NonNull
  public static ActivitySplashAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Casts the result of the base bind for this layout, so view must be the root of that layout.
   */
  public static ActivitySplashAcitivityBinding bind(@NonNull View view) {
    return (ActivitySplashAcitivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash_acitivity);
  }
}
