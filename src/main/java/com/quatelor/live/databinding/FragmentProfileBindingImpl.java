/*
 * Connects the profile screen layout to its views and to the info section's own binding. The
 * public constructor has mapBindings fill a 14-slot array: the root frame in slot 0, eleven id
 * views in slots 1 to 11, the info binding in slot 12 and the content column in slot 13. The
 * private constructor hands these slots to the base class. invalidateAll sets a flag and schedules
 * a pass; the pass clears the flag and forwards the work to the info binding.
 */
package com.quatelor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.quatelor.live.R;
import com.quatelor.live.module.profile.detail.ProfileDetailViewModel;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots, which must match the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The info part is included under the content column, tagged binding_13.
        sIncludes.setIncludes(13,
            new String[] {"fragment_profile_info"},
            new int[] {12},
            new int[] {R.layout.fragment_profile_info});
        // Each view id maps to a slot whose cast in the private constructor must fit the view,
        // e.g. R.id.photo_pager goes to slot 7, cast to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_mask, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.iv_message, 4);
        sViewsWithIds.put(R.id.iv_video_call, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.photo_pager, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.tv_load_error, 9);
        sViewsWithIds.put(R.id.tv_photo_index, 10);
        sViewsWithIds.put(R.id.video_anim, 11);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView13;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so slot 12 comes
        // between slots 7 and 8.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[6]
            , (ViewPager) bindings[7]
            , (FragmentProfileInfoBinding) bindings[12]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            );
        // Makes this binding the container of the info binding, so that binding's rebind requests
        // go through this one.
        setContainedBinding(this.profileInfo);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is set. The info binding is invalidated before requestRebind, so the
            // scheduled pass already finds it dirty.
            mDirtyFlags = 0x2L;
        }
        profileInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled, and other ids return false. A non-null value that is not a
        // ProfileDetailViewModel makes the cast throw ClassCastException.
        if (4 == variableId) {
            setVm((ProfileDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ProfileDetailViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileInfo.setLifecycleOwner(lifecycleOwner);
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
        // A pass consists only of running the info binding's pending work.
        executeBindingsOn(profileInfo);
    }

    /**
     * Starts with every bit set. Field initialisers run after the super constructor, so
     * invalidateAll in the constructor then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
