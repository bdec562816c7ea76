/*
 * Gives typed access to the fragment_gender_filter layout, which has no exposed views or
 * variables. Static inflate and bind helpers create it with the default binding component, and the
 * concrete subclass builds the instance.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class FragmentGenderFilterBinding extends ViewDataBinding {
  /**
   * Keeps no state and passes everything to the parent.
   */
  protected FragmentGenderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGenderFilterBinding>inflateInternal(inflater, R.layout.fragment_gender_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the binding for an existing view of this layout and casts the result.
   */
  public static FragmentGenderFilterBinding bind(@NonNull View view) {
    return (FragmentGenderFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gender_filter);
  }
}
