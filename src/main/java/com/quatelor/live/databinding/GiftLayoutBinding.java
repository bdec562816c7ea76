/*
 * Base binding for the gift_layout layout: it exposes no view fields or variables and only passes
 * construction on to ViewDataBinding. The static inflate overloads and bind obtain an instance
 * through the default binding component. The single-argument inflate uses a null parent and no
 * attachment.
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

public abstract class GiftLayoutBinding extends ViewDataBinding {
  protected GiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GiftLayoutBinding>inflateInternal(inflater, R.layout.gift_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GiftLayoutBinding bind(@NonNull View view) {
    // bind casts its result to this type, so the view must have been inflated from gift_layout.
    return (GiftLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gift_layout);
  }
}
