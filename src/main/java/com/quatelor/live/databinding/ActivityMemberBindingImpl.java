/*
 * Concrete binding for activity_member. Its constructor resolves six views into slots, passes them
 * to the superclass and starts with a pending rebind. A MemberViewModel can be supplied through
 * setVariable or setVm and is only stored, and executeBindings just clears the dirty flags, so
 * this class writes to no view.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.member.MemberViewModel;

public class ActivityMemberBindingImpl extends ActivityMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The six ids take slots 1 to 6 and slot 0 holds the root LinearLayout, so the array
        // passed to mapBindings needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.privilege_pager, 2);
        sViewsWithIds.put(R.id.vip_status_tv, 3);
        sViewsWithIds.put(R.id.vip_product_rv, 4);
        sViewsWithIds.put(R.id.state_view, 5);
        sViewsWithIds.put(R.id.continue_btn, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: continueBtn comes first
        // but is slot 6, and toolbar is slot 1 but fourth, so a change to the id table means
        // re-matching these casts.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ViewPager) bindings[2]
            , (StateView) bindings[5]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; invalidateAll narrows this to 0x2 and
        // requests a rebind, which the first executeBindings clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 is handled; passing anything but a MemberViewModel with that id throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setVm((MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MemberViewModel vm) {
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
