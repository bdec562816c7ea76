/*
 * Exposes the three views of the item_speak_language row, a CheckBox and two TextViews, as final
 * fields, with no data variables. Either inflate overload builds a new tree and bind wraps an
 * existing one through the library's default component. ItemSpeakLanguageBindingImpl maps the
 * views and passes them in.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemSpeakLanguageBinding extends ViewDataBinding {
  /**
   * A CheckBox, so each row's selection is toggled on its own rather than grouped.
   */
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  /**
   * Arguments follow field-name order; the subclass picks each one by its mapped slot.
   */
  protected ItemSpeakLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelected,
      TextView tvName,
      TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @NonNull
  public static ItemSpeakLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if non-null, only supplies layout parameters.
    return ViewDataBinding.<ItemSpeakLanguageBinding>inflateInternal(inflater, R.layout.item_speak_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpeakLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout parameters unresolved, so the caller must attach the view.
    return inflate(inflater, null, false);
  }

  public static ItemSpeakLanguageBinding bind(@NonNull View view) {
    // The cast holds only when the library maps the view to this layout's binding.
    return (ItemSpeakLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_speak_language);
  }
}
