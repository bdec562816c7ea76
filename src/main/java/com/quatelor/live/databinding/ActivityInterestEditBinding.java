/*
 * Declares the public shape of the interest-editing screen binding: seven final view fields, a
 * bindable view-model slot, and static factories. The generated subclass supplies the views in
 * constructor parameter order. Every inflate and bind overload ends in a ViewDataBinding call with
 * one shared numeric constant, and the non-deprecated ones only add the default component.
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

import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.module.profile.edit.interest.InterestEditViewModel;
import com.quatelor.live.ui.widget.flowlayout.TagFlowLayout;

public abstract class ActivityInterestEditBinding extends ViewDataBinding {

    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final TextView selectInterestNumTv;
    @NonNull
    public final TextView selectInterestSaveTv;
    @NonNull
    public final TextView selectInterestTipsTv;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarFontLayout;
    /**
     * Written by the subclass's setVm and read by getVm. It stays null until a model is set.
     */
    @Bindable
    public InterestEditViewModel mVm;

    /**
     * The view arguments are stored in the order the subclass casts them from its slot array.
     */
    public ActivityInterestEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TagFlowLayout idFlowlayout, TextView selectInterestNumTv
            , TextView selectInterestSaveTv, TextView selectInterestTipsTv, StateView stateView, Toolbar toolbar
            , LinearLayout toolbarFontLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idFlowlayout = idFlowlayout;
        this.selectInterestNumTv = selectInterestNumTv;
        this.selectInterestSaveTv = selectInterestSaveTv;
        this.selectInterestTipsTv = selectInterestTipsTv;
        this.stateView = stateView;
        this.toolbar = toolbar;
        this.toolbarFontLayout = toolbarFontLayout;
    }

    public abstract void setVm(@Nullable InterestEditViewModel Vm);

    @Nullable
    public InterestEditViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards to the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This constant must match the one in bind, so that inflated views can be rebound by this
        // class.
        return ViewDataBinding.inflateInternal(inflater, 2131492895, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is returned detached.
        return ViewDataBinding.inflateInternal(inflater, 2131492895, null, false, component);
    }

    public static ActivityInterestEditBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInterestEditBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, 2131492895);
    }
}
