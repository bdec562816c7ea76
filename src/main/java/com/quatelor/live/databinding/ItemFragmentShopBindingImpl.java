/*
 * Holds the shop item layout's FrameLayout root and its sixteen id-mapped child views. The public
 * constructor has mapBindings walk the root once into a 17-slot array. The private constructor
 * passes slots 1 to 16 to the base class, keeps slot 0, and marks the binding dirty. The layout
 * has no variables and no observed fields, so a rebind only clears mDirtyFlags under the instance
 * lock, and hasPendingBindings reports whether that has happened yet.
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

public class ItemFragmentShopBindingImpl extends ItemFragmentShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the ids use slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.loadingAnim, 2);
        sViewsWithIds.put(R.id.productContainer, 3);
        sViewsWithIds.put(R.id.diamondIv, 4);
        sViewsWithIds.put(R.id.shopItemAmountTv, 5);
        sViewsWithIds.put(R.id.amountFlagTv, 6);
        sViewsWithIds.put(R.id.amountAddTv, 7);
        sViewsWithIds.put(R.id.diamondsPerDayTv, 8);
        sViewsWithIds.put(R.id.shopItemPopularTv, 9);
        sViewsWithIds.put(R.id.discountHTv, 10);
        sViewsWithIds.put(R.id.discountVTv, 11);
        sViewsWithIds.put(R.id.shopItemPriceTv, 12);
        sViewsWithIds.put(R.id.vipRewardContainer, 13);
        sViewsWithIds.put(R.id.vipGiftDiamondTv, 14);
        sViewsWithIds.put(R.id.vipPriceTv, 15);
        sViewsWithIds.put(R.id.vipOriginPriceTv, 16);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ItemFragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 mapped views, one more than the highest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemFragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 7
        // (amountAddTv) goes first and slot 1 (rootLayout) goes ninth. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag left after mapping; setRootTag then attaches this binding to
        // the root so a later lookup from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 (0x1) is the only flag here, and any nonzero value counts as pending.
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
        // The layout declares no variables, so any id is ignored and true is returned without
        // storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; after this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before the
     * object is returned.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
