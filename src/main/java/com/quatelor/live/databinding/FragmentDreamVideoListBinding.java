/*
 * Declares the binding for fragment_dream_video_list, holding one non-null ViewPager2 reference
 * and a DreamVideoListViewModel slot. Its static inflate and bind methods send the layout id and
 * the library's default component to the data binding library and cast the result to this type.
 * The view model is set through the abstract setVm and read back with getVm.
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
import androidx.viewpager2.widget.ViewPager2;
import com.quatelor.live.R;
import com.quatelor.live.module.dreamlover.DreamVideoListViewModel;

public abstract class FragmentDreamVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until an implementation of setVm stores a value; getVm returns it unchanged.
   */
  @Bindable
  protected DreamVideoListViewModel mVm;

  protected FragmentDreamVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The single view reference is fixed at construction and cannot be replaced afterwards.
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable DreamVideoListViewModel vm);

  @Nullable
  public DreamVideoListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDreamVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the parent; false uses the parent only for
    // layout parameters.
    return ViewDataBinding.<FragmentDreamVideoListBinding>inflateInternal(inflater, R.layout.fragment_dream_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDreamVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached and its layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  public static FragmentDreamVideoListBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_dream_video_list.
    return (FragmentDreamVideoListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dream_video_list);
  }
}
