/*
 * Wraps the dialog_evaluation layout, giving callers its text input, close icon, rating bar and
 * submit text as named final fields. The static factories either inflate the layout or adopt an
 * existing view, each using the library's default component. The concrete subclass supplies the
 * view references through the protected constructor after it maps them out of the tree.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters come in name order, not in layout order, so the subclass has to pick each one from
   * the matching slot.
   */
  protected DialogEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ImageView ivClose,
      RatingBar ratingBar,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. The binding is returned in
    // either case.
    return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, R.layout.dialog_evaluation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * This only works on a view inflated from dialog_evaluation.
   */
  public static DialogEvaluationBinding bind(@NonNull View view) {
    return (DialogEvaluationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_evaluation);
  }
}
