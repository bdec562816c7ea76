/*
 * Declares the binding for fragment_card, exposing eight non-null views and a CardViewModel slot.
 * The concrete subclass maps the views by ID and hands them to the constructor, which keeps them
 * as public final fields for callers to use directly. The view model goes in through setVm and
 * comes back out through getVm. The static inflate and bind methods delegate to the data binding
 * library with its default component and cast the result to this type.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.card.CardViewModel;

public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Declared as a FrameLayout, so the view with this ID in the layout must be one or the
   * subclass's cast fails.
   */
  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPass;

  /**
   * Held as a ProgressBar reference; nothing in this binding changes its visibility.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Null until setVm stores a value; getVm returns exactly what was last set, null included.
   */
  @Bindable
  protected CardViewModel mVm;

  /**
   * Parameters come in alphabetical field order, from actionLayout to tvRefresh, and the subclass
   * passes bindings[1] through bindings[8] in that same sequence.
   */
  protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout,
      FrameLayout cardContainer,
      LinearLayout emptyView,
      ImageView ivLike,
      ImageView ivPass,
      ProgressBar loading,
      TextView tvEmpty,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.cardContainer = cardContainer;
    this.emptyView = emptyView;
    this.ivLike = ivLike;
    this.ivPass = ivPass;
    this.loading = loading;
    this.tvEmpty = tvEmpty;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Implemented by the subclass as a plain assignment to mVm.
   */
  public abstract void setVm(@Nullable CardViewModel vm);

  @Nullable
  public CardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the parent only supplies layout parameters; when true the root is
    // also added to it.
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the returned root is detached and its layout_* attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  public static FragmentCardBinding bind(@NonNull View view) {
    // The cast expects a view that came from fragment_card.
    return (FragmentCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_card);
  }
}
