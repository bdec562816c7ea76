/*
 * Binds fragment_dream_lover_child. mapBindings puts the root FrameLayout in slot 0 and four views
 * found by ID in slots 1 to 4, and the constructor reorders those slots into the parent's
 * parameter order. setVariable with id 4 or setVm stores the view model. invalidateAll marks the
 * single dirty flag and requests a rebind, and executeBindings clears the flag without touching
 * any view.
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
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.dreamlover.DreamLoverChildViewModel;

public class FragmentDreamLoverChildBindingImpl extends FragmentDreamLoverChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here (refresh, recyclerView, loadingAnim, tvVipGuide) is independent of the
        // parent's parameter order; the constructor bridges the two.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadingAnim, 3);
        sViewsWithIds.put(R.id.tvVipGuide, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentDreamLoverChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus four IDs; a slot stays null when its ID is not present in
        // the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDreamLoverChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: loadingAnim comes from slot 3, recyclerView from 2, refresh from 1 and
        // tvVipGuide from 4. Each cast must match the widget type declared for that position.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (CommonRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks everything dirty; hasPendingBindings returns true until the rebind requested
            // below clears the flags.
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
        // Id 4 is the only accepted variable. Its value is cast to DreamLoverChildViewModel, so a
        // null clears mVm and a mismatched type throws ClassCastException; other ids return false.
        if (4 == variableId) {
            setVm((DreamLoverChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable DreamLoverChildViewModel vm) {
        // Only the field changes; no dirty bit is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind writes no views and simply resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set when the initializer runs after super(); the constructor's invalidateAll
     * then replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
