package com.quatelor.live.module.match.heart;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * Shown before the user's first match: the rules of behaviour in a video match. Its button closes
 * it, and the page starts matching from the dismiss listener.
 */
public class HeartWarningDialog extends BaseDialogFragment {

    public HeartWarningDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_heart_warning;
    }

    @Override
    public String getClassName() {
        return HeartWarningDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.heart_warning_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
