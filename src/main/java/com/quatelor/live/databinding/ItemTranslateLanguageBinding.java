/*
 * Exposes the three views of the item_translate_language row, a RadioButton and two TextViews, as
 * final fields, with no data variables. Either inflate overload builds a new tree and bind wraps
 * an existing one through the library's default component. ItemTranslateLanguageBindingImpl maps
 * the views and passes them in.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemTranslateLanguageBinding extends ViewDataBinding {
  /**
   * A RadioButton rather than a CheckBox; checking it does not clear other rows, since each row is
   * a separate view tree.
   */
  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  /**
   * Arguments follow field-name order; the subclass picks each one by its mapped slot.
   */
  protected ItemTranslateLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSelected,
      TextView tvName,
      TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelected = rbSelected;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @NonNull
  public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if non-null, only supplies layout parameters.
    return ViewDataBinding.<ItemTranslateLanguageBinding>inflateInternal(inflater, R.layout.item_translate_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout parameters unresolved, so the caller must attach the view.
    return inflate(inflater, null, false);
  }

  public static ItemTranslateLanguageBinding bind(@NonNull View view) {
    // The cast holds only when the library maps the view to this layout's binding.
    return (ItemTranslateLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_translate_language);
  }
}
