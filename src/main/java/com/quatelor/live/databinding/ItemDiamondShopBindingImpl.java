/*
 * Binds item_diamond_shop, collecting its root FrameLayout and nine views with ids into one array
 * and handing them to ItemDiamondShopBinding. The static id map fixes each view's slot, the
 * private constructor reorders those slots into the base constructor's parameter order, and the
 * binding then registers itself on the root and invalidates. No variables are bound, so each
 * rebind only clears the dirty flags.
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

public class ItemDiamondShopBindingImpl extends ItemDiamondShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 go to the id-bearing views and slot 0 to the root, which is why mapBindings
        // is asked for an array of length 10.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.diamondIv, 3);
        sViewsWithIds.put(R.id.amountTv, 4);
        sViewsWithIds.put(R.id.amountAddTv, 5);
        sViewsWithIds.put(R.id.discountTv, 6);
        sViewsWithIds.put(R.id.priceTv, 7);
        sViewsWithIds.put(R.id.hotTv, 8);
        sViewsWithIds.put(R.id.loadingAnim, 9);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemDiamondShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDiamondShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above: amountAddTv, first in the parameter
        // list, reads bindings[5]; amountTv reads bindings[4]; rootLayout, last, reads
        // bindings[1]. Changing a slot number in the id map requires changing the matching index
        // here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[1]
            );
        // Slot 0 is the layout root, a FrameLayout stored separately from the rootLayout view at
        // slot 1.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero, so hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // Every variableId is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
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
    }

    /**
     * Starts with all bits set; since this initializer runs once super returns, the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
