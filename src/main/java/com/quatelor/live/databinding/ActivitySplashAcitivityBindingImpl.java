/*
 * Maps the splash layout's four tagged views into slots 1 through 4 of a five-slot array, casts
 * them into the base class fields, and keeps the root FrameLayout from slot 0. setVm stores the
 * model for id 4, but executeBindings writes nothing to the views. mDirtyFlags only records that a
 * rebind is pending between invalidateAll and executeBindings.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.splash.SplashViewModel;
import com.quatelor.live.ui.widget.AnimProgressBar;

public class ActivitySplashAcitivityBindingImpl extends ActivitySplashAcitivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide the casts below: ad_parent at 1 becomes the first FrameLayout
        // argument, and progress at 4 becomes the AnimProgressBar.
        sViewsWithIds.put(R.id.ad_parent, 1);
        sViewsWithIds.put(R.id.skip_parent, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ActivitySplashAcitivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slot 0 for the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySplashAcitivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 is passed second and slot 2
        // third.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (AnimProgressBar) bindings[4]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root. Its tag is cleared and the binding is attached to it before
        // invalidateAll schedules the first pass.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one handled. Other ids return false, and a value that is not a
        // SplashViewModel fails the cast.
        if (4 == variableId) {
            setVm((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SplashViewModel vm) {
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x2L when the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
