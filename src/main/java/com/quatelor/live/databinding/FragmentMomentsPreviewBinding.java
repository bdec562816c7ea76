/*
 * Binding type for fragment_moments_preview that exposes no views. Its inflate and bind factories
 * pass this layout id through the default binding component and return the binding for the whole
 * tree.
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

public abstract class FragmentMomentsPreviewBinding extends ViewDataBinding {
  /**
   * There are no views to keep, so the constructor only forwards to the base class.
   */
  protected FragmentMomentsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMomentsPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is added to it.
    return ViewDataBinding.<FragmentMomentsPreviewBinding>inflateInternal(inflater, R.layout.fragment_moments_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with no attach returns a detached tree.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentsPreviewBinding bind(@NonNull View view) {
    // Attaches to an existing tree of this layout and casts the binding to this type.
    return (FragmentMomentsPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_moments_preview);
  }
}
