/*
 * Gives typed access to the dialog_profile_menu layout: four text views held in final fields plus
 * a ProfileMenuViewModel variable. The constructor stores the views the concrete subclass passes
 * in. inflate and bind resolve the layout through the default binding component, and getVm returns
 * the last model stored, or null before one is set.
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
import com.quatelor.live.module.profile.ProfileMenuViewModel;

public abstract class DialogProfileMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemoveFriend;

  @NonNull
  public final TextView tvReport;

  /**
   * Holds the model given to setVm or setVariable; in this class only getVm reads it.
   */
  @Bindable
  protected ProfileMenuViewModel mVm;

  /**
   * The four parameters are all TextView, so the compiler cannot catch a wrong order; the concrete
   * subclass must match this order exactly.
   */
  protected DialogProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBlock,
      TextView tvCancel,
      TextView tvRemoveFriend,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvRemoveFriend = tvRemoveFriend;
    this.tvReport = tvReport;
  }

  /**
   * The concrete binding decides how the model is stored.
   */
  public abstract void setVm(@Nullable ProfileMenuViewModel vm);

  @Nullable
  public ProfileMenuViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates R.layout.dialog_profile_menu and binds its four text views; with attachToRoot false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogProfileMenuBinding>inflateInternal(inflater, R.layout.dialog_profile_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root is returned detached.
   */
  @NonNull
  public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an existing root of this layout rather than inflating one.
   */
  public static DialogProfileMenuBinding bind(@NonNull View view) {
    return (DialogProfileMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_profile_menu);
  }
}
