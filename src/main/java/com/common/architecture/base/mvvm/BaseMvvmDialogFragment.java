package com.common.architecture.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;

/**
 * A {@link BaseDialogFragment} with a data-bound layout and a view model. onCreateView binds the
 * layout, creates the view model {@link #onBindViewModel()} with {@link #onBindViewModelFactory()},
 * hands it to the binding under {@link #initVariableId()} and registers it as a lifecycle observer;
 * then the hooks run in the order initViewObservable, initView, initListener, initData.
 */
public abstract class BaseMvvmDialogFragment<B extends ViewDataBinding, VM extends BaseViewModel<?>>
        extends BaseDialogFragment {

    protected B mBinding;
    protected VM mViewModel;

    public BaseMvvmDialogFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initViewObservable() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        mBinding.setVariable(initVariableId(), mViewModel);
        getLifecycle().addObserver(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        initViewObservable();
        super.onViewCreated(view, savedInstanceState);
    }
}
