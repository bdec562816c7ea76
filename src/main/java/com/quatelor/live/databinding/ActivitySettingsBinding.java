/*
 * Abstract binding for the settings layout, holding twelve view references and no bindable
 * variables. These are a back ImageView, four LinearLayout rows, two Switches and five TextViews.
 * A subclass passes them positionally to the constructor, which stores each in a final field. The
 * static methods inflate activity_settings with the default component or bind an existing view.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rowFeedback;

  @NonNull
  public final LinearLayout rowInvitation;

  @NonNull
  public final LinearLayout rowLanguage;

  @NonNull
  public final LinearLayout rowNotification;

  /**
   * The framework android.widget.Switch, not an AppCompat or Material switch.
   */
  @NonNull
  public final Switch switchAutoTranslate;

  @NonNull
  public final Switch switchCallConfirm;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotificationState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * The twelve views come in the same order as the field declarations. Four are LinearLayouts and
   * five are TextViews, so swapping two of the same type compiles but wires the wrong view.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout rowFeedback,
      LinearLayout rowInvitation,
      LinearLayout rowLanguage,
      LinearLayout rowNotification,
      Switch switchAutoTranslate,
      Switch switchCallConfirm,
      TextView tvLanguage,
      TextView tvLogout,
      TextView tvNotificationState,
      TextView tvTitle,
      TextView tvVersion) {
    // The field count goes to ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rowFeedback = rowFeedback;
    this.rowInvitation = rowInvitation;
    this.rowLanguage = rowLanguage;
    this.rowNotification = rowNotification;
    this.switchAutoTranslate = switchAutoTranslate;
    this.switchCallConfirm = switchCallConfirm;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvNotificationState = tvNotificationState;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_settings through the default DataBindingComponent; with a
    // non-null root and attachToRoot true the result is added to that parent.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from activity_settings.
    return (ActivitySettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings);
  }
}
