package com.quatelor.live.module.common.mvvm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel.ParameterField;
import com.quatelor.live.R;
import com.quatelor.live.data.eventbus.UserExpiredEvent;
import com.quatelor.live.data.source.http.response.ServerBaseResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.Map;

import unnamed.EventBus;

/**
 * Base of the app's data-bound activities. onCreate binds the layout {@link #initContentView()},
 * creates the view model {@link #onBindViewModel()} with {@link #onBindViewModelFactory()}, hands
 * it to the binding under {@link #initVariableId()}, registers it as a lifecycle observer, and then
 * calls the hooks in this order: initParam, initViewObservable, initView, initListener, initData
 * (observers and shared view models are set up before the view and the data use them).
 */
public abstract class CommonMvvmActivity<B extends ViewDataBinding, VM extends CommonViewModel<?>>
        extends AppCompatActivity {

    /** Container activity that shows a fragment named by canonical name. */
    private static final String CONTAINER_ACTIVITY = "com.quatelor.live.module.common.CommonContainerActivity";
    /** Login screen opened after the limited dialog or the expiry toast. */
    private static final String LOGIN_ACTIVITY = "com.quatelor.live.module.login.LoginActivity";

    protected B mBinding;
    protected VM mViewModel;
    /** Page path: the opener's path (extra PAGE_NODE), then this screen's name. */
    protected String pageNode;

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

    /** Runs in onDestroy when the activity is finishing, not when it is re-created. */
    public void onNormalDestroy() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent() != null ? getIntent().getStringExtra(ParameterField.PAGE_NODE) : null;
        pageNode = TextUtils.isEmpty(from) ? getClass().getSimpleName() : from + "/" + getClass().getSimpleName();
        initParam();
        mBinding = DataBindingUtil.setContentView(this, initContentView());
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        mBinding.setVariable(initVariableId(), mViewModel);
        mBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
        registerUIChangeLiveDataCallBack();
        initViewObservable();
        initView();
        initListener();
        initData();
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = mViewModel.getUC();
        uc.getStartActivityEvent().observe(this, this::onStartActivityEvent);
        uc.getStartContainerActivityEvent().observe(this, params -> startContainerActivity(
                (String) params.get(ParameterField.CANONICAL_NAME), (Bundle) params.get(ParameterField.BUNDLE)));
        uc.getFinishActivityEvent().observe(this, v -> finishActivity());
    }

    private void onStartActivityEvent(Map<String, Object> params) {
        startActivity(startActivityIntent(this, params, pageNode));
    }

    /** The intent of a view model's start-activity event, opened from the page pageNode. */
    public static Intent startActivityIntent(Context context, Map<String, Object> params, String pageNode) {
        Intent intent = new Intent(context, (Class<?>) params.get(ParameterField.CLASS));
        intent.putExtra(ParameterField.PAGE_NODE, pageNode);
        Bundle bundle = (Bundle) params.get(ParameterField.BUNDLE);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            onNormalDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz).putExtra(ParameterField.PAGE_NODE, pageNode));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz).putExtra(ParameterField.PAGE_NODE, pageNode), requestCode);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment canonicalName, with arguments bundle, in the container activity. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(containerIntent(this, canonicalName, bundle, pageNode));
    }

    /** The intent of the container activity showing the fragment canonicalName, opened from pageNode. */
    public static Intent containerIntent(Context context, String canonicalName, Bundle bundle, String pageNode) {
        Intent intent = new Intent().setClassName(context, CONTAINER_ACTIVITY);
        intent.putExtra(ParameterField.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            intent.putExtra(ParameterField.BUNDLE, bundle);
        }
        intent.putExtra(ParameterField.PAGE_NODE, pageNode);
        return intent;
    }

    public void finishActivity() {
        finish();
    }

    /** Shows title on toolbar; its navigation button goes back. */
    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The server limits this user's use of the app: a dialog says so, and its button leads to the
     * login screen (extra "source" = true, which lets login clear the limited flag).
     */
    public void showLimitedDialog(ServerBaseResponse response) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.common_app_limited)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openLogin("source"))
                .show();
    }

    /**
     * The user's session or membership has expired: a toast says so and the login screen opens
     * (extra "bundle_data" = true, which lets login clear the expired flag).
     */
    public void showExpiredToast(UserExpiredEvent event) {
        Toast.makeText(getApplicationContext(), R.string.common_user_expired, Toast.LENGTH_SHORT).show();
        openLogin("bundle_data");
    }

    // Opens login as a new task with the boolean extra flag set, and closes this screen.
    private void openLogin(String flag) {
        Intent intent = new Intent().setClassName(this, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(flag, true);
        startActivity(intent);
        finishActivity();
    }
}
