/*
 * Base binding for the profile info section. Ten final fields hold the flag and VIP images and the
 * name, id, age-gender, country, bio, interests and add-friend text views, each assigned once by
 * the protected constructor. The static methods create or attach an instance through the library
 * with the default binding component. The profile screen's binding keeps one of these for its
 * included section.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class FragmentProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvAgeGender;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvInterestsTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  protected FragmentProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCountryFlag,
      ImageView ivVip,
      TextView tvAddFriend,
      TextView tvAgeGender,
      TextView tvBio,
      TextView tvCountry,
      TextView tvInterests,
      TextView tvInterestsTitle,
      TextView tvName,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountryFlag = ivCountryFlag;
    this.ivVip = ivVip;
    this.tvAddFriend = tvAddFriend;
    this.tvAgeGender = tvAgeGender;
    this.tvBio = tvBio;
    this.tvCountry = tvCountry;
    this.tvInterests = tvInterests;
    this.tvInterestsTitle = tvInterestsTitle;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated through the library so the result comes back already bound. With a non-null root
    // and attachToRoot true, the view is added to that root.
    return ViewDataBinding.<FragmentProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_profile_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above but with no parent, so the view is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileInfoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_profile_info instead of inflating a new
    // one.
    return (FragmentProfileInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_info);
  }
}
