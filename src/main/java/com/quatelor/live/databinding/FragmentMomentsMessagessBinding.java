/*
 * Holds typed references to the four id-carrying views of the fragment_moments_messagess layout,
 * filled once through the protected constructor. Static factories inflate that layout or attach to
 * a tree already inflated from it, both using the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.R;

public abstract class FragmentMomentsMessagessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameter order is fixed here and differs from the layout's slot order, so a subclass must
   * pass each view to the matching parameter.
   */
  protected FragmentMomentsMessagessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView recyclerView,
      CommonRefreshLayout refreshLayout,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentMomentsMessagessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_moments_messagess with root used for layout parameters. attachToRoot
    // decides whether the tree is added to root.
    return ViewDataBinding.<FragmentMomentsMessagessBinding>inflateInternal(inflater, R.layout.fragment_moments_messagess, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentsMessagessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with no attach gives a detached tree whose root layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentsMessagessBinding bind(@NonNull View view) {
    // Looks up the binding for an existing tree of this layout and casts it to this type.
    return (FragmentMomentsMessagessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_moments_messagess);
  }
}
