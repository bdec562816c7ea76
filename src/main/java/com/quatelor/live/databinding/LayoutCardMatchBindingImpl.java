/*
 * Wraps the card-match screen's view tree so code can reach its eighteen ID-bearing views as typed
 * fields after one walk of the tree. A static table gives each view ID a slot, mapBindings fills a
 * 19-slot array, and the private constructor casts those slots into the superclass fields. No
 * variables or observable fields exist, so the invalidateAll, hasPendingBindings and
 * executeBindings cycle only sets and clears one flag.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.StarAnimView;

public class LayoutCardMatchBindingImpl extends LayoutCardMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so IDs start at 1; for example R.id.tvConnect
        // maps to 12 and becomes the TextView cast from bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootContent, 1);
        sViewsWithIds.put(R.id.toolbarBackIv, 2);
        sViewsWithIds.put(R.id.avatarBgIv, 3);
        sViewsWithIds.put(R.id.ivTitle, 4);
        sViewsWithIds.put(R.id.tvMatch, 5);
        sViewsWithIds.put(R.id.ivMe, 6);
        sViewsWithIds.put(R.id.heartIv, 7);
        sViewsWithIds.put(R.id.ivMatched, 8);
        sViewsWithIds.put(R.id.starAnimView, 9);
        sViewsWithIds.put(R.id.cardGuide, 10);
        sViewsWithIds.put(R.id.imgGuide, 11);
        sViewsWithIds.put(R.id.tvConnect, 12);
        sViewsWithIds.put(R.id.sayHelloLayout, 13);
        sViewsWithIds.put(R.id.tvSayHello, 14);
        sViewsWithIds.put(R.id.simulationCallLayout, 15);
        sViewsWithIds.put(R.id.tvVideoCall, 16);
        sViewsWithIds.put(R.id.ivAccept, 17);
        sViewsWithIds.put(R.id.ivHung, 18);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public LayoutCardMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped IDs plus the root slot; a slot number above 18 without raising this
        // count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LayoutCardMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. The casts follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (StarAnimView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Initializers run after super returns, so invalidateAll replaces this all-ones value with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
