package com.quatelor.live.module.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogChargeActiveChatBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adding a greeting user as a friend costs the chat price: with enough diamonds "Add friend" sends
 * the paid friend request (the backend charges it; AddFriendResultEvent tells how it went) and the
 * confirm listener hears it; else "Recharge" opens the half-screen shop.
 */
public class ChargeActiveAddFriendDialog extends PriceConfirmDialog {
    private static final String KEY_CHARGE_FROM = "charge_from";

    public ChargeActiveAddFriendDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * from: where a recharge is reported from (TGAConstant.PayDiamondFrom value); shopType: the
     * recharge's purchase place; chargeFrom: the charge-active type it was offered under ("2",
     * "3", or "0"), for analytics.
     */
    public static ChargeActiveAddFriendDialog create(IMUser user, String pageNode, int from, int shopType, String chargeFrom) {
        ChargeActiveAddFriendDialog dialog = new ChargeActiveAddFriendDialog(pageNode);
        Bundle bundle = arguments(user, LocalDataSourceImpl.getInstance().getChargeChatPrice(), from, shopType);
        bundle.putString(KEY_CHARGE_FROM, chargeFrom);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    void onConfirmed() {
        if (mUser != null) {
            // 1: the request is paid with the chat price; 0: a request, not an answer to one
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(mUser, 1, 0);
        }
        super.onConfirmed();
    }

    @Override
    Views inflateViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        DialogChargeActiveChatBinding b = DialogChargeActiveChatBinding.inflate(inflater, container, false);
        return new Views(b.getRoot(), b.avatarIv, b.nameTv, b.priceTv, b.balanceTv, b.tipTv, b.confirmBtn, b.cancelBtn);
    }

    @Override
    CharSequence priceText(int price) {
        return getString(R.string.pay_charge_chat_price, price);
    }

    @Override
    int confirmTextRes() {
        return R.string.pay_charge_chat_confirm;
    }

    @Override
    String eventName() {
        return "charge_active_popup";
    }

    @Override
    void putEventProperties(JSONObject properties) throws JSONException {
        if (getArguments() != null) {
            properties.put("type", getArguments().getString(KEY_CHARGE_FROM));
        }
    }

    @Override
    public String getClassName() {
        return ChargeActiveAddFriendDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_charge_active_chat;
    }
}
