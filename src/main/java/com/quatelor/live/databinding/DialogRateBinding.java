/*
 * Gives typed access to the dialog_rate layout, exposing its close image, rating bar and submit
 * text as final fields. The subclass fills these fields from the mapped views. The static methods
 * return the binding, either freshly inflated or attached to an existing root. No variables are
 * declared, so callers read the rating and set listeners on the views directly.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvSubmit;

  protected DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RatingBar ratingBar,
      TextView tvSubmit) {
    // Only after super returns are the three view fields assigned, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_rate and returns its binding; attachToRoot is passed through unchanged.
    return ViewDataBinding.<DialogRateBinding>inflateInternal(inflater, R.layout.dialog_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so no layout params are applied and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  public static DialogRateBinding bind(@NonNull View view) {
    // The view must be the root of dialog_rate; the default component matches the one inflate
    // uses.
    return (DialogRateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rate);
  }
}
