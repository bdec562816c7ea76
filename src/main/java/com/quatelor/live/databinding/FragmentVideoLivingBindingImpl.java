/*
 * Binds the video-living fragment layout to fields of its superclass. That layout has an
 * AppTextureView at textureFull, a plain TextureView at textureSmall, a LiveVideoList, a
 * LiveInputView, an AvatarWithFrame and several Lottie animations. The public constructor asks
 * mapBindings to fill 39 slots from the root view using the id table. The private constructor
 * casts slots 1 to 38 into the superclass in slot order and keeps slot 0 as the LinearLayout root.
 * mVm holds a VideoLivingViewModel set through setVariable or setVm, but executeBindings never
 * reads it. mDirtyFlags, accessed under this object's lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quatelor.live.R;
import com.quatelor.live.module.im.widget.liveinput.LiveInputView;
import com.quatelor.live.module.im.widget.livevideo.LiveVideoList;
import com.quatelor.live.module.match.videocall.VideoLivingViewModel;
import com.quatelor.live.ui.widget.AppTextureView;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public class FragmentVideoLivingBindingImpl extends FragmentVideoLivingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The id table is filled once, when the class is initialized, and is shared by every
        // instance; its 38 entries occupy slots 1 to 38.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addFriend, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.blockView, 3);
        sViewsWithIds.put(R.id.bottomController, 4);
        sViewsWithIds.put(R.id.btnGift, 5);
        sViewsWithIds.put(R.id.commonGift, 6);
        sViewsWithIds.put(R.id.connectStatus, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.imgShop, 9);
        sViewsWithIds.put(R.id.inputView, 10);
        sViewsWithIds.put(R.id.ivAccept, 11);
        sViewsWithIds.put(R.id.ivAdd, 12);
        sViewsWithIds.put(R.id.ivAvatar, 13);
        sViewsWithIds.put(R.id.ivBlur, 14);
        sViewsWithIds.put(R.id.ivDebug, 15);
        sViewsWithIds.put(R.id.ivExit, 16);
        sViewsWithIds.put(R.id.ivNoFace, 17);
        sViewsWithIds.put(R.id.ivReport, 18);
        sViewsWithIds.put(R.id.llCallType, 19);
        sViewsWithIds.put(R.id.loadingProgress, 20);
        sViewsWithIds.put(R.id.msgList, 21);
        sViewsWithIds.put(R.id.noFaceContent, 22);
        sViewsWithIds.put(R.id.noFaceView, 23);
        sViewsWithIds.put(R.id.noticeParent, 24);
        sViewsWithIds.put(R.id.rootView, 25);
        sViewsWithIds.put(R.id.statusBarView, 26);
        sViewsWithIds.put(R.id.textureFull, 27);
        sViewsWithIds.put(R.id.textureSmall, 28);
        sViewsWithIds.put(R.id.tvAddFriend, 29);
        sViewsWithIds.put(R.id.tvCountry, 30);
        sViewsWithIds.put(R.id.tvLivingTime, 31);
        sViewsWithIds.put(R.id.tvName, 32);
        sViewsWithIds.put(R.id.tvNetwork, 33);
        sViewsWithIds.put(R.id.tvNoFace, 34);
        sViewsWithIds.put(R.id.tvNoFaceRemove, 35);
        sViewsWithIds.put(R.id.tvTimerBack, 36);
        sViewsWithIds.put(R.id.userInfo, 37);
        sViewsWithIds.put(R.id.video, 38);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentVideoLivingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is 38 id slots plus slot 0; a view id missing from the inflated layout leaves its
        // slot null, and the matching superclass field is then null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private FragmentVideoLivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 27 is cast to AppTextureView and slot 28 to the platform TextureView, so the two
        // texture ids are not interchangeable in the layout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (LiveInputView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (AvatarWithFrame) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (LottieAnimationView) bindings[19]
            , (ProgressBar) bindings[20]
            , (LiveVideoList) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[23]
            , (FrameLayout) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (View) bindings[26]
            , (AppTextureView) bindings[27]
            , (TextureView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (AppCompatTextView) bindings[36]
            , (ConstraintLayout) bindings[37]
            , (FrameLayout) bindings[38]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass only after every field, including mboundView0, is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 keeps the flags nonzero until the scheduled executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts, including the all-ones initial value and the 0x2 set
                // by invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable id handled; any other id returns false without storing the
        // value.
        if (4 == variableId) {
            setVm((VideoLivingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable VideoLivingViewModel vm) {
        // Assignment only: no dirty bit is set and requestRebind is not called.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field initializer sets every bit after super(...) returns and before the constructor
     * body runs; invalidateAll in that body then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
