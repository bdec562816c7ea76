/*
 * Exposes a back image, a SmartTabLayout, a status-bar view and an RtlViewPager from one layout,
 * together with a nullable MatchHistoryViewModel slot. Static factories build an instance by
 * inflating that layout or by binding an existing view. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated forms, which all use a single layout
 * constant. The constructor stores the four views unchanged, and the subclass implements setVm.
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
import com.quatelor.live.module.match.history.MatchHistoryViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityMatchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SmartTabLayout liveTab;
    /**
     * A plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View statusBarView;
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Null until setVm stores a model; getVm returns it as is.
     */
    @Bindable
    public MatchHistoryViewModel mVm;

    /**
     * The four views are stored without checks; their parameter order is the only thing that
     * matches each argument to its field.
     */
    public ActivityMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivBack,
                                          SmartTabLayout liveTab,
                                          View statusBarView,
                                          RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.liveTab = liveTab;
        this.statusBarView = statusBarView;
        this.viewPager = viewPager;
    }

    /**
     * Abstract; whether a new model refreshes any view is up to the subclass.
     */
    public abstract void setVm(@Nullable MatchHistoryViewModel vm);

    @Nullable
    public MatchHistoryViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, then forwards with the same root and
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root;
        // otherwise it is returned unattached.
        return ViewDataBinding.<ActivityMatchHistoryBinding>inflateInternal(inflater, 2131492899, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Inflates with no parent and no attachment, using the same layout constant.
        return ViewDataBinding.<ActivityMatchHistoryBinding>inflateInternal(inflater, 2131492899, null, false, component);
    }

    public static ActivityMatchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout constant; the view
        // must come from the matching layout.
        return (ActivityMatchHistoryBinding)bind(component, view, 2131492899);
    }
}
