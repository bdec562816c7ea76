/*
 * Holds the limit-content and unlock TextViews of layout_random_limit. The binding is built by
 * inflating that layout, optionally into a parent, or by wrapping a view already inflated from it.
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

public abstract class LayoutRandomLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLimitContent;

  @NonNull
  public final TextView tvUnlock;

  protected LayoutRandomLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLimitContent,
      TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLimitContent = tvLimitContent;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only borrows its layout params, and a
    // null root gives none.
    return ViewDataBinding.<LayoutRandomLimitBinding>inflateInternal(inflater, R.layout.layout_random_limit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  public static LayoutRandomLimitBinding bind(@NonNull View view) {
    // The view must be the root of layout_random_limit, because this layout id selects the
    // binding.
    return (LayoutRandomLimitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_random_limit);
  }
}
