/*
 * Gives typed access to the three views of fragment_random_match_history, a TextView, a
 * LinearLayout and a RecyclerView, together with the RandomMatchHistoryViewModel bound to them. A
 * concrete subclass supplies setVm, and getVm reads back mVm. The static inflate and bind
 * overloads hand R.layout.fragment_random_match_history to the data binding library and cast what
 * comes back to this class.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.quatelor.live.module.match.history.RandomMatchHistoryViewModel;

public abstract class FragmentRandomMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RandomMatchHistoryViewModel mVm;

  /**
   * Each view argument goes unchanged into the field of the same name; the differing types keep a
   * misordered call from compiling.
   */
  public FragmentRandomMatchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnStart, LinearLayout emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable RandomMatchHistoryViewModel vm);

  @Nullable
  public RandomMatchHistoryViewModel getVm() {
    // Reads the field directly; no binding work happens here.
    return mVm;
  }

  @NonNull
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root, yet the binding, not the parent, is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRandomMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_random_match_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller places getRoot() in the hierarchy.
    return ViewDataBinding.<FragmentRandomMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_random_match_history, null, false, component);
  }

  public static FragmentRandomMatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRandomMatchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only when the view was inflated from fragment_random_match_history, so that the
    // cast fits.
    return (FragmentRandomMatchHistoryBinding)bind(component, view, R.layout.fragment_random_match_history);
  }
}
