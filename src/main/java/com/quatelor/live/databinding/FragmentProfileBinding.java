/*
 * Holds typed references for the fragment_profile layout: eleven views plus the binding of an
 * included layout, and a bindable ProfileDetailViewModel. The references are set once by the
 * constructor. The view model is stored through the abstract setVm and read through getVm. Static
 * factories inflate the layout or attach to an existing tree through the default binding
 * component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.quatelor.live.R;
import com.quatelor.live.module.profile.detail.ProfileDetailViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ViewPager photoPager;

  /**
   * Holds the nested binding of an included layout rather than a view. The views inside that
   * layout are reached through this binding's own fields.
   */
  @NonNull
  public final FragmentProfileInfoBinding profileInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLoadError;

  @NonNull
  public final TextView tvPhotoIndex;

  @NonNull
  public final ImageView videoAnim;

  /**
   * Protected so the concrete setVm can write it. It is null until a value is set.
   */
  @Bindable
  protected ProfileDetailViewModel mVm;

  /**
   * bottomMask is typed as a plain View. Arguments must arrive in this order, since each lands in
   * the same-named final field.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMask,
      ImageView ivBack,
      ImageView ivMenu,
      ImageView ivMessage,
      ImageView ivVideoCall,
      ProgressBar loadingView,
      ViewPager photoPager,
      FragmentProfileInfoBinding profileInfo,
      NestedScrollView scrollView,
      TextView tvLoadError,
      TextView tvPhotoIndex,
      ImageView videoAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMask = bottomMask;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivMessage = ivMessage;
    this.ivVideoCall = ivVideoCall;
    this.loadingView = loadingView;
    this.photoPager = photoPager;
    this.profileInfo = profileInfo;
    this.scrollView = scrollView;
    this.tvLoadError = tvLoadError;
    this.tvPhotoIndex = tvPhotoIndex;
    this.videoAnim = videoAnim;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and whether views refresh.
   */
  public abstract void setVm(@Nullable ProfileDetailViewModel vm);

  @Nullable
  public ProfileDetailViewModel getVm() {
    // Returns the last value given to setVm, or null if none was given.
    return mVm;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is added to
    // it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with no attach returns a detached tree whose root layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Attaches to an existing fragment_profile tree and casts the binding found for it to this
    // type.
    return (FragmentProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile);
  }
}
