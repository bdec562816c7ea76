/*
 * Binds one heart-match history row. It locates the inflated views, keeps a bit mask of changed
 * inputs, and copies avatar, name and country from the `HeartMatch` held in `vm.viewModel` into
 * the views. `setVm` and the `LiveData` change callback set bits and request a rebind.
 * `executeBindings` takes and clears the mask under the lock before reading data. Each pass
 * re-registers the `LiveData`, so the row follows whichever `LiveData` the current `vm` exposes.
 * The age, date, delete, report and like views are only located here and never receive data.
 */
package com.quatelor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.ImageUriLoader;

public class ItemHeartMatchHistoryBindingImpl extends ItemHeartMatchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. Slots 1 to 3 (avatar, name, country) receive data and are not listed. They
        // are found through their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298276, 4); // tv_age
        sViewsWithIds.put(2131298312, 5); // tv_date
        sViewsWithIds.put(2131297193, 6); // iv_delete
        sViewsWithIds.put(2131297245, 7); // iv_report
        sViewsWithIds.put(2131297220, 8); // iv_like
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeartMatchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `9` is the size of the bindings array: the root in slot 0 plus eight child views in
        // slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHeartMatchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // `1` reserves one observed-field slot, index 0, which `executeBindings` uses for the
        // `vm.viewModel` `LiveData`. Each cast must match its slot; for example, slot 6 is
        // `ivDelete` and slot 8 is `ivLike`, as registered in `sViewsWithIds`.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Views found by tag have their tags reset to `null` once they are stored.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountry.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass at construction, so a row shown before `setVm` is called still has
        // its texts and avatar set (to `null`).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit `0x4`. `executeBindings` tests the mask against `0x7`, so this bit
                // alone triggers a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been applied by `executeBindings`.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 4 is "vm"
        if (4 == variableId) {
            setVm((com.quatelor.live.module.match.history.HeartHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quatelor.live.module.match.history.HeartHistoryViewModel Vm) {
        // The field is written before the flag is set. `executeBindings` reads `mVm` after taking
        // the flags, so a pass triggered by this bit sees the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change observers of this binding that `vm` changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `LiveData` registered in `executeBindings`; the cast is
                // unchecked.
                return onChangeVmViewModel((androidx.lifecycle.MutableLiveData<com.quatelor.live.data.db.entity.HeartMatch>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewModel(androidx.lifecycle.MutableLiveData<com.quatelor.live.data.db.entity.HeartMatch> VmViewModel, int fieldId) {
        // `fieldId` 0 means the `LiveData` value itself changed. Setting `0x1` and returning
        // `true` lets `ViewDataBinding` schedule a rebind; any other `fieldId` is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and reset under the lock. A change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.quatelor.live.data.db.entity.HeartMatch> vmViewModelGetValue = null;
        java.lang.String vmViewModelCountry = null;
        com.quatelor.live.data.db.entity.HeartMatch vmViewModel = null;
        com.quatelor.live.module.match.history.HeartHistoryViewModel vm = mVm;
        java.lang.String vmViewModelAvatar = null;
        java.lang.String vmViewModelName = null;

        // All three bits lead to the same work. For example, a `LiveData` emission alone (`0x1`)
        // still re-reads `vm.viewModel` and all three fields.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.viewModel
                    vmViewModelGetValue = vm.viewModel;
                }
                // Runs even when `vm` is `null`. Passing `null` drops the previous `LiveData`
                // registration, so a row no longer tracks an old view model's data.
                updateLiveDataRegistration(0, vmViewModelGetValue);


                if (vmViewModelGetValue != null) {
                    // read vm.viewModel.getValue()
                    vmViewModel = vmViewModelGetValue.getValue();
                }


                // If the `LiveData` holds `null`, the three strings stay `null`, and `null` is
                // what gets written to the views.
                if (vmViewModel != null) {
                    // read vm.viewModel.getValue().avatar
                    vmViewModelAvatar = vmViewModel.getAvatar();
                    // read vm.viewModel.getValue().name
                    vmViewModelName = vmViewModel.getName();
                    // read vm.viewModel.getValue().country
                    vmViewModelCountry = vmViewModel.getCountry();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar string goes to `ImageUriLoader.setImageUri` together with a fixed
            // resource id and `0`, both passed unchanged on every pass. Name and country go
            // through `TextViewBindingAdapter.setText`.
            ImageUriLoader.setImageUri(this.ivAvatar, vmViewModelAvatar, 2131231118, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, vmViewModelCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmViewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.viewModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
