/*
 * Holds typed references to three views of one inflated layout plus a nullable
 * InvitationCodeViewModel slot, and offers static factories that create an instance by inflating
 * that layout or by wrapping a view that already exists. The shorter inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which give ViewDataBinding
 * the same layout constant each time. A concrete subclass implements setVm and supplies the view
 * references through the constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.module.settings.invitation.InvitationCodeViewModel;
import com.quatelor.live.ui.widget.VerificationCodeView;

public abstract class ActivityInvitationCodeBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the caller's argument; the annotation declares it
     * non-null, but nothing here checks that.
     */
    @NonNull
    public final VerificationCodeView inputText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setVm and read back by getVm, which returns null until a model has
     * been stored.
     */
    @Bindable
    public InvitationCodeViewModel mVm;

    /**
     * _localFieldCount goes to the superclass unchanged; the three views are stored without
     * checks, so the subclass must pass them in this parameter order.
     */
    public ActivityInvitationCodeBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            VerificationCodeView inputText,
                                            ProgressBar progressBar,
                                            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Left abstract, so whether a new model reaches the views depends on the subclass.
     */
    public abstract void setVm(@Nullable InvitationCodeViewModel vm);

    @Nullable
    public InvitationCodeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; the two-argument overload
        // below passes a null root and false, so its result stays detached.
        return ViewDataBinding.<ActivityInvitationCodeBinding>inflateInternal(inflater, 2131492896, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ActivityInvitationCodeBinding>inflateInternal(inflater, 2131492896, null, false, component);
    }

    public static ActivityInvitationCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvitationCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout constant as inflate; the cast assumes the view really comes from
        // that layout.
        return (ActivityInvitationCodeBinding)bind(component, view, 2131492896);
    }
}
