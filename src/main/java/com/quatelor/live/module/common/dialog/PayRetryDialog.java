package com.quatelor.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * Offered when the user cancelled a purchase: "Try again" tells the confirm listener (which buys
 * again), "Not now" closes the dialog, which the dismiss listener hears.
 */
public class PayRetryDialog extends BaseDialogFragment {

    public PayRetryDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_pay_retry;
    }

    @Override
    public String getClassName() {
        return "PayRetryDialog";
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> onRetry());
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismissDialog());
    }

    private void onRetry() {
        if (dialogConfirmListener != null) {
            dialogConfirmListener.onConfirm(this);
        } else {
            dismissDialog();
        }
    }
}
