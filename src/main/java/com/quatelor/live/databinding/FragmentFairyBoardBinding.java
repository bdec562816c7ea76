/*
 * Holds typed references to seven views of one inflated layout, including a SmartTabLayout and an
 * RtlViewPager, plus a bindable FairyBoardViewModel slot. The inflate overloads pass a fixed
 * layout constant to ViewDataBinding.inflateInternal, and the bind overloads pass the same
 * constant to ViewDataBinding.bind. A concrete subclass supplies the views through the constructor
 * and implements setVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quatelor.live.module.fairyboard.FairyBoardViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentFairyBoardBinding extends ViewDataBinding {
    @NonNull
    public final View gradient;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final View lightCenter;

    @NonNull
    public final SmartTabLayout liveTab;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Public backing field of the bindable vm property; it is null until setVm stores a value.
     */
    @Bindable
    public FairyBoardViewModel mVm;

    /**
     * Assigns the views positionally. The subclass must pass them in exactly this order and with
     * these types.
     */
    public FragmentFairyBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View gradient, ImageView ivBack, ImageView ivLight, View lightCenter,
            SmartTabLayout liveTab, View statusBarView, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradient = gradient;
        this.ivBack = ivBack;
        this.ivLight = ivLight;
        this.lightCenter = lightCenter;
        this.liveTab = liveTab;
        this.statusBarView = statusBarView;
        this.viewPager = viewPager;
    }

    /**
     * Left abstract so the subclass controls what storing a view model involves.
     */
    public abstract void setVm(@Nullable FairyBoardViewModel vm);

    @Nullable
    public FairyBoardViewModel getVm() {
        // Returns mVm as last stored, or null.
        return mVm;
    }

    @NonNull
    public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Whether root receives the inflated view depends on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout constant here must equal the one used by the other inflate overload and by
        // bind, so every factory targets one layout.
        return ViewDataBinding.<FragmentFairyBoardBinding>inflateInternal(inflater, 2131493081, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFairyBoardBinding>inflateInternal(inflater, 2131493081, null, false, component);
    }

    public static FragmentFairyBoardBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFairyBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding returned by ViewDataBinding.bind to this
        // class.
        return (FragmentFairyBoardBinding)bind(component, view, 2131493081);
    }
}
