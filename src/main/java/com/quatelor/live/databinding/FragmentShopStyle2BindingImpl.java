/*
 * Binds the second shop layout style, which shares ShopViewModel with the first but exposes 32
 * id-tagged views, including VIP price and reward containers. Construction takes two steps because
 * a constructor must call this(...) first. The public constructor runs mapBindings into a 33-slot
 * array, and the private one casts slots 1 to 32 into the superclass fields in slot order and
 * keeps slot 0 as the ConstraintLayout root. mDirtyFlags, guarded by this object's monitor, is the
 * only mutable state: invalidateAll raises it and schedules a rebind, executeBindings zeroes it,
 * and hasPendingBindings tests it.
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

public class FragmentShopStyle2BindingImpl extends FragmentShopStyle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put pairs a layout id with a fixed slot; inserting a view means renumbering every
        // later slot here and in the cast list together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addFlagTv, 1);
        sViewsWithIds.put(R.id.amountAddTv, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.countDownLottieView, 4);
        sViewsWithIds.put(R.id.countDownTv, 5);
        sViewsWithIds.put(R.id.countDownTvContainer, 6);
        sViewsWithIds.put(R.id.diamondsPerDayTv, 7);
        sViewsWithIds.put(R.id.diamondsTv, 8);
        sViewsWithIds.put(R.id.discountHTv, 9);
        sViewsWithIds.put(R.id.discountVTv, 10);
        sViewsWithIds.put(R.id.flagAddTv, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.ivIcon, 13);
        sViewsWithIds.put(R.id.originPriceTv, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.redVipIv, 16);
        sViewsWithIds.put(R.id.shimmerLayout, 17);
        sViewsWithIds.put(R.id.shopItemContainer, 18);
        sViewsWithIds.put(R.id.shopItemDiscountContainer, 19);
        sViewsWithIds.put(R.id.shopItemHotIv, 20);
        sViewsWithIds.put(R.id.shopItemRoot, 21);
        sViewsWithIds.put(R.id.stateView, 22);
        sViewsWithIds.put(R.id.toolbarLayout, 23);
        sViewsWithIds.put(R.id.tvAmount, 24);
        sViewsWithIds.put(R.id.tvGold, 25);
        sViewsWithIds.put(R.id.tvPrice, 26);
        sViewsWithIds.put(R.id.vipAnimationView, 27);
        sViewsWithIds.put(R.id.vipGiftDiamondTv, 28);
        sViewsWithIds.put(R.id.vipOriginPriceContainer, 29);
        sViewsWithIds.put(R.id.vipOriginPriceTv, 30);
        sViewsWithIds.put(R.id.vipPriceTv, 31);
        sViewsWithIds.put(R.id.vipRewardContainer, 32);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentShopStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the 32 ids above plus slot 0, which mapBindings fills with the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot types must match the inflated views: slot 17 is cast to ObliqueProgressbar and slot
        // 22 to StateView, so the layout must supply those classes at those ids.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[15]
            , (ImageView) bindings[16]
            , (ObliqueProgressbar) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[21]
            , (StateView) bindings[22]
            , (FrameLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (LottieAnimationView) bindings[27]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (ConstraintLayout) bindings[32]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write from interleaving with the clear in executeBindings or the
            // read in hasPendingBindings.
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
        // Any id other than 4 yields false and the value is dropped.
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
        // Stores the model only; since executeBindings reads nothing from it, no view changes when
        // it is set.
        this.mVm = vm;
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
     * Starts with every bit set, then the constructor's invalidateAll overwrites it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
