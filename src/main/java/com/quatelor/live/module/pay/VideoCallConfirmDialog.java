/*
 * Builds the video-call form of the price confirmation and reads it back. create passes the user,
 * the price, the recharge source's int code and the call source through callArguments.
 * callArguments starts from the shared arguments with HALF_SHOP and adds the call source. After
 * the base has read its part, initParam restores the call source from the arguments. The
 * overridden hooks then give the call layout, the per-minute price text, the confirm label and the
 * event name, and putEventProperties adds the call source to the event.
 */
package com.quatelor.live.module.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.databinding.DialogVideoCallConfirmBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Before a video call from a chat, a list or a profile: the price per minute of calling the user.
 * With enough diamonds "Video call" confirms (the caller starts the call); else "Recharge" opens
 * the half-screen shop.
 */
public class VideoCallConfirmDialog extends PriceConfirmDialog {
    /**
     * The argument key of the call source: callArguments writes it and initParam reads it back.
     */
    static final String KEY_SOURCE = "source";

    /**
     * Stays null when the arguments hold no call source; the event then has no "source" property.
     */
    private ServerProtocol.LiveVideoType mSource;

    public VideoCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * from: where a recharge is reported from; source: the kind of call; price: diamonds per
     * minute.
     */
    public static VideoCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom from,
            ServerProtocol.LiveVideoType source, IMUser user, int price) {
        VideoCallConfirmDialog dialog = new VideoCallConfirmDialog(pageNode);
        // from.from is the int code of the recharge source, as the shared arguments store it.
        dialog.setArguments(callArguments(user, price, from.from, source));
        return dialog;
    }

    static Bundle callArguments(IMUser user, int price, int from, ServerProtocol.LiveVideoType source) {
        // The recharge target is always HALF_SHOP here; only the call source is added on top of
        // the shared keys.
        Bundle bundle = arguments(user, price, from, HALF_SHOP);
        bundle.putSerializable(KEY_SOURCE, source);
        return bundle;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The instanceof test is false for a missing key or a value of another type, so mSource
        // then stays null and no cast can fail.
        if (getArguments() != null && getArguments().getSerializable(KEY_SOURCE) instanceof ServerProtocol.LiveVideoType) {
            mSource = (ServerProtocol.LiveVideoType) getArguments().getSerializable(KEY_SOURCE);
        }
    }

    @Override
    Views inflateViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        DialogVideoCallConfirmBinding b = DialogVideoCallConfirmBinding.inflate(inflater, container, false);
        return new Views(b.getRoot(), b.avatarIv, b.nameTv, b.priceTv, b.balanceTv, b.tipTv, b.confirmBtn, b.cancelBtn);
    }

    @Override
    CharSequence priceText(int price) {
        // The price fills the string's placeholder, so a price of 60 is shown as that string with
        // 60 in it.
        return getString(R.string.pay_call_price, price);
    }

    @Override
    int confirmTextRes() {
        return R.string.pay_call_confirm;
    }

    @Override
    String eventName() {
        return "video_call_confirm";
    }

    @Override
    void putEventProperties(JSONObject properties) throws JSONException {
        if (mSource != null) {
            // The call source goes out as its numeric code written as text, not as the enum's
            // name.
            properties.put("source", String.valueOf(mSource.source));
        }
    }

    @Override
    public String getClassName() {
        return VideoCallConfirmDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_video_call_confirm;
    }
}
