/*
 * A bottom dialog whose delete and cancel buttons report to the base class's dialog action
 * listener, if one is set, and then close the dialog.
 */
package com.quatelor.live.module.message;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.databinding.DialogMessageDeleteBinding;

/**
 * Asks, from the bottom of the screen, whether the selected conversations are to be deleted.
 */
public class MessageDeleteDialog extends BaseBottomDialogFragment {

    public MessageDeleteDialog(String pageNode) {
        super(pageNode);
    }

    public static MessageDeleteDialog create(String pageNode) {
        return new MessageDeleteDialog(pageNode);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_message_delete;
    }

    @Override
    public void bindData() {
        // Binds to requireView, so this must run only after the dialog's view exists.
        DialogMessageDeleteBinding binding = DialogMessageDeleteBinding.bind(requireView());
        binding.tvDelete.setOnClickListener(v -> {
            // With no listener set, the button still closes the dialog.
            if (dialogActionListener != null) {
                dialogActionListener.confirm();
            }
            // dismissAllowingStateLoss does not throw when the tap comes after the host's state
            // was saved.
            dismissAllowingStateLoss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (dialogActionListener != null) {
                dialogActionListener.cancel();
            }
            dismissAllowingStateLoss();
        });
    }
}
