/*
 * Concrete binding for fragment_heart_match. One mapBindings pass over the inflated tree finds
 * every tagged view, and the constructor passes them to the parent's fields. It also registers the
 * included success layout as a child binding. A dirty-flag word marks a pending rebind:
 * invalidateAll sets it and invalidates the child, and executeBindings clears it before running
 * the child's bindings. No view reads the view model here, so setVm only stores it.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.match.heart.HeartMatchDetailViewModel;

public class FragmentHeartMatchBindingImpl extends FragmentHeartMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sizes the slot table at 12: slot 0 is the root, slots 1 through 10 are the id-tagged
        // views and slot 11 is the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root (slot 0), and its binding lands in slot 11, which the
        // constructor casts to LayoutHeartMatchSuccessBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_heart_match_success"},
            new int[] {11},
            new int[] {R.layout.layout_heart_match_success});
        // Maps each view id to its slot. For example, R.id.ivClose maps to 1, so bindings[1]
        // becomes ivClose in the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ivLike, 3);
        sViewsWithIds.put(R.id.ivPass, 4);
        sViewsWithIds.put(R.id.lockLayout, 5);
        sViewsWithIds.put(R.id.statusBarView, 6);
        sViewsWithIds.put(R.id.tvCountry, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvUnlock, 9);
        sViewsWithIds.put(R.id.unlockProgress, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentHeartMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-element array laid out by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHeartMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LayoutHeartMatchSuccessBinding) bindings[11]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[10]
            );
        // Makes the include a child of this binding, so it is rebound and kept in step along with
        // it.
        setContainedBinding(this.layoutSuccess);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind call on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with one set bit; any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
        }
        layoutSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding, even when
        // this binding's own flags are 0.
        if (layoutSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled, and a value that is not a HeartMatchDetailViewModel throws
        // ClassCastException here. Any other id returns false and changes nothing.
        if (4 == variableId) {
            setVm((HeartMatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HeartMatchDetailViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner so that both bindings observe under one
        // lifecycle.
        layoutSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the same lock that invalidateAll uses, so a concurrent
            // invalidation is not half-applied.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings as part of this pass.
        executeBindingsOn(layoutSuccess);
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then replaces the value with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
