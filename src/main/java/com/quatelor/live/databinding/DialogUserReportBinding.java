/*
 * Typed handle for the dialog_user_report layout. It holds six non-null view fields (a text input,
 * an image, a progress bar, a radio group and two TextViews) plus a nullable UserReportViewModel
 * slot. The static factories inflate or wrap the layout through the default component. The
 * subclass implements setVm, and getVm reads back whatever model was last stored.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.report.UserReportViewModel;

public abstract class DialogUserReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ProgressBar pbSubmit;

  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected UserReportViewModel mVm;

  /**
   * Views arrive in alphabetical field order; the subclass maps its slot indices onto it.
   */
  protected DialogUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ImageView ivScreenshot,
      ProgressBar pbSubmit,
      RadioGroup rgReasons,
      TextView tvSubmit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivScreenshot = ivScreenshot;
    this.pbSubmit = pbSubmit;
    this.rgReasons = rgReasons;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the model in mVm.
   */
  public abstract void setVm(@Nullable UserReportViewModel vm);

  @Nullable
  public UserReportViewModel getVm() {
    // Returns null if no model has been set yet.
    return mVm;
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the XML and the binding class the library creates.
    return ViewDataBinding.<DialogUserReportBinding>inflateInternal(inflater, R.layout.dialog_user_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static DialogUserReportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_user_report using the default component.
    return (DialogUserReportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_user_report);
  }
}
