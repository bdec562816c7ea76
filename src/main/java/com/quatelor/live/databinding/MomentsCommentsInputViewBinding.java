/*
 * Typed access to the moments_comments_input_view layout through ViewDataBinding. The two inflate
 * methods create a fresh view tree with its binding, while bind wraps an existing view, and all
 * three take DataBindingUtil's default component.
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

public abstract class MomentsCommentsInputViewBinding extends ViewDataBinding {
  protected MomentsCommentsInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MomentsCommentsInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still provides layout params without adding the
    // view.
    return ViewDataBinding.<MomentsCommentsInputViewBinding>inflateInternal(inflater, R.layout.moments_comments_input_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentsCommentsInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MomentsCommentsInputViewBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from moments_comments_input_view.
    return (MomentsCommentsInputViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.moments_comments_input_view);
  }
}
