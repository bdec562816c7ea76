/*
 * Abstract binding type for the resume-splash-ads layout, with static methods to inflate
 * activity_resume_splash_ads or wrap a view already inflated from it; it holds no views or
 * variables.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ActivityResumeSplashAdsBinding extends ViewDataBinding {
  protected ActivityResumeSplashAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityResumeSplashAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_resume_splash_ads using the default DataBindingComponent.
    return ViewDataBinding.<ActivityResumeSplashAdsBinding>inflateInternal(inflater, R.layout.activity_resume_splash_ads, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResumeSplashAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached since no parent is given.
    return inflate(inflater, null, false);
  }

  public static ActivityResumeSplashAdsBinding bind(@NonNull View view) {
    // Expects the root view of a tree inflated from activity_resume_splash_ads.
    return (ActivityResumeSplashAdsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_resume_splash_ads);
  }
}
