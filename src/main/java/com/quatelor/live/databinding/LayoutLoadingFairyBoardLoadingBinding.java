/*
 * Base binding for the fairy board loading layout, which exposes no child views. Its static
 * methods inflate R.layout.layout_loading_fairy_board_loading or bind an existing view to it,
 * always through the default binding component.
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

public abstract class LayoutLoadingFairyBoardLoadingBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding, since there are no view fields to store.
   */
  protected LayoutLoadingFairyBoardLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadingFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal receives the layout id, so the returned binding matches this layout.
    return ViewDataBinding.<LayoutLoadingFairyBoardLoadingBinding>inflateInternal(inflater, R.layout.layout_loading_fairy_board_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingFairyBoardLoadingBinding bind(@NonNull View view) {
    return (LayoutLoadingFairyBoardLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_loading_fairy_board_loading);
  }
}
