/*
 * Binds the edit-profile screen and mostly coordinates the two child bindings of its included
 * layouts, which sit inside the linear layout in slot 1. Invalidation, pending-binding checks,
 * lifecycle owners and binding execution are all forwarded to both children. A long of dirty bits
 * records the child changes reported through onFieldChange. The constructor ends with
 * invalidateAll so that the first pass binds everything.
 */
package com.quatelor.live.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatelor.live.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the eight binding slots, the same count given to mapBindings in the public
        // constructor; the two numbers must agree.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The included layouts are nested in the view in slot 1 and fill slots 2 and 3, which the
        // private constructor casts to the photo-part and other-part bindings. Names, slot indexes
        // and the trailing constants pair up by position.
        sIncludes.setIncludes(1,
                new String[]{"layout_photo_part", "layout_other_part"},
                new int[]{2, 3},
                new int[]{2131493242, 2131493240});
        // Maps view ids to slots 4 to 7. Slots 0 and 1 have no id entry; they are the root and the
        // linear layout whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297693, 5);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(2131297695, 6);
        sViewsWithIds.put(2131297694, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // bit 0: photo part changed, bit 1: other part changed
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1, which onFieldChange routes to the photo and
        // other part. The slot casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 2
                , (LayoutOtherPartBinding) bindings[3]
                , (LayoutPhotoPartBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // Links each included binding to this one as its container, so the two children are bound
        // as part of this parent.
        setContainedBinding(this.layoutOtherPart);
        setContainedBinding(this.layoutPhotoPart);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping the per-child bits, because a full refresh
            // covers them.
            mDirtyFlags = 0x8L;
        }
        // Children keep their own dirty state, so they are invalidated as well; hasPendingBindings
        // reads that state.
        layoutPhotoPart.invalidateAll();
        layoutOtherPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can still be pending when this binding's own flags are zero.
        if (layoutPhotoPart.hasPendingBindings()) {
            return true;
        }
        if (layoutOtherPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.quatelor.live.module.profile.edit.EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatelor.live.module.profile.edit.EditProfileViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLayoutPhotoPart((LayoutPhotoPartBinding) object, fieldId);
            }
            case 1: {
                return onChangeLayoutOtherPart((LayoutOtherPartBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLayoutPhotoPart(LayoutPhotoPartBinding LayoutPhotoPart, int fieldId) {
        // Only field id 0, the whole-object change, is acted on. For example, flags 0x0 become 0x1
        // and true is returned; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutOtherPart(LayoutOtherPartBinding LayoutOtherPart, int fieldId) {
        // Same rule as the photo part, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children must observe against the same owner as this binding.
        layoutPhotoPart.setLifecycleOwner(lifecycleOwner);
        layoutOtherPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding has no views of its own to update, so it only resets its flags under
            // the same lock the writers use. It then runs each child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPhotoPart);
        executeBindingsOn(layoutOtherPart);
    }
}
