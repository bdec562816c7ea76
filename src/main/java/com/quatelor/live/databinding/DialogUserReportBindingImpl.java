/*
 * Concrete binding for dialog_user_report with a LinearLayout root, six id-mapped children and one
 * model variable. mapBindings fills a seven-slot array whose indices line up one to one with the
 * parent's parameters. setVariable routes id 4 to setVm, which stores the model in mVm. Dirty
 * tracking uses bit 0x2 from invalidateAll, and executeBindings clears the flags without pushing
 * any model value into a view.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.report.UserReportViewModel;

public class DialogUserReportBindingImpl extends DialogUserReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 match the parent's alphabetical parameter order, so the constructor reads
        // them in sequence.
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.iv_screenshot, 2);
        sViewsWithIds.put(R.id.pb_submit, 3);
        sViewsWithIds.put(R.id.rg_reasons, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogUserReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogUserReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (RadioGroup) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than 0x1; any nonzero value makes hasPendingBindings return
            // true.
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
        // Id 4 is the only one this binding accepts. A null value passes the cast and clears the
        // model, while a value of another type throws ClassCastException.
        if (4 == variableId) {
            setVm((UserReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable UserReportViewModel vm) {
        // Only assigns the field; nothing here marks the binding dirty.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits; the stored model is not read.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all-ones; the constructor's invalidateAll then leaves 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
