/*
 * Runs the settings screen on SettingsViewModel. initView puts the stored switch values and the
 * version on screen, and initListener makes each switch write its new value straight through the
 * view model's setters, with no save step. Rows that open another screen, and the logout row, act
 * only when ClickUtils.isCanClick() returns true. Logout goes from a confirm dialog to
 * mViewModel.logout(), whose loggedOut event opens the login screen. onResume refreshes the
 * notification and language labels each time the screen comes back.
 */
package com.quatelor.live.module.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.ActivitySettingsBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.login.LoginActivity;
import com.quatelor.live.module.settings.invitation.InvitationCodeActivity;
import com.quatelor.live.module.settings.language.LanguageFragment;
import com.quatelor.live.module.settings.language.LanguageViewModel;

import unnamed.BuildConfig;
import unnamed.ClickUtils;
import unnamed.FeedbackHelper;
import unnamed.LanguageUtil;
import unnamed.NotificationUtils;

/**
 * The settings screen: the call-price confirmation and auto-translate switches, the notification
 * permission (the system's page for this app), the language pages, feedback by e-mail, the
 * invitation code, the app version and logging out. The profile opens it for a result (request 100) and offers the rate
 * dialog when it returns, so the result is set as soon as the screen opens.
 */
public class SettingsActivity extends CommonMvvmActivity<ActivitySettingsBinding, SettingsViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_settings;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<SettingsViewModel> onBindViewModel() {
        return SettingsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        setResult(RESULT_OK);
        mBinding.switchCallConfirm.setChecked(mViewModel.isCallConfirm());
        mBinding.switchAutoTranslate.setChecked(mViewModel.isAutoTranslate());
        // Fills the version string's placeholder with BuildConfig.VERSION_NAME.
        mBinding.tvVersion.setText(getString(R.string.settings_version, BuildConfig.VERSION_NAME));
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        // Each toggle is saved the moment it changes; the screen keeps no copy of these values.
        mBinding.switchCallConfirm.setOnCheckedChangeListener((button, checked) -> mViewModel.setCallConfirm(checked));
        mBinding.switchAutoTranslate.setOnCheckedChangeListener((button, checked) -> mViewModel.setAutoTranslate(checked));
        mBinding.rowNotification.setOnClickListener(this::onNotificationClick);
        mBinding.rowLanguage.setOnClickListener(this::onLanguageClick);
        mBinding.rowFeedback.setOnClickListener(this::onFeedbackClick);
        mBinding.rowInvitation.setOnClickListener(v -> {
            // Same guard as every row here that opens a screen or dialog: nothing happens unless
            // ClickUtils.isCanClick() returns true.
            if (ClickUtils.isCanClick()) {
                startActivity(new Intent(this, InvitationCodeActivity.class));
            }
        });
        mBinding.tvLogout.setOnClickListener(this::onLogoutClick);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // loggedOut is a SingleLiveEvent, so one logout opens the login screen once and is not
        // replayed to a later observer.
        mViewModel.loggedOut.observe(this, v -> onLoggedOut());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both can change on the pages this screen opens.
        mBinding.tvNotificationState.setText(NotificationUtils.isNotificationEnabled(this)
                ? R.string.settings_notification_on : R.string.settings_notification_off);
        // Shows the name of the app language currently stored, as given by
        // LanguageViewModel.displayName.
        mBinding.tvLanguage.setText(LanguageViewModel.displayName(LanguageUtil.getAppLanguage()));
    }

    private void onNotificationClick(View view) {
        if (ClickUtils.isCanClick()) {
            // Opens the system's notification page for this package; the state label is read again
            // in onResume when the user returns.
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
        }
    }

    private void onLanguageClick(View view) {
        if (ClickUtils.isCanClick()) {
            // The language page is a fragment, opened inside the container activity by its
            // canonical class name.
            startContainerActivity(LanguageFragment.class.getCanonicalName());
        }
    }

    private void onFeedbackClick(View view) {
        if (ClickUtils.isCanClick()) {
            // The feedback text carries the user's id (0 when nobody is logged in) and the app
            // version.
            FeedbackHelper.startFeedbackActivity(this,
                    getString(R.string.settings_feedback_text, mViewModel.getUid(), BuildConfig.VERSION_NAME));
        }
    }

    private void onLogoutClick(View view) {
        if (ClickUtils.isCanClick()) {
            // Logout runs only from the dialog's positive button; cancel just closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.settings_logout_confirm)
                    .setPositiveButton(R.string.settings_logout, (dialog, which) -> mViewModel.logout())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    // The login screen starts afresh and every screen of the logged-out user closes.
    private void onLoggedOut() {
        LoginActivity.start(this, true);
        finishAffinity();
    }
}
