/*
 * Fills the quick-match screen's binding and keeps the embedded random-limit section's binding in
 * step with it. mapBindings fills a 59-slot array: slot 0 is the root column, slots 1 to 57 come
 * from the id table, and slot 58 holds the binding created for layout_random_limit. The
 * constructor hands every slot to the base class, links the included binding as contained, and
 * calls invalidateAll to mark both dirty and schedule a pass. Each pass clears this binding's flag
 * and runs the included binding's pending work.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.quatelor.live.R;
import com.quatelor.live.module.live.match.QuickMatchViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quatelor.live.ui.widget.squareprogressbar.SquareProgressBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class FragmentQuickMatchBindingImpl extends FragmentQuickMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 59 is the root plus 57 id views plus one included binding; mapBindings below must get
        // the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // The include sits inside slot 0, the root itself. Its binding goes into slot 58, after
        // all 57 id slots.
        sIncludes.setIncludes(0,
            new String[] {"layout_random_limit"},
            new int[] {58},
            new int[] {R.layout.layout_random_limit});
        // Each id is paired with a slot whose cast below must match the view's class. For example,
        // R.id.banner goes to slot 6 and is cast to Banner, and R.id.squareCornerProgressBar goes
        // to slot 47 and is cast to SquareProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarAnim, 1);
        sViewsWithIds.put(R.id.avatarLayout, 2);
        sViewsWithIds.put(R.id.ball, 3);
        sViewsWithIds.put(R.id.ballAnim, 4);
        sViewsWithIds.put(R.id.ballLayout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.blurLiveIv, 7);
        sViewsWithIds.put(R.id.bottomBar, 8);
        sViewsWithIds.put(R.id.bottomController, 9);
        sViewsWithIds.put(R.id.bottomLeftClick, 10);
        sViewsWithIds.put(R.id.bottomMask, 11);
        sViewsWithIds.put(R.id.bottomRightClick, 12);
        sViewsWithIds.put(R.id.cardBanner, 13);
        sViewsWithIds.put(R.id.circleIndicator, 14);
        sViewsWithIds.put(R.id.clBanner, 15);
        sViewsWithIds.put(R.id.coinIv, 16);
        sViewsWithIds.put(R.id.coinTextLayout, 17);
        sViewsWithIds.put(R.id.controller, 18);
        sViewsWithIds.put(R.id.countDown, 19);
        sViewsWithIds.put(R.id.countDownTv, 20);
        sViewsWithIds.put(R.id.diamondFreeIv, 21);
        sViewsWithIds.put(R.id.diamondTimeContainer, 22);
        sViewsWithIds.put(R.id.diamondTv, 23);
        sViewsWithIds.put(R.id.fyberRv, 24);
        sViewsWithIds.put(R.id.genderAnim, 25);
        sViewsWithIds.put(R.id.genderFilterTv, 26);
        sViewsWithIds.put(R.id.genderLayout, 27);
        sViewsWithIds.put(R.id.genderSelectIv, 28);
        sViewsWithIds.put(R.id.genderSelectLayout, 29);
        sViewsWithIds.put(R.id.genderTv, 30);
        sViewsWithIds.put(R.id.ibStore, 31);
        sViewsWithIds.put(R.id.ibVip, 32);
        sViewsWithIds.put(R.id.imgHistory, 33);
        sViewsWithIds.put(R.id.ivEntryFyber, 34);
        sViewsWithIds.put(R.id.ivFairyBoard, 35);
        sViewsWithIds.put(R.id.ivHomeDiamondCenter, 36);
        sViewsWithIds.put(R.id.match, 37);
        sViewsWithIds.put(R.id.matchAnim, 38);
        sViewsWithIds.put(R.id.matchRegion, 39);
        sViewsWithIds.put(R.id.peopleCount, 40);
        sViewsWithIds.put(R.id.price, 41);
        sViewsWithIds.put(R.id.priceDivider, 42);
        sViewsWithIds.put(R.id.priceLayout, 43);
        sViewsWithIds.put(R.id.redDotHistory, 44);
        sViewsWithIds.put(R.id.rootView, 45);
        sViewsWithIds.put(R.id.shimmerViewContainer, 46);
        sViewsWithIds.put(R.id.squareCornerProgressBar, 47);
        sViewsWithIds.put(R.id.statusBarView, 48);
        sViewsWithIds.put(R.id.storeLayout, 49);
        sViewsWithIds.put(R.id.topController, 50);
        sViewsWithIds.put(R.id.topDiamondTv, 51);
        sViewsWithIds.put(R.id.verticalLine, 52);
        sViewsWithIds.put(R.id.viewTips, 53);
        sViewsWithIds.put(R.id.vipHome, 54);
        sViewsWithIds.put(R.id.vipPrice, 55);
        sViewsWithIds.put(R.id.vipPriceIv, 56);
        sViewsWithIds.put(R.id.vipPriceLayout, 57);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentQuickMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private FragmentQuickMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so the binding from
        // slot 58 is passed between slots 36 and 37. Changing one order without the other puts
        // views in the wrong fields or fails a cast.
        super(bindingComponent, root, 0
            , (SVGAImageView) bindings[1]
            , (AvatarWithFrame) bindings[2]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (Banner) bindings[6]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (CardView) bindings[13]
            , (CircleIndicator) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (LottieAnimationView) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (LottieAnimationView) bindings[24]
            , (LottieAnimationView) bindings[25]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[27]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[30]
            , (LottieAnimationView) bindings[31]
            , (LottieAnimationView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[34]
            , (ImageView) bindings[35]
            , (LottieAnimationView) bindings[36]
            , (LayoutRandomLimitBinding) bindings[58]
            , (TextView) bindings[37]
            , (View) bindings[38]
            , (View) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (View) bindings[42]
            , (LinearLayout) bindings[43]
            , (View) bindings[44]
            , (ConstraintLayout) bindings[45]
            , (ShimmerFrameLayout) bindings[46]
            , (SquareProgressBar) bindings[47]
            , (View) bindings[48]
            , (LinearLayout) bindings[49]
            , (ConstraintLayout) bindings[50]
            , (TextView) bindings[51]
            , (View) bindings[52]
            , (TextView) bindings[53]
            , (FrameLayout) bindings[54]
            , (TextView) bindings[55]
            , (ImageView) bindings[56]
            , (LinearLayout) bindings[57]
            );
        // Makes this the container of the random-limit binding, so its rebind requests go through
        // this binding and its passes run from executeBindings.
        setContainedBinding(this.layoutRandomLimit);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used to recognise the root; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is set, replacing whatever was there.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind, so the scheduled pass finds the included binding
        // dirty.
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
        // Read outside the lock, since the included binding guards its own flags. Pending work
        // there counts as pending here.
        if (layoutRandomLimit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled, and other ids return false. A non-null value of another type makes
        // the cast throw ClassCastException; null is stored as is.
        if (4 == variableId) {
            setVm((QuickMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable QuickMatchViewModel vm) {
        // Only keeps the reference: no dirty bit is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        layoutRandomLimit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the base class is 0, so there are no observables to report
        // changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the random-limit binding's pending work after this binding's flag is cleared.
        executeBindingsOn(layoutRandomLimit);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
