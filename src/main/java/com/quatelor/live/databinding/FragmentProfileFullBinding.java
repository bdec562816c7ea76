/*
 * Base binding for the full-screen profile pager layout. It exposes the pager, close button and
 * index label as final fields, each set once by a subclass constructor. Its static inflate and
 * bind methods obtain an instance through the library with the default binding component.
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
import androidx.viewpager.widget.ViewPager;
import com.quatelor.live.R;

public abstract class FragmentProfileFullBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager fullPager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIndex;

  protected FragmentProfileFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager fullPager,
      ImageView ivClose,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullPager = fullPager;
    this.ivClose = ivClose;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentProfileFullBinding>inflateInternal(inflater, R.layout.fragment_profile_full, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileFullBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_profile_full; the result is cast to this
    // type.
    return (FragmentProfileFullBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_full);
  }
}
