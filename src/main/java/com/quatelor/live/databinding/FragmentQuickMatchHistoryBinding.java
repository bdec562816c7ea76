/*
 * Holds typed references to the views with ids in the fragment_quick_match_history layout: an
 * ImageView, a SmartTabLayout, a plain View and an RtlViewPager. It declares no view-model
 * variable, so beyond the stored views it offers only the static inflate and bind factories. Each
 * factory passes R.layout.fragment_quick_match_history to the data binding library.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quatelor.live.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentQuickMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartTabLayout liveTab;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * FragmentQuickMatchHistoryBindingImpl calls this with entries taken from its mapped bindings
   * array. The argument order here must match the array slots it casts.
   */
  public FragmentQuickMatchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SmartTabLayout liveTab, View statusBarView,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.liveTab = liveTab;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the layout is added to root, and the
    // binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_quick_match_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to the view hierarchy.
    return ViewDataBinding.<FragmentQuickMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_quick_match_history, null, false, component);
  }

  public static FragmentQuickMatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickMatchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_quick_match_history.
    return (FragmentQuickMatchHistoryBinding)bind(component, view, R.layout.fragment_quick_match_history);
  }
}
