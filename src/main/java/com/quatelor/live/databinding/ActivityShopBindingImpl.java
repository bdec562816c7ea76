/*
 * Binds the shop screen's view tree to the fields that ActivityShopBinding declares. A static
 * table maps 53 view ids to slots 1 through 53, mapBindings fills a 54-slot array from the root,
 * and the private constructor casts each slot to its widget type and hands it to the base
 * constructor. A ShopViewModel can be set through setVariable or setShopViewModel, but
 * executeBindings pushes nothing into the views. mDirtyFlags only tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.shop.ShopViewModel;
import com.quatelor.live.ui.widget.ObliqueProgressbar;

public class ActivityShopBindingImpl extends ActivityShopBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry ties a view id to the slot in the bindings array where mapBindings stores
        // that view. Slot numbers must stay unique and below the 54 passed to mapBindings, or the
        // casts in the private constructor read the wrong view or overrun the array. Slot 0 is not
        // listed here; it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTv, 2);
        sViewsWithIds.put(R.id.stateView, 3);
        sViewsWithIds.put(R.id.scrollLayout, 4);
        sViewsWithIds.put(R.id.rewardContainer, 5);
        sViewsWithIds.put(R.id.rewardContentTv, 6);
        sViewsWithIds.put(R.id.rewardReceiveBtn, 7);
        sViewsWithIds.put(R.id.shopItemDiscountContainer, 8);
        sViewsWithIds.put(R.id.leftTopLayout, 9);
        sViewsWithIds.put(R.id.limitedDiscountTitleTv, 10);
        sViewsWithIds.put(R.id.flagTitleTv, 11);
        sViewsWithIds.put(R.id.countDownTv, 12);
        sViewsWithIds.put(R.id.ivIcon, 13);
        sViewsWithIds.put(R.id.animationView, 14);
        sViewsWithIds.put(R.id.titleTv, 15);
        sViewsWithIds.put(R.id.tvAmount, 16);
        sViewsWithIds.put(R.id.addFlagTv, 17);
        sViewsWithIds.put(R.id.amountAddTv, 18);
        sViewsWithIds.put(R.id.diamondNumTv, 19);
        sViewsWithIds.put(R.id.diamondsPerDayTv, 20);
        sViewsWithIds.put(R.id.discountHTv, 21);
        sViewsWithIds.put(R.id.discountVTv, 22);
        sViewsWithIds.put(R.id.giftPackTv, 23);
        sViewsWithIds.put(R.id.tvPrice, 24);
        sViewsWithIds.put(R.id.originPriceTv, 25);
        sViewsWithIds.put(R.id.shimmerLayout, 26);
        sViewsWithIds.put(R.id.shopSmallItemContainer, 27);
        sViewsWithIds.put(R.id.countDownSmallTv, 28);
        sViewsWithIds.put(R.id.ivSmallIcon, 29);
        sViewsWithIds.put(R.id.animationSmallView, 30);
        sViewsWithIds.put(R.id.titleSmallTv, 31);
        sViewsWithIds.put(R.id.desSmallTv, 32);
        sViewsWithIds.put(R.id.tvSmallAmount, 33);
        sViewsWithIds.put(R.id.addSmallFlagTv, 34);
        sViewsWithIds.put(R.id.amountSmallAddTv, 35);
        sViewsWithIds.put(R.id.tvSmallPrice, 36);
        sViewsWithIds.put(R.id.originSmallPriceTv, 37);
        sViewsWithIds.put(R.id.shimmerSmallLayout, 38);
        sViewsWithIds.put(R.id.diamondShopTitleTv, 39);
        sViewsWithIds.put(R.id.recyclerView, 40);
        sViewsWithIds.put(R.id.vipRewardContainer, 41);
        sViewsWithIds.put(R.id.vipGiftDiamondTv, 42);
        sViewsWithIds.put(R.id.vipItemPrice, 43);
        sViewsWithIds.put(R.id.fyberContainer, 44);
        sViewsWithIds.put(R.id.fyberIv, 45);
        sViewsWithIds.put(R.id.fyberRv, 46);
        sViewsWithIds.put(R.id.fyberRewardContainer, 47);
        sViewsWithIds.put(R.id.fyberRewardTitleTv, 48);
        sViewsWithIds.put(R.id.fyberReceiveTv, 49);
        sViewsWithIds.put(R.id.fyberSmallContainer, 50);
        sViewsWithIds.put(R.id.fyberSmallIv, 51);
        sViewsWithIds.put(R.id.fyberSmallRv, 52);
        sViewsWithIds.put(R.id.fyberSmallReceiveTv, 53);
    }

    /**
     * Root LinearLayout taken from slot 0 and kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Builds the bindings array from root, then delegates to the private constructor, which does
     * the casting.
     */
    public ActivityShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is one slot for the root plus the 53 ids above; for example, R.id.fyberSmallReceiveTv
        // maps to 53, the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private ActivityShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter list, not slot order. Each cast
        // depends on the table above: bindings[24] is a TextView only because R.id.tvPrice was put
        // at 24. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (TextView) bindings[34]
            , (TextView) bindings[18]
            , (TextView) bindings[35]
            , (LottieAnimationView) bindings[30]
            , (LottieAnimationView) bindings[14]
            , (TextView) bindings[28]
            , (TextView) bindings[12]
            , (TextView) bindings[32]
            , (TextView) bindings[19]
            , (TextView) bindings[39]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[44]
            , (ImageView) bindings[45]
            , (TextView) bindings[49]
            , (FrameLayout) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[46]
            , (FrameLayout) bindings[50]
            , (ImageView) bindings[51]
            , (TextView) bindings[53]
            , (TextView) bindings[52]
            , (TextView) bindings[23]
            , (ImageView) bindings[13]
            , (ImageView) bindings[29]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (TextView) bindings[37]
            , (RecyclerView) bindings[40]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (NestedScrollView) bindings[4]
            , (ObliqueProgressbar) bindings[26]
            , (ObliqueProgressbar) bindings[38]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[27]
            , (StateView) bindings[3]
            , (TextView) bindings[31]
            , (TextView) bindings[15]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[24]
            , (TextView) bindings[33]
            , (TextView) bindings[36]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (FrameLayout) bindings[41]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first rebind. It must run last, after every field
        // above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against a concurrent invalidation or the clear in
        // executeBindings.
        synchronized(this) {
            // Any nonzero value here makes hasPendingBindings report true until executeBindings
            // resets the flags to 0.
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
        // Only variable id 6 is accepted, and it is routed to setShopViewModel. Any other id
        // leaves state unchanged and returns false. A value of another type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setShopViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: it neither changes mDirtyFlags nor requests a rebind, and
     * executeBindings never reads it.
     */
    @Override
    public void setShopViewModel(@Nullable ShopViewModel shopViewModel) {
        this.mShopViewModel = shopViewModel;
    }

    /**
     * With a local field count of 0 nothing is observed, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no values to views. Clearing the flags is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the super constructor returns, so the invalidateAll call at the
     * end of the constructor body overwrites this all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
