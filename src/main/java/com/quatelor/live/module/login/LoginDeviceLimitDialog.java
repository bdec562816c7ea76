/*
 * Dialog fragment that LoginActivity shows when its view model signals a device limit; it logs a
 * failed-login show event each time its view is set up and dismisses itself from the close button.
 */
package com.quatelor.live.module.login;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

import unnamed.AnalyticsUtils;

public class LoginDeviceLimitDialog extends BaseDialogFragment {

    public LoginDeviceLimitDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return 2131493004;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        AnalyticsUtils.loginFailedShow(1);
    }

    private void onCloseClicked(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return LoginDeviceLimitDialog.class.getName();
    }
}
