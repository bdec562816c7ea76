/*
 * Concrete binding for the style-3 discount dialog. A static id table assigns slots 1 to 10, and
 * mapBindings fills an eleven-slot array whose slot 0 is the root LinearLayout. The constructor
 * casts each slot to its field's type, tags the root and marks the binding dirty. There are no
 * variables, so a rebind only resets the dirty flags.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.ObliqueProgressbar;

public class DialogLimitedDiscountStyle3BindingImpl extends DialogLimitedDiscountStyle3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id gets the array index where mapBindings stores that view. Index 0 is taken
        // by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIv, 1);
        sViewsWithIds.put(R.id.bgIv, 2);
        sViewsWithIds.put(R.id.lottieViewTop, 3);
        sViewsWithIds.put(R.id.discountTv, 4);
        sViewsWithIds.put(R.id.diamondCountTv, 5);
        sViewsWithIds.put(R.id.diamondCountAddTv, 6);
        sViewsWithIds.put(R.id.countDownTvContainer, 7);
        sViewsWithIds.put(R.id.countDownTv, 8);
        sViewsWithIds.put(R.id.shimmerLayout, 9);
        sViewsWithIds.put(R.id.lottieViewBottom, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogLimitedDiscountStyle3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogLimitedDiscountStyle3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor's alphabetical order, so slots are picked out of
        // sequence. bgIv is registered at 2 and is passed first, closeIv comes from 1,
        // lottieViewBottom from 10, and lottieViewTop from 3. Swapping two indices would put one
        // view in the other's field, or fail the cast when the types differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LottieAnimationView) bindings[10]
            , (LottieAnimationView) bindings[3]
            , (ObliqueProgressbar) bindings[9]
            );
        // Slot 0 is the root. If the layout's root were not a LinearLayout, this cast would throw.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first invalidateAll marks the binding dirty and schedules the first rebind.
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
            // Pending whenever any dirty bit is set. This holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates to apply. Zeroing the flags is the only effect.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 by invalidateAll during construction, because this initializer runs before
     * the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
