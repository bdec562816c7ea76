/*
 * Concrete binding for the match connection layout. One mapBindings pass fills a 35-slot array:
 * slot 0 is the root LinearLayout and slots 1 through 34 are views found by id. The constructor
 * casts each slot to the parent's field type in slot order. There is no variable to bind, so
 * invalidateAll only sets a pending flag and requests a rebind, and executeBindings only clears
 * that flag.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatelor.live.R;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public class FragmentMatchConnectBindingImpl extends FragmentMatchConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so only the id map drives the lookup.
        sIncludes = null;
        // Ids take slots in alphabetical order of their names, from bothLike at 1 to video at 34.
        // Each number is the index the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bothLike, 1);
        sViewsWithIds.put(R.id.bottomController, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.dotAnchorPoint, 5);
        sViewsWithIds.put(R.id.fullLoading, 6);
        sViewsWithIds.put(R.id.guidelineCenter, 7);
        sViewsWithIds.put(R.id.ivAvatar, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.ivCountry, 10);
        sViewsWithIds.put(R.id.ivDebug, 11);
        sViewsWithIds.put(R.id.ivLike, 12);
        sViewsWithIds.put(R.id.ivMessage, 13);
        sViewsWithIds.put(R.id.ivNext, 14);
        sViewsWithIds.put(R.id.ivReport, 15);
        sViewsWithIds.put(R.id.ivSound, 16);
        sViewsWithIds.put(R.id.likeAvatar, 17);
        sViewsWithIds.put(R.id.likeIv, 18);
        sViewsWithIds.put(R.id.likeLayout, 19);
        sViewsWithIds.put(R.id.likeTv, 20);
        sViewsWithIds.put(R.id.messageDots, 21);
        sViewsWithIds.put(R.id.messageIv, 22);
        sViewsWithIds.put(R.id.messageTips, 23);
        sViewsWithIds.put(R.id.nextTimer, 24);
        sViewsWithIds.put(R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.smallLoading, 26);
        sViewsWithIds.put(R.id.statusBarView, 27);
        sViewsWithIds.put(R.id.textureFull, 28);
        sViewsWithIds.put(R.id.textureSmall, 29);
        sViewsWithIds.put(R.id.tvCountry, 30);
        sViewsWithIds.put(R.id.tvLivingTime, 31);
        sViewsWithIds.put(R.id.tvName, 32);
        sViewsWithIds.put(R.id.userInfo, 33);
        sViewsWithIds.put(R.id.video, 34);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMatchConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 35 is root slot 0 plus the 34 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentMatchConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order and must match the parent's parameter types. Slot 7 becomes a
        // Guideline, slots 8 and 17 become AvatarWithFrame, slot 28 (textureFull) becomes
        // AppTextureView and slot 29 (textureSmall) becomes a plain TextureView. A type mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (FrameLayout) bindings[6]
            , (Guideline) bindings[7]
            , (AvatarWithFrame) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (AvatarWithFrame) bindings[17]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ImageView) bindings[22]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[24]
            , (RecyclerView) bindings[25]
            , (FrameLayout) bindings[26]
            , (View) bindings[27]
            , (AppTextureView) bindings[28]
            , (TextureView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (ConstraintLayout) bindings[33]
            , (FrameLayout) bindings[34]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that bind can find it later.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero flag marks a pending rebind until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes, so it sees the latest
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
