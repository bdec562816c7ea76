/*
 * Shows a dialog whose "watch" button plays the big-shop rewarded video. getInstance stores the ad
 * config in the arguments, and initParam reads it back and sizes the dialog. A tap on "watch"
 * closes the dialog, then shows the ad only when there is a config and AdManager has a reward ad
 * ready; otherwise it shows an error toast. While the ad plays, CallManager's reward-ad count is
 * raised on show and lowered on close. When the ad closes, a BigShopAdEvent carrying the config's
 * ad id goes on the EventBus.
 */
package com.quatelor.live.module.reward;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.eventbus.BigShopAdEvent;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.databinding.DialogFreeDiamondBinding;

import unnamed.AdManager;
import unnamed.CallManager;
import unnamed.EventBus;
import unnamed.RewardAdListener;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

/**
 * Offered once when the user leaves the diamond shop: watch the big-shop rewarded video for free
 * diamonds. A watched video goes on the bus as BigShopAdEvent, whose reward the main screen claims
 * from the backend.
 */
public class BigShopDiamondDialog extends BaseDialogBindingFragment<DialogFreeDiamondBinding> {
    /** The rewarded-video unit of this offer. */
    public static final String AD_UNIT_ID = "YOUR_BIG_SHOP_REWARD_AD_UNIT_ID";
    /**
     * Argument key under which getInstance stores the config and initParam reads it.
     */
    private static final String KEY_CONFIG = "bundle_data";

    /**
     * Null when the dialog was built without arguments; the watch button then shows only the error
     * toast.
     */
    private BigShopAdResponse mConfig;

    public BigShopDiamondDialog(String pageNode) {
        super(pageNode);
    }

    /** config: the stored big-shop ad config, whose ad the reward is claimed for. */
    public static BigShopDiamondDialog getInstance(String pageNode, BigShopAdResponse config) {
        BigShopDiamondDialog dialog = new BigShopDiamondDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CONFIG, config);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Guards against missing arguments, so a dialog built by the constructor alone ends up
        // with a null config instead of crashing.
        mConfig = getArguments() != null ? (BigShopAdResponse) getArguments().getSerializable(KEY_CONFIG) : null;
        // The width is 82% of the screen and is truncated to whole pixels; for example, a
        // 1080-pixel screen gives (int) 885.6 = 885.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        setTransparent(true);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_free_diamond;
    }

    @Override
    public String getClassName() {
        return BigShopDiamondDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.closeIv.setOnClickListener(v -> dismissAllowingStateLoss());
        mBinding.watchBtn.setOnClickListener(this::onWatchClick);
    }

    private void onWatchClick(View view) {
        // The dialog closes before the checks, so it is gone on the error path and on the ad path
        // alike.
        dismissAllowingStateLoss();
        if (mConfig == null || !AdManager.getInstance().hasReadyRewardAd(AD_UNIT_ID)) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.show_ad_error);
            return;
        }
        // Keeps the config read at click time in a local, for the listener to use after the dialog
        // is gone.
        BigShopAdResponse config = mConfig;
        AdManager.getInstance().showRewardAd(AD_UNIT_ID, new RewardAdListener() {
            @Override
            public void onShow() {
                super.onShow();
                // Raised here and lowered in onClosed, so the count goes up by one while this ad
                // is on screen.
                CallManager.getInstance().rewardAdIncrease();
            }

            @Override
            public void onClosed() {
                super.onClosed();
                CallManager.getInstance().rewardAdDecrease();
                // The event carries the config's ad id, which is the id the reward is claimed for.
                EventBus.getDefault().send(new BigShopAdEvent(config.getAdId()), BigShopAdEvent.class);
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.showShort(VideoChatApp.get(), R.string.show_ad_error);
            }
        }, false);
    }
}
