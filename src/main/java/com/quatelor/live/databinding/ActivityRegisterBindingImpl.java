/*
 * Maps the register layout's five views with ids into a six-slot array, with the root LinearLayout
 * kept in slot 0, and passes them to the parent. A LoginViewModel can be set through setVm or
 * setVariable, but executeBindings only clears mDirtyFlags. That flag is shared with invalidateAll
 * and hasPendingBindings under the instance lock.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.login.LoginViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number must match the slot the constructor casts for that view. For example,
        // rb_male at 2 becomes the rbMale argument and rb_female at 3 the rbFemale one.
        sViewsWithIds.put(R.id.et_nickname, 1);
        sViewsWithIds.put(R.id.rb_male, 2);
        sViewsWithIds.put(R.id.rb_female, 3);
        sViewsWithIds.put(R.id.tv_done, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot numbers:
        // etNickname 1, progress 5, rbFemale 3, rbMale 2, tvDone 4.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ProgressBar) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending; 0x2 is the only bit set here.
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
        // Only id 4 is handled, by passing the value to setVm; other ids return false. A value
        // that is not a LoginViewModel throws ClassCastException on the cast.
        if (4 == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel vm) {
        // Stores the model without marking anything dirty or requesting a rebind, so setting it
        // changes no view.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
