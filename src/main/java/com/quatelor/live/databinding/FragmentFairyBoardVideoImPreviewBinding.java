/*
 * Gives typed access to the fragment_fairy_board_video_im_preview layout, which exposes no view
 * fields and no variables. Static inflate and bind helpers build the binding with the default
 * binding component, and the concrete subclass does the actual construction.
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

public abstract class FragmentFairyBoardVideoImPreviewBinding extends ViewDataBinding {
  /**
   * Holds nothing of its own; all three arguments go straight to the parent.
   */
  protected FragmentFairyBoardVideoImPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFairyBoardVideoImPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFairyBoardVideoImPreviewBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_im_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFairyBoardVideoImPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding for a view already inflated from this layout and casts the result.
   */
  public static FragmentFairyBoardVideoImPreviewBinding bind(@NonNull View view) {
    return (FragmentFairyBoardVideoImPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fairy_board_video_im_preview);
  }
}
