/*
 * Builds the quick-match history row binding by finding the eight id-bearing views and the root in
 * one pass over the view tree, then passing them to the parent constructor. A dirty-flag word
 * drives the library's rebind cycle. invalidateAll sets the flag word and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. setVm keeps
 * the view model in the inherited field.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.match.history.QuickMatchHistoryItemViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public class ItemQuickMatchHistoryBindingImpl extends ItemQuickMatchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
        // root, so the ids take 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivCountry, 3);
        sViewsWithIds.put(R.id.tvCountry, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.iv_video_call, 6);
        sViewsWithIds.put(R.id.iv_report, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemQuickMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids in sViewsWithIds, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemQuickMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, so each argument picks its slot by id
        // mapping; for example ivDelete gets bindings[8] because iv_delete maps to 8. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AvatarWithFrame) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Slot 0 is the layout root; if it is not a LinearLayout this cast throws
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, this stores the binding on the root so the library can
        // find it from the view.
        setRootTag(root);
        // The mDirtyFlags initializer ran after super returned, so this replaces its all-ones
        // value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a binding pass is pending; every read and write of this
            // word holds the instance lock.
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
        // Only id 4 reaches setVm, and a value of another type throws ClassCastException; any
        // other id changes nothing and returns false.
        if (4 == variableId) {
            setVm((QuickMatchHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable QuickMatchHistoryItemViewModel vm) {
        // Null is accepted; getVm then returns null.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor overwrites it through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
