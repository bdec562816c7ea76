/*
 * Gives typed access to the fragment_fairy_board_video_preview layout, which has no exposed view
 * fields or variables. Static inflate and bind helpers create the binding with the default binding
 * component, and construction is done by the concrete subclass.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class FragmentFairyBoardVideoPreviewBinding extends ViewDataBinding {
  /**
   * Adds no state and forwards all arguments to the parent.
   */
  protected FragmentFairyBoardVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFairyBoardVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFairyBoardVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFairyBoardVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the binding for a view already inflated from this layout and casts it.
   */
  public static FragmentFairyBoardVideoPreviewBinding bind(@NonNull View view) {
    return (FragmentFairyBoardVideoPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fairy_board_video_preview);
  }
}
