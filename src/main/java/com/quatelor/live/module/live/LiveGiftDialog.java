/*
 * Shows a bottom-sheet dialog for sending live gifts to one IM user and for topping up the balance
 * when it runs short. create() puts the user and an origin code into the arguments. onViewCreated
 * reads them, builds a GiftPanelController over the gift layout and wires its callbacks. The
 * balance is a local int kept in step with the shared user-asset LiveData: each send deducts it at
 * once and schedules a user-info refresh, while pay() marks a pending top-up so that a later rise
 * in balance switches the panel back to the gift page.
 */
package com.quatelor.live.module.live;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogLiveGiftBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.module.common.analytics.constant.TGAConstant;

import unnamed.GiftPanelController;
import unnamed.GiftCallback;
import unnamed.LiveMessageSender;
import unnamed.AnalyticsUtils;
import unnamed.EventBus;
import unnamed.ToastUtils;

public class LiveGiftDialog extends CommonMvvmBottomDialogFragment<DialogLiveGiftBinding, LiveGiftViewModel> {

    private static final String TAG = LiveGiftDialog.class.getSimpleName();

    private static final String IM_USER = "im_user";

    /**
     * Last known balance. It is 0 until the asset LiveData delivers a value, and each send lowers
     * it locally, so it can go negative until the next asset update overwrites it.
     */
    private int balance;

    private long mUserId;

    private IMUser mIMUser;

    private LiveData<Integer> userAsset;

    /**
     * Set by pay() as soon as a purchase flow starts, whatever its outcome. It is cleared only in
     * onAssetChanged, once the balance rises from a positive value.
     */
    private boolean pendingChargeAsset = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog. It
     * only runs the delayed refresh, and onDestroy drops any queued callback.
     */
    private Handler mHandler = new Handler();

    /**
     * Origin code read from the "data" argument and passed to the panel controller and to the
     * payment calls. It stays 0 when no arguments are set.
     */
    private int mFrom = 0;

    private DialogInterface.OnShowListener onShowListener;

    private GiftPanelController giftViewHolder;

    /**
     * Kept as a field so that onDestroy removes the same observer instance that was registered; a
     * new method reference would not match it.
     */
    private Observer<Integer> assetObserver = this::onAssetChanged;

    public LiveGiftDialog(String pageNode) {
        super(pageNode);
    }

