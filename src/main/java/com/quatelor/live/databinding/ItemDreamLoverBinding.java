/*
 * Holds typed references to the eleven views of the item_dream_lover layout: a ConstraintLayout,
 * image views, a LottieAnimationView, a FrameLayout, a plain View and three text views. Static
 * factories either inflate the layout or wrap a view that is already inflated. In both cases the
 * data binding library creates the concrete subclass, which assigns the final fields through the
 * protected constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;

public abstract class ItemDreamLoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LottieAnimationView ivVideoCall;

  @NonNull
  public final FrameLayout lockView;

  @NonNull
  public final View onlineStatus;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Subclasses pass the views in this fixed parameter order. The base constructor stores the root
   * and observed-field count before any field is set.
   */
  protected ItemDreamLoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ImageView ivCountry,
      ImageView ivCover,
      ImageView ivFollow,
      ImageView ivStatus,
      LottieAnimationView ivVideoCall,
      FrameLayout lockView,
      View onlineStatus,
      TextView tvCountry,
      TextView tvName,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.ivFollow = ivFollow;
    this.ivStatus = ivStatus;
    this.ivVideoCall = ivVideoCall;
    this.lockView = lockView;
    this.onlineStatus = onlineStatus;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the concrete holder, and the default component keeps this path
    // consistent with bind.
    return ViewDataBinding.<ItemDreamLoverBinding>inflateInternal(inflater, R.layout.item_dream_lover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so container layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static ItemDreamLoverBinding bind(@NonNull View view) {
    // Returns the holder for a view already inflated from item_dream_lover, cast from the
    // library's base type.
    return (ItemDreamLoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dream_lover);
  }
}
