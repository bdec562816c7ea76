/*
 * Concrete binding for the style-2 discount dialog. A static table gives each of the eleven view
 * ids a slot, and mapBindings fills a twelve-slot array from the inflated tree, with the root
 * LinearLayout in slot 0. The constructor casts each slot to the type its field expects. There are
 * no variables, so rebinding only clears the dirty flags.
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
import com.quatelor.live.R;

public class DialogLimitedDiscountStyle2BindingImpl extends DialogLimitedDiscountStyle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Index 0 is left for the
        // root, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIv, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.videoImgIv, 3);
        sViewsWithIds.put(R.id.discountTv, 4);
        sViewsWithIds.put(R.id.diamondCountTv, 5);
        sViewsWithIds.put(R.id.diamondCountAddTv, 6);
        sViewsWithIds.put(R.id.countDownTvContainer, 7);
        sViewsWithIds.put(R.id.countDownTv, 8);
        sViewsWithIds.put(R.id.priceTv, 9);
        sViewsWithIds.put(R.id.originPriceTv, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogLimitedDiscountStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids registered above. A smaller count would leave the
        // higher indices out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogLimitedDiscountStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot its id was given. For example, btnContinue was put at 11,
        // so bindings[11] becomes the first argument, and videoView was put at 2, so bindings[2]
        // becomes the last. A mismatched index would bind the wrong view or throw on the cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // Slot 0 is the root. If the layout's root were not a LinearLayout, this cast would throw
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so binding the same view again reuses this instance.
        setRootTag(root);
        // Sets the dirty flags to 0x1 and asks for a rebind, so hasPendingBindings reports true
        // until the first pass runs.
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
            // Any nonzero bit counts as pending. Only executeBindings brings the flags back to
            // zero.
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
        // No observable fields are tracked, so nothing outside invalidateAll makes this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass. No view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten by invalidateAll in the constructor, because field initializers run before the
     * constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
