/*
 * Gives typed handles to the bottom web dialog's close icon and web view. Callers inflate the
 * layout through the static methods or wrap a view already inflated from it, and the concrete
 * subclass fills both fields from its mapped view array.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogBaseBottomWebDialogBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 1, the view with id iv_close.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from slot 2, the view with id web_view; being final, it keeps referring to the view
   * inflated along with this binding.
   */
  @NonNull
  public final WebView webView;

  protected DialogBaseBottomWebDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @NonNull
  public static DialogBaseBottomWebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_base_bottom_web_dialog with the default component; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<DialogBaseBottomWebDialogBinding>inflateInternal(inflater, R.layout.dialog_base_bottom_web_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaseBottomWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached.
    return inflate(inflater, null, false);
  }

  public static DialogBaseBottomWebDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the cast assumes it came from that layout.
    return (DialogBaseBottomWebDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_base_bottom_web_dialog);
  }
}
