/*
 * Builds the concrete binding for the nine-view layout. Here the root itself is one of the bound
 * views: slot 0 is the SwipeRefreshLayout passed as refresh, so there is no separate root field.
 * Construction maps the views by id, casts them into the base constructor's order, clears the
 * root's tag, registers the binding on the root and invalidates it. setVm stores the model without
 * scheduling any view work, and executeBindings only clears the dirty flags.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatelor.live.R;
import com.quatelor.live.module.fairyboard.FairyBoardChildViewModel;

public class FragmentFairyBoardChildBindingImpl extends FragmentFairyBoardChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 8. One id is written as its R constant and the rest as
        // plain int values; both are ordinary int keys.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296664, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(2131297343, 3);
        sViewsWithIds.put(2131296852, 4);
        sViewsWithIds.put(2131297197, 5);
        sViewsWithIds.put(2131298318, 6);
        sViewsWithIds.put(2131298317, 7);
        sViewsWithIds.put(2131298390, 8);
    }
    /**
     * Nonzero while bindings are pending. It starts at -1, and the constructor's invalidateAll
     * replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentFairyBoardChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array, slot 0 for the root and slots 1 to 8 for the mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFairyBoardChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to SwipeRefreshLayout and becomes refresh. Slot 2 becomes
        // recyclerView and slot 3 becomes loadingAnim, following the id table above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // refresh is the root view, so this clears the root's tag through the field instead of
        // through a separate root reference.
        this.refresh.setTag(null);
        // Registers this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Sets the dirty flags and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under this binding's lock, like every other access to mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated variable id of "vm"
        if (4 == variableId) {
            setVm((FairyBoardChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FairyBoardChildViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
