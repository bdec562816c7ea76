/*
 * Declares the binding for fragment_dream_lover_child, exposing a loading LinearLayout, a
 * RecyclerView, a CommonRefreshLayout and a TextView, plus a DreamLoverChildViewModel slot. The
 * concrete subclass fills the view fields once, through the constructor, in parameter order.
 * Callers use the views directly and set the view model with setVm. The static inflate and bind
 * methods reach the data binding library through its default component and cast the result to this
 * type.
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
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.dreamlover.DreamLoverChildViewModel;

public abstract class FragmentDreamLoverChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingAnim;

  /**
   * Only the reference is held; its adapter and layout manager are not set anywhere in this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the CommonRefreshLayout widget, so the view carrying this ID must be of that class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final CommonRefreshLayout refresh;

  @NonNull
  public final TextView tvVipGuide;

  /**
   * Remains null until setVm stores a value; getVm returns the last stored reference.
   */
  @Bindable
  protected DreamLoverChildViewModel mVm;

  /**
   * Parameters are alphabetical (loadingAnim, recyclerView, refresh, tvVipGuide), while the mapped
   * slots are refresh 1, recyclerView 2, loadingAnim 3 and tvVipGuide 4, so the subclass passes
   * the slots in the order 3, 2, 1, 4.
   */
  protected FragmentDreamLoverChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingAnim,
      RecyclerView recyclerView,
      CommonRefreshLayout refresh,
      TextView tvVipGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnim = loadingAnim;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvVipGuide = tvVipGuide;
  }

  /**
   * Implemented in the subclass as a bare assignment to mVm.
   */
  public abstract void setVm(@Nullable DreamLoverChildViewModel vm);

  @Nullable
  public DreamLoverChildViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDreamLoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters; with true the inflated root
    // also becomes its child.
    return ViewDataBinding.<FragmentDreamLoverChildBinding>inflateInternal(inflater, R.layout.fragment_dream_lover_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamLoverChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached root whose layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  public static FragmentDreamLoverChildBinding bind(@NonNull View view) {
    // The cast expects a view that was inflated from fragment_dream_lover_child.
    return (FragmentDreamLoverChildBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dream_lover_child);
  }
}
