/*
 * Gives typed access to the dialog_message_delete layout through two TextViews, tvCancel and
 * tvDelete. The concrete subclass finds both views in the inflated tree and passes them to the
 * constructor, which stores them in final fields. Instances come only from the static inflate or
 * bind methods, which both use the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogMessageDeleteBinding extends ViewDataBinding {
  /**
   * Field names are camel case, while the layout ids are tv_cancel and tv_delete. Look up the
   * views in XML by those ids.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  /**
   * Receives the views in the order tvCancel, then tvDelete. This differs from their slot order in
   * the subclass.
   */
  protected DialogMessageDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_message_delete and wraps it. With attachToRoot false, the view stays
    // detached from root.
    return ViewDataBinding.<DialogMessageDeleteBinding>inflateInternal(inflater, R.layout.dialog_message_delete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static DialogMessageDeleteBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout. The layout id selects the class.
    return (DialogMessageDeleteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_message_delete);
  }
}
