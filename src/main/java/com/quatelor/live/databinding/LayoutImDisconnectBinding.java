/*
 * Base binding for the IM disconnect layout, with no exposed child views. Its static inflate and
 * bind methods load or wrap R.layout.layout_im_disconnect using the default binding component.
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

public abstract class LayoutImDisconnectBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since this layout contributes no view fields.
   */
  protected LayoutImDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutImDisconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutImDisconnectBinding>inflateInternal(inflater, R.layout.layout_im_disconnect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static LayoutImDisconnectBinding bind(@NonNull View view) {
    // Uses the layout id to create the binding for view, then casts it.
    return (LayoutImDisconnectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_im_disconnect);
  }
}
