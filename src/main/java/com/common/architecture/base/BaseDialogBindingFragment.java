/*
 * Inflates the layout from initContentView() through DataBindingUtil instead of the plain inflater
 * and keeps the binding. The hooks in the base class's onViewCreated then run against views that
 * are already bound.
 */
package com.common.architecture.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link BaseDialogFragment} whose content layout is data-bound; the binding is {@link #mBinding}.
 */
public abstract class BaseDialogBindingFragment<B extends ViewDataBinding> extends BaseDialogFragment {

    protected B mBinding;

    public BaseDialogBindingFragment(String pageNode) {
        super(pageNode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // mBinding is null until onCreateView runs, so subclass code must not touch it in
        // initParam, which runs in onCreate.
        mBinding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated, so LiveData used in the layout observes the view's
        // lifecycle before initView, initListener and initData run.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        super.onViewCreated(view, savedInstanceState);
    }
}
