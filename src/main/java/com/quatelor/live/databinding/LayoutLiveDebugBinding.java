/*
 * Base binding for the live debug layout, exposing its single info TextView as a public final
 * field. It provides static inflate and bind entry points for R.layout.layout_live_debug with the
 * default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class LayoutLiveDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  /**
   * Stores the text view the subclass hands in after mapping.
   */
  protected LayoutLiveDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static LayoutLiveDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutLiveDebugBinding>inflateInternal(inflater, R.layout.layout_live_debug, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  public static LayoutLiveDebugBinding bind(@NonNull View view) {
    return (LayoutLiveDebugBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_live_debug);
  }
}
