/*
 * Gives data-bound fragments a binding, a factory-made view model and a fixed order of subclass
 * hooks. It also turns the view model's navigation events (start an activity, open a fragment in
 * the container activity, finish) into activity calls, and each start helper here passes this
 * fragment's page node along. mDataInitialized ensures initData runs once per view, in
 * onViewCreated or at the first onResume when lazy. The flag is cleared in onDestroyView, so a
 * recreated view loads its data again.
 */
package com.quatelor.live.module.common.mvvm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel.ParameterField;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;

import java.util.Map;

import unnamed.EventBus;

/**
 * Base of the app's data-bound fragments. onCreate calls initParam; onCreateView binds the layout
 * {@link #initContentView()} and creates the view model (registered as a lifecycle observer);
 * onViewCreated calls initViewObservable, initView, initListener and initData. With
 * {@link #enableLazyData()} initData waits for the first onResume. The hosting activity asks
 * {@link #handleOnBackPressed()} before its own back handling.
 */
public abstract class CommonMvvmFragment<B extends ViewDataBinding, VM extends CommonViewModel<?>>
        extends Fragment {

    protected B mBinding;
    protected VM mViewModel;
    protected AppCompatActivity mActivity;
    protected String pageNode;
    /**
     * Whether initData has run for the current view; false again after onDestroyView.
     */
    private boolean mDataInitialized;

    public CommonMvvmFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int initContentView();

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public void initParam() {
    }

    public void initViewObservable() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** true: initData runs at the first onResume instead of in onViewCreated. */
    public boolean enableLazyData() {
        return false;
    }

    /** Back press: true when this fragment consumed it, false for the default handling. */
    public boolean handleOnBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException;
        // mActivity is not cleared on detach.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before onCreateView, so on first creation mBinding and mViewModel are
        // still null; overrides should only read arguments here.
        initParam();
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
        super.onViewCreated(view, savedInstanceState);
        // LiveData read by binding expressions needs an owner; the view's owner stops updates when
        // the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The navigation observers are attached before any subclass hook in this method runs.
        registerUIChangeLiveDataCallBack();
        initViewObservable();
        initView();
        initListener();
        // Eager mode sets the flag before loading, so the onResume that follows sees it and does
        // not call initData a second time.
        if (!enableLazyData()) {
            mDataInitialized = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In lazy mode the first resume after the view is created loads the data; later resumes,
        // and every resume in eager mode, find the flag set and skip.
        if (!mDataInitialized) {
            mDataInitialized = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view created for this same fragment instance, for example when it
        // returns from the back stack, runs initData again.
        mDataInitialized = false;
        EventBus.getDefault().unregister(this);
    }

    private void registerUIChangeLiveDataCallBack() {
        // getUC carries only the navigation events; the loading, error and no-data events come
        // from getCommonUC and are wired by subclasses such as CommonMvvmRefreshFragment.
        BaseViewModel.UIChangeLiveData uc = mViewModel.getUC();
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), this::onStartActivityEvent);
        // The event map must hold a String under CANONICAL_NAME and a Bundle or null under BUNDLE,
        // otherwise the casts throw ClassCastException.
        uc.getStartContainerActivityEvent().observe(getViewLifecycleOwner(), params -> startContainerActivity(
                (String) params.get(ParameterField.CANONICAL_NAME), (Bundle) params.get(ParameterField.BUNDLE)));
        uc.getFinishActivityEvent().observe(getViewLifecycleOwner(), v -> finishActivity());
    }

    private void onStartActivityEvent(Map<String, Object> params) {
        // The intent is built from the event's parameter map by CommonMvvmActivity, with this page
        // node added.
        startActivity(CommonMvvmActivity.startActivityIntent(mActivity, params, pageNode));
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(mActivity, clz).putExtra(ParameterField.PAGE_NODE, pageNode));
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment canonicalName, with arguments bundle, in the container activity. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(CommonMvvmActivity.containerIntent(mActivity, canonicalName, bundle, pageNode));
    }

    /** Finishes the hosting activity. */
    public void finishActivity() {
        // mActivity is null before the first onAttach; in that case the call does nothing.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
