/*
 * Connects the views of the mine-profile layout to typed references and tracks when that layout
 * needs a rebind. The public constructor has mapBindings walk the inflated tree into a 30-slot
 * array. It uses sViewsWithIds to put each view with an id at its index, and the root LinearLayout
 * goes at slot 0. The private constructor then casts each slot and passes it to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * No expression writes to any view, so a rebind only clears the flags.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.module.profile.ProfileViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class ActivityMineProfileBindingImpl extends ActivityMineProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every number must stay below the 30
        // given to mapBindings and must match the slot the private constructor reads. For example,
        // R.id.banner is put at 28, and slot 28 is cast to Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.itemAccount, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvUserId, 6);
        sViewsWithIds.put(R.id.clipId, 7);
        sViewsWithIds.put(R.id.tvAgeGender, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.profileShareTv, 10);
        sViewsWithIds.put(R.id.profileSettingTv, 11);
        sViewsWithIds.put(R.id.profileCoinCard, 12);
        sViewsWithIds.put(R.id.myDiamondTv, 13);
        sViewsWithIds.put(R.id.profileCoin, 14);
        sViewsWithIds.put(R.id.plusBtnProgressbar, 15);
        sViewsWithIds.put(R.id.animationView, 16);
        sViewsWithIds.put(R.id.shadowPurpleIv, 17);
        sViewsWithIds.put(R.id.clVip, 18);
        sViewsWithIds.put(R.id.countDownTvContainer, 19);
        sViewsWithIds.put(R.id.countDownTv, 20);
        sViewsWithIds.put(R.id.coinBanner, 21);
        sViewsWithIds.put(R.id.fyberContainer, 22);
        sViewsWithIds.put(R.id.fyberRv, 23);
        sViewsWithIds.put(R.id.clMoments, 24);
        sViewsWithIds.put(R.id.momentsTips, 25);
        sViewsWithIds.put(R.id.ivFairyBoard, 26);
        sViewsWithIds.put(R.id.clBanner, 27);
        sViewsWithIds.put(R.id.banner, 28);
        sViewsWithIds.put(R.id.circleIndicator, 29);
    }

    /**
     * Root LinearLayout, read from slot 0; the root has no entry in sViewsWithIds.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMineProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: slot 0 for the root plus slots 1 to 29 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityMineProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the superclass constructor's parameter
        // order. Two TextView slots swapped here would still compile but wire the wrong views. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[16]
            , (Banner) bindings[28]
            , (CircleIndicator) bindings[29]
            , (ConstraintLayout) bindings[27]
            , (FrameLayout) bindings[24]
            , (FrameLayout) bindings[18]
            , (ImageView) bindings[7]
            , (Banner) bindings[21]
            , (TextView) bindings[20]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[23]
            , (AvatarWithFrame) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[1]
            , (ImageView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root from inflation; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer right after the superclass constructor returns, so
        // this call replaces the all-ones start value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. 0x2 is the only bit this class sets, and
            // executeBindings resets it to 0.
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
        // Only variable id 5 is handled, by passing the value to setProfileVM; any other id
        // returns false. A value under id 5 that is not a ProfileViewModel throws
        // ClassCastException on the cast.
        if (5 == variableId) {
            setProfileVM((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfileVM(@Nullable ProfileViewModel profileVM) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so no view
        // changes.
        this.mProfileVM = profileVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false; there are no view
            // writes to perform.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
