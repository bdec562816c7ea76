package com.quatelor.live.module.common.mvvm.dialog;

import androidx.databinding.ViewDataBinding;

import com.common.architecture.base.mvvm.BaseMvvmDialogFragment;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * The app's data-bound centred dialog with a {@link CommonViewModel}; see {@link BaseMvvmDialogFragment}.
 */
public abstract class CommonMvvmDialogFragment<B extends ViewDataBinding, VM extends CommonViewModel<?>>
        extends BaseMvvmDialogFragment<B, VM> {

    public CommonMvvmDialogFragment(String pageNode) {
        super(pageNode);
    }
}
