package com.quatelor.live.module.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.shop.ShopDialog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickUtils;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.LogUtils;
import unnamed.ScreenUtils;

/**
 * A dialog that asks the user to spend diamonds on something with a user (a call, a chat): it
 * shows the user, the price and the balance. With enough diamonds its button confirms (the
 * subclass acts, then the confirm listener hears it); without, the button opens the half-screen
 * shop to recharge. Either way the dialog closes.
 */
public abstract class PriceConfirmDialog extends BaseDialogFragment {
    static final String KEY_USER = "bundle_data";
    static final String KEY_PRICE = "price";
    static final String KEY_FROM = "data";
    static final String KEY_SHOP_TYPE = "type";
    /** The half-screen shop's place among the purchase places. */
    static final int HALF_SHOP = 2;

    protected IMUser mUser;
    protected int mPrice;
    /** Where a recharge from here is reported from (TGAConstant.PayDiamondFrom value). */
    protected int mFrom;
    private int mShopType = HALF_SHOP;
    private Views mViews;

    /** The views of the subclass's layout. */
    static final class Views {
        final View root;
        final ImageView avatar;
        final TextView name;
        final TextView price;
        final TextView balance;
        final TextView tip;
        final TextView confirm;
        final TextView cancel;

        Views(View root, ImageView avatar, TextView name, TextView price, TextView balance, TextView tip,
                TextView confirm, TextView cancel) {
            this.root = root;
            this.avatar = avatar;
            this.name = name;
            this.price = price;
            this.balance = balance;
            this.tip = tip;
            this.confirm = confirm;
            this.cancel = cancel;
        }
    }

    PriceConfirmDialog(String pageNode) {
        super(pageNode);
    }

    static Bundle arguments(IMUser user, int price, int from, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        bundle.putInt(KEY_PRICE, price);
        bundle.putInt(KEY_FROM, from);
        bundle.putInt(KEY_SHOP_TYPE, shopType);
        return bundle;
    }

    /** Inflates the layout through its binding. */
    abstract Views inflateViews(LayoutInflater inflater, @Nullable ViewGroup container);

    abstract CharSequence priceText(int price);

    /** The button's text while the balance is enough. */
    abstract int confirmTextRes();

    /** The analytics name of the dialog's events ("_show", "_click" are added). */
    abstract String eventName();

    /** Extra properties of the dialog's events. */
    void putEventProperties(JSONObject properties) throws JSONException {
    }

    /** The user confirmed with enough diamonds. */
    void onConfirmed() {
        if (dialogConfirmListener != null) {
            dialogConfirmListener.onConfirm(this);
        }
    }

    /** Hides the user's avatar and name (the caller shows the user already). */
    boolean hidesUser() {
        return false;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent(true);
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.82f));
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUser = (IMUser) bundle.getSerializable(KEY_USER);
            mPrice = bundle.getInt(KEY_PRICE);
            mFrom = bundle.getInt(KEY_FROM);
            mShopType = bundle.getInt(KEY_SHOP_TYPE, HALF_SHOP);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViews = inflateViews(inflater, container);
        return mViews.root;
    }

    @Override
    public void initView(View view) {
        boolean showUser = mUser != null && !hidesUser();
        mViews.avatar.setVisibility(showUser ? View.VISIBLE : View.GONE);
        mViews.name.setVisibility(showUser ? View.VISIBLE : View.GONE);
        if (showUser) {
            mViews.name.setText(mUser.getNickname());
            GlideRequests.with(mViews.avatar).load(mUser.getAvatar()).placeholder(R.drawable.pay_avatar_placeholder)
                    .circleCrop().into(mViews.avatar);
        }
        mViews.price.setText(priceText(mPrice));
        // A balance that changes while the dialog is up (a purchase, a call) is shown at once.
        LocalDataSourceImpl.getInstance().getLiveUserAsset().observe(getViewLifecycleOwner(), gold -> showBalance());
        showBalance();
        track("_show", null);
    }

    @Override
    public void initListener() {
        mViews.confirm.setOnClickListener(v -> onConfirmClick());
        mViews.cancel.setOnClickListener(v -> {
            track("_click", "cancel");
            dismissAllowingStateLoss();
        });
    }

    private static int gold() {
        return LocalDataSourceImpl.getInstance().getUserAsset();
    }

    private void showBalance() {
        boolean enough = gold() >= mPrice;
        mViews.balance.setText(getString(R.string.pay_balance, gold()));
        mViews.tip.setVisibility(enough ? View.GONE : View.VISIBLE);
        mViews.confirm.setText(enough ? confirmTextRes() : R.string.pay_recharge);
    }

    private void onConfirmClick() {
        if (!ClickUtils.isCanClick()) {
            return;
        }
        if (gold() >= mPrice) {
            track("_click", "confirm");
            onConfirmed();
        } else {
            track("_click", "recharge");
            ShopDialog.create(mFrom, mShopType, pageNode).show(getParentFragmentManager());
        }
        dismissAllowingStateLoss();
    }

    private void track(String suffix, @Nullable String action) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("from", String.valueOf(mFrom));
            properties.put("price", mPrice);
            properties.put("diamond", gold());
            if (mUser != null) {
                properties.put("to_uid", String.valueOf(mUser.getUid()));
            }
            if (action != null) {
                properties.put("action", action);
            }
            putEventProperties(properties);
            EventTracker.getInstance().sendEvent(eventName() + suffix, properties);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
}
