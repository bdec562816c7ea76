/*
 * Exposes three id'd views of the fragment_heart_beat_like layout (btnStart, emptyView and
 * recyclerView) as final fields, plus a bindable HeartBeatLikeViewModel slot. A subclass supplies
 * the looked-up views and implements setVm, and getVm returns the stored model. Static helpers
 * inflate the layout or bind an existing view through the default binding component.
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
import com.quatelor.live.module.match.history.HeartBeatLikeViewModel;

public abstract class FragmentHeartBeatLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HeartBeatLikeViewModel mVm;

  /**
   * The three views arrive in the order btnStart, emptyView, recyclerView, which the subclass must
   * follow.
   */
  protected FragmentHeartBeatLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart,
      LinearLayout emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass decides whether storing the model also triggers a rebind.
   */
  public abstract void setVm(@Nullable HeartBeatLikeViewModel vm);

  @Nullable
  public HeartBeatLikeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHeartBeatLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHeartBeatLikeBinding>inflateInternal(inflater, R.layout.fragment_heart_beat_like, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeartBeatLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding for a view already inflated from this layout and casts it.
   */
  public static FragmentHeartBeatLikeBinding bind(@NonNull View view) {
    return (FragmentHeartBeatLikeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_heart_beat_like);
  }
}
