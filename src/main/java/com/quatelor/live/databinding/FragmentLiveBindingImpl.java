/*
 * Concrete binding for the live screen layout. One mapBindings pass over the view tree fills a
 * 34-slot array: slot 0 holds the root LinearLayout and slots 1 through 33 hold views found by id.
 * The constructor casts each slot to the type the parent constructor expects. A LiveViewModel can
 * be stored through setVm or setVariable, but executeBindings only clears the pending flag, so no
 * view is updated from it. invalidateAll sets that flag and requests a rebind, and
 * hasPendingBindings reads it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.SlideLimitViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quatelor.live.R;
import com.quatelor.live.module.live.LiveViewModel;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; all 33 views are found by id.
        sIncludes = null;
        // Ids take slots in alphabetical order of their names, from avatarLayout at 1 to vipHome
        // at 33. Each slot number is the index the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarLayout, 1);
        sViewsWithIds.put(R.id.bottomBar, 2);
        sViewsWithIds.put(R.id.bottomLeftClick, 3);
        sViewsWithIds.put(R.id.bottomMask, 4);
        sViewsWithIds.put(R.id.bottomRightClick, 5);
        sViewsWithIds.put(R.id.controller, 6);
        sViewsWithIds.put(R.id.countDown, 7);
        sViewsWithIds.put(R.id.countDownTv, 8);
        sViewsWithIds.put(R.id.diamondTv, 9);
        sViewsWithIds.put(R.id.genderAnim, 10);
        sViewsWithIds.put(R.id.genderFilterTv, 11);
        sViewsWithIds.put(R.id.genderSelectIv, 12);
        sViewsWithIds.put(R.id.genderSelectLayout, 13);
        sViewsWithIds.put(R.id.heartGuideMask, 14);
        sViewsWithIds.put(R.id.ibStore, 15);
        sViewsWithIds.put(R.id.ibVip, 16);
        sViewsWithIds.put(R.id.imgHistory, 17);
        sViewsWithIds.put(R.id.ivBlur, 18);
        sViewsWithIds.put(R.id.ivEntryBeauty, 19);
        sViewsWithIds.put(R.id.ivFairyBoard, 20);
        sViewsWithIds.put(R.id.ivSwitchCamera, 21);
        sViewsWithIds.put(R.id.liveParent, 22);
        sViewsWithIds.put(R.id.liveTab, 23);
        sViewsWithIds.put(R.id.lottieLive, 24);
        sViewsWithIds.put(R.id.redDotHistory, 25);
        sViewsWithIds.put(R.id.statusBarView, 26);
        sViewsWithIds.put(R.id.storeLayout, 27);
        sViewsWithIds.put(R.id.textureView, 28);
        sViewsWithIds.put(R.id.topMask, 29);
        sViewsWithIds.put(R.id.verticalLine, 30);
        sViewsWithIds.put(R.id.viewMask, 31);
        sViewsWithIds.put(R.id.viewPager, 32);
        sViewsWithIds.put(R.id.vipHome, 33);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 34 is root slot 0 plus the 33 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent's constructor parameters. For example, slot 28
        // (textureView) becomes AppTextureView, slot 32 (viewPager) becomes SlideLimitViewPager,
        // and slots 15 and 16 (ibStore, ibVip) become LottieAnimationView. A view whose type
        // differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (AvatarWithFrame) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (View) bindings[14]
            , (LottieAnimationView) bindings[15]
            , (LottieAnimationView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (SmartTabLayout) bindings[23]
            , (LottieAnimationView) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (LinearLayout) bindings[27]
            , (AppTextureView) bindings[28]
            , (View) bindings[29]
            , (View) bindings[30]
            , (View) bindings[31]
            , (SlideLimitViewPager) bindings[32]
            , (FrameLayout) bindings[33]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind on that view returns it.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes in invalidateAll and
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
        // Only id 4 is accepted, and a value that is not a LiveViewModel throws
        // ClassCastException. Other ids return false and leave mVm unchanged.
        if (4 == variableId) {
            setVm((LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LiveViewModel vm) {
        // Stores the value, which getVm then returns.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view reads the view model.
            mDirtyFlags = 0;
        }
    }

    /**
     * All 64 bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
