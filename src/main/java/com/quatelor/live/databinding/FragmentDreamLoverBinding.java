/*
 * Declares the binding for fragment_dream_lover, exposing a SmartTabLayout, a status bar view and
 * a BlockEventViewPager, plus a DreamLoverViewModel slot. The subclass supplies the three views in
 * the constructor's parameter order, even where that differs from their mapping slots. Callers
 * read the views directly and set the view model through setVm. The static inflate and bind
 * methods route through the data binding library's default component and cast the result.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.dreamlover.DreamLoverViewModel;
import com.quatelor.live.ui.widget.BlockEventViewPager;

public abstract class FragmentDreamLoverBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout liveTab;

  /**
   * Kept as a plain View, so any widget type carrying this ID is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final BlockEventViewPager viewPager;

  /**
   * Null until setVm is called; getVm hands back the stored reference unchanged.
   */
  @Bindable
  protected DreamLoverViewModel mVm;

  /**
   * Parameters are in alphabetical order (liveTab, statusBarView, viewPager), not in slot order,
   * so the subclass passes bindings[2], bindings[1], bindings[3].
   */
  protected FragmentDreamLoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout liveTab,
      View statusBarView,
      BlockEventViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveTab = liveTab;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  /**
   * The subclass's implementation only assigns mVm.
   */
  public abstract void setVm(@Nullable DreamLoverViewModel vm);

  @Nullable
  public DreamLoverViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated root to the parent; false uses the parent only for
    // layout parameters.
    return ViewDataBinding.<FragmentDreamLoverBinding>inflateInternal(inflater, R.layout.fragment_dream_lover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached with its layout_* attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  public static FragmentDreamLoverBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_dream_lover.
    return (FragmentDreamLoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dream_lover);
  }
}
