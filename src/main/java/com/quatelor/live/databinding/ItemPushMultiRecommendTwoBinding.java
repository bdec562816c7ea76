/*
 * Gives the item_push_multi_recommend_two layout its abstract binding type and static factories.
 * No child views are exposed as fields, so getRoot is the only access to the layout.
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

public abstract class ItemPushMultiRecommendTwoBinding extends ViewDataBinding {
  protected ItemPushMultiRecommendTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPushMultiRecommendTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, root only supplies layout parameters for
    // the new view.
    return ViewDataBinding.<ItemPushMultiRecommendTwoBinding>inflateInternal(inflater, R.layout.item_push_multi_recommend_two, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPushMultiRecommendTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPushMultiRecommendTwoBinding bind(@NonNull View view) {
    // Returns a binding for an existing view instead of inflating one.
    return (ItemPushMultiRecommendTwoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_push_multi_recommend_two);
  }
}
