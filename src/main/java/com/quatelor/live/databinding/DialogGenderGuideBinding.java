/*
 * Wraps the dialog_gender_guide layout: six plain views plus two nested bindings for an included
 * gender-wrapper layout, one labelled female and one male. The class also holds a bindable
 * GenderFilterViewModel that the subclass stores through setViewModel. The static factories
 * inflate the layout or bind an existing view through the library's default component. The
 * concrete subclass maps the views and nested bindings, passes them to the protected constructor,
 * and links the nested bindings so they rebind with this one.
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
import com.quatelor.live.R;
import com.quatelor.live.module.live.filter.GenderFilterViewModel;

public abstract class DialogGenderGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  /**
   * This is a nested binding, not a view, so its own child views are reached through it.
   */
  @NonNull
  public final LayoutGenderWrapperBinding dialogLiveGenderFemale;

  /**
   * This has the same layout as the female wrapper, but occupies a separate slot and holds its own
   * instance.
   */
  @NonNull
  public final LayoutGenderWrapperBinding dialogLiveGenderMale;

  @NonNull
  public final TextView diamondTextTv;

  @NonNull
  public final TextView diamondTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRetry;

  /**
   * Written only by the subclass's setViewModel, and it may be null.
   */
  @Bindable
  protected GenderFilterViewModel mViewModel;

  /**
   * Both wrapper parameters share the type LayoutGenderWrapperBinding. Swapping them would compile
   * fine but exchange the female and male wrappers.
   */
  protected DialogGenderGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView confirmTv,
      LayoutGenderWrapperBinding dialogLiveGenderFemale,
      LayoutGenderWrapperBinding dialogLiveGenderMale,
      TextView diamondTextTv,
      TextView diamondTv,
      ProgressBar progressBar,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.dialogLiveGenderFemale = dialogLiveGenderFemale;
    this.dialogLiveGenderMale = dialogLiveGenderMale;
    this.diamondTextTv = diamondTextTv;
    this.diamondTv = diamondTv;
    this.progressBar = progressBar;
    this.tvRetry = tvRetry;
  }

  /**
   * Implemented in the subclass, which also routes setVariable to this method.
   */
  public abstract void setViewModel(@Nullable GenderFilterViewModel viewModel);

  @Nullable
  public GenderFilterViewModel getViewModel() {
    // Returns whatever was last set, or null if nothing has been set yet.
    return mViewModel;
  }

  @NonNull
  public static DialogGenderGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the concrete class, which creates the two nested wrapper bindings during
    // construction.
    return ViewDataBinding.<DialogGenderGuideBinding>inflateInternal(inflater, R.layout.dialog_gender_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGenderGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGenderGuideBinding bind(@NonNull View view) {
    return (DialogGenderGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gender_guide);
  }
}
