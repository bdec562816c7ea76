/*
 * Concrete chat-screen binding: mapBindings collects 29 view slots, and the only binding
 * expression sets the view model's back click command on the view in slot 1. setVm and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings takes a snapshot of the
 * bits and reapplies the command when either bit is set. No observable fields are tracked, so
 * field-change callbacks never cause work.
 */
package com.quatelor.live.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingCommand;
import unnamed.ViewBindingAdapter;

public class ActivityImChatBindingImpl extends ActivityImChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Maps view ids to slots 2 to 28. Slots 0 and 1, the root and the back view, have no id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298023, 2);
        sViewsWithIds.put(2131297931, 3);
        sViewsWithIds.put(2131297168, 4);
        sViewsWithIds.put(2131297582, 5);
        sViewsWithIds.put(2131298365, 6);
        sViewsWithIds.put(2131298312, 7);
        sViewsWithIds.put(2131297231, 8);
        sViewsWithIds.put(2131296617, 9);
        sViewsWithIds.put(2131297557, 10);
        sViewsWithIds.put(2131296612, 11);
        sViewsWithIds.put(2131296575, 12);
        sViewsWithIds.put(2131296459, 13);
        sViewsWithIds.put(2131296611, 14);
        sViewsWithIds.put(2131297726, 15);
        sViewsWithIds.put(2131297123, 16);
        sViewsWithIds.put(2131296906, 17);
        sViewsWithIds.put(2131296905, 18);
        sViewsWithIds.put(2131298395, 19);
        sViewsWithIds.put(2131298394, 20);
        sViewsWithIds.put(2131297194, 21);
        sViewsWithIds.put(2131297161, 22);
        sViewsWithIds.put(2131296366, 23);
        sViewsWithIds.put(2131298274, 24);
        sViewsWithIds.put(2131298275, 25);
        sViewsWithIds.put(2131297744, 26);
        sViewsWithIds.put(2131296757, 27);
        sViewsWithIds.put(2131296647, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: vm changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityImChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count of 29 must exceed the highest slot index used below, which is 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityImChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[1]
                , (com.youth.banner.Banner) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (com.youth.banner.indicator.CircleIndicator) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.FrameLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.quatelor.live.module.im.widget.input.InputView) bindings[16]
                , (android.widget.ImageView) bindings[22]
                , (com.quatelor.live.ui.widget.AvatarWithFrame) bindings[4]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[8]
                , (com.quatelor.live.module.im.widget.message.MessageList) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[15]
                , (com.quatelor.live.module.im.voice.VoiceRecorderView) bindings[26]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
        );
        // Slot 1 has a binding expression, so its lookup tag is cleared just like the root's.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the click command to be reapplied even when the view model is
            // unchanged or null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.quatelor.live.module.chat.IMChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatelor.live.module.chat.IMChatViewModel Vm) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so listeners on this binding see the change
        // to the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setVm that lands after this block
            // sets the bits again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> backClickCommand = null;
        com.quatelor.live.module.chat.IMChatViewModel vm = mVm;

        // The mask 0x3 covers both bits. For example, after setVm alone dirtyFlags is 0x1, and 0x1
        // & 0x3 is nonzero, so the command is read from the model.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the command stays null, and null is then passed to the adapter.
            if (vm != null) {
                backClickCommand = vm.backClickCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.onClickCommand(this.back, backClickCommand, false);
        }
    }
}
