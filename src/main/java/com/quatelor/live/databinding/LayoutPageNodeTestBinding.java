/*
 * Exposes the single TextView of layout_page_node_test and offers three ways to get the binding:
 * inflate fresh with a parent, inflate fresh without one, or wrap a view already inflated from
 * that layout.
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

public abstract class LayoutPageNodeTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPageNode;

  protected LayoutPageNodeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPageNode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPageNode = tvPageNode;
  }

  @NonNull
  public static LayoutPageNodeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutPageNodeTestBinding>inflateInternal(inflater, R.layout.layout_page_node_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPageNodeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, so the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  public static LayoutPageNodeTestBinding bind(@NonNull View view) {
    // The cast holds only when the view came from layout_page_node_test, since the layout id picks
    // which binding is built.
    return (LayoutPageNodeTestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_page_node_test);
  }
}
