package com.quatelor.live.module.common.mvvm.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

/**
 * A {@link CommonMvvmFragment} for a refreshable list of T: the view model's loading, network-error
 * and no-data states reach {@link #showLoadingView}, {@link #showNetWorkErrView} and
 * {@link #showNoDataView}; the end of loading stops the refresh indicator of
 * {@link #getRefreshLayout()}.
 */
public abstract class CommonMvvmRefreshFragment<T, B extends ViewDataBinding, VM extends CommonViewModel<?>>
        extends CommonMvvmFragment<B, VM> {

    public CommonMvvmRefreshFragment(String pageNode) {
        super(pageNode);
    }

    public abstract CommonRefreshLayout getRefreshLayout();

    public void showLoadingView(boolean visible) {
        if (!visible && getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
        }
    }

    public void showNetWorkErrView(boolean visible) {
    }

    public void showNoDataView(boolean visible) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CommonViewModel.CommonUIChangeLiveData uc = mViewModel.getCommonUC();
        uc.getShowLoadingViewEvent().observe(getViewLifecycleOwner(), this::showLoadingView);
        uc.getShowNetWorkErrViewEvent().observe(getViewLifecycleOwner(), this::showNetWorkErrView);
        uc.getShowNoDataViewEvent().observe(getViewLifecycleOwner(), this::showNoDataView);
        super.onViewCreated(view, savedInstanceState);
    }
}
