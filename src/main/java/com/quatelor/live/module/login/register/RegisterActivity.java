/*
 * Finishes a sign-in that needs registration, around the LoginRequestBean that the login screen
 * passes under the "LoginRequestBean" extra. initParam reads that request, and initView prefills
 * the nickname from it. The done tap writes the trimmed nickname and the chosen gender back into
 * that same request object and resends it through LoginViewModel.login. The view model's ui events
 * then drive the screen: progress visibility, a network tip, and on success a fresh main task.
 * initView and register both depend on mRequest having been set by initParam.
 */
package com.quatelor.live.module.login.register;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.source.http.request.LoginRequestBean;
import com.quatelor.live.databinding.ActivityRegisterBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.login.LoginViewModel;
import com.quatelor.live.module.main.MainActivity;

import unnamed.ToastUtils;

/**
 * Registration of a new sign-in account: the user gives a nickname and a gender, and the login
 * that asked for registration is sent again with them.
 */
public class RegisterActivity extends CommonMvvmActivity<ActivityRegisterBinding, LoginViewModel> {

    /**
     * The login request being completed; it stays null when the extra is missing, and then the
     * done tap does nothing.
     */
    private LoginRequestBean mRequest;

    @Override
    public int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<LoginViewModel> onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        // getSerializableExtra gives null for a missing extra, so mRequest is null rather than the
        // cast failing.
        mRequest = (LoginRequestBean) getIntent().getSerializableExtra("LoginRequestBean");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.uc.loginProgress.observe(this, show -> mBinding.progress.setVisibility(show ? View.VISIBLE : View.GONE));
        // The emitted value is ignored, so every emission shows the same network tip.
        mViewModel.uc.loginToast.observe(this, show -> ToastUtils.showShort(getString(R.string.login_tip_network)));
        mViewModel.uc.loggedIn.observe(this, loggedIn -> {
            if (loggedIn) {
                MainActivity.startFromRegister(this);
                // startFromRegister clears the whole task already; finishing here also ends this
                // screen at once.
                finishActivity();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The field is prefilled only when the request already carries a non-empty nickname;
        // otherwise it keeps its layout default.
        if (mRequest != null && !TextUtils.isEmpty(mRequest.getNickname())) {
            mBinding.etNickname.setText(mRequest.getNickname());
        }
        mBinding.tvDone.setOnClickListener(v -> register());
    }

    private void register() {
        String nickname = mBinding.etNickname.getText().toString().trim();
        // A nickname of only spaces trims to "" and stops here, so login is never sent without a
        // name.
        if (mRequest == null || TextUtils.isEmpty(nickname)) {
            return;
        }
        mRequest.setNickname(nickname);
        // Female checked gives 1; anything else, including no choice, gives 0.
        mRequest.setGender(mBinding.rbFemale.isChecked() ? 1 : 0);
        mViewModel.login(mRequest);
    }
}
