/*
 * Binds the shop fragment layout to its 26 id-tagged views and a ConstraintLayout root. The public
 * constructor runs mapBindings over the root with a 27-entry array. The private constructor casts
 * each slot to the view type the matching superclass field expects and keeps slot 0 as
 * mboundView0. Pending work is tracked in mDirtyFlags under this object's lock: invalidateAll sets
 * it and calls requestRebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reads it. setVm only stores the ShopViewModel.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.shop.ShopViewModel;
import com.quatelor.live.ui.widget.ObliqueProgressbar;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 26 here must match the casts below; for example slot 8 is the
        // diamondsTv view and is cast to TextView, so a different view type at that id in the
        // layout would throw ClassCastException when the binding is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addFlagTv, 1);
        sViewsWithIds.put(R.id.amountAddTv, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.countDownLottieView, 4);
        sViewsWithIds.put(R.id.countDownTv, 5);
        sViewsWithIds.put(R.id.countDownTvContainer, 6);
        sViewsWithIds.put(R.id.diamondAnimationView, 7);
        sViewsWithIds.put(R.id.diamondsTv, 8);
        sViewsWithIds.put(R.id.discountDiamondYellowContainer, 9);
        sViewsWithIds.put(R.id.discountHTv, 10);
        sViewsWithIds.put(R.id.discountVTv, 11);
        sViewsWithIds.put(R.id.itemContainerLayout, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.ivIcon, 14);
        sViewsWithIds.put(R.id.loadingAnim, 15);
        sViewsWithIds.put(R.id.originPriceTv, 16);
        sViewsWithIds.put(R.id.priceLayout, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.shimmerAvatar, 19);
        sViewsWithIds.put(R.id.shimmerLayout, 20);
        sViewsWithIds.put(R.id.shopItemAmountTv, 21);
        sViewsWithIds.put(R.id.shopItemDiscountContainer, 22);
        sViewsWithIds.put(R.id.shopItemPriceTv, 23);
        sViewsWithIds.put(R.id.stateView, 24);
        sViewsWithIds.put(R.id.toolbarLayout, 25);
        sViewsWithIds.put(R.id.tvGold, 26);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are registered, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[18]
            , (View) bindings[19]
            , (ObliqueProgressbar) bindings[20]
            , (TextView) bindings[21]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[23]
            , (StateView) bindings[24]
            , (FrameLayout) bindings[25]
            , (TextView) bindings[26]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has read it, before setRootTag records
        // this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is still nonzero, so hasPendingBindings reports true until the scheduled
            // executeBindings runs.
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
        // Routes id 4 to setVm; nothing is marked dirty, so setting the view model does not by
        // itself request a rebind.
        if (4 == variableId) {
            setVm((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ShopViewModel vm) {
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no expressions, so no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