    private ShopPayViewModel mShopViewModel;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mShopViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::handlePayResult);
    }

    private void handlePayResult(PayResultEvent result) {
        // Only VIP purchases refresh the charge page, and only while the dialog is visible.
        if (result.isVip() && isVisible()) {
            giftViewHolder.refreshChargePage();
        }
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<LiveGiftViewModel> onBindViewModel() {
        return LiveGiftViewModel.class;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_live_gift;
    }

    /**
     * Example: balance 30, a pending top-up, and a new value of 130 switch to the gift page and
     * clear the flag. When the old balance is 0 the switch is skipped and the flag stays set.
     * Either way, the incoming value then replaces the local balance.
     */
    private void onAssetChanged(Integer currentBalance) {
        // A top-up started from this dialog raised the balance: go back to the gift page
        if (currentBalance > balance && pendingChargeAsset && balance > 0) {
            giftViewHolder.showGiftPage();
            pendingChargeAsset = false;
        }
        balance = currentBalance;
        giftViewHolder.setGiftBalance(currentBalance);
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparentFrameWindowStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // userAsset is null if the view was never created. Removing the queued callbacks stops the
        // delayed user-info request from firing after destruction.
        if (userAsset != null) {
            userAsset.removeObserver(assetObserver);
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // giftViewHolder exists only after onViewCreated, so this relies on the view having been
        // created.
        giftViewHolder.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments come from create(). Without them, or without a user, mIMUser stays null
        // and mUserId stays 0.
        if (bundle != null) {
            mIMUser = (IMUser) bundle.getSerializable(IM_USER);
            mFrom = bundle.getInt("data");
            if (mIMUser != null) {
                mUserId = mIMUser.getUid();
            }
        }

        // The controller must exist before initIMInputView, which attaches the callbacks and the
        // balance observer to it.
        giftViewHolder = new GiftPanelController((AppCompatActivity) getActivity(), mBinding.imGiftLayout.getRoot(), false, mFrom, 4);
        initIMInputView();
        mBinding.imGiftLayout.giftTitleBalance.setTextColor(Color.WHITE);
        // The listener is called by hand once the view and panel are ready, so it only takes
        // effect if set before this point.
        if (onShowListener != null) {
            onShowListener.onShow(getDialog());
        }
    }

    // Asks for a fresh user info (and balance) shortly after a gift was sent
    private Runnable pendingRefreshAsset = () -> EventBus.getDefault().sendNoMsg("token_get_user_info");

    /**
     * Returns silently when the sender has no current user. Example: balance 100 and a gift worth
     * 30 show 70. If the result drops below zero, the display keeps its previous value until the
     * asset LiveData corrects it.
     */
    private void doSendGift(CommodityResponse.Data item) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }

        LiveMessageSender.getInstance().sendLiveGift(mUserId, mIMUser, new IMGiftBean(item.getAnimation(), item.getId(), item.getImage(), item.getName(), MsgGiftEntity.GiftType.NORMAL.value(), item.getValue(), item.getKind(), item.isVoice()), GiftScene.MEDIA_CALL);
        balance -= item.getValue();
        if (balance >= 0) {
            giftViewHolder.setGiftBalance(balance);
        }
        // Removing the callback before posting means a burst of sends within two seconds produces
        // a single refresh, two seconds after the last send.
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);
    }

    private void initIMInputView() {
        // Gift taps go through the balance check in sendGift. Shop items and discount items both
        // go to pay(), and only shop items can carry the VIP flag.
        giftViewHolder.setGiftCallback(new GiftCallback() {
            @Override
            public void onClickGiftItem(int currentGroupPosition, CommodityResponse.Data item, int relativeItemPosition) {
                sendGift(item);
            }

            @Override
            public void onClickBalance(IMGiftShopBean item) {
                // The cast assumes every shop bean from the panel wraps a ShopProductInfo.
                ShopProductInfo productInfo = (ShopProductInfo) item.organicData;
                pay(productInfo, item.isVip);
            }

            @Override
            public void onClickDiscountItem(ShopProductInfo food) {
                pay(food, false);
            }
        });

        userAsset = LocalDataSourceImpl.getInstance().getLiveUserAsset();
        // Observed with the dialog as lifecycle owner. The next call shows the current local
        // balance, which is 0 on a fresh dialog, until the LiveData delivers a value.
        userAsset.observe(this, assetObserver);
        giftViewHolder.setGiftBalance(balance);
        giftViewHolder.showGift();
    }

    private void pay(ShopProductInfo food, boolean isVip) {
        // Does nothing for a missing product, a product with no channels, or one that Google Play
        // cannot handle.
        if (food == null || food.getProductChannels() == null || food.getProductChannels().size() <= 0) {
            return;
        }
        if (!mShopViewModel.isGooglePlayAvailable(getContext(), food)) {
            return;
        }
        String selSKUStr = "";
        // With a single channel the purchase starts directly; with several, PayDialog lets the
        // user choose. selSKUStr records which path was taken ("0" or "1") for the analytics event
        // below.
        if (food.getProductChannels().size() == 1) {
            mShopViewModel.payForDiamond(getActivity(), (ProductChannels) food.getProductChannels().get(0), false, TGAConstant.PayDiamondFrom.valueOf(mFrom), 4, "-1", pageNode);
            selSKUStr = "0";
        } else {
            PayDialog.create(food, false, mFrom, 4, 0, food.getIsHot(), "-1", pageNode).show(getFragmentManager());
            selSKUStr = "1";
        }
        pendingChargeAsset = true;
        if (isVip) {
            // The discount flag is 1 when an original price above 0 is present.
            AnalyticsUtils.vipItemClickEvent(food.getPackageId(), food.getSubTime(), 16, food.getOriginalPrice() > 0 ? 1 : 0, food.getOriginalPrice(), food.getPrice());
        }
        AnalyticsUtils.diamondItemClickEvent(4, String.valueOf(food.getPackageId()), 11, "-1", selSKUStr);
    }

    private void sendGift(CommodityResponse.Data commodity) {
        // Equal values are allowed: a balance of 30 and a gift worth 30 send it and leave 0.
        // Otherwise the shop page opens with an insufficient-balance toast.
        if (balance >= commodity.getValue()) {
            doSendGift(commodity);
        } else {
            giftViewHolder.showShopPage(11);
            ToastUtils.showShort(VideoChatApp.get(), R.string.error_balance);
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    /**
     * accountInfo becomes the pageNode given to the base constructor, which pay() later passes to
     * both payment paths.
     */
    public static LiveGiftDialog create(IMUser imUser, String accountInfo, int from) {
        LiveGiftDialog liveGiftDialog = new LiveGiftDialog(accountInfo);
        Bundle bundle = new Bundle();
        bundle.putSerializable(IM_USER, imUser);
        bundle.putInt("data", from);
        liveGiftDialog.setArguments(bundle);
        return liveGiftDialog;
    }
}
