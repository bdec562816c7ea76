/*
 * Holds typed references to four views of the fragment_official_message layout plus a bindable
 * OfficialMessageViewModel. The view fields are set once in the constructor. The view model lives
 * in mVm, which a subclass writes through setVm and callers read through getVm. Static factories
 * inflate the layout or attach to an existing tree through the default binding component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatelor.live.R;
import com.quatelor.live.module.message.OfficialMessageViewModel;

public abstract class FragmentOfficialMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvContactFacebook;

  /**
   * Protected so the subclass's setVm can store it. It stays null until setVm receives a value.
   */
  @Bindable
  protected OfficialMessageViewModel mVm;

  /**
   * statusBarView is held as a plain View, so callers get only View methods on it without a cast.
   */
  protected FragmentOfficialMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView recyclerView,
      View statusBarView,
      TextView tvContactFacebook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.tvContactFacebook = tvContactFacebook;
  }

  /**
   * Abstract so the concrete binding decides how the value is stored. setVariable can also route
   * to it.
   */
  public abstract void setVm(@Nullable OfficialMessageViewModel vm);

  @Nullable
  public OfficialMessageViewModel getVm() {
    // Returns the last value passed to setVm, or null if none was passed.
    return mVm;
  }

  @NonNull
  public static FragmentOfficialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is added to it.
    return ViewDataBinding.<FragmentOfficialMessageBinding>inflateInternal(inflater, R.layout.fragment_official_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfficialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with no attach returns a detached tree.
    return inflate(inflater, null, false);
  }

  public static FragmentOfficialMessageBinding bind(@NonNull View view) {
    // Binds an existing tree of this layout and casts the result.
    return (FragmentOfficialMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_official_message);
  }
}
