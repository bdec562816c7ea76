/*
 * Holds typed references to the views of one layout with no bound variable: unlike the other
 * bindings here it has no view model field, setVm or getVm. Its static inflate and bind factories
 * reach ViewDataBinding with one shared integer constant, and the non-deprecated ones fill in the
 * default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.ui.widget.SlideBar;

public abstract class FragmentTranslateLanguageBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once by the constructor, so the set of views is fixed
   * for the binding's lifetime.
   */
  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout settingLanguage;

  @NonNull
  public final SlideBar sidebar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  public FragmentTranslateLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialog, EditText etSearch, ImageView ivBack,
      ImageView ivClearText, RecyclerView recyclerView, FrameLayout settingLanguage,
      SlideBar sidebar, View statusBarView, TextView tvLoading, TextView tvSave, TextView tvTitle) {
    // The superclass call comes first, as Java requires, and receives the component, root and
    // local field count as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.recyclerView = recyclerView;
    this.settingLanguage = settingLanguage;
    this.sidebar = sidebar;
    this.statusBarView = statusBarView;
    this.tvLoading = tvLoading;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Must use the same constant as the other inflateInternal call and bind, so every factory
    // targets one layout.
    return ViewDataBinding.<FragmentTranslateLanguageBinding>inflateInternal(inflater, 2131493117, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is not attached, and the caller must place getRoot() in
    // a hierarchy.
    return ViewDataBinding.<FragmentTranslateLanguageBinding>inflateInternal(inflater, 2131493117, null, false, component);
  }

  public static FragmentTranslateLanguageBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-typed result is cast; a different binding class would raise ClassCastException.
    return (FragmentTranslateLanguageBinding)bind(component, view, 2131493117);
  }
}
