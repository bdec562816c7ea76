/*
 * Holds nineteen typed view references from one layout, among them tab indicators, view pagers, a
 * bottom sheet and reward widgets, plus a nullable MainActivityViewModel slot. Static factories
 * either inflate that layout or wrap an existing view; the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Each view reference is assigned
 * once, in the constructor, in the order of its parameters. The subclass decides which view feeds
 * which parameter and implements setVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.architecture.ui.widget.SlideLimitViewPager;
import com.quatelor.live.module.main.MainActivityViewModel;
import com.quatelor.live.module.main.tabwidget.AlphaTabView;
import com.quatelor.live.module.main.tabwidget.AlphaTabsIndicator;
import com.quatelor.live.module.main.tabwidget.ThreeTabsIndicator;
import com.quatelor.live.module.main.tabwidget.TwoTabsIndicator;
import com.quatelor.live.ui.widget.wvp.WrappingViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final AlphaTabsIndicator alphaIndicator;
    @NonNull
    public final ImageView bgIv;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View blockClick;
    @NonNull
    public final FrameLayout bottomNavigationBar;
    @NonNull
    public final ConstraintLayout bottomSheet;
    /**
     * Declared here alongside the other views, but the subclass passes the layout's root in this
     * position.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView dialogLiveGenderHandleIv;
    @NonNull
    public final LinearLayout dialogRootLayout;
    @NonNull
    public final FrameLayout fragment;
    /**
     * A second ConstraintLayout field; bottomSheet and rewardContainer share this type, so wiring
     * relies on parameter position, not on type.
     */
    @NonNull
    public final ConstraintLayout mainRootLayout;
    @NonNull
    public final SlideLimitViewPager mainViewpager;
    @NonNull
    public final AlphaTabView messageTab;
    @NonNull
    public final ConstraintLayout rewardContainer;
    /**
     * Also a plain View, like blockClick.
     */
    @NonNull
    public final View rewardContainerBg;
    /**
     * rewardContentTv and rewardReceiveBtn are both TextView, so swapping them in a call would
     * still compile.
     */
    @NonNull
    public final TextView rewardContentTv;
    /**
     * Typed as TextView, whatever role the name suggests.
     */
    @NonNull
    public final TextView rewardReceiveBtn;
    /**
     * threeIndicator, twoIndicator and alphaIndicator are separate fields of different indicator
     * types.
     */
    @NonNull
    public final ThreeTabsIndicator threeIndicator;
    @NonNull
    public final TwoTabsIndicator twoIndicator;
    /**
     * The second pager field; mainViewpager holds the other one.
     */
    @NonNull
    public final WrappingViewPager wrapViewPager;

    /**
     * Null until setVm stores a model; getVm returns it unchanged.
     */
    @Bindable
    public MainActivityViewModel mVm;

    /**
     * Nineteen view parameters follow _localFieldCount; because several share a type, the compiler
     * cannot catch two of them passed in swapped order.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AlphaTabsIndicator alphaIndicator,
                                  ImageView bgIv,
                                  View blockClick,
                                  FrameLayout bottomNavigationBar,
                                  ConstraintLayout bottomSheet,
                                  CoordinatorLayout coordinatorLayout,
                                  ImageView dialogLiveGenderHandleIv,
                                  LinearLayout dialogRootLayout,
                                  FrameLayout fragment,
                                  ConstraintLayout mainRootLayout,
                                  SlideLimitViewPager mainViewpager,
                                  AlphaTabView messageTab,
                                  ConstraintLayout rewardContainer,
                                  View rewardContainerBg,
                                  TextView rewardContentTv,
                                  TextView rewardReceiveBtn,
                                  ThreeTabsIndicator threeIndicator,
                                  TwoTabsIndicator twoIndicator,
                                  WrappingViewPager wrapViewPager) {
        // _localFieldCount is handed on before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaIndicator = alphaIndicator;
        this.bgIv = bgIv;
        this.blockClick = blockClick;
        this.bottomNavigationBar = bottomNavigationBar;
        this.bottomSheet = bottomSheet;
        this.coordinatorLayout = coordinatorLayout;
        this.dialogLiveGenderHandleIv = dialogLiveGenderHandleIv;
        this.dialogRootLayout = dialogRootLayout;
        this.fragment = fragment;
        this.mainRootLayout = mainRootLayout;
        this.mainViewpager = mainViewpager;
        this.messageTab = messageTab;
        this.rewardContainer = rewardContainer;
        this.rewardContainerBg = rewardContainerBg;
        this.rewardContentTv = rewardContentTv;
        this.rewardReceiveBtn = rewardReceiveBtn;
        this.threeIndicator = threeIndicator;
        this.twoIndicator = twoIndicator;
        this.wrapViewPager = wrapViewPager;
    }

    /**
     * Abstract; the subclass decides whether storing a model updates anything.
     */
    public abstract void setVm(@Nullable MainActivityViewModel vm);

    @Nullable
    public MainActivityViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
            Object component) {
        // Passing attachToRoot true adds the inflated tree to root; the shorter overload uses a
        // null root and false.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131492898, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        // Same layout constant as the other factories, with no parent given.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131492898, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to the layout named by the same constant.
        return (ActivityMainBinding)bind(component, view, 2131492898);
    }
}
