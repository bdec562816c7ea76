/*
 * Base binding for the heart_match_item layout, exposing no view fields. Its static factories
 * inflate or attach that layout through the default DataBindingComponent and hand back the
 * concrete binding the data binding library builds for it.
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

public abstract class HeartMatchItemBinding extends ViewDataBinding {
  protected HeartMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeartMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HeartMatchItemBinding>inflateInternal(inflater, R.layout.heart_match_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeartMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflated view is returned unparented.
    return inflate(inflater, null, false);
  }

  public static HeartMatchItemBinding bind(@NonNull View view) {
    // The view must already hold heart_match_item; the layout id given here selects which binding
    // is built.
    return (HeartMatchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.heart_match_item);
  }
}
