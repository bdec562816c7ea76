/*
 * Shows a warning text, set before the dialog is shown, with one button that closes it.
 */
package com.quatelor.live.module.match.report;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * The backend's warning about the user's conduct during a call: its text and "got it".
 */
public class UserWarningDialog extends BaseDialogFragment {
    private String content;

    public UserWarningDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Must be called before the view is built, because initView copies the text once.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_user_warning;
    }

    @Override
    public String getClassName() {
        return UserWarningDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // The button only closes the dialog. Nothing is reported back.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismissDialog());
    }
}
