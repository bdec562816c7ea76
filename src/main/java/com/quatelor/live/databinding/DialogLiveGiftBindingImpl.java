/*
 * Concrete binding for the live-gift dialog. It pairs a root LinearLayout with a nested binding
 * for the included im_gift_layout. An include table tells mapBindings to put that nested binding
 * in slot 1, and the constructor registers it as a contained binding. From then on, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all reach the child as well as this
 * binding. The LiveGiftViewModel variable is only stored.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.live.LiveGiftViewModel;

public class DialogLiveGiftBindingImpl extends DialogLiveGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the two binding slots. setIncludes on slot 0, the root, declares that the
        // include tagged "im_gift_layout" goes into slot 1 as an R.layout.im_gift_layout binding.
        // mapBindings therefore puts a binding object, not a view, in bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"im_gift_layout"},
            new int[] {1},
            new int[] {R.layout.im_gift_layout});
        // No children are mapped by view id. The include is the only child entry.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogLiveGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogLiveGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImGiftLayoutBinding) bindings[1]
            );
        // Registers this binding as the container of the included one, so rebind requests from the
        // child are routed through this binding.
        setContainedBinding(this.imGiftLayout);
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also dirties the included binding, so a full invalidation rebuilds both.
        imGiftLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are nonzero or the included binding has its own pending
        // work.
        if (imGiftLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is routed to setVm, and other ids return false. A non-null value of the
        // wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setVm((LiveGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LiveGiftViewModel vm) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both layouts observe data against one
        // lifecycle.
        imGiftLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass right after this binding clears its own flags, so one
        // rebind here also refreshes the gift layout.
        executeBindingsOn(imGiftLayout);
    }

    /**
     * Overwritten to 0x2 by invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
