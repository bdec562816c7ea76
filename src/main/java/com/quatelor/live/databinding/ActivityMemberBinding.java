/*
 * Declares the typed handle to the activity_member layout. It keeps final references to the
 * toolbar, privilege pager, status text, product list, state view and continue button, plus a
 * MemberViewModel slot filled by a subclass through setVm, and static inflate and bind entry
 * points that use the data binding library's default component.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.member.MemberViewModel;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ViewPager privilegePager;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView vipProductRv;

  @NonNull
  public final TextView vipStatusTv;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it unchanged, so callers must
   * handle null.
   */
  @Bindable
  protected MemberViewModel mVm;

  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView continueBtn,
      ViewPager privilegePager,
      StateView stateView,
      Toolbar toolbar,
      RecyclerView vipProductRv,
      TextView vipStatusTv) {
    // Each view has been resolved by the subclass before this runs; the references never change
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.privilegePager = privilegePager;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.vipProductRv = vipProductRv;
    this.vipStatusTv = vipStatusTv;
  }

  public abstract void setVm(@Nullable MemberViewModel vm);

  @Nullable
  public MemberViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies no parent layout parameters, and the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    return (ActivityMemberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_member);
  }
}
