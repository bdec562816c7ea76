/*
 * A two-button dialog for when the diamond balance cannot pay for the quick gift: confirm closes
 * it and then hands it to the confirm listener, which opens the shop, while cancel only closes it.
 */
package com.quatelor.live.module.chat;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * The user's diamonds do not pay for the quick gift: top up (the confirm listener opens the shop)
 * or cancel.
 */
public class GiftGuideChargeGuideDialog extends BaseDialogFragment {

    public GiftGuideChargeGuideDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gift_guide_charge;
    }

    @Override
    public String getClassName() {
        return GiftGuideChargeGuideDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.gift_charge_confirm).setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.gift_charge_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * The dialog is dismissed first and the listener called afterwards; with no listener set, the
     * tap only closes the dialog.
     */
    private void onConfirmClick(View view) {
        dismissAllowingStateLoss();
        if (dialogConfirmListener != null) {
            dialogConfirmListener.onConfirm(this);
        }
    }
}
