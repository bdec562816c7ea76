/*
 * Gives typed access to the three views of fragment_quick_match_history_like, a TextView, a
 * LinearLayout and a RecyclerView, plus the QuickMatchLikeViewModel bound to them. Setting the
 * view model is left to a concrete subclass through setVm. The static inflate and bind factories
 * route to the data binding library with R.layout.fragment_quick_match_history_like and cast the
 * result to this type.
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
import com.quatelor.live.module.match.history.QuickMatchLikeViewModel;

public abstract class FragmentQuickMatchHistoryLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public QuickMatchLikeViewModel mVm;

  /**
   * Stores each view argument unchanged. The three have different types, so a misordered call
   * fails to compile.
   */
  public FragmentQuickMatchHistoryLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnStart, LinearLayout emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so a subclass decides how the view model is stored and applied. null is a permitted
   * argument.
   */
  public abstract void setVm(@Nullable QuickMatchLikeViewModel vm);

  @Nullable
  public QuickMatchLikeViewModel getVm() {
    // Returns the field as it stands, without triggering any rebind.
    return mVm;
  }

  @NonNull
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickMatchHistoryLikeBinding>inflateInternal(inflater, R.layout.fragment_quick_match_history_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach getRoot().
    return ViewDataBinding.<FragmentQuickMatchHistoryLikeBinding>inflateInternal(inflater, R.layout.fragment_quick_match_history_like, null, false, component);
  }

  public static FragmentQuickMatchHistoryLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickMatchHistoryLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from fragment_quick_match_history_like.
    return (FragmentQuickMatchHistoryLikeBinding)bind(component, view, R.layout.fragment_quick_match_history_like);
  }
}
