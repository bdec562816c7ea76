/*
 * Declares the typed handle to the activity_edit_profile layout. It holds the toolbar views and
 * the bindings of two included layouts, keeps an EditProfileViewModel slot that a subclass fills
 * through setVm, and offers inflate and bind entry points backed by the data binding library's
 * default component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.profile.edit.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOtherPartBinding layoutOtherPart;

  @NonNull
  public final LayoutPhotoPartBinding layoutPhotoPart;

  @NonNull
  public final LinearLayout profileToolbarLayout;

  @NonNull
  public final TextView profileToolbarSave;

  @NonNull
  public final TextView profileToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass's setVm stores a model; getVm returns this field as is.
   */
  @Bindable
  protected EditProfileViewModel mVm;

  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOtherPartBinding layoutOtherPart,
      LayoutPhotoPartBinding layoutPhotoPart,
      LinearLayout profileToolbarLayout,
      TextView profileToolbarSave,
      TextView profileToolbarTitle,
      Toolbar toolbar) {
    // The subclass passes every view already resolved from the inflated tree; these references are
    // final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOtherPart = layoutOtherPart;
    this.layoutPhotoPart = layoutPhotoPart;
    this.profileToolbarLayout = profileToolbarLayout;
    this.profileToolbarSave = profileToolbarSave;
    this.profileToolbarTitle = profileToolbarTitle;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable EditProfileViewModel vm);

  @Nullable
  public EditProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_edit_profile, for example by
    // setContentView, without inflating again.
    return (ActivityEditProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_profile);
  }
}
