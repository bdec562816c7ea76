/*
 * Binds the dialog_pay tree: a LinearLayout root, eight id-tagged children and one included layout
 * whose own binding becomes pageNode. The constructor maps the tree into ten slots, hands the
 * views to the parent fields, registers pageNode as a contained binding and marks everything
 * dirty. Invalidation, the pending check, the lifecycle owner and binding execution are each
 * forwarded to pageNode, so both layouts rebind together. The view model is stored and never read
 * here.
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
import androidx.recyclerview.widget.RecyclerView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.quatelor.live.R;
import com.quatelor.live.module.pay.PayViewModel;

public class DialogPayBindingImpl extends DialogPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 for the root, 1 to 8 for id-tagged views and 9 for the include; setIncludes
        // says the include sits under slot 0 and is filled into slot 9 with a
        // layout_page_node_test binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_page_node_test"},
            new int[] {9},
            new int[] {R.layout.layout_page_node_test});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; for example R.id.payBtn goes to slot 6, which the
        // constructor passes on as payBtn.
        sViewsWithIds.put(R.id.dialogHandleIv, 1);
        sViewsWithIds.put(R.id.stateView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.payPriceTv, 4);
        sViewsWithIds.put(R.id.payBtnBg, 5);
        sViewsWithIds.put(R.id.payBtn, 6);
        sViewsWithIds.put(R.id.payProgress, 7);
        sViewsWithIds.put(R.id.payProgressBar, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must cover the highest slot used, 9 for the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 9 is the second
        // argument because pageNode is the second parameter, and slot 2 is last for stateView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LayoutPageNodeTestBinding) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[3]
            , (StateView) bindings[2]
            );
        // pageNode is linked to this binding before the first invalidateAll, which invalidates
        // pageNode as well.
        setContainedBinding(this.pageNode);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This binding's full invalidate sets 0x2, and pageNode is invalidated too, so one rebind
        // covers both layouts.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        pageNode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout counts as pending here, even when this
        // binding's flags are zero.
        if (pageNode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted and cast to PayViewModel, so a value of another type
        // throws ClassCastException; any other id leaves the model alone and returns false.
        if (4 == variableId) {
            setVm((PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PayViewModel vm) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to pageNode so the included binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        pageNode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flags, then runs pageNode's pending bindings; no view of this
        // layout itself is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(pageNode);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
