/*
 * Dialog that shows a friend request naming the peer, with accept and later buttons. Only accept
 * calls the confirm listener, and both buttons close the dialog.
 */
package com.quatelor.live.module.match.videocall;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * Asks, during a call, whether to accept the peer's friend request. Accept calls the confirm
 * listener; either button closes the dialog.
 */
public class FriendRequestDialog extends BaseDialogFragment {
    private String userName;

    public FriendRequestDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Must be set before initView, which formats it into the text once.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_friend_request;
    }

    @Override
    public String getClassName() {
        return FriendRequestDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        TextView content = view.findViewById(R.id.tv_friend_request);
        // A null name is formatted as an empty string.
        content.setText(getString(R.string.call_friend_request_content, userName == null ? "" : userName));
        view.findViewById(R.id.btn_accept).setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                // The listener is called before the dialog is dismissed.
                dialogConfirmListener.onConfirm(this);
            }
            dismissDialog();
        });
        // Later closes the dialog without calling any listener.
        view.findViewById(R.id.btn_later).setOnClickListener(v -> dismissDialog());
    }
}
