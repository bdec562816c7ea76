/*
 * A bottom sheet that offers the camera or the album for a chat picture. create puts the
 * normal-user flag in the arguments, initParam reads it back, and bindData hides both VIP marks
 * for a normal user and shows them otherwise. Each choice closes the sheet and then calls the
 * matching listener method, if one was set with setOnSelectedListener.
 */
package com.quatelor.live.module.chat;

import android.os.Bundle;
import android.view.View;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.databinding.DialogSelectPictureBinding;

/**
 * Picks where a chat picture comes from: the camera or the album. For a user whose picture sending
 * is a VIP function, both choices carry the VIP mark.
 */
public class SelectPictureDialog extends BaseBottomDialogFragment {
    private static final String KEY_NORMAL_USER = "normal_user";

    public interface OnPictureSelectedListener {
        void onCameraSelected();

        void onAlbumSelected();
    }

    private OnPictureSelectedListener listener;
    private boolean isNormalUser;

    public SelectPictureDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * The flag travels in the arguments rather than only in a field, so it outlives a re-creation
     * by the system; the listener is a plain field and does not.
     */
    public static SelectPictureDialog create(String pageNode, boolean isNormalUser) {
        SelectPictureDialog dialog = new SelectPictureDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_NORMAL_USER, isNormalUser);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnSelectedListener(OnPictureSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A missing key counts as a normal user, so without the argument both VIP marks stay
        // hidden.
        isNormalUser = bundle.getBoolean(KEY_NORMAL_USER, true);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_select_picture;
    }

    @Override
    public void bindData() {
        DialogSelectPictureBinding binding = DialogSelectPictureBinding.bind(requireView());
        binding.ivCameraVip.setVisibility(isNormalUser ? View.GONE : View.VISIBLE);
        binding.ivAlbumVip.setVisibility(isNormalUser ? View.GONE : View.VISIBLE);
        binding.tvCamera.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCameraSelected();
            }
        });
        binding.tvAlbum.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onAlbumSelected();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
