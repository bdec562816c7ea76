/*
 * Base binding for the heart-match success layout, exposing its two image views and four text
 * views as public final fields. The static inflate overloads and bind resolve
 * R.layout.layout_heart_match_success through the default binding component. The constructor
 * stores the six views its subclass passes in.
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

public abstract class LayoutHeartMatchSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMatched;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * The view parameters follow field name order, so a subclass must pass them in this sequence
   * wherever they sit in the layout.
   */
  protected LayoutHeartMatchSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMatched,
      ImageView ivMe,
      TextView tvContinue,
      TextView tvMessage,
      TextView tvTitle,
      TextView tvVideoCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMatched = ivMatched;
    this.ivMe = ivMe;
    this.tvContinue = tvContinue;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
  }

  @NonNull
  public static LayoutHeartMatchSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutHeartMatchSuccessBinding>inflateInternal(inflater, R.layout.layout_heart_match_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeartMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  public static LayoutHeartMatchSuccessBinding bind(@NonNull View view) {
    // Builds the binding for view under this layout id and casts it to this type.
    return (LayoutHeartMatchSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_heart_match_success);
  }
}
