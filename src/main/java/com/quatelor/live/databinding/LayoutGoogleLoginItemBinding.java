/*
 * Gives callers typed ways to inflate the Google login item layout or wrap a view already inflated
 * from it, with no view fields. Each path passes R.layout.layout_google_login_item and the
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

public abstract class LayoutGoogleLoginItemBinding extends ViewDataBinding {
  protected LayoutGoogleLoginItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutGoogleLoginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only takes root's layout parameters.
    return ViewDataBinding.<LayoutGoogleLoginItemBinding>inflateInternal(inflater, R.layout.layout_google_login_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGoogleLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the view detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static LayoutGoogleLoginItemBinding bind(@NonNull View view) {
    // The layout ID is passed so the view is checked against this layout before the result is
    // cast.
    return (LayoutGoogleLoginItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_google_login_item);
  }
}
