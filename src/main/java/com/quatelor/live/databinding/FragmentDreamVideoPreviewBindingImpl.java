/*
 * Builds the concrete binding: it collects the layout's views into an array keyed by id, casts
 * them into the order the base constructor expects, and tracks pending work in a dirty-flag word.
 * Construction runs mapBindings, passes the cast views up, clears the root view's tag, registers
 * the binding on the root, and calls invalidateAll, which sets the flags and schedules a rebind.
 * setVm only stores the view model, and executeBindings only clears the flags, so no view is
 * updated from the model here.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.module.dreamlover.DreamVideoPreviewViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;

public class FragmentDreamVideoPreviewBindingImpl extends FragmentDreamVideoPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // left for the root, so the slots run from 1 to 31, which is why the array size passed
        // below is 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297241, 1);
        sViewsWithIds.put(2131297240, 2);
        sViewsWithIds.put(2131298496, 3);
        sViewsWithIds.put(2131298036, 4);
        sViewsWithIds.put(2131297350, 5);
        sViewsWithIds.put(2131296513, 6);
        sViewsWithIds.put(2131297223, 7);
        sViewsWithIds.put(2131297931, 8);
        sViewsWithIds.put(2131297072, 9);
        sViewsWithIds.put(2131298490, 10);
        sViewsWithIds.put(2131297245, 11);
        sViewsWithIds.put(2131298516, 12);
        sViewsWithIds.put(2131297236, 13);
        sViewsWithIds.put(2131298372, 14);
        sViewsWithIds.put(2131296449, 15);
        sViewsWithIds.put(2131297326, 16);
        sViewsWithIds.put(2131298288, 17);
        sViewsWithIds.put(2131297333, 18);
        sViewsWithIds.put(2131298378, 19);
        sViewsWithIds.put(2131298379, 20);
        sViewsWithIds.put(2131297080, 21);
        sViewsWithIds.put(2131297168, 22);
        sViewsWithIds.put(2131298365, 23);
        sViewsWithIds.put(2131297189, 24);
        sViewsWithIds.put(2131298309, 25);
        sViewsWithIds.put(2131297716, 26);
        sViewsWithIds.put(2131298498, 27);
        sViewsWithIds.put(2131298296, 28);
        sViewsWithIds.put(2131298380, 29);
        sViewsWithIds.put(2131297237, 30);
        sViewsWithIds.put(2131297346, 31);
    }
    /**
     * Nonzero means bindings are pending. It starts as -1 (all bits set), and the constructor's
     * invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout's root view, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDreamVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and puts each view whose id appears in sViewsWithIds
        // into its mapped slot of a 32-element array. sIncludes is null, so no included layouts
        // are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDreamVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching base parameter. For example, the view
        // whose id maps to 15 becomes the ImageView back, and slot 9 becomes the Banner
        // imageBanner. The 0 passed as the local field count means no observable is watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[15]
            , (ImageView) bindings[6]
            , (Banner) bindings[9]
            , (ImageView) bindings[21]
            , (AvatarWithFrame) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[30]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (ProgressBar) bindings[31]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[26]
            , (View) bindings[8]
            , (View) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[28]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[29]
            , (View) bindings[10]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[12]
            );
        // The root must really be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags lock on this binding, so hasPendingBindings and
        // executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind, from ViewDataBinding, schedules executeBindings instead of running it
        // immediately.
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
        // 4 is the generated variable id of "vm"
        if (4 == variableId) {
            setVm((DreamVideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DreamVideoPreviewViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
