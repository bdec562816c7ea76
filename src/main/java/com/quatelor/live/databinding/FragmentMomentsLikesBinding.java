/*
 * Binding type for fragment_moments_likes with no view fields. It offers only inflate and bind
 * factories that pass this layout id through the default binding component, so nothing beyond the
 * root view is exposed.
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

public abstract class FragmentMomentsLikesBinding extends ViewDataBinding {
  /**
   * There are no views to store, so the constructor only forwards to the base class.
   */
  protected FragmentMomentsLikesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMomentsLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is added to it.
    return ViewDataBinding.<FragmentMomentsLikesBinding>inflateInternal(inflater, R.layout.fragment_moments_likes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentsLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with no attach returns a detached tree.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentsLikesBinding bind(@NonNull View view) {
    // Attaches to an existing fragment_moments_likes tree and casts the result to this type.
    return (FragmentMomentsLikesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_moments_likes);
  }
}
