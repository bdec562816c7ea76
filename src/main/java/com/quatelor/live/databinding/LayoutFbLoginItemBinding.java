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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFbLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFbLoginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFbLoginItemBinding>inflateInternal(inflater, R.layout.layout_fb_login_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFbLoginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFbLoginItemBinding>inflateInternal(inflater, R.layout.layout_fb_login_item, null, false, component);
  }

  public static LayoutFbLoginItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFbLoginItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFbLoginItemBinding)bind(component, view, R.layout.layout_fb_login_item);
  }
}
