/*
 * Previews the quick gift before its first send in a chat. setData stores the gift and the
 * receiving user, initView fills the title, name, price and image from them, and Send closes the
 * dialog before telling the confirm listener. setData has to be called before the view is built,
 * because initView reads both fields; without a gift the dialog closes itself at once.
 */
package com.quatelor.live.module.chat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.CommodityResponse;

import unnamed.GlideRequests;

/**
 * Shown before the first quick gift of the chat: the gift, its price and whom it goes to. Send
 * confirms (the chat sends it or asks for diamonds), cancel closes.
 */
public class GiftGuidePreviewDialog extends BaseDialogFragment {
    /**
     * Set only by setData and not kept in the arguments, so a re-creation by the system leaves
     * both null.
     */
    private CommodityResponse.Data gift;
    private IMUser user;

    public GiftGuidePreviewDialog(String pageNode) {
        super(pageNode);
    }

    public void setData(CommodityResponse.Data gift, IMUser user) {
        this.gift = gift;
        this.user = user;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gift_guide_preview;
    }

    @Override
    public String getClassName() {
        return GiftGuidePreviewDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (gift == null) {
            // Re-created by the system without its gift.
            dismissAllowingStateLoss();
            return;
        }
        TextView title = view.findViewById(R.id.gift_preview_title);
        // A missing user still gives a title, with an empty string filled in for the name.
        title.setText(getString(R.string.match_gift_preview_title, user != null ? user.getNickname() : ""));
        ((TextView) view.findViewById(R.id.gift_preview_name)).setText(gift.getName());
        ((TextView) view.findViewById(R.id.gift_preview_price)).setText(
                getString(R.string.match_gift_price, gift.getValue()));
        ImageView image = view.findViewById(R.id.gift_preview_image);
        // The placeholder shows while the image loads and also stays in place when loading fails.
        GlideRequests.with(image).load(gift.getImage())
                .placeholder(R.drawable.gift_panel_placeholder)
                .error(R.drawable.gift_panel_placeholder)
                .into(image);
        view.findViewById(R.id.gift_preview_confirm).setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.gift_preview_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void onConfirmClick(View view) {
        dismissAllowingStateLoss();
        if (dialogConfirmListener != null) {
            dialogConfirmListener.onConfirm(this);
        }
    }
}
