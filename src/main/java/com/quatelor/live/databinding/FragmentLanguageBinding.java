/*
 * Exposes the back button, the two language rows and their text views from fragment_language, with
 * static inflate and bind helpers. The layout has no bound variable, so these public fields are
 * the only way this type exposes the views.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rowAppLanguage;

  @NonNull
  public final LinearLayout rowSpeakLanguage;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvSpeakLanguage;

  /**
   * Parameters follow field-name order, not layout order, so the subclass passes slots 1, 2, 4, 3,
   * 5 in that sequence.
   */
  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout rowAppLanguage,
      LinearLayout rowSpeakLanguage,
      TextView tvAppLanguage,
      TextView tvSpeakLanguage) {
    // The concrete subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rowAppLanguage = rowAppLanguage;
    this.rowSpeakLanguage = rowSpeakLanguage;
    this.tvAppLanguage = tvAppLanguage;
    this.tvSpeakLanguage = tvSpeakLanguage;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot decides whether the tree joins
    // root.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return an unattached view without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentLanguageBinding bind(@NonNull View view) {
    // Casts the base bind result for this layout id to this type.
    return (FragmentLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_language);
  }
}
