/*
 * Builds the gender-guide binding, combining six plain views with two nested bindings for included
 * wrapper layouts. The static tables tell the library where each view and include goes. The
 * private constructor casts the slots, registers both nested bindings, tags the root and queues a
 * pass. Afterwards, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass their work on to both nested bindings, so callers only deal with this outer binding. The
 * view model is only stored, because no expression reads it.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.live.filter.GenderFilterViewModel;

public class DialogGenderGuideBindingImpl extends DialogGenderGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 9 slots break down as the root, six id-mapped views and two includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit under slot 0, the root, and use the same layout. They land in slots 7
        // and 8, and the female field takes slot 7.
        sIncludes.setIncludes(0,
            new String[] {"layout_gender_wrapper", "layout_gender_wrapper"},
            new int[] {7, 8},
            new int[] {R.layout.layout_gender_wrapper, R.layout.layout_gender_wrapper});
        // Plain views occupy slots 1 to 6, after the root and before the two include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_retry, 3);
        sViewsWithIds.put(R.id.diamond_text_tv, 4);
        sViewsWithIds.put(R.id.diamond_tv, 5);
        sViewsWithIds.put(R.id.confirm_tv, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogGenderGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogGenderGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index must match the tables. For example, confirmTv reads slot 6 and the
        // wrappers read slots 7 and 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (LayoutGenderWrapperBinding) bindings[7]
            , (LayoutGenderWrapperBinding) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        // Registering the nested bindings ties their lifecycle and rebinding to this binding.
        setContainedBinding(this.dialogLiveGenderFemale);
        setContainedBinding(this.dialogLiveGenderMale);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending pass. The children are invalidated separately
            // below.
            mDirtyFlags = 0x2L;
        }
        // Without these calls, a full invalidation would leave the included layouts unrefreshed.
        dialogLiveGenderFemale.invalidateAll();
        dialogLiveGenderMale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either child counts as pending for the whole dialog.
        if (dialogLiveGenderFemale.hasPendingBindings()) {
            return true;
        }
        if (dialogLiveGenderMale.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and cast to GenderFilterViewModel. Any other id leaves
        // state unchanged and returns false.
        if (3 == variableId) {
            setViewModel((GenderFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GenderFilterViewModel viewModel) {
        // This stores the reference without touching the dirty flag or requesting a rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both children so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dialogLiveGenderFemale.setLifecycleOwner(lifecycleOwner);
        dialogLiveGenderMale.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock first. The children then run their own pending
            // passes.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pass only if it has one pending.
        executeBindingsOn(dialogLiveGenderFemale);
        executeBindingsOn(dialogLiveGenderMale);
    }

    /**
     * Starts with all bits set. The constructor replaces this with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
