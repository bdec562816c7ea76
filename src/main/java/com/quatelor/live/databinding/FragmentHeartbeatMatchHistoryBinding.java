/*
 * Holds the tab strip and pager of fragment_heartbeat_match_history and a slot for a
 * MatchHistoryViewModel. Static inflate and bind methods produce the concrete binding for that
 * layout. The subclass implements setVm, and getVm reads back what it stored.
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
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.match.history.MatchHistoryViewModel;

public abstract class FragmentHeartbeatMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout liveTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until setVm stores a value; getVm returns it unchanged.
   */
  @Bindable
  protected MatchHistoryViewModel mVm;

  protected FragmentHeartbeatMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout liveTab,
      ViewPager viewPager) {
    // The concrete subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveTab = liveTab;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable MatchHistoryViewModel vm);

  @Nullable
  public MatchHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHeartbeatMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot decides whether the tree is added
    // to root.
    return ViewDataBinding.<FragmentHeartbeatMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_heartbeat_match_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeartbeatMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentHeartbeatMatchHistoryBinding bind(@NonNull View view) {
    // Casts the base bind result for this layout id to this type.
    return (FragmentHeartbeatMatchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_heartbeat_match_history);
  }
}
