/*
 * Wraps the dialog_gender_guide_match layout, exposing eight views by name: balance, price and
 * retry texts, confirm, female and male choice texts, a close icon and a progress bar. The static
 * factories inflate the layout or bind an existing view through the library's default component.
 * The concrete subclass maps the views out of the tree and hands them to the protected constructor
 * in alphabetical field order. The class holds no variables or view model, only these fixed view
 * references.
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

public abstract class DialogGenderGuideMatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView genderGuideBalance;

  @NonNull
  public final ImageView genderGuideClose;

  @NonNull
  public final TextView genderGuideConfirm;

  @NonNull
  public final TextView genderGuideFemale;

  @NonNull
  public final TextView genderGuideMale;

  @NonNull
  public final TextView genderGuidePrice;

  @NonNull
  public final ProgressBar genderGuideProgress;

  @NonNull
  public final TextView genderGuideRetry;

  /**
   * Every parameter except genderGuideClose and genderGuideProgress is a TextView. Any two
   * TextView parameters could be swapped without a compile error, so their order has to match the
   * subclass's slot indexes.
   */
  protected DialogGenderGuideMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderGuideBalance,
      ImageView genderGuideClose,
      TextView genderGuideConfirm,
      TextView genderGuideFemale,
      TextView genderGuideMale,
      TextView genderGuidePrice,
      ProgressBar genderGuideProgress,
      TextView genderGuideRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderGuideBalance = genderGuideBalance;
    this.genderGuideClose = genderGuideClose;
    this.genderGuideConfirm = genderGuideConfirm;
    this.genderGuideFemale = genderGuideFemale;
    this.genderGuideMale = genderGuideMale;
    this.genderGuidePrice = genderGuidePrice;
    this.genderGuideProgress = genderGuideProgress;
    this.genderGuideRetry = genderGuideRetry;
  }

  @NonNull
  public static DialogGenderGuideMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal builds the binding from this layout id and the default component.
    return ViewDataBinding.<DialogGenderGuideMatchBinding>inflateInternal(inflater, R.layout.dialog_gender_guide_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGenderGuideMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached, so the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * The view has to be from dialog_gender_guide_match, or the cast fails.
   */
  public static DialogGenderGuideMatchBinding bind(@NonNull View view) {
    return (DialogGenderGuideMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gender_guide_match);
  }
}
