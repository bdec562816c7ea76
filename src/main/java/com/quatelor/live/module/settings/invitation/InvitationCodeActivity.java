/*
 * Sends an invitation code to InvitationCodeViewModel.redeem as soon as the input holds exactly
 * VerificationCodeView.CODE_LENGTH characters. There is no submit button: the text watcher
 * triggers the send. The progress bar follows the view model's posting flag. The toast with the
 * server's answer comes from the view model, not from this screen.
 */
package com.quatelor.live.module.settings.invitation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.ActivityInvitationCodeBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.ui.widget.VerificationCodeView;

/**
 * The invitation-code screen, opened from settings: a full code is sent to the server, whose
 * answer shows as a toast.
 */
public class InvitationCodeActivity extends CommonMvvmActivity<ActivityInvitationCodeBinding, InvitationCodeViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<InvitationCodeViewModel> onBindViewModel() {
        return InvitationCodeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's back arrow closes the screen.
        mBinding.toolbar.setNavigationOnClickListener(v -> finishActivity());
        mBinding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable code) {
                // Any edit that leaves exactly CODE_LENGTH characters sends the code; shorter or
                // longer input sends nothing. Changing a character of a full code sends it again,
                // but redeem drops the call while an earlier one is still posting.
                if (code.length() == VerificationCodeView.CODE_LENGTH) {
                    mViewModel.redeem(code.toString());
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The progress bar is shown while posting is true and removed from the layout otherwise.
        mViewModel.posting.observe(this, posting -> mBinding.progressBar.setVisibility(posting ? View.VISIBLE : View.GONE));
    }
}
