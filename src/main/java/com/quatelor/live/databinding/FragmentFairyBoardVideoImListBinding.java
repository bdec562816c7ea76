/*
 * Exposes the four id'd views of the fragment_fairy_board_video_im_list layout (ivBack,
 * recyclerView, refreshLayout and tvEmpty) as final fields, and offers static ways to inflate that
 * layout or bind a view already inflated from it. The concrete subclass looks the views up and
 * hands them to the constructor. Each entry point builds the binding with the default binding
 * component.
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

public abstract class FragmentFairyBoardVideoImListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Receives views already looked up by the subclass; each field is set once here and cannot
   * change afterwards, and _localFieldCount goes straight to the parent.
   */
  protected FragmentFairyBoardVideoImListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentFairyBoardVideoImListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFairyBoardVideoImListBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_im_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFairyBoardVideoImListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding for an existing view using this layout's id, then casts the result to this
   * type.
   */
  public static FragmentFairyBoardVideoImListBinding bind(@NonNull View view) {
    return (FragmentFairyBoardVideoImListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fairy_board_video_im_list);
  }
}
