package com.quatelor.live.module.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.databinding.DialogPriceConfirmBinding;

/**
 * The video call price dialog of the other places a call starts from (the discover grid, cards,
 * histories, links): as VideoCallConfirmDialog, in the price-confirm layout. A card shows the
 * user already, so it can leave the user out.
 */
public class OtherSceneCallConfirmDialog extends VideoCallConfirmDialog {
    private static final String KEY_HIDE_USER = "hide_user";

    public OtherSceneCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    public static OtherSceneCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom from,
            ServerProtocol.LiveVideoType source, IMUser user, int price) {
        return create(pageNode, from.from, source, user, false, price);
    }

    /** from: a TGAConstant.PayDiamondFrom value. */
    public static OtherSceneCallConfirmDialog create(String pageNode, int from,
            ServerProtocol.LiveVideoType source, IMUser user, int price) {
        return create(pageNode, from, source, user, false, price);
    }

    /** hideUser: the caller shows the user already (a card), so the dialog shows the price only. */
    public static OtherSceneCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom from,
            ServerProtocol.LiveVideoType source, IMUser user, boolean hideUser, int price) {
        return create(pageNode, from.from, source, user, hideUser, price);
    }

    private static OtherSceneCallConfirmDialog create(String pageNode, int from,
            ServerProtocol.LiveVideoType source, IMUser user, boolean hideUser, int price) {
        OtherSceneCallConfirmDialog dialog = new OtherSceneCallConfirmDialog(pageNode);
        Bundle bundle = callArguments(user, price, from, source);
        bundle.putBoolean(KEY_HIDE_USER, hideUser);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    boolean hidesUser() {
        return getArguments() != null && getArguments().getBoolean(KEY_HIDE_USER);
    }

    @Override
    Views inflateViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        DialogPriceConfirmBinding b = DialogPriceConfirmBinding.inflate(inflater, container, false);
        return new Views(b.getRoot(), b.avatarIv, b.nameTv, b.priceTv, b.balanceTv, b.tipTv, b.confirmBtn, b.cancelBtn);
    }

    @Override
    String eventName() {
        return "other_call_confirm";
    }

    @Override
    public String getClassName() {
        return OtherSceneCallConfirmDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_price_confirm;
    }
}
