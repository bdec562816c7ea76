/*
 * Holds typed references to the views of one inflated layout, plus a bindable slot for a
 * DreamVideoPreviewViewModel, and offers static factories that build the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with one fixed layout constant, and every bind
 * overload ends in ViewDataBinding.bind with that same constant, so both paths resolve to a
 * binding for the same layout. A concrete subclass supplies the view objects through the
 * constructor and implements setVm. Callers then read the final view fields directly and hand a
 * view model in through setVm.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.module.dreamlover.DreamVideoPreviewViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;

public abstract class FragmentDreamVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView blur;

    @NonNull
    public final Banner imageBanner;

    @NonNull
    public final ImageView imgBannerClose;

    @NonNull
    public final AvatarWithFrame ivAvatar;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivOnline;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ImageView ivPlace;

    @NonNull
    public final ImageView ivPlaceMedium;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final LinearLayout llBanner;

    @NonNull
    public final LinearLayout llPosition;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final FrameLayout lockView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final View topMaskBg;

    @NonNull
    public final TextView tvBannerCount;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvPositionMax;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final View vClickBanner;

    @NonNull
    public final FrameLayout video;

    @NonNull
    public final LinearLayout videoCall;

    @NonNull
    public final LinearLayout viewOnline;

    /**
     * Backing field of the bindable vm property. It is public, so it can be read directly as well
     * as through getVm, and it stays null until setVm stores something.
     */
    @Bindable
    public DreamVideoPreviewViewModel mVm;

    /**
     * Assigns each incoming view to the field of the same name, in parameter order. The subclass
     * casts entries of its view array to these exact types and passes them positionally, so
     * reordering parameters here breaks that mapping. _localFieldCount tells ViewDataBinding how
     * many observable fields the binding tracks.
     */
    public FragmentDreamVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, ImageView blur, Banner imageBanner, ImageView imgBannerClose,
            AvatarWithFrame ivAvatar, ImageView ivCountry, ImageView ivLock, ImageView ivOnline,
            ImageView ivPause, ImageView ivPlace, ImageView ivPlaceMedium, ImageView ivReport,
            LinearLayout llBanner, LinearLayout llPosition, ProgressBar loadingProgress,
            FrameLayout lockView, ProgressBar progress, View statusBarView, View topMaskBg,
            TextView tvBannerCount, TextView tvChat, TextView tvCountry, TextView tvName,
            TextView tvOnline, TextView tvPosition, TextView tvPositionMax, TextView tvPrice,
            View vClickBanner, FrameLayout video, LinearLayout videoCall, LinearLayout viewOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.blur = blur;
        this.imageBanner = imageBanner;
        this.imgBannerClose = imgBannerClose;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.ivLock = ivLock;
        this.ivOnline = ivOnline;
        this.ivPause = ivPause;
        this.ivPlace = ivPlace;
        this.ivPlaceMedium = ivPlaceMedium;
        this.ivReport = ivReport;
        this.llBanner = llBanner;
        this.llPosition = llPosition;
        this.loadingProgress = loadingProgress;
        this.lockView = lockView;
        this.progress = progress;
        this.statusBarView = statusBarView;
        this.topMaskBg = topMaskBg;
        this.tvBannerCount = tvBannerCount;
        this.tvChat = tvChat;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvPosition = tvPosition;
        this.tvPositionMax = tvPositionMax;
        this.tvPrice = tvPrice;
        this.vClickBanner = vClickBanner;
        this.video = video;
        this.videoCall = videoCall;
        this.viewOnline = viewOnline;
    }

    /**
     * Declared abstract so the subclass decides what storing a view model does; the base class
     * only owns the field.
     */
    public abstract void setVm(@Nullable DreamVideoPreviewViewModel vm);

    /**
     * Returns the last value stored in mVm, or null if setVm was never called.
     */
    @Nullable
    public DreamVideoPreviewViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true, LayoutInflater adds
        // the inflated view to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The constant is the layout id argument of inflateInternal. It must match the constant in
        // the other inflate overload and in bind, so that every factory targets the same layout.
        return ViewDataBinding.<FragmentDreamVideoPreviewBinding>inflateInternal(inflater, 2131493080, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamVideoPreviewBinding>inflateInternal(inflater, 2131493080, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentDreamVideoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDreamVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this view and layout constant and returns
        // the general ViewDataBinding type, so the result is cast back to this class.
        return (FragmentDreamVideoPreviewBinding)bind(component, view, 2131493080);
    }
}
