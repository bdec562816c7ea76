/*
 * Gives typed access to the views of a question message item: the sender's avatar, the question
 * text, and two answer texts inside `answerLayout`. Static factories inflate the layout or attach
 * to an existing view. Every overload ends in `ViewDataBinding.inflateInternal` or `bind` with one
 * layout id, filling in `DataBindingUtil`'s default component when needed. No variable is
 * declared, so filling the views and handling clicks on the answers are left to the caller.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class ItemMatchMessageQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final TextView question;

  public ItemMatchMessageQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answer1, TextView answer2, LinearLayout answerLayout,
      AvatarWithFrame avatar, TextView question) {
    // The constructor only stores the five views it is given. Their lookup and order are decided
    // by whatever creates the binding for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answerLayout = answerLayout;
    this.avatar = avatar;
    this.question = question;
  }

  @NonNull
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the four-argument path with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates this layout and returns the binding object for it. With
    // `attachToRoot` `true`, the result is already added to `root`.
    return ViewDataBinding.<ItemMatchMessageQuestionBinding>inflateInternal(inflater, 2131493172, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant: the item is not attached, and no parent supplies layout parameters.
    return ViewDataBinding.<ItemMatchMessageQuestionBinding>inflateInternal(inflater, 2131493172, null, false, component);
  }

  public static ItemMatchMessageQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on `view` being this layout's root, so that the binding looked up by this
    // layout id is of this type.
    return (ItemMatchMessageQuestionBinding)bind(component, view, 2131493172);
  }
}
