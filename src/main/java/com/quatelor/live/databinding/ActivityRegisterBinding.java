/*
 * Abstract binding for the register layout. It exposes a nickname EditText, two RadioButtons, a
 * done TextView and a ProgressBar, plus a bindable LoginViewModel. A subclass supplies the views
 * through the constructor and implements setVm. The static methods inflate activity_register or
 * bind an existing view.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.login.LoginViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView tvDone;

  /**
   * Holds the model assigned through setVm; null until something sets it.
   */
  @Bindable
  protected LoginViewModel mVm;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname,
      ProgressBar progress,
      RadioButton rbFemale,
      RadioButton rbMale,
      TextView tvDone) {
    // Each view is stored once in a final field. @NonNull is only an annotation, so nothing here
    // rejects a null argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.progress = progress;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvDone = tvDone;
  }

  /**
   * The concrete binding implements this by storing the model in mVm.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    // Returns null when no model has been set.
    return mVm;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_register with the default DataBindingComponent.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_register.
    return (ActivityRegisterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register);
  }
}
