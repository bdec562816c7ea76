/*
 * Binds the translate-language fragment layout, which declares no binding variables. mapBindings
 * collects the root and eleven id-tagged views into a 12-slot array. The private constructor
 * passes these views to the superclass in the superclass's parameter order, not in slot order.
 * Dirty tracking uses a single bit, set by invalidateAll and cleared by executeBindings, which
 * updates no views.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.SlideBar;

public class FragmentTranslateLanguageBindingImpl extends FragmentTranslateLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots here run 1 to 11, but the superclass parameters take them in a different order, so
        // the cast list below names each index explicitly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_clear_text, 6);
        sViewsWithIds.put(R.id.setting_language, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.sidebar, 9);
        sViewsWithIds.put(R.id.dialog, 10);
        sViewsWithIds.put(R.id.tv_loading, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTranslateLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentTranslateLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 10 (dialog) and the second is slot 5 (et_search); swapping
        // two indexes of the same view type still compiles but attaches the wrong view to a field.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[8]
            , (FrameLayout) bindings[7]
            , (SlideBar) bindings[9]
            , (View) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The invalidate bit here is 0x1; apart from the all-ones initial value, no other bit
            // is ever written in this class.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so the id and value are ignored and the call returns true.
        boolean variableSet = true;
        return variableSet;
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
