/*
 * Wraps the dialog_female_gender_c_guide layout and exposes six views by name: balance, price and
 * retry texts, a confirm text, a close icon and a progress bar. The static factories inflate the
 * layout or bind an existing view through the library's default component. The concrete subclass
 * locates the views and passes them to the protected constructor, which stores them in final
 * fields. These fields are set once and never change afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogFemaleGenderCGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView genderGuideBalance;

  @NonNull
  public final ImageView genderGuideClose;

  @NonNull
  public final TextView genderGuideConfirm;

  @NonNull
  public final TextView genderGuidePrice;

  @NonNull
  public final ProgressBar genderGuideProgress;

  @NonNull
  public final TextView genderGuideRetry;

  /**
   * Arguments arrive in alphabetical field order. The subclass fills them from slots 1 through 6
   * in that same order.
   */
  protected DialogFemaleGenderCGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderGuideBalance,
      ImageView genderGuideClose,
      TextView genderGuideConfirm,
      TextView genderGuidePrice,
      ProgressBar genderGuideProgress,
      TextView genderGuideRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderGuideBalance = genderGuideBalance;
    this.genderGuideClose = genderGuideClose;
    this.genderGuideConfirm = genderGuideConfirm;
    this.genderGuidePrice = genderGuidePrice;
    this.genderGuideProgress = genderGuideProgress;
    this.genderGuideRetry = genderGuideRetry;
  }

  @NonNull
  public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource id decides which concrete binding the library builds. A wrong id would
    // return a different type and fail the generic cast.
    return ViewDataBinding.<DialogFemaleGenderCGuideBinding>inflateInternal(inflater, R.layout.dialog_female_gender_c_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the dialog root goes.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from dialog_female_gender_c_guide, because the result is cast to this type.
   */
  public static DialogFemaleGenderCGuideBinding bind(@NonNull View view) {
    return (DialogFemaleGenderCGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_female_gender_c_guide);
  }
}
