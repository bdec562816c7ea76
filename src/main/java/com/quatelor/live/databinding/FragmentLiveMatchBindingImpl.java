/*
 * Concrete binding for the match layout. Its constructor collects tagged views into an eight-slot
 * array and passes them to the parent constructor in parameter order. It then sets the root tag
 * and marks the binding dirty so a rebind is requested. The view model can be set through setVm or
 * through setVariable with id 4. executeBindings only clears the dirty flags, so no view is
 * updated from the model.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.module.live.heart.HeartMatchViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentLiveMatchBindingImpl extends FragmentLiveMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings resolves only the views of this layout itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296876, 1);
        sViewsWithIds.put(2131296399, 2);
        sViewsWithIds.put(2131297227, 3);
        sViewsWithIds.put(2131297225, 4);
        sViewsWithIds.put(2131298431, 5);
        sViewsWithIds.put(2131297861, 6);
        sViewsWithIds.put(2131298519, 7);
    }

    /**
     * Pending-change bits. Starting at -1 sets every bit, so hasPendingBindings reports true
     * before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slot 0 for the root and slots 1 to 7 for the ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiveMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow sViewsWithIds rather than field order. For example, animationView
        // is taken from slot 2 and firstPage from slot 1, while slot 0 is the root. A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (RoundedImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ShimmerFrameLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the root's existing tag, then setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag state is replaced. Any nonzero
                // value makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a concurrent reset in executeBindings is
            // seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted and routed to setVm. Any other id returns false and leaves the
        // binding unchanged.
        if (4 == variableId) {
            setVm((HeartMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HeartMatchViewModel Vm) {
        // Stores the model without touching mDirtyFlags or calling requestRebind, so setting it
        // does not schedule a new pass.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass. hasPendingBindings then stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
