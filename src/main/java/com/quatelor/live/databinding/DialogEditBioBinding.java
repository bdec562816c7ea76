/*
 * Gives typed handles to the edit bio dialog: an EditText input, a title, a count text, and cancel
 * and confirm TextViews. Callers read the input and wire the two text controls themselves, since
 * the binding stores no data. The constructor order matches the slot order used by the subclass.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogEditBioBinding extends ViewDataBinding {
  /**
   * The EditText from bindings slot 1, id et_input.
   */
  @NonNull
  public final EditText etInput;

  /**
   * A TextView from slot 2, id tv_cancel.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * A TextView from slot 3, id tv_confirm.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * From slot 4, id tv_count; this binding does not update it from etInput.
   */
  @NonNull
  public final TextView tvCount;

  /**
   * From slot 5, id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  protected DialogEditBioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_edit_bio with the default component; attachToRoot controls
    // attachment to root.
    return ViewDataBinding.<DialogEditBioBinding>inflateInternal(inflater, R.layout.dialog_edit_bio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view is not attached.
    return inflate(inflater, null, false);
  }

  public static DialogEditBioBinding bind(@NonNull View view) {
    // The cast assumes the view came from dialog_edit_bio.
    return (DialogEditBioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_edit_bio);
  }
}
