/*
 * Shows a layout-based dialog whose two buttons forward their clicks to a ForbiddenListener, and
 * records an analytics event each time its view is set up. With no listener set, the buttons do
 * nothing; the clicks only call the listener.
 */
package com.quatelor.live.module.login;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

import unnamed.AnalyticsUtils;

/**
 * Shown when the server refuses the login because the account is forbidden. It offers to contact
 * customer service or to cancel; the listener decides what each does.
 */
public class LoginForbiddenDialog extends BaseDialogFragment {

    /**
     * Optional and read on each click, so it may be set before or after the dialog shows.
     */
    private ForbiddenListener mForbiddenListener;

    public LoginForbiddenDialog(String pageNode) {
        super(pageNode);
    }

    public void setForbiddenListener(ForbiddenListener listener) {
        mForbiddenListener = listener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_login_forbidden;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.contact).setOnClickListener(v -> {
            if (mForbiddenListener != null) {
                mForbiddenListener.contact();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (mForbiddenListener != null) {
                mForbiddenListener.cancel();
            }
        });
        AnalyticsUtils.loginFailedShow(2);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return LoginForbiddenDialog.class.getName();
    }

    /**
     * contact is called by the contact button and cancel by the cancel button.
     */
    public interface ForbiddenListener {
        void contact();

        void cancel();
    }
}
