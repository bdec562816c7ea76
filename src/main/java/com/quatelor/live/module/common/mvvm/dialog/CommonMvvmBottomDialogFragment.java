/*
 * Builds the binding and view model of a bottom-sheet dialog before its view exists, then connects
 * the view model's state events to the hooks once the view exists. The order is required: the view
 * model must exist before the binding receives it, and the observers need the view lifecycle owner
 * that onViewCreated provides.
 */
package com.quatelor.live.module.common.mvvm.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * The app's data-bound bottom-sheet dialog with a view model. onCreateView binds the layout
 * {@link #getResId()}, creates the view model and hands it to the binding under
 * {@link #initVariableId()}; onViewCreated connects the view model's loading / error / no-data
 * states to the show* hooks, then calls initViewObservable and bindData.
 */
public abstract class CommonMvvmBottomDialogFragment<B extends ViewDataBinding, VM extends CommonViewModel<?>>
        extends BaseBottomDialogFragment {

    protected B mBinding;
    protected VM mViewModel;

    public CommonMvvmBottomDialogFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initViewObservable() {
    }

    public void showLoadingView(boolean show) {
    }

    public void showNetWorkErrView(boolean show) {
    }

    public void showNoDataView(boolean show) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getResId(), container, false);
        // ViewModelProvider returns the instance already stored for this fragment, if there is
        // one, so the factory only runs when none exists yet.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        // Copied each time a view is created, so a reused view model still carries this dialog's
        // page node.
        mViewModel.pageNode = pageNode;
        mBinding.setVariable(initVariableId(), mViewModel);
        // The view model follows the fragment lifecycle, not the view lifecycle, so it keeps
        // receiving lifecycle calls until the fragment itself is destroyed.
        getLifecycle().addObserver(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding expressions that read LiveData need a lifecycle owner; using the view's owner
        // stops updates once the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        CommonViewModel.CommonUIChangeLiveData uc = mViewModel.getCommonUC();
        uc.getShowLoadingViewEvent().observe(getViewLifecycleOwner(), this::showLoadingView);
        uc.getShowNetWorkErrViewEvent().observe(getViewLifecycleOwner(), this::showNetWorkErrView);
        uc.getShowNoDataViewEvent().observe(getViewLifecycleOwner(), this::showNoDataView);
        initViewObservable();
        // super.onViewCreated runs last, so the three observers and initViewObservable are in
        // place before the base class continues.
        super.onViewCreated(view, savedInstanceState);
    }
}
