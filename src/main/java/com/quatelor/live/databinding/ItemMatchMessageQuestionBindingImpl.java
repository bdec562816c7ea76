package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.AvatarWithFrame;

/**
 * Connects the match question message layout's LinearLayout root to its two answer TextViews,
 * answer container, AvatarWithFrame and question TextView. mapBindings fills a six-slot array
 * once, the constructor forwards slots 1 to 5 in order, and invalidateAll schedules the first
 * rebind. No variables or observed fields exist, so executeBindings only clears the flag that
 * hasPendingBindings reports.
 */
public class ItemMatchMessageQuestionBindingImpl extends ItemMatchMessageQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids take slots 1 to 5 in the same order the base constructor's parameters take
        // them, so the super call reads the slots in sequence.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answer1, 1);
        sViewsWithIds.put(R.id.answer2, 2);
        sViewsWithIds.put(R.id.answerLayout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.question, 5);
    }

    /**
     * Root LinearLayout from slot 0; it has no id entry in the table.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMatchMessageQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMatchMessageQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go in order; slot 3 must be a LinearLayout and slot 4 an AvatarWithFrame
        // for the casts to hold.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (AvatarWithFrame) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a rebind.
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
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no view work; it only clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
