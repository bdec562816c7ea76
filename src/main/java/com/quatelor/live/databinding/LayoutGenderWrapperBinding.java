/*
 * Gives callers typed access to the gender picker layout's container, icon, Lottie animation,
 * title and description views, plus ways to inflate it or wrap a view already inflated from it.
 * The five view fields are final and filled once by the subclass constructor. Every entry point
 * passes R.layout.layout_gender_wrapper and the app-wide default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;

public abstract class LayoutGenderWrapperBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout genderSexContainer;

  @NonNull
  public final TextView genderWrapperSexDes;

  @NonNull
  public final ImageView genderWrapperSexIv;

  @NonNull
  public final TextView genderWrapperSexTitle;

  /**
   * The subclass passes the views in this order; swapping the two TextView arguments would still
   * compile but would exchange the title and description fields.
   */
  protected LayoutGenderWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      LinearLayout genderSexContainer,
      TextView genderWrapperSexDes,
      ImageView genderWrapperSexIv,
      TextView genderWrapperSexTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.genderSexContainer = genderSexContainer;
    this.genderWrapperSexDes = genderWrapperSexDes;
    this.genderWrapperSexIv = genderWrapperSexIv;
    this.genderWrapperSexTitle = genderWrapperSexTitle;
  }

  @NonNull
  public static LayoutGenderWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the view or only supplies layout parameters.
    return ViewDataBinding.<LayoutGenderWrapperBinding>inflateInternal(inflater, R.layout.layout_gender_wrapper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGenderWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutGenderWrapperBinding bind(@NonNull View view) {
    // The layout ID is passed so the view is checked against this layout before the result is
    // cast.
    return (LayoutGenderWrapperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_gender_wrapper);
  }
}
