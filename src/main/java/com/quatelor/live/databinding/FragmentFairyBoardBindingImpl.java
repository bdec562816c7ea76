/*
 * Builds the concrete binding for the seven-view layout. mapBindings fills an 8-slot array by view
 * id, and the constructor casts those slots into the base constructor's order, keeps slot 0 as the
 * ConstraintLayout root, clears the root tag, registers the binding on the root and invalidates
 * it. Dirty flags are set by invalidateAll and cleared by executeBindings. setVm stores the model
 * without scheduling any view update.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.quatelor.live.module.fairyboard.FairyBoardViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FragmentFairyBoardBindingImpl extends FragmentFairyBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots 1 through 7; slot 0 is the root, so the array needs 8
        // entries.
        sViewsWithIds.put(2131297219, 1);
        sViewsWithIds.put(2131297297, 2);
        sViewsWithIds.put(2131296953, 3);
        sViewsWithIds.put(2131297931, 4);
        sViewsWithIds.put(2131297173, 5);
        sViewsWithIds.put(2131297325, 6);
        sViewsWithIds.put(2131298517, 7);
    }
    /**
     * Nonzero while bindings are pending. It starts at -1 and becomes 0x2 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFairyBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 8-element array with the root and the seven mapped views. No included layouts
        // are expanded, because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFairyBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its parameter type. For example, slot 3 becomes the View gradient and
        // slot 7 becomes the RtlViewPager viewPager. No local fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (SmartTabLayout) bindings[6]
            , (View) bindings[4]
            , (RtlViewPager) bindings[7]
            );
        // Slot 0 is the root view and must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Sets the dirty flags and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under this binding's lock, matching the locked reads in hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it immediately.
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
        // 4 is the generated variable id of "vm"
        if (4 == variableId) {
            setVm((FairyBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FairyBoardViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a pass only resets the flags to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
