/*
 * Binds the card match dialog root and drives the included card match binding from it.
 * Invalidation, pending checks, the lifecycle owner and rebinds all cascade from this binding to
 * the child, so the pair behaves as one unit. The include table tells mapBindings to build the
 * child binding into slot 1.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public class DialogCardMatchBindingImpl extends DialogCardMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 2 matches the bindings array; setIncludes(0, ...) says the view in slot 0, the
        // root, contains one include tagged layout_card_match whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_card_match"},
            new int[] {1},
            new int[] {R.layout.layout_card_match});
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;

    public DialogCardMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogCardMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object, not a view, which is why it is cast to
        // LayoutCardMatchBinding.
        super(bindingComponent, root, 0
            , (LayoutCardMatchBinding) bindings[1]
            );
        // Records this binding as the child's container, so rebind requests from the child are
        // routed through this one; it must precede invalidateAll, which already touches the child.
        setContainedBinding(this.layoutCardMatch);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child fully dirty as well, so one invalidateAll refreshes both layouts.
        layoutCardMatch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either binding has work; with flags 0 here but a dirty child, this still
        // returns true.
        if (layoutCardMatch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child uses the same lifecycle as this binding.
        layoutCardMatch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(layoutCardMatch);
    }

    /**
     * Set to 1 by invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
