/*
 * Binds fragment_call_connect. mapBindings walks the inflated tree and fills a nine-slot array:
 * the root ConstraintLayout goes in slot 0 and eight views found by ID go in slots 1 to 8, which
 * the constructor casts and passes to the parent. The single view model arrives through
 * setVariable or setVm and is only stored. executeBindings writes no view and just clears the
 * dirty flags that invalidateAll set.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.match.connect.CallViewModel;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public class FragmentCallConnectBindingImpl extends FragmentCallConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view ID to its slot in the bindings array; slot 0 belongs to the root,
        // so numbering starts at 1.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.ivHangUp, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.tvCountry, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCallConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight mapped IDs; a slot whose ID is not found in the tree
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCallConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 through 8 are passed in the order the parent's parameters expect, which here
        // matches the sViewsWithIds numbering.
        super(bindingComponent, root, 0
            , (AvatarWithFrame) bindings[1]
            , (ImageView) bindings[2]
            , (AppTextureView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root so a
        // later lookup of the view's binding returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks everything for rebinding; hasPendingBindings stays true until
            // executeBindings resets the flags to 0.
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
        // Only id 4 is handled. A non-null value of another type under that id throws
        // ClassCastException, a null clears mVm, and any other id returns false with nothing
        // changed.
        if (4 == variableId) {
            setVm((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CallViewModel vm) {
        // Stores the reference only; this method sets no dirty bit and requests no rebind.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so nothing here marks
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The initializer runs right after super() returns, and
     * invalidateAll at the end of the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
