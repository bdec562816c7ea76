/*
 * Concrete interest-editing binding: mapBindings fills eight slots, seven of which go to the base
 * constructor while the root is kept locally. No binding expression reads the view model, so setVm
 * only stores it. executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.quatelor.live.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatelor.live.R;

public class ActivityInterestEditBindingImpl extends ActivityInterestEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Maps view ids to slots 1 to 7. Slot 0 is the root, whose tag is cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131298022, 2);
        sViewsWithIds.put(2131297842, 3);
        sViewsWithIds.put(2131297843, 4);
        sViewsWithIds.put(2131297844, 5);
        sViewsWithIds.put(2131297008, 6);
        sViewsWithIds.put(2131297927, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityInterestEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count of 8 covers slot indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityInterestEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (com.quatelor.live.ui.widget.flowlayout.TagFlowLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.common.architecture.ui.widget.statelayout.StateView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.quatelor.live.module.profile.edit.interest.InterestEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatelor.live.module.profile.edit.interest.InterestEditViewModel Vm) {
        // Stores the model for getVm and sets no dirty bit.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so resetting the flags under the lock
            // completes the pass.
            mDirtyFlags = 0;
        }
    }
}
