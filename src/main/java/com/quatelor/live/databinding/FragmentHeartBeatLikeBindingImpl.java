/*
 * Fills the three view fields of the heart-beat-like binding from a FrameLayout root and accepts a
 * HeartBeatLikeViewModel, which no view reads. The constructor maps ids to slots, passes the views
 * up, attaches this binding to the root and marks it dirty. setVariable routes id 4 to setVm, and
 * executeBindings only clears the dirty flag.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatelor.live.R;
import com.quatelor.live.module.match.history.HeartBeatLikeViewModel;

public class FragmentHeartBeatLikeBindingImpl extends FragmentHeartBeatLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots by id: btnStart 1, emptyView 2, recyclerView 3; with the root in slot 0,
        // mapBindings needs 4 slots.
        sViewsWithIds.put(R.id.btnStart, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentHeartBeatLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHeartBeatLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and the parent's parameter order match, so slots 1, 2 and 3 are passed
        // in sequence.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the mapping tag so setRootTag can put this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that a rebind is requested only once every field and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L sets bit 1 only; this nonzero value makes hasPendingBindings true until
            // executeBindings clears it.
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
        // Only id 4 is accepted: it is cast and passed to setVm, so another type throws
        // ClassCastException while null clears the model; any other id returns false.
        if (4 == variableId) {
            setVm((HeartBeatLikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HeartBeatLikeViewModel vm) {
        // Stores the model without setting a dirty bit or requesting a rebind, as nothing in the
        // layout depends on it.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same lock as invalidateAll; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set and are replaced by 0x2L when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
