/*
 * Wraps the dialog_edit_name layout so callers reach its input field and four text views by name
 * instead of looking them up. The static factories inflate the layout or attach to an already
 * inflated view, always through the data-binding library's default component. The library then
 * builds the concrete subclass, which hands the found views to the protected constructor.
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

public abstract class DialogEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located in the inflated tree. The local field count is passed
   * straight to the base class.
   */
  protected DialogEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the caller has to add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The view must come from dialog_edit_name. The cast assumes the library returns a binding for
   * exactly that layout.
   */
  public static DialogEditNameBinding bind(@NonNull View view) {
    return (DialogEditNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_edit_name);
  }
}
