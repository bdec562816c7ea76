/*
 * Exposes the nine id'd views of the fragment_friends layout as final fields, along with a
 * bindable FriendsViewModel slot. A subclass looks the views up, passes them to the constructor
 * and implements setVm, while getVm reads the same protected field. Static inflate and bind
 * helpers build the binding with the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.quatelor.live.module.friend.FriendsViewModel;

public abstract class FragmentFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout loadingAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvRefresh;

  @Bindable
  protected FriendsViewModel mVm;

  /**
   * Parameters come in alphabetical order of the field names, so a subclass must pass its mapped
   * views in that order rather than layout order.
   */
  protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView,
      ImageView ivBack,
      LinearLayout loadingAnim,
      RecyclerView recyclerView,
      CommonRefreshLayout refreshLayout,
      View statusBarView,
      TextView tvEmptyContent,
      TextView tvEmptyTitle,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.loadingAnim = loadingAnim;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Left to the subclass, which decides whether setting the model also schedules a rebind.
   */
  public abstract void setVm(@Nullable FriendsViewModel vm);

  @Nullable
  public FriendsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding for a view already inflated from fragment_friends, then casts it.
   */
  public static FragmentFriendsBinding bind(@NonNull View view) {
    return (FragmentFriendsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_friends);
  }
}
