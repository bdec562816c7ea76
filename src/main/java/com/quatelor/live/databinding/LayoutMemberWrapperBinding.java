/*
 * Base binding for the member wrapper layout, exposing a privilege icon and its title and
 * description text views as public final fields. Static inflate and bind methods resolve
 * R.layout.layout_member_wrapper through the default binding component. The constructor stores the
 * views supplied by the subclass.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class LayoutMemberWrapperBinding extends ViewDataBinding {
  @NonNull
  public final TextView privilegeDesTv;

  @NonNull
  public final ImageView privilegeIv;

  @NonNull
  public final TextView privilegeTitleTv;

  /**
   * Parameters run in field name order, with the description first and the icon second.
   */
  protected LayoutMemberWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privilegeDesTv,
      ImageView privilegeIv,
      TextView privilegeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privilegeDesTv = privilegeDesTv;
    this.privilegeIv = privilegeIv;
    this.privilegeTitleTv = privilegeTitleTv;
  }

  @NonNull
  public static LayoutMemberWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutMemberWrapperBinding>inflateInternal(inflater, R.layout.layout_member_wrapper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMemberWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static LayoutMemberWrapperBinding bind(@NonNull View view) {
    // Builds the binding for view under this layout id and casts it.
    return (LayoutMemberWrapperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_member_wrapper);
  }
}
