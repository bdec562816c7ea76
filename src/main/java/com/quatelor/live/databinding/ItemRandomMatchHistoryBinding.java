/*
 * Exposes the eleven views of the item_random_match_history row as final fields, with no data
 * variables. Either inflate overload builds a new view tree and bind wraps an existing one; all
 * three use the library's default binding component. ItemRandomMatchHistoryBindingImpl finds the
 * views and passes them to the constructor.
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
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;

public abstract class ItemRandomMatchHistoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, so the binding keeps the same view objects for its
   * life.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivReport;

  /**
   * Declared as a LottieAnimationView, not an ImageView, so callers get that widget's animation
   * methods directly.
   */
  @NonNull
  public final LottieAnimationView ivVideoCall;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Only a subclass calls this; arguments follow field-name order, not layout slot order.
   */
  protected ItemRandomMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivCountry,
      ImageView ivDelete,
      ImageView ivFlag,
      ImageView ivOnline,
      ImageView ivReport,
      LottieAnimationView ivVideoCall,
      TextView tvAge,
      TextView tvCountry,
      TextView tvDate,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivDelete = ivDelete;
    this.ivFlag = ivFlag;
    this.ivOnline = ivOnline;
    this.ivReport = ivReport;
    this.ivVideoCall = ivVideoCall;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root, if non-null, only supplies layout parameters and the row
    // stays detached.
    return ViewDataBinding.<ItemRandomMatchHistoryBinding>inflateInternal(inflater, R.layout.item_random_match_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row's layout parameters unresolved, so the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  public static ItemRandomMatchHistoryBinding bind(@NonNull View view) {
    // The cast succeeds only when the library maps the view to this layout's binding.
    return (ItemRandomMatchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_random_match_history);
  }
}
