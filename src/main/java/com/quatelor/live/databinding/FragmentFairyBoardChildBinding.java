/*
 * Holds typed references to nine views of one inflated layout, including a SwipeRefreshLayout, two
 * RecyclerViews and several TextViews, plus a bindable FairyBoardChildViewModel slot. The static
 * inflate and bind overloads all pass one fixed layout constant to ViewDataBinding, so each
 * factory path targets the same layout. A concrete subclass passes the views into the constructor
 * and implements setVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatelor.live.module.fairyboard.FairyBoardChildViewModel;

public abstract class FragmentFairyBoardChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView loadingAnim;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView tvEmptyContent;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvRefresh;

    /**
     * Public backing field of the bindable vm property, null until setVm is called.
     */
    @Bindable
    public FairyBoardChildViewModel mVm;

    /**
     * Stores the nine views in parameter order. Both loadingAnim and recyclerView are
     * RecyclerViews, so swapping their arguments compiles without error but assigns the wrong view
     * to each field.
     */
    public FragmentFairyBoardChildBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout contentView, LinearLayout emptyView,
            ImageView ivEmpty, RecyclerView loadingAnim, RecyclerView recyclerView,
            SwipeRefreshLayout refresh, TextView tvEmptyContent, TextView tvEmptyTitle,
            TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.loadingAnim = loadingAnim;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.tvEmptyContent = tvEmptyContent;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvRefresh = tvRefresh;
    }

    /**
     * Abstract so the subclass decides what storing a view model does.
     */
    public abstract void setVm(@Nullable FairyBoardChildViewModel vm);

    @Nullable
    public FairyBoardChildViewModel getVm() {
        // Returns the stored view model, or null if none has been set.
        return mVm;
    }

    @NonNull
    public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether root receives the inflated view
        // or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout constant must match the one in the other inflate overload and in bind.
        return ViewDataBinding.<FragmentFairyBoardChildBinding>inflateInternal(inflater, 2131493082, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller attaches the returned
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFairyBoardChildBinding>inflateInternal(inflater, 2131493082, null, false, component);
    }

    public static FragmentFairyBoardChildBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFairyBoardChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general ViewDataBinding returned by ViewDataBinding.bind to this class.
        return (FragmentFairyBoardChildBinding)bind(component, view, 2131493082);
    }
}
