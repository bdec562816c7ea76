/*
 * Exposes three views of one layout plus a nullable LoginViewModel slot, with static factories
 * that either inflate that layout or bind an existing view to it. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass a single layout constant to ViewDataBinding's inflate and bind helpers. The
 * constructor only stores the views it receives, so the subclass decides which view goes into
 * which field.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.module.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final ProgressBar loginProgress;
    @NonNull
    public final TextView tvTermsService;

    /**
     * Stays null until setVm stores a model; getVm returns whatever is stored, including null.
     */
    @Bindable
    public LoginViewModel mVm;

    /**
     * The three view arguments are copied into final fields without checks; _localFieldCount is
     * handed to the superclass as is.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout loginContainer,
                                   ProgressBar loginProgress,
                                   TextView tvTermsService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContainer = loginContainer;
        this.loginProgress = loginProgress;
        this.tvTermsService = tvTermsService;
    }

    /**
     * Implemented by the subclass; the contract here says nothing about refreshing views.
     */
    public abstract void setVm(@Nullable LoginViewModel vm);

    @Nullable
    public LoginViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
            Object component) {
        // A null root with attachToRoot false, as the two-argument overload passes, leaves the new
        // hierarchy unattached.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, 2131492897, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, 2131492897, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, which uses the same layout constant as
        // inflate; a view from another layout would not yield this type.
        return (ActivityLoginBinding)bind(component, view, 2131492897);
    }
}
