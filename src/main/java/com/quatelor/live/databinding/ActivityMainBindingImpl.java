/*
 * Wires the main-screen binding: eighteen view ids map to slots 1 to 18, mapBindings fills a
 * nineteen-slot array, and the constructor casts each slot into its field. The root, slot 0,
 * becomes the coordinatorLayout field itself, so there is no separate root field here. A
 * synchronized dirty-flag word is set by invalidateAll and cleared by executeBindings, which
 * writes to no view. setVm only stores the model.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.architecture.ui.widget.SlideLimitViewPager;
import com.quatelor.live.module.main.MainActivityViewModel;
import com.quatelor.live.module.main.tabwidget.AlphaTabView;
import com.quatelor.live.module.main.tabwidget.AlphaTabsIndicator;
import com.quatelor.live.module.main.tabwidget.ThreeTabsIndicator;
import com.quatelor.live.module.main.tabwidget.TwoTabsIndicator;
import com.quatelor.live.ui.widget.wvp.WrappingViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every listed id gets a distinct slot from 1 to 18; slot 0 is reserved for the root and
        // so never appears in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297364, 1);
        sViewsWithIds.put(2131297365, 2);
        sViewsWithIds.put(2131296525, 3);
        sViewsWithIds.put(2131296502, 4);
        sViewsWithIds.put(2131296387, 5);
        sViewsWithIds.put(2131298453, 6);
        sViewsWithIds.put(2131298001, 7);
        sViewsWithIds.put(2131297530, 8);
        sViewsWithIds.put(2131296896, 9);
        sViewsWithIds.put(2131296530, 10);
        sViewsWithIds.put(2131296511, 11);
        sViewsWithIds.put(2131297781, 12);
        sViewsWithIds.put(2131297783, 13);
        sViewsWithIds.put(2131297784, 14);
        sViewsWithIds.put(2131297782, 15);
        sViewsWithIds.put(2131296782, 16);
        sViewsWithIds.put(2131296777, 17);
        sViewsWithIds.put(2131298600, 18);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 19 matches the root plus the eighteen table entries; any view added to the
        // table would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: for example, slot 5 feeds alphaIndicator, slot 0
        // the root coordinatorLayout, slot 1 mainRootLayout, slot 2 mainViewpager and slot 18
        // wrapViewPager.
        super(bindingComponent, root, 0
            , (AlphaTabsIndicator) bindings[5]
            , (ImageView) bindings[4]
            , (View) bindings[11]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (SlideLimitViewPager) bindings[2]
            , (AlphaTabView) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ThreeTabsIndicator) bindings[7]
            , (TwoTabsIndicator) bindings[6]
            , (WrappingViewPager) bindings[18]
            );
        // The root's tag is cleared through the inherited field, since slot 0 went to
        // coordinatorLayout rather than a separate root field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the read in hasPendingBindings
                // and the reset in executeBindings.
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
        // Id 4 is the only variable handled; other ids return false and leave the model untouched.
        if (4 == variableId) {
            setVm((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainActivityViewModel Vm) {
        // The assignment is the whole effect: no flag changes and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work; no view is written.
            mDirtyFlags = 0;
        }
    }
}
