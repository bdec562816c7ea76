/*
 * Implements the received-text item's binding with no variables or expressions. It puts the root,
 * avatar and text views into a three-slot array and passes the two children to the base
 * constructor. A dirty mask is kept only so that `invalidateAll`, `hasPendingBindings` and
 * `executeBindings` interact as usual: `invalidateAll` sets a bit, and the next pass clears it
 * without touching any view.
 */
package com.quatelor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.R;

public class ItemMatchMessageTextRecvBindingImpl extends ItemMatchMessageTextRecvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both children are located by view id, so neither needs a binding tag. The avatar uses a
        // numeric id and the text uses `R.id.text`.
        sViewsWithIds.put(2131296427, 1); // avatar
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMatchMessageTextRecvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `3` slots: the root in 0, the avatar in 1, the text in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMatchMessageTextRecvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quatelor.live.ui.widget.AvatarWithFrame) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset once the root has been placed in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass that only clears the mask, since there is no data to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variables exist; every id returns `true` without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the mask to 0, which makes `hasPendingBindings` return `false`.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
