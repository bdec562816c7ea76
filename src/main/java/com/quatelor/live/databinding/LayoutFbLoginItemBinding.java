/*
 * Gives callers typed ways to inflate the Facebook login item layout or wrap a view already
 * inflated from it, and exposes its LoginButton as a field. Every entry point passes
 * R.layout.layout_fb_login_item and the app-wide default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.login.widget.LoginButton;
import com.quatelor.live.R;

public abstract class LayoutFbLoginItemBinding extends ViewDataBinding {
  @NonNull
  public final LoginButton lbFacebook;

  protected LayoutFbLoginItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton lbFacebook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbFacebook = lbFacebook;
  }

  @NonNull
  public static LayoutFbLoginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only applies root's layout parameters.
    return ViewDataBinding.<LayoutFbLoginItemBinding>inflateInternal(inflater, R.layout.layout_fb_login_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFbLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return the view detached.
    return inflate(inflater, null, false);
  }

  public static LayoutFbLoginItemBinding bind(@NonNull View view) {
    // The view is checked against this layout's ID before the result is cast.
    return (LayoutFbLoginItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_fb_login_item);
  }
}
