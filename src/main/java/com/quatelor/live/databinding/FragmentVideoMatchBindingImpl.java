/*
 * Binds the video-match fragment layout, which nests layout_random_limit as a child binding.
 * mapBindings fills a five-slot array: slot 0 is the FrameLayout root, slots 1 to 3 are the
 * id-tagged views, and slot 4 is the child LayoutRandomLimitBinding built from the include table.
 * The parent forwards invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to
 * that child, so the two rebind together.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.live.random.RandomMatchViewModel;

public class FragmentVideoMatchBindingImpl extends FragmentVideoMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include under slot 0 (the root) goes into slot 4; the root, the 3 mapped ids and
        // this include make the table size and array size 5.
        sIncludes.setIncludes(0,
            new String[] {"layout_random_limit"},
            new int[] {4},
            new int[] {R.layout.layout_random_limit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.shimmerViewContainer, 2);
        sViewsWithIds.put(R.id.viewTips, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentVideoMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVideoMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutRandomLimitBinding) bindings[4]
            , (FrameLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // Registers the child with this binding so it is handled as a nested binding of this
        // parent rather than as a standalone one.
        setContainedBinding(this.layoutRandomLimit);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call marks both bindings dirty.
        layoutRandomLimit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // 0.
        if (layoutRandomLimit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((RandomMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable RandomMatchViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes the same lifecycle as the parent.
        layoutRandomLimit.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after this binding's flags have been cleared.
        executeBindingsOn(layoutRandomLimit);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
