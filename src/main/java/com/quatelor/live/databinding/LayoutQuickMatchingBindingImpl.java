/*
 * Resolves the FrameLayout root and fifteen child views into a 16-slot array, then passes the
 * children to the superclass in its parameter order, which differs from the slot order. The root
 * is untagged, linked to this binding and marked dirty. No variables or observed fields exist, so
 * every rebind only clears the dirty flag.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public class LayoutQuickMatchingBindingImpl extends LayoutQuickMatchingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the order the ids are put here, from 1 for statusBarView through 15 for
        // watchAdTv, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivMatched, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvRandomGuide1, 5);
        sViewsWithIds.put(R.id.tvRandomGuide2, 6);
        sViewsWithIds.put(R.id.payProgress, 7);
        sViewsWithIds.put(R.id.rewardAdContainer, 8);
        sViewsWithIds.put(R.id.adParent, 9);
        sViewsWithIds.put(R.id.adLogoIv, 10);
        sViewsWithIds.put(R.id.adNextTv, 11);
        sViewsWithIds.put(R.id.ivAdBack, 12);
        sViewsWithIds.put(R.id.watchBtnBg, 13);
        sViewsWithIds.put(R.id.watchAdBtn, 14);
        sViewsWithIds.put(R.id.watchAdTv, 15);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public LayoutQuickMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutQuickMatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the matching superclass parameter. For example, the first
        // parameter, adLogoIv, comes from slot 10, and the ninth, statusBarView, comes from slot
        // 1. A wrong index either casts a view to the wrong type or binds the wrong view.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (AvatarWithFrame) bindings[3]
            , (ProgressBar) bindings[7]
            , (FrameLayout) bindings[8]
            , (View) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and asks the base class to schedule executeBindings.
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
        // No observed fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The views keep whatever the layout set, since no values are written here.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
