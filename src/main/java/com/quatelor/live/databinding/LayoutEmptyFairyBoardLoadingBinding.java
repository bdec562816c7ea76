/*
 * Gives callers typed ways to inflate the empty fairy-board loading layout or wrap a view already
 * inflated from it. Each path uses R.layout.layout_empty_fairy_board_loading together with the
 * app-wide default binding component.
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

public abstract class LayoutEmptyFairyBoardLoadingBinding extends ViewDataBinding {
  protected LayoutEmptyFairyBoardLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only sized by its layout
    // parameters.
    return ViewDataBinding.<LayoutEmptyFairyBoardLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_fairy_board_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view comes back detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyFairyBoardLoadingBinding bind(@NonNull View view) {
    // The layout ID is passed so the view is checked against this layout before the cast.
    return (LayoutEmptyFairyBoardLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty_fairy_board_loading);
  }
}
