package com.quatelor.live.module.match.random;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * Asked when the user leaves a running match: keep matching (the dialog closes and matching goes
 * on) or stop (the confirm listener stops the match).
 */
public class RandomMatchKeepDialog extends BaseDialogFragment {

    public RandomMatchKeepDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_random_match_keep;
    }

    @Override
    public String getClassName() {
        return RandomMatchKeepDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.keep_continue).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.keep_stop).setOnClickListener(this::onStopClick);
    }

    private void onStopClick(View view) {
        if (dialogConfirmListener != null) {
            dialogConfirmListener.onConfirm(this);
        }
        dismissAllowingStateLoss();
    }
}
