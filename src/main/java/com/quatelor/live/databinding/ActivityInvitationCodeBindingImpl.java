/*
 * Fills the abstract invitation-code binding from a layout tree. A static table maps three view
 * ids to array slots, mapBindings builds the array, and the constructor casts each slot into a
 * view field. A dirty-flag word records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, while executeBindings only clears it. setVm stores the model and nothing
 * else.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.R;
import com.quatelor.live.module.settings.invitation.InvitationCodeViewModel;
import com.quatelor.live.ui.widget.VerificationCodeView;

public class ActivityInvitationCodeBindingImpl extends ActivityInvitationCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes, with slot 0 kept for the root; for
        // example, the R.id.toolbar view lands in slot 1 and ends up in the toolbar field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131297130, 2);
        sViewsWithIds.put(2131297720, 3);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityInvitationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 feeds inputText, slot 3
        // progressBar and slot 1 toolbar. A local field count of zero means no observable is
        // watched.
        super(bindingComponent, root, 0
            , (VerificationCodeView) bindings[2]
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag the root carried, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // Only variable id 4 is accepted; any other id returns false and changes nothing. A
        // non-matching object for id 4 fails the cast with a ClassCastException.
        if (4 == variableId) {
            setVm((InvitationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable InvitationCodeViewModel Vm) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so this call
        // refreshes no view.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole binding pass; no view is read or
            // written.
            mDirtyFlags = 0;
        }
    }
}
