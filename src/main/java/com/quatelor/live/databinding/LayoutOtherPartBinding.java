/*
 * Base binding for the other-part layout, exposing six LinearLayouts and six TextViews, one of
 * each for bio, birthday, country, gender, interests and nickname. The static inflate overloads
 * and bind resolve R.layout.layout_other_part through the default binding component. A subclass
 * maps the views and passes them to the constructor, which only stores them.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class LayoutOtherPartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBio;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llInterests;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvNickname;

  /**
   * All six LinearLayouts come first and then all six TextViews, each group in field name order,
   * so a subclass must pass them in that sequence.
   */
  protected LayoutOtherPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBio,
      LinearLayout llBirthday,
      LinearLayout llCountry,
      LinearLayout llGender,
      LinearLayout llInterests,
      LinearLayout llNickname,
      TextView tvBio,
      TextView tvBirthday,
      TextView tvCountry,
      TextView tvGender,
      TextView tvInterests,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBio = llBio;
    this.llBirthday = llBirthday;
    this.llCountry = llCountry;
    this.llGender = llGender;
    this.llInterests = llInterests;
    this.llNickname = llNickname;
    this.tvBio = tvBio;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvGender = tvGender;
    this.tvInterests = tvInterests;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static LayoutOtherPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutOtherPartBinding>inflateInternal(inflater, R.layout.layout_other_part, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtherPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false leave the root for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static LayoutOtherPartBinding bind(@NonNull View view) {
    // The layout id selects the binding to build for view, and the result is cast to this type.
    return (LayoutOtherPartBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_other_part);
  }
}
