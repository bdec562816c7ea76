/*
 * Creates a holder for the item_fairy_board_style_video layout, which exposes no child views. The
 * holder is obtained by inflating the layout or by wrapping an existing view through the data
 * binding library.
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

public abstract class ItemFairyBoardStyleVideoBinding extends ViewDataBinding {
  /**
   * There are no view fields, so this only forwards the component, root and observed-field count.
   */
  protected ItemFairyBoardStyleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFairyBoardStyleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFairyBoardStyleVideoBinding>inflateInternal(inflater, R.layout.item_fairy_board_style_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFairyBoardStyleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  public static ItemFairyBoardStyleVideoBinding bind(@NonNull View view) {
    // Casts the library's base binding for a view inflated from this layout.
    return (ItemFairyBoardStyleVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fairy_board_style_video);
  }
}
