/*
 * Declares the base binding for the fragment_video_match layout. It holds four public view fields
 * set once by the constructor and a bindable RandomMatchViewModel slot. Its static helpers inflate
 * the layout or bind an existing view through the default binding component. Subclasses supply
 * setVm, and getVm returns whatever was last stored.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.live.random.RandomMatchViewModel;

public abstract class FragmentVideoMatchBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included layout_random_limit layout, not a View; the views inside
   * that include are reached through it.
   */
  @NonNull
  public final LayoutRandomLimitBinding layoutRandomLimit;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView viewTips;

  /**
   * Written by the subclass's setVm and read back by getVm; null until a model is set.
   */
  @Bindable
  protected RandomMatchViewModel mVm;

  protected FragmentVideoMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRandomLimitBinding layoutRandomLimit,
      FrameLayout rootView,
      ShimmerFrameLayout shimmerViewContainer,
      TextView viewTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRandomLimit = layoutRandomLimit;
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.viewTips = viewTips;
  }

  public abstract void setVm(@Nullable RandomMatchViewModel vm);

  @Nullable
  public RandomMatchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentVideoMatchBinding>inflateInternal(inflater, R.layout.fragment_video_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached to any container.
    return inflate(inflater, null, false);
  }

  public static FragmentVideoMatchBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_video_match, because bind uses that layout id
    // to choose the binding class before the cast.
    return (FragmentVideoMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video_match);
  }
}
