/*
 * Runs the home quick-match screen. It shows the user's avatar, diamond balance, gender filter,
 * banners, reward-ad entry and match-limit notice, and swaps that controller for a matching view
 * while a match runs. A start request from startMatchEvent goes through startMatch, which hides
 * the controller, lazily builds a MatchingViewHolder and starts auto matching. Back presses, stop
 * tokens and payment failures return through handleOnBackPressed or showController. Input arrives
 * from QuickMatchViewModel LiveData and EventBus tokens registered in initViewObservable, while a
 * Handler on the fragment runs a one-second limit countdown and a three-second people-count
 * refresh; onDestroyView tears these down.
 */
package com.quatelor.live.module.live.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.FyberAdEvent;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.RandomMatchLimit;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentQuickMatchBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.fairyboard.FairyBoardFragment;
import com.quatelor.live.module.main.CommonBannerAdapter;
import com.quatelor.live.module.match.heart.HeartWarningDialog;
import com.quatelor.live.module.match.history.QuickMatchHistoryFragment;
import com.quatelor.live.module.match.random.RandomMatchKeepDialog;
import com.quatelor.live.module.match.videocall.MatchConnectFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.pay.DialogRewardDiamondDialog;
import com.quatelor.live.module.pay.FemaleGenderBGuideDialog;
import com.quatelor.live.module.pay.FemaleGenderCGuideDialog;
import com.quatelor.live.module.pay.GenderGuideMatchDialog;
import com.quatelor.live.module.pay.TransparentDialogActivity;
import com.quatelor.live.module.profile.ProfileActivity;
import com.quatelor.live.module.shop.ShopActivity;
import com.quatelor.live.module.shop.ShopDialog;
import com.quatelor.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheKeyUtils;
import unnamed.AvatarAnimManager;
import unnamed.MatchingViewHolder;
import unnamed.StatusBarConfig;
import unnamed.CountTimeFormatter;
import unnamed.DebouncedClickListener;
import unnamed.CenterImageSpan;
import unnamed.ThreadUtils;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.DialogWindowManager;
import unnamed.DialogWindow;
import unnamed.ClickUtils;
import unnamed.ImageTarget;
import unnamed.TimeManager;
import unnamed.DensityUtils;
import unnamed.GlideRequests;
import unnamed.NotificationUtils;
import unnamed.EventTracker;
import unnamed.LogUtils;
import com.quatelor.live.app.GlideRequest;
import unnamed.QuickMatchPresenter;
import unnamed.QuickMatchConfig;
import unnamed.AdLoadChecker;
import unnamed.TopActivityHolder;
import unnamed.AdCallback;
import unnamed.DisplayUtils;
import unnamed.DeepLinkRouter;
import unnamed.ScreenUtils;
import unnamed.AppContext;
import unnamed.BannerManager;
import unnamed.CallManager;
import unnamed.CircleCropTransformation2;
import unnamed.TimeFormatter;
import unnamed.EventBus;
import unnamed.TickTimerManager;
import unnamed.ToastUtils;
import unnamed.PermissionRequest;
import com.bumptech.glide.request.transition.Transition;
import unnamed.PermissionResultListener;
import unnamed.TimeTickManager;
import unnamed.DipUtils;

/**
 * Implements QuickMatchPresenter.OnConnectedListener so that the MatchingViewHolder built in
 * startMatch can report a found partner back through onConnected, which decides whether the call
 * screen may open.
 */
public class QuickMatchFragment extends CommonMvvmFragment<FragmentQuickMatchBinding, QuickMatchViewModel> implements QuickMatchPresenter.OnConnectedListener {
    /**
     * These constants carry the same values, 0 and 1, that mHandler tests as message codes for the
     * limit countdown loop and the people-count loop.
     */
    private static final int RANDOM_LIMIT = 0;
    private static final int RANDOM_PEOPLE = 1;
    private static final String TAG = QuickMatchFragment.class.getName();
    /**
     * The endless ball rotation shown while matching. It stays non-null while running, so
     * startBallAnimator refuses to start a second one until stopBallAnimator cancels it and clears
     * the field.
     */
    private ObjectAnimator ballAnimator;
    private boolean isInitData;
    /**
     * True from hideController until showController. The end listeners of both one-second ball
     * animations read it, so a transition reversed mid-flight neither restarts the ball rotation
     * nor brings matchRegion back.
     */
    private boolean isMatchingUI;
    /**
     * Makes onStartMatchEvent ask for a reward ad preload only once. It is set there and cleared
     * only in onKeepDialogConfirmed.
     */
    private boolean isPreloadVideoAd;
    /**
     * Set when the ad config token arrives in onFyberConfigEnd; from then on every onResume calls
     * checkFyberAd again.
     */
    private boolean isUpdate;
    private NoviceGuide mHistoryGuide;
    private ObjectAnimator mHistoryGuideAnimator;
    /**
     * Bit flags copied from getHistoryGuide when the guide is built. checkShowHistoryGuide needs
     * bit 1 set to show the guide, and resetHistoryGuide puts the value back to 0.
     */
    private int mHistoryGuideType;
    private MatchingViewHolder mMatchingViewHolder;
    private RandomMatchKeepDialog mRandomMatchKeepDialog;
    private ShopPayViewModel mShopPayViewModel;
    private ObjectAnimator matchAnimator;
    /**
     * The latest limit received from the event bus, or null once cleared. The unlock analytics
     * read its gold for the diamond_needed field.
     */
    private RandomMatchLimit randomMatchLimit;
    /**
     * The last shop dialog created. Both purchase prompts check it so that a second dialog is not
     * stacked while one is still showing.
     */
    private ShopDialog shopDialog;
    /**
     * Message 0 advances the limit countdown once per second and carries the RandomMatchLimit in
     * obj. Message 1 refreshes peopleCount every three seconds. Both re-post themselves, so
     * onDestroyView clears the queue with removeCallbacksAndMessages(null).
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 0) {
                RandomMatchLimit randomMatchLimit = (RandomMatchLimit) message.obj;
                // A new Message is built for the repost, because the Looper recycles the message
                // being handled once handleMessage returns.
                Message message2 = Message.obtain();
                message2.what = 0;
                message2.obj = randomMatchLimit;
                // The chain ends when updateRandomTimeCountDown returns false, which happens once
                // the remaining time reaches zero.
                if (QuickMatchFragment.this.updateRandomTimeCountDown(randomMatchLimit)) {
                    QuickMatchFragment.this.mHandler.sendMessageDelayed(message2, 1000L);
                }
            } else if (what == 1 && QuickMatchFragment.this.mBinding != null) {
                QuickMatchFragment.this.mBinding.peopleCount.setText(String.valueOf(QuickMatchFragment.this.mViewModel.getMatchingPeopleCount()));
                QuickMatchFragment.this.mHandler.sendEmptyMessageDelayed(1, 3000L);
            }
        }
    };
    /**
     * Registered with observeForever on the app-wide ShopPayViewModel. The same instance must
     * therefore be passed to removeObserver in onDestroyView, or it keeps firing after the view is
     * gone.
     */
    public Observer<ShopProductInfo> shopProductInfoObserver = info -> onDiscountInfoChanged(info);
    /**
     * Also registered with observeForever, on diamondReward, and removed by reference in
     * onDestroyView.
     */
    private final Observer<Integer> mDiamondRewardObserver = num -> onDiamondReward(num);
    /**
     * Set true by setFairyBoard when the configured location is "1" or "2"; it decides whether the
     * fairy board entry is shown.
     */
    private boolean fairyBoardVisible = false;
    /**
     * Set when the fairy board takes the vip slot. updateVipStatus then keeps vipHome hidden for
     * non-VIP users instead of showing it again.
     */
    private boolean hideVip = false;

    /**
     * The string is passed unchanged to CommonMvvmFragment.
     */
    public QuickMatchFragment(String str) {
        super(str);
    }

    /**
     * Called when the keep dialog is confirmed and matching ends. isPreloadVideoAd is reset so the
     * next start preloads an ad again, a first-purchase discount is requested when the view model
     * allows it, and the controller animates back.
     */
    private void onKeepDialogConfirmed(DialogFragment dialogFragment) {
        this.mMatchingViewHolder.stopMatch();
        this.isPreloadVideoAd = false;
        this.mViewModel.setHasGuideMatch(false);
        if (this.mViewModel.requestFirstDiscount()) {
            this.mShopPayViewModel.requestDiscountDiamond("1");
        }
        showController();
    }

    /**
     * The flag is inverted: when autoMatch emits true the tips view is hidden, and when it emits
     * false the tips are shown.
     */
    private void setTipsVisible(Boolean bool) {
        if (bool.booleanValue()) {
            this.mBinding.viewTips.setVisibility(View.GONE);
        } else {
            this.mBinding.viewTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the banner id, location and link, then routes the link through DeepLinkRouter. Any
     * exception thrown by tracking or routing is logged and swallowed.
     */
    private void onBannerClick(BannerResponse.Data data, int position) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("banner_id", String.valueOf(data.getId()));
            jSONObject.put("from", String.valueOf(data.getLocation()));
            jSONObject.put("h5_url", data.getJumpLink());
            EventTracker.getInstance().sendEvent("banner_click", jSONObject);
            DeepLinkRouter.get().handleMessage(this.mActivity, data.getJumpLink(), data.getTitle());
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    /**
     * Opens the transparent payment activity in mode 3 and broadcasts token_stop_quick_match. This
     * fragment handles that token itself with showController, so the matching UI is also closed.
     */
    private void onGoldNotEnough(Boolean bool) {
        if (bool.booleanValue()) {
            TransparentDialogActivity.start(getActivity(), 3, PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH.from, "-1", this.pageNode);
            EventBus.getDefault().sendNoMsg("token_stop_quick_match");
        }
    }

    /**
     * The ClickUtils throttle drops rapid repeat taps before the shop opens with the left-diamond
     * source.
     */
    private void onDiamondLeftClick(View view) {
        if (ClickUtils.isCanClick()) {
            AnalyticsManager.getInstance().sendEvent("click_store");
            ShopActivity.start(getContext(), PayDiamondFrom.HOME_DIAMOND_LEFT);
        }
    }

    /**
     * SUCCESS hides the limit layout, stops its countdown, posts a notification and logs the
     * unlock with the required diamonds. FAILURE shows a toast. Any other status, such as loading,
     * is ignored.
     */
    private void onUnlockRandomMatchResult(LoadStatus loadStatus) {
        if (loadStatus == LoadStatus.SUCCESS) {
            stopRandomLimitCountDown();
            NotificationUtils.showCommonRequestNotification(2131821495, 2131231567);
            try {
                JSONObject jSONObject = new JSONObject();
                RandomMatchLimit randomMatchLimit = this.randomMatchLimit;
                if (randomMatchLimit != null) {
                    jSONObject.put("diamond_needed", randomMatchLimit.getGold());
                }
                EventTracker.getInstance().sendEvent("home_limited_use_unlock_succ", jSONObject);
                return;
            } catch (Exception e) {
                LogUtils.e(e);
                return;
            }
        }
        if (loadStatus == LoadStatus.FAILURE) {
            ToastUtils.showShort(VideoChatApp.get(), 2131821275);
        }
    }

    /**
     * The gender dialog opens only when both the click throttle and the view model allow it.
     */
    private void onGenderFilterClick(View view) {
        if (ClickUtils.isCanClick() && this.mViewModel.canClickGenderDialog()) {
            showGenderFilterDialog();
        }
    }

    /**
     * The Boolean value is ignored: every emission prompts a purchase unless a shop dialog is
     * already showing. The page node gets a -LayoutRandomLimit suffix to mark where the prompt
     * came from.
     */
    private void onUnlockGoldNotEnough(Boolean bool) {
        ShopDialog shopDialog = this.shopDialog;
        if (shopDialog == null || !shopDialog.isDialogShowing()) {
            ToastUtils.showShort(VideoChatApp.get(), 2131821018);
            ShopDialog create = ShopDialog.create(PayDiamondFrom.RANDOM_MATCH_LIMIT_UNLOCK, 2, this.pageNode + "-LayoutRandomLimit");
            this.shopDialog = create;
            create.show(getChildFragmentManager());
        }
    }

    /**
     * Opens the shop with an UNKNOWN source after the click throttle allows it.
     */
    private void onCountDownClick(View view) {
        if (ClickUtils.isCanClick()) {
            AnalyticsManager.getInstance().sendEvent("click_store");
            ShopActivity.start(getContext(), PayDiamondFrom.UNKNOWN);
        }
    }

    /**
     * Picks the gender guide dialog through getDialog and queues it with DialogWindowManager at
     * priority 99. setAutoShowNext lets the manager show the next queued window after this one
     * closes.
     */
    private void onGenderGuideEvent(Boolean bool) {
        if (bool.booleanValue()) {
            BaseDialogFragment dialog = getDialog();
            DialogWindow build = new DialogWindow.Builder().priority(99).window(dialog).setAutoShowNext(true).setCanShow(true).setWindowName(dialog.getClassName()).build();
            DialogWindowManager.getInstance().showWindow(getActivity(), getFragmentManager(), build);
        }
    }

    /**
     * Logs the click and hides the reward banner at once. If a reward ad is ready it is played; if
     * not, cacheFyberRV tries to load one and shows the banner again once it loads.
     */
    private void onFyberRvClick(View view) {
        if (!ClickUtils.isCanClick()) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("from", String.valueOf(1));
            EventTracker.getInstance().sendEvent("rv_ad_banner_click", jSONObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
        this.mBinding.fyberRv.setVisibility(View.GONE);
        if (AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_PLACEMENT_ID")) {
            showAds();
        } else {
            cacheFyberRV();
        }
    }

    /**
     * Runs two seconds after the event. The resumed and isShow checks are repeated here because
     * the matching screen may have closed during the delay.
     */
    private void showRewardAdIfVisible() {
        MatchingViewHolder matchingViewHolder;
        if (!isResumed() || (matchingViewHolder = this.mMatchingViewHolder) == null || !matchingViewHolder.isShow()) {
            return;
        }
        this.mMatchingViewHolder.showWatchAdLayout();
    }

    /**
     * Unlike the other shop entries, this click skips the ClickUtils throttle.
     */
    private void onDiamondCenterClick(View view) {
        AnalyticsManager.getInstance().sendEvent("click_store");
        ShopActivity.start(getContext(), PayDiamondFrom.HOME_DIAMOND_CENTER);
    }

    /**
     * Only true emissions schedule the delayed showRewardAdIfVisible.
     */
    private void onShowRewardAdEvent(Boolean bool) {
        if (bool.booleanValue()) {
            ThreadUtils.runOnUIThread(() -> showRewardAdIfVisible(), 2000L);
        }
    }

    /**
     * Opens the profile and overrides the transition so it slides in from the bottom while this
     * screen fades.
     */
    private void onAvatarClick(View view) {
        if (ClickUtils.isCanClick()) {
            AnalyticsManager.getInstance().sendEvent("click_home_avatar");
            startActivity(ProfileActivity.class);
            this.mActivity.overridePendingTransition(R.anim.activity_slide_in_from_bottom, android.R.anim.fade_out);
        }
    }

    /**
     * Handles token_start_auto_match and restarts matching with a 2000 ms argument only when the
     * fragment is resumed and the matching screen is showing. Otherwise the token is dropped.
     */
    private void startMatchDelayed() {
        MatchingViewHolder matchingViewHolder;
        if (!isResumed() || (matchingViewHolder = this.mMatchingViewHolder) == null || !matchingViewHolder.isShow()) {
            return;
        }
        this.mViewModel.startMatch(2000L);
    }

    private void onVipHomeClick(View view) {
        if (ClickUtils.isCanClick()) {
            AnalyticsManager.getInstance().sendEvent("click_store");
            MemberActivity.start(getActivity(), true, 0, PayVipFrom.HOME_ACTION);
        }
    }

    /**
     * Sets isUpdate before checking, so that later resumes keep refreshing the ad entry.
     */
    private void onFyberConfigEnd() {
        this.isUpdate = true;
        checkFyberAd();
    }

    private void onStoreClick(View view) {
        if (ClickUtils.isCanClick()) {
            AnalyticsManager.getInstance().sendEvent("click_store");
            ShopActivity.start(getContext(), PayDiamondFrom.HOME_DIAMOND);
        }
    }

    /**
     * The product info argument is unused; setupDiscountView checks whether the global
     * TickTimerManager is running.
     */
    private void onDiscountInfoChanged(ShopProductInfo shopProductInfo) {
        setupDiscountView();
    }

    /**
     * For a VIP, shown as getIsVip() == 1, the avatar frame appears and the price and ad entries
     * are hidden. Otherwise the frame is hidden, the prices are shown, vipHome is shown unless the
     * fairy board took its place, and checkFyberAd decides on the ad views.
     */
    private void updateVipStatus(VipStatusResponse vipStatusResponse) {
        if (vipStatusResponse != null && vipStatusResponse.getIsVip() == 1) {
            this.mBinding.avatarLayout.setAvatarFrameVisible(true);
            this.mBinding.priceLayout.setVisibility(View.GONE);
            this.mBinding.priceDivider.setVisibility(View.GONE);
            this.mBinding.vipPriceIv.setVisibility(View.GONE);
            this.mBinding.ivEntryFyber.setVisibility(View.GONE);
            this.mBinding.fyberRv.setVisibility(View.GONE);
            return;
        }
        this.mBinding.avatarLayout.setAvatarFrameVisible(false);
        if (!this.hideVip) {
            this.mBinding.vipHome.setVisibility(View.VISIBLE);
        }
        this.mBinding.priceLayout.setVisibility(View.VISIBLE);
        this.mBinding.priceDivider.setVisibility(View.VISIBLE);
        this.mBinding.vipPriceIv.setVisibility(View.VISIBLE);
        checkFyberAd();
    }

    /**
     * A reward of 0 restarts auto matching at once. A positive reward shows a dialog on the top
     * activity with count -1, and its button turns off the reward-ad flag before restarting. If
     * the top activity is not a FragmentActivity, the transparent activity in mode 2 is used
     * instead.
     */
    private void onDiamondReward(Integer num) {
        if (num.intValue() == 0) {
            EventBus.getDefault().sendNoMsg("token_start_auto_match");
            return;
        }
        Activity topActivity = TopActivityHolder.getInstance().getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            AdRewardResponse adRewardResponse = new AdRewardResponse();
            adRewardResponse.setGold(num);
            adRewardResponse.setCount(-1);
            DialogRewardDiamondDialog create = DialogRewardDiamondDialog.create(adRewardResponse, this.pageNode);
            create.setTransparent(Boolean.TRUE);
            create.setOnBtnClickListener(() -> {
                QuickMatchConfig.get().setShowRewardAd(false);
                EventBus.getDefault().sendNoMsg("token_start_auto_match");
            });
            create.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "DialogRewardDiamondDialog");
            return;
        }
        TransparentDialogActivity.start(topActivity, 2, 0, "-1", this.pageNode);
    }

    /**
     * Sends the unlock request first; the event then records the balance at click time and, when a
     * limit is held, the diamonds it needs. The outcome arrives later through
     * unlockRandomMatchEvent or unlockRandomMatchGoldNotEnough.
     */
    private void onUnlockRandomMatchClick(View view) {
        this.mViewModel.unlockRandomMatch();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("diamond", this.mViewModel.getGold());
            RandomMatchLimit randomMatchLimit = this.randomMatchLimit;
            if (randomMatchLimit != null) {
                jSONObject.put("diamond_needed", randomMatchLimit.getGold());
            }
            EventTracker.getInstance().sendEvent("home_limited_use_unlock_click", jSONObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Matching was started before the heart warning appeared, so dismissing the warning only
     * starts the auto-match cycle.
     */
    private void onHeartWarningConfirmed(DialogFragment dialogFragment) {
        this.mViewModel.startAutoMatch();
    }

    private void onHistoryClick(View view) {
        startContainerActivity(QuickMatchHistoryFragment.class.getCanonicalName());
    }

    private void onFairyBoardClick(View view) {
        startContainerActivity(FairyBoardFragment.class.getCanonicalName());
    }

    /**
     * Callback for token_banner_update, registered when checkLocalBannerData finds no stored
     * banner data.
     */
    private void reloadBannerData() {
        initBannerData();
    }

    /**
     * Does nothing unless AdLoadChecker allows loading for slot 1. If no ad is ready, the banner
     * stays hidden until onLoaded reveals it. If an ad is already ready, the show event is logged
     * and the banner is revealed at once.
     */
    private void cacheFyberRV() {
        if (AdLoadChecker.get().isPrepareLoadAds(1)) {
            if (!AdManager.getInstance().hasReadyRewardAd("YOUR_REWARD_AD_PLACEMENT_ID")) {
                this.mBinding.fyberRv.setVisibility(View.GONE);
                AdManager.getInstance().cacheRewardAd("YOUR_REWARD_AD_PLACEMENT_ID", new AdCallback() {
                    @Override
                    public void onError() {
                        // A load error leaves the banner hidden; nothing else is done here.
                        super.onError();
                    }

                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("from", String.valueOf(1));
                            EventTracker.getInstance().sendEvent("rv_ad_banner_show", jSONObject);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);
                        }
                        QuickMatchFragment.this.mBinding.fyberRv.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("from", String.valueOf(1));
                EventTracker.getInstance().sendEvent("rv_ad_banner_show", jSONObject);
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);
            }
            this.mBinding.fyberRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early for VIP users. A showFyberIcon result of 1000 shows the entry icon and hides
     * the banner. A result of 1001 loads the banner while the stored view count is below the
     * stored maximum, and hides it otherwise. Any other result leaves both views as they are.
     */
    private void checkFyberAd() {
        if (this.mViewModel.isVipUser()) {
            return;
        }
        int showFyberIcon = this.mViewModel.showFyberIcon();
        if (showFyberIcon == 1000) {
            this.mBinding.ivEntryFyber.setVisibility(View.VISIBLE);
            this.mBinding.fyberRv.setVisibility(View.GONE);
        }
        if (showFyberIcon == 1001) {
            if (LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount()) {
                cacheFyberRV();
            } else {
                this.mBinding.fyberRv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the stored banner data when present. Otherwise it waits for token_banner_update;
     * initBannerData itself reads from BannerManager.
     */
    private void checkLocalBannerData() {
        if (LocalDataSourceImpl.getInstance().getBannerData() != null) {
            initBannerData();
        } else {
            EventBus.getDefault().register(this, "token_banner_update", () -> reloadBannerData());
        }
    }

    /**
     * Requests microphone and camera together. When granted, the paused dialog queue continues
     * after 800 ms unless CallManager reports a page that takes priority. When denied with the
     * never flag set, the system permission page opens.
     */
    private void checkPermission() {
        PermissionRequest.with(this).permission("android.permission.RECORD_AUDIO").permission("android.permission.CAMERA").request(new PermissionResultListener() {
            private void continueDialogs() {
                if (CallManager.getInstance().hasDialogPriorityPage()) {
                    return;
                }
                DialogWindowManager.getInstance().continueShow(QuickMatchFragment.this.getActivity(), QuickMatchFragment.this.getFragmentManager());
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                if (never) {
                    PermissionRequest.startPermissionActivity(QuickMatchFragment.this.getActivity(), list);
                }
            }

            @Override
            public void onGranted(List<String> list, boolean all) {
                ThreadUtils.runOnUIThread(() -> continueDialogs(), 800L);
            }
        });
    }

    /**
     * Shows the guide only when bit 1 of mHistoryGuideType is set and the controller is fully
     * opaque. During matching or a fade, alpha is below 1, so the guide stays hidden.
     */
    private void checkShowHistoryGuide() {
        if (this.mHistoryGuide != null) {
            if ((this.mHistoryGuideType & 1) == 1 && this.mBinding.controller.getAlpha() == 1.0f) {
                this.mHistoryGuide.setVisibility(View.VISIBLE);
            } else {
                this.mHistoryGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the limit, and a null limit clears the notice. Otherwise the notice is shown, the
     * unlock button follows isUnblock, and any running match is backed out through the holder.
     * Pending countdown messages are removed before the first tick is sent, so only one one-second
     * chain runs at a time.
     */
    private void checkStartRandomLimitCountDown(RandomMatchLimit randomMatchLimit) {
        this.randomMatchLimit = randomMatchLimit;
        if (randomMatchLimit == null) {
            stopRandomLimitCountDown();
            return;
        }
        this.mBinding.layoutRandomLimit.getRoot().setVisibility(View.VISIBLE);
        if (randomMatchLimit.isUnblock()) {
            this.mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
        }
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            matchingViewHolder.handleOnBackPressed();
        }
        this.mHandler.removeMessages(0);
        Message obtain = Message.obtain();
        obtain.what = 0;
        obtain.obj = randomMatchLimit;
        this.mHandler.sendMessage(obtain);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", String.valueOf(randomMatchLimit.isUnblock() ? 1 : 0));
            jSONObject.put("diamond_needed", randomMatchLimit.getGold());
            EventTracker.getInstance().sendEvent("home_limited_use_show", jSONObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Bit 0 of the view model value drives the red dot. The guide is built only when
     * showHistoryGuide allows it, and it is marked complete before it is shown. When bit 0 is
     * clear, the dot is hidden and any open guide is dismissed, which calls resetHistoryGuide.
     */
    private void checkVisibleHistoryGuide() {
        int historyGuide = this.mViewModel.getHistoryGuide();
        if ((historyGuide & 1) == 1) {
            this.mBinding.redDotHistory.setVisibility(View.VISIBLE);
            if (!this.mViewModel.showHistoryGuide()) {
                return;
            }
            this.mHistoryGuideType = historyGuide;
            this.mViewModel.completeHistoryGuide();
            NoviceGuide build = new NoviceGuide.Builder(getActivity()).focusView(this.mBinding.imgHistory).setRadius(1000.0f).setRelyActivity(getActivity(), R.id.controller).setBgColor(0).setClickable(false).setLayout(2131493235, (noviceGuide, view) -> setupHistoryGuideView(noviceGuide, view)).setDismissCallBack(() -> resetHistoryGuide()).build();
            this.mHistoryGuide = build;
            build.show();
            return;
        }
        this.mBinding.redDotHistory.setVisibility(View.GONE);
        NoviceGuide noviceGuide = this.mHistoryGuide;
        if (noviceGuide == null) {
            return;
        }
        noviceGuide.dismiss();
    }

    /**
     * Static factory that forwards the string to the constructor.
     */
    public static QuickMatchFragment create(String str) {
        return new QuickMatchFragment(str);
    }

    /**
     * Handles token_check_stop_match. It backs out of the matching view when a holder exists and
     * is a no-op before the first match.
     */
    private void onStopMatchRequested() {
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder == null) {
            return;
        }
        matchingViewHolder.handleOnBackPressed();
    }

    /**
     * Dismissing first clears the guide state through resetHistoryGuide; performClick then runs
     * the real history button's debounced listener.
     */
    private void onHistoryGuideClick(NoviceGuide noviceGuide, View view) {
        noviceGuide.dismiss();
        this.mBinding.imgHistory.performClick();
    }

    /**
     * Runs on the handler thread because postRandomLimit posts it there.
     */
    private void onRandomLimitUpdated(RandomMatchLimit randomMatchLimit) {
        checkStartRandomLimitCountDown(randomMatchLimit);
    }

    /**
     * The finger moves 8 dp down and back every 600 ms without end (repeat mode 2 reverses, count
     * -1 repeats forever). The transparent click area is moved over imgHistory using its on-screen
     * top and its size, so taps there reach onHistoryGuideClick.
     */
    private void setupHistoryGuideView(final NoviceGuide noviceGuide, View view) {
        View fingerView = view.findViewById(R.id.history_guide_finger);
        this.mHistoryGuideAnimator = ObjectAnimator.ofFloat(fingerView, View.TRANSLATION_Y, 0.0f, DensityUtils.dp2px(8.0f));
        this.mHistoryGuideAnimator.setDuration(600L);
        this.mHistoryGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.mHistoryGuideAnimator.setRepeatMode(2);
        this.mHistoryGuideAnimator.setRepeatCount(-1);
        View clickArea = view.findViewById(R.id.history_guide_input_layout);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clickArea.getLayoutParams();
        Rect rect = new Rect();
        this.mBinding.imgHistory.getGlobalVisibleRect(rect);
        layoutParams.topMargin = rect.top;
        layoutParams.width = this.mBinding.imgHistory.getWidth();
        layoutParams.height = this.mBinding.imgHistory.getHeight();
        View.OnClickListener listener = clicked -> onHistoryGuideClick(noviceGuide, clicked);
        clickArea.setOnClickListener(listener);
        fingerView.setOnClickListener(listener);
        this.mHistoryGuideAnimator.start();
        checkShowHistoryGuide();
    }

    /**
     * abTestGenderGuide 1 picks the B dialog and 2 picks the C dialog. Any other value, or a null
     * config, picks the match dialog sized to 82 percent of screen width (1080 px gives 885 px).
     * Every variant is transparent and cannot be cancelled; showing it cancels auto matching and
     * dismissing it restarts auto matching.
     */
    private BaseDialogFragment getDialog() {
        BaseDialogFragment baseDialogFragment;
        UserConfigResponse userConfig = this.mViewModel.getUserConfig();
        if (userConfig != null) {
            if (userConfig.getAbTestGenderGuide() == 1) {
                baseDialogFragment = new FemaleGenderBGuideDialog(this.pageNode);
                baseDialogFragment.setTransparent(Boolean.TRUE);
                Boolean bool = Boolean.FALSE;
                baseDialogFragment.setIsCancelable(bool);
                baseDialogFragment.setIsCanceledOnTouchOutside(bool);
                baseDialogFragment.setAnimStyle(2131886321);
                baseDialogFragment.setDialogDismissListener(dialogFragment -> onFemaleGuideBDismissed(dialogFragment));
                ((FemaleGenderBGuideDialog) baseDialogFragment).setOnDialogShowListener(dialogInterface -> onFemaleGuideBShown(dialogInterface));
            } else if (userConfig.getAbTestGenderGuide() == 2) {
                baseDialogFragment = new FemaleGenderCGuideDialog(this.pageNode);
                baseDialogFragment.setTransparent(Boolean.TRUE);
                Boolean bool2 = Boolean.FALSE;
                baseDialogFragment.setIsCancelable(bool2);
                baseDialogFragment.setIsCanceledOnTouchOutside(bool2);
                baseDialogFragment.setAnimStyle(2131886321);
                baseDialogFragment.setDialogDismissListener(dialogFragment -> onFemaleGuideCDismissed(dialogFragment));
                ((FemaleGenderCGuideDialog) baseDialogFragment).setOnDialogShowListener(dialogInterface -> onFemaleGuideCShown(dialogInterface));
            } else {
                baseDialogFragment = new GenderGuideMatchDialog(this.pageNode);
                baseDialogFragment.setTransparent(Boolean.TRUE);
                Boolean bool3 = Boolean.FALSE;
                baseDialogFragment.setIsCancelable(bool3);
                baseDialogFragment.setIsCanceledOnTouchOutside(bool3);
                baseDialogFragment.setAnimStyle(2131886321);
                baseDialogFragment.setDialogDismissListener(dialogFragment -> onGenderMatchDismissed(dialogFragment));
                ((GenderGuideMatchDialog) baseDialogFragment).setOnDialogShowListener(dialogInterface -> onGenderMatchShown(dialogInterface));
                baseDialogFragment.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82d));
            }
            return baseDialogFragment;
        }
        GenderGuideMatchDialog genderGuideMatchDialog = new GenderGuideMatchDialog(this.pageNode);
        genderGuideMatchDialog.setTransparent(Boolean.TRUE);
        Boolean bool4 = Boolean.FALSE;
        genderGuideMatchDialog.setIsCancelable(bool4);
        genderGuideMatchDialog.setIsCanceledOnTouchOutside(bool4);
        genderGuideMatchDialog.setAnimStyle(2131886321);
        genderGuideMatchDialog.setDialogDismissListener(dialogFragment -> onDefaultGenderDismissed(dialogFragment));
        genderGuideMatchDialog.setOnDialogShowListener(dialogInterface -> onDefaultGenderShown(dialogInterface));
        genderGuideMatchDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82d));
        return genderGuideMatchDialog;
    }

    /**
     * Limits arrive from the event bus; posting to mHandler moves the view update onto the
     * handler's looper and keeps it in order with the countdown messages.
     */
    private void postRandomLimit(final RandomMatchLimit randomMatchLimit) {
        this.mHandler.post(() -> onRandomLimitUpdated(randomMatchLimit));
    }

    /**
     * Fades the controller out over 200 ms and slides the top bar up 120 dp and the bottom bar
     * down 260 dp. At the same time the ball rises and shrinks from scale 2 to 0.6 over one
     * second, after which its rotation starts if matching is still on.
     */
    private void hideController() {
        this.isMatchingUI = true;
        this.mBinding.matchRegion.setVisibility(View.INVISIBLE);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mBinding.controller, View.ALPHA, 1.0f, 0.0f);
        ofFloat.setDuration(200L);
        ofFloat.start();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.mBinding.topController, View.TRANSLATION_Y, 0.0f, -DensityUtils.dp2px(120.0f));
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.mBinding.bottomController, View.TRANSLATION_Y, 0.0f, DensityUtils.dp2px(260.0f));
        animatorSet.setDuration(200L);
        animatorSet.playTogether(ofFloat2, ofFloat3);
        animatorSet.start();
        int dp2px = DensityUtils.dp2px(isWideScreen() ? 215.0f : 195.0f);
        // The ball moves from 195 dp below to 40 percent of the screen height above, or from 215
        // dp to 30 percent on wide screens. For example, a 2400 px tall screen that is not wide
        // ends at -960 px.
        int screenHeight = isWideScreen() ? -((int) (ScreenUtils.getScreenHeight() * 0.3f)) : -((int) (ScreenUtils.getScreenHeight() * 0.4f));
        AnimatorSet animatorSet2 = new AnimatorSet();
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(this.mBinding.ballLayout, "translationY", dp2px, screenHeight);
        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(this.mBinding.ballLayout, "scaleX", 2.0f, 0.6f);
        ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(this.mBinding.ballLayout, "scaleY", 2.0f, 0.6f);
        ofFloat4.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat5.setInterpolator(new DecelerateInterpolator());
        ofFloat6.setInterpolator(new DecelerateInterpolator());
        animatorSet2.setDuration(1000L);
        animatorSet2.playTogether(ofFloat4, ofFloat5, ofFloat6);
        animatorSet2.start();
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (QuickMatchFragment.this.isMatchingUI) {
                    QuickMatchFragment.this.mBinding.ballAnim.setVisibility(View.VISIBLE);
                    QuickMatchFragment.this.startBallAnimator();
                }
            }
        });
        // The guide would otherwise stay over the now hidden controller.
        hideHistoryGuide();
    }

    /**
     * Only hides the guide view; its state and finger animation are kept, so checkShowHistoryGuide
     * can show it again.
     */
    private void hideHistoryGuide() {
        FrameLayout frameLayout = this.mHistoryGuide;
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Dismiss callback of the guide. It stops the finger animation and clears the stored guide and
     * type, so later checks see no guide.
     */
    private void resetHistoryGuide() {
        ObjectAnimator objectAnimator = this.mHistoryGuideAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.mHistoryGuide = null;
        this.mHistoryGuideType = 0;
    }

    /**
     * Auto-loop turns on only with more than one banner. The show event lists every banner id and
     * takes the location from the first item, which initBannerData guarantees exists.
     */
    private void initBanner(ArrayList<BannerResponse.Data> arrayList) {
        this.mBinding.banner.isAutoLoop(arrayList.size() > 1);
        CommonBannerAdapter commonBannerAdapter = new CommonBannerAdapter(getActivity(), arrayList);
        commonBannerAdapter.setOnBannerListener((OnBannerListener<BannerResponse.Data>) (data, position) -> onBannerClick(data, position));
        ViewDataBinding binding = this.mBinding;
        ((FragmentQuickMatchBinding) binding).banner.setIndicator(((FragmentQuickMatchBinding) binding).circleIndicator, false);
        this.mBinding.banner.setAdapter(commonBannerAdapter);
        try {
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList2.add(String.valueOf(arrayList.get(i).getId()));
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("banner_id_list", arrayList2);
            jSONObject.put("from", arrayList.get(0).getLocation());
            EventTracker.getInstance().sendEvent("banner_show", jSONObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    /**
     * With no banners the container is made INVISIBLE rather than GONE, so its space in the layout
     * stays reserved.
     */
    private void initBannerData() {
        ArrayList<BannerResponse.Data> bannerData = BannerManager.getInstance().getBannerData(0);
        if (bannerData.size() > 0) {
            this.mBinding.clBanner.setVisibility(View.VISIBLE);
            initBanner(bannerData);
            return;
        }
        this.mBinding.clBanner.setVisibility(View.INVISIBLE);
    }

    /**
     * When the gender dialog is allowed and a choice is saved, that choice is restored; position
     * -1 means nothing is saved. In every other case the selection is derived from the user's own
     * gender.
     */
    private void initGenderSelect() {
        if (this.mViewModel.canClickGenderDialog()) {
            if (this.mViewModel.getGenderSelectPosition() == -1) {
                setGenderFromUserInfo();
                return;
            } else {
                updateGenderFilterSelect();
                return;
            }
        }
        setGenderFromUserInfo();
    }

    /**
     * Wide means the height-to-width ratio is under 1.75, and zero sizes count as not wide. For
     * example, 1600 by 1080 gives about 1.48 and is wide, while 2400 by 1080 gives 2.22 and is
     * not.
     */
    private boolean isWideScreen() {
        return DisplayUtils.getScreenHeight() > 0 && DisplayUtils.getScreenWidth() > 0 && ((((float) DisplayUtils.getScreenHeight()) * 1.0f) / ((float) DisplayUtils.getScreenWidth())) < 1.75f;
    }

    /**
     * Handles token_random_pay_failure by clearing the guide-match flag and leaving the matching
     * view; it is a no-op before the first match.
     */
    private void onRandomPayFailure() {
        if (this.mMatchingViewHolder != null) {
            this.mViewModel.setHasGuideMatch(false);
            this.mMatchingViewHolder.handleOnBackPressed();
        }
    }

    /**
     * Like the C, match and default variants below, dismissing the B dialog resumes the auto-match
     * cycle that its show listener cancelled.
     */
    private void onFemaleGuideBDismissed(DialogFragment dialogFragment) {
        this.mViewModel.startAutoMatch();
    }

    /**
     * Handles token_float_passive_dismiss under the same conditions as startMatchDelayed: resumed
     * and with the matching view showing.
     */
    private void startMatchIfResumed() {
        MatchingViewHolder matchingViewHolder;
        if (!isResumed() || (matchingViewHolder = this.mMatchingViewHolder) == null || !matchingViewHolder.isShow()) {
            return;
        }
        this.mViewModel.startMatch(2000L);
    }

    /**
     * Pauses automatic matching while the B dialog is on screen.
     */
    private void onFemaleGuideBShown(DialogInterface dialogInterface) {
        this.mViewModel.cancelAutoMatch();
    }

    /**
     * A null response leaves the frame as it is.
     */
    private void updateAvatarVipFrame(VipStatusResponse vipStatusResponse) {
        if (vipStatusResponse != null) {
            this.mBinding.avatarLayout.setAvatarFrameVisible(vipStatusResponse.getIsVip() == 1);
        }
    }

    private void onFemaleGuideCDismissed(DialogFragment dialogFragment) {
        this.mViewModel.startAutoMatch();
    }

    /**
     * The same drawable serves as placeholder, error image and fallback when no user is present;
     * loaded avatars are cropped to a circle.
     */
    private void loadAvatar(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            ((GlideRequest) ((GlideRequest) ((GlideRequest) GlideRequests.with(this.mBinding.avatarLayout.getAvatarView()).load(userInfoEntity.getAvatar()).placeholder(2131231773)).error(2131231773)).transform(new CircleCropTransformation2())).into(this.mBinding.avatarLayout.getAvatarView());
        } else {
            this.mBinding.avatarLayout.getAvatarView().setImageResource(2131231773);
        }
    }

    private void onFemaleGuideCShown(DialogInterface dialogInterface) {
        this.mViewModel.cancelAutoMatch();
    }

    /**
     * The balance is written to both diamondTv and genderTv. diamondTv turns red when
     * isBalanceEnoughFor4 reports false and white otherwise.
     */
    private void updateDiamondText(Integer num) {
        this.mBinding.diamondTv.setText(String.valueOf(num));
        this.mBinding.genderTv.setText(String.valueOf(num));
        if (this.mViewModel.isBalanceEnoughFor4()) {
            this.mBinding.diamondTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            this.mBinding.diamondTv.setTextColor(Color.parseColor("#FF4D4D"));
        }
    }

    private void onGenderMatchDismissed(DialogFragment dialogFragment) {
        this.mViewModel.startAutoMatch();
    }

    /**
     * Decodes the SVGA asset off the call path and hands the result to the AvatarAnimManager
     * singleton, which onDestroyView releases. Decode errors are ignored, leaving the view without
     * an animation.
     */
    private void setAvatar() {
        new SVGAParser(AppContext.getInstance().getContext()).decodeFromAssets("natch_avatar.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity sVGAVideoEntity) {
                AvatarAnimManager.getInstance().setImageView(QuickMatchFragment.this.mBinding.avatarAnim);
                AvatarAnimManager.getInstance().setAvatar(sVGAVideoEntity);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Location "1" shows the board and keeps vipHome. Location "2" shows the board at the bottom
     * (vertical bias 1), hides vipHome and pins the banner to the parent top (topToTop 0 is the
     * parent id). Any other value leaves fairyBoardVisible unchanged and shows vipHome.
     */
    private void setFairyBoard() {
        boolean isLocationOne;
        UserConfigResponse userConfig = this.mViewModel.getUserConfig();
        if (TextUtils.equals(userConfig.getFairyBoardLocation(), "1")) {
            this.fairyBoardVisible = true;
            isLocationOne = true;
        } else {
            if (TextUtils.equals(userConfig.getFairyBoardLocation(), "2")) {
                this.fairyBoardVisible = true;
            }
            isLocationOne = false;
        }
        if (this.fairyBoardVisible && !isLocationOne) {
            this.mBinding.vipHome.setVisibility(View.GONE);
            this.hideVip = true;
        } else {
            this.mBinding.vipHome.setVisibility(View.VISIBLE);
            this.hideVip = false;
        }
        if (this.fairyBoardVisible) {
            this.mBinding.ivFairyBoard.setVisibility(View.VISIBLE);
            EventTracker.getInstance().sendEvent("home_fairy_board_show");
            ViewGroup.LayoutParams layoutParams = this.mBinding.ivFairyBoard.getLayoutParams();
            if ((layoutParams instanceof ConstraintLayout.LayoutParams) && !isLocationOne) {
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                layoutParams2.verticalBias = 1.0f;
                this.mBinding.ivFairyBoard.setLayoutParams(layoutParams2);
                try {
                    ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) this.mBinding.clBanner.getLayoutParams();
                    layoutParams3.topToTop = 0;
                    this.mBinding.clBanner.setLayoutParams(layoutParams3);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
            // Placeholder drawable until a cached cover file is available
            Object cover = 2131231554;
            // The cover is cached in filesDir/fairyBoard under a name made from the URL. When that
            // file is missing, a download starts, and once it is ready every older file is deleted
            // and the new one is renamed into place. This call still shows whatever file is listed
            // first, so a new cover appears on a later call.
            if (!TextUtils.isEmpty(userConfig.getFairyBoardCover())) {
                final File file = new File(VideoChatApp.get().getFilesDir(), "fairyBoard");
                final File file2 = new File(file, CacheKeyUtils.encodeKey(userConfig.getFairyBoardCover()));
                if (!file2.exists()) {
                    GlideRequests.with(VideoChatApp.get()).asFile().load(userConfig.getFairyBoardCover()).into(new ImageTarget<File>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {
                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            try {
                                if (file.exists()) {
                                    File[] listFiles = file.listFiles();
                                    if (listFiles != null && listFiles.length > 0) {
                                        for (File oldFile : listFiles) {
                                            boolean delete = oldFile.delete();
                                            LogUtils.d(QuickMatchFragment.TAG, "delete:" + delete);
                                        }
                                    }
                                } else {
                                    file.mkdirs();
                                }
                                resource.renameTo(file2);
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        }
                    });
                }
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        cover = listFiles[0];
                    }
                }
            }
            GlideRequests.with(this.mBinding.ivFairyBoard).load(cover).into(this.mBinding.ivFairyBoard);
        }
    }

    /**
     * Gender 0 selects position 1 and gender 1 selects position 0; other values leave the label
     * and selection unchanged.
     */
    private void setGenderFromUserInfo() {
        UserInfoEntity userInfo = this.mViewModel.getUserInfo();
        if (userInfo != null) {
            int gender = userInfo.getGender();
            if (gender == 0) {
                this.mBinding.genderFilterTv.setText(2131820715);
                this.mBinding.genderSelectIv.setImageResource(2131231340);
                this.mViewModel.setSelectPosition(1);
            } else if (gender == 1) {
                this.mBinding.genderFilterTv.setText(2131820734);
                this.mBinding.genderSelectIv.setImageResource(2131231396);
                this.mViewModel.setSelectPosition(0);
            }
        }
    }

    /**
     * When the shared tick timer is running, the countdown view is shown and a listener keyed by
     * TAG updates it each tick and hides it on finish. Otherwise the view is hidden.
     */
    private void setupDiscountView() {
        if (TickTimerManager.get().isStart()) {
            this.mBinding.countDown.setVisibility(View.VISIBLE);
            TickTimerManager.get().registerTickTimer(TAG, new TickTimerManager.TickTimerListener() {
                @Override
                public void onFinish() {
                    QuickMatchFragment.this.mBinding.countDown.setVisibility(View.GONE);
                }

                @Override
                public void onTick(long millis) {
                    QuickMatchFragment.this.mBinding.countDownTv.setText(CountTimeFormatter.getCountTimeFromLong(millis));
                }
            });
            return;
        }
        this.mBinding.countDown.setVisibility(View.GONE);
    }

    /**
     * onShow and onClosed raise and lower the CallManager reward-ad counter in pairs. Closing also
     * logs completion, broadcasts FyberAdEvent(1) and caches the next ad for the banner. A failure
     * only shows a toast.
     */
    private void showAds() {
        AdManager.getInstance().showRewardAd("YOUR_REWARD_AD_PLACEMENT_ID", new AdCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("from", String.valueOf(1));
                    EventTracker.getInstance().sendEvent("rv_ad_video_play_camplete", jSONObject);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);
                }
                CallManager.getInstance().rewardAdDecrease();
                EventBus.getDefault().send(new FyberAdEvent(1), FyberAdEvent.class);
                QuickMatchFragment.this.cacheFyberRV();
            }

            @Override
            public void onFailed(boolean flag) {
                super.onFailed(flag);
                ToastUtils.showShort(VideoChatApp.get(), 2131821827);
            }

            @Override
            public void onShow() {
                super.onShow();
                CallManager.getInstance().rewardAdIncrease();
            }
        }, false);
    }

    /**
     * Mirrors hideController but delays the bar and controller animations by 800 ms. The
     * controller then reaches full opacity at about the same moment the one-second ball descent
     * ends. matchRegion and the history guide come back only if matching has not restarted by
     * then.
     */
    private void showController() {
        this.isMatchingUI = false;
        this.mBinding.ballAnim.setVisibility(View.INVISIBLE);
        stopBallAnimator();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mBinding.controller, View.ALPHA, 0.0f, 1.0f);
        ofFloat.setDuration(200L);
        ofFloat.setStartDelay(800L);
        ofFloat.start();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.mBinding.topController, View.TRANSLATION_Y, -DensityUtils.dp2px(120.0f), 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.mBinding.bottomController, View.TRANSLATION_Y, DensityUtils.dp2px(260.0f), 0.0f);
        animatorSet.setDuration(200L);
        animatorSet.setStartDelay(800L);
        animatorSet.playTogether(ofFloat2, ofFloat3);
        animatorSet.start();
        int dp2px = DensityUtils.dp2px(isWideScreen() ? 215.0f : 195.0f);
        int screenHeight = isWideScreen() ? -((int) (ScreenUtils.getScreenHeight() * 0.3f)) : -((int) (ScreenUtils.getScreenHeight() * 0.4f));
        AnimatorSet animatorSet2 = new AnimatorSet();
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(this.mBinding.ballLayout, View.TRANSLATION_Y, screenHeight, dp2px);
        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(this.mBinding.ballLayout, View.SCALE_X, 0.6f, 2.0f);
        ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(this.mBinding.ballLayout, View.SCALE_Y, 0.6f, 2.0f);
        ofFloat4.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat5.setInterpolator(new AccelerateInterpolator());
        ofFloat6.setInterpolator(new AccelerateInterpolator());
        animatorSet2.setDuration(1000L);
        animatorSet2.playTogether(ofFloat4, ofFloat5, ofFloat6);
        animatorSet2.start();
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (!QuickMatchFragment.this.isMatchingUI) {
                    QuickMatchFragment.this.mBinding.matchRegion.setVisibility(View.VISIBLE);
                    QuickMatchFragment.this.checkVisibleHistoryGuide();
                }
            }
        });
        checkShowHistoryGuide();
    }

    /**
     * The dialog is opened through the token_show_gender_dialog broadcast rather than directly,
     * and the click is logged with the current balance.
     */
    private void showGenderFilterDialog() {
        EventBus.getDefault().sendNoMsg("token_show_gender_dialog");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("diamond", this.mViewModel.getGold());
            EventTracker.getInstance().sendEvent("home_gender_click", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One full turn every 5000 ms at constant speed; repeat mode 1 restarts and count -1 repeats
     * forever.
     */
    private void startBallAnimator() {
        if (this.ballAnimator != null) {
            return;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mBinding.ball, View.ROTATION, 0.0f, 360.0f);
        this.ballAnimator = ofFloat;
        ofFloat.setRepeatCount(-1);
        this.ballAnimator.setRepeatMode(1);
        this.ballAnimator.setDuration(5000L);
        this.ballAnimator.setInterpolator(new LinearInterpolator());
        this.ballAnimator.start();
    }

    /**
     * Checks only the camera permission (0 is PERMISSION_GRANTED); without it, checkPermission
     * asks for camera and microphone. With enough gold, the controller hides, the holder is built
     * on first use and starts, and the QuickMatchConfig counters and reward flag reset. The first
     * heart warning delays auto matching until the dialog is dismissed; without enough gold, a
     * shop dialog opens instead.
     */
    private void startMatch() {
        if (ContextCompat.checkSelfPermission(this.mActivity, "android.permission.CAMERA") == 0) {
            if (this.mViewModel.isMatchGoldEnough()) {
                hideController();
                if (this.mMatchingViewHolder == null) {
                    MatchingViewHolder matchingViewHolder = new MatchingViewHolder(this.mBinding.rootView);
                    this.mMatchingViewHolder = matchingViewHolder;
                    matchingViewHolder.setOnBackPressListener(this::handleOnBackPressed);
                    this.mMatchingViewHolder.setConnectedListener(this);
                }
                this.mMatchingViewHolder.startMatch();
                QuickMatchConfig.get().setNeedGanderGuide(0);
                QuickMatchConfig.get().setGenderBothMaleCount(0);
                QuickMatchConfig.get().setRewardBothCount(0);
                QuickMatchConfig.get().setShowRewardAd(false);
                if (LocalDataSourceImpl.getInstance().isHeartWarning()) {
                    HeartWarningDialog heartWarningDialog = new HeartWarningDialog(this.pageNode);
                    heartWarningDialog.setTransparent(Boolean.TRUE);
                    Boolean bool = Boolean.FALSE;
                    heartWarningDialog.setIsCancelable(bool);
                    heartWarningDialog.setAnimStyle(2131886321);
                    heartWarningDialog.setIsCanceledOnTouchOutside(bool);
                    heartWarningDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.87d));
                    heartWarningDialog.setDialogDismissListener(dialogFragment -> onHeartWarningConfirmed(dialogFragment));
                    heartWarningDialog.show(getFragmentManager(), "HeartWarningDialog");
                    LocalDataSourceImpl.getInstance().completeHeartWarning();
                    return;
                }
                this.mViewModel.startAutoMatch();
                return;
            }
            ShopDialog shopDialog = this.shopDialog;
            if (shopDialog == null || !shopDialog.isDialogShowing()) {
                ToastUtils.showShort(VideoChatApp.get(), 2131821018);
                ShopDialog create = ShopDialog.create(PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH, 2, this.pageNode);
                this.shopDialog = create;
                // The app-wide shop-dialog flag is set when the dialog shows and cleared again by
                // its dismiss listener.
                create.setOnDisMissListener(dialog -> VideoChatApp.get().setShowShopDialog(false));
                this.shopDialog.show(getChildFragmentManager());
                VideoChatApp.get().setShowShopDialog(true);
                return;
            }
            return;
        }
        checkPermission();
    }

    /**
     * The match entity goes in twice: wrapped as the live user under bundle_data and raw under
     * bundle_entity. The wrapper's connect time comes from the holder's resource load time when a
     * holder exists.
     */
    private void startVideoChat(RandomMatchEntity randomMatchEntity) {
        Bundle bundle = new Bundle();
        IMLiveUserWrapper createLiveWrapperUser = IMUserFactory.createLiveWrapperUser(randomMatchEntity, false, ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH);
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            createLiveWrapperUser.setConnectTime(matchingViewHolder.getResourceLoadTime());
        }
        bundle.putSerializable("bundle_data", createLiveWrapperUser);
        bundle.putSerializable("bundle_entity", randomMatchEntity);
        startContainerActivity(MatchConnectFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Stops the countdown chain and hides both the notice and its unlock button. onDestroyView
     * relies on this too.
     */
    private void stopRandomLimitCountDown() {
        this.mHandler.removeMessages(0);
        this.mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
        this.mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
    }

    /**
     * Only true emissions update the two prices, which are read again from local storage rather
     * than from the event.
     */
    private void setPriceText(Boolean bool) {
        if (bool.booleanValue()) {
            this.mBinding.price.setText(String.valueOf(LocalDataSourceImpl.getInstance().getNormalGenderPrice()));
            this.mBinding.vipPrice.setText(String.valueOf(LocalDataSourceImpl.getInstance().getVipGenderPrice()));
        }
    }

    private void onGenderMatchShown(DialogInterface dialogInterface) {
        this.mViewModel.cancelAutoMatch();
    }

    /**
     * Position 2 and position 1 each have their own label and icon; every other value, including
     * 0, uses the third pair.
     */
    private void updateGenderFilterSelect() {
        int genderSelectPosition = this.mViewModel.getGenderSelectPosition();
        if (genderSelectPosition == 2) {
            this.mBinding.genderFilterTv.setText(2131822027);
            this.mBinding.genderSelectIv.setImageResource(2131231291);
        } else if (genderSelectPosition == 1) {
            this.mBinding.genderFilterTv.setText(2131820715);
            this.mBinding.genderSelectIv.setImageResource(2131231340);
        } else {
            this.mBinding.genderFilterTv.setText(2131820734);
            this.mBinding.genderSelectIv.setImageResource(2131231396);
        }
    }

    /**
     * Returns false, ending the handler loop, only after a timed limit has expired and its notice
     * has been hidden. An unblockable limit shows the remaining time and the diamond price. A
     * limit with expire of 0 or less shows fixed text and keeps returning true.
     */
    private boolean updateRandomTimeCountDown(RandomMatchLimit randomMatchLimit) {
        if (randomMatchLimit.isUnblock()) {
            // expire is compared with server-corrected time as an absolute moment, so the
            // difference is the time left; for example, 90000 means 90 seconds remain.
            long expire = randomMatchLimit.getExpire() - TimeManager.get().getRealTime();
            if (expire <= 0) {
                this.mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                return false;
            }
            String formatTime = TimeFormatter.formatTime(expire);
            String gold = String.valueOf(randomMatchLimit.getGold());
            String text = getString(2131821493, formatTime, "R.drawable.ic_shop_toolbar_diamond" + gold);
            int imagePosition = text.indexOf("R.drawable.ic_shop_toolbar_diamond");
            // The search starts at the marker, so a run of digits inside the formatted time cannot
            // be taken for the price. With gold "50" and time "00:50", the price match lands after
            // the marker.
            int goldPosition = text.indexOf(gold, imagePosition);
            int timePosition = text.indexOf(formatTime);
            // Spans are applied only when the formatted time is found in the resource text;
            // otherwise the plain text is shown unstyled.
            if (timePosition >= 0) {
                SpannableString spannableString = new SpannableString(text);
                // 34 is the length of the diamond marker text replaced by the image
                spannableString.setSpan(new CenterImageSpan(getContext(), 2131231451, 1), imagePosition, imagePosition + 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan(18, true) sets the size in dp, not px.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), timePosition, timePosition + formatTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), timePosition, timePosition + formatTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), goldPosition, goldPosition + gold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                this.mBinding.layoutRandomLimit.tvLimitContent.setText(spannableString);
            } else {
                this.mBinding.layoutRandomLimit.tvLimitContent.setText(text);
            }
        } else if (randomMatchLimit.getExpire() <= 0) {
            this.mBinding.layoutRandomLimit.tvLimitContent.setText(2131821491);
        } else {
            long expire = randomMatchLimit.getExpire() - TimeManager.get().getRealTime();
            if (expire <= 0) {
                this.mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                return false;
            }
            String formatTime = TimeFormatter.formatTime(expire);
            String text = getString(2131821492, formatTime);
            int timePosition = text.indexOf(formatTime);
            if (timePosition >= 0) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), timePosition, timePosition + formatTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), timePosition, timePosition + formatTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.mBinding.layoutRandomLimit.tvLimitContent.setText(spannableString);
            } else {
                this.mBinding.layoutRandomLimit.tvLimitContent.setText(text);
            }
        }
        return true;
    }

    /**
     * Starts matching, asks for a reward ad preload once until the keep dialog resets the flag,
     * and starts the view model's overtime task. This last step runs even when startMatch stopped
     * at the permission or gold check.
     */
    private void onStartMatchEvent(Boolean bool) {
        if (bool.booleanValue()) {
            startMatch();
            if (!this.isPreloadVideoAd) {
                this.isPreloadVideoAd = true;
                this.mViewModel.needToLoadRewardAd();
            }
            this.mViewModel.startOverTimeTask();
        }
    }

    private void onDefaultGenderDismissed(DialogFragment dialogFragment) {
        this.mViewModel.startAutoMatch();
    }

    /**
     * Passes the matched user to the matching view; before the first match there is no holder and
     * the update is dropped.
     */
    private void onMatchUserInfo(RandomMatchEntity randomMatchEntity) {
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            matchingViewHolder.setMatchedUser(randomMatchEntity);
        }
    }

    private void onDefaultGenderShown(DialogInterface dialogInterface) {
        this.mViewModel.cancelAutoMatch();
    }

    /**
     * Forwards matching status to the holder, or drops it when no holder exists.
     */
    private void onMatchingStatusChanged(LoadStatus loadStatus) {
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            matchingViewHolder.setMatchStatus(loadStatus);
        }
    }

    /**
     * Defers to the parent unless the matching view is showing, and always consumes the press in
     * that case. When the view model wants the keep dialog, matching continues until the user
     * confirms it. Otherwise the reward-ad back press runs, a discount may be requested, matching
     * stops and the controller returns.
     */
    @Override
    public boolean handleOnBackPressed() {
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder == null || !matchingViewHolder.isShow()) {
            return super.handleOnBackPressed();
        }
        if (this.mViewModel.isRandomGuideKeepShow()) {
            RandomMatchKeepDialog randomMatchKeepDialog = new RandomMatchKeepDialog(this.pageNode);
            this.mRandomMatchKeepDialog = randomMatchKeepDialog;
            randomMatchKeepDialog.setTransparent(Boolean.TRUE);
            this.mRandomMatchKeepDialog.setAnimStyle(2131886321);
            this.mRandomMatchKeepDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82d));
            BaseDialogFragment baseDialogFragment = this.mRandomMatchKeepDialog;
            Boolean bool = Boolean.FALSE;
            baseDialogFragment.setIsCancelable(bool);
            this.mRandomMatchKeepDialog.setIsCanceledOnTouchOutside(bool);
            this.mRandomMatchKeepDialog.setDialogConfirmListener(dialogFragment -> onKeepDialogConfirmed(dialogFragment));
            this.mRandomMatchKeepDialog.show(getFragmentManager(), "RandomMatchKeepDialog");
        } else {
            this.mMatchingViewHolder.onRewardAdBackPress();
            if (this.mViewModel.requestFirstDiscount()) {
                this.mShopPayViewModel.requestDiscountDiamond("1");
            }
            this.mMatchingViewHolder.handleOnBackPressed();
            this.mViewModel.setHasGuideMatch(false);
            showController();
        }
        return true;
    }

    /**
     * Both corner diamond views show the same toast. The time-tick listener shows the free-diamond
     * views on the first tick and hides them on finish.
     */
    @Override
    public void initListener() {
        super.initListener();
        this.mBinding.avatarLayout.setOnClickListener(view -> onAvatarClick(view));
        this.mBinding.vipHome.setOnClickListener(view -> onVipHomeClick(view));
        this.mBinding.storeLayout.setOnClickListener(view -> onStoreClick(view));
        this.mViewModel.getVipLiveData().observe(this, response -> updateVipStatus(response));
        // Taps on the match region are debounced and published as a RandomMatchEvent rather than
        // starting a match directly.
        this.mBinding.matchRegion.setOnClickListener(new DebouncedClickListener(view -> EventBus.getDefault().send(new RandomMatchEvent("home_random"), RandomMatchEvent.class)));
        this.mBinding.layoutRandomLimit.tvUnlock.setOnClickListener(view -> onUnlockRandomMatchClick(view));
        TimeTickManager.get().setTimeTickListener(new TimeTickManager.TimeTickListener() {
            @Override
            public void onFinish() {
                QuickMatchFragment.this.mBinding.diamondTimeContainer.setVisibility(View.GONE);
                QuickMatchFragment.this.mBinding.diamondFreeIv.setVisibility(View.GONE);
                QuickMatchFragment.this.mBinding.squareCornerProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millis) {
                if (QuickMatchFragment.this.mBinding.diamondTimeContainer.getVisibility() == View.GONE) {
                    QuickMatchFragment.this.mBinding.diamondTimeContainer.setVisibility(View.VISIBLE);
                }
                if (QuickMatchFragment.this.mBinding.diamondFreeIv.getVisibility() == View.GONE) {
                    QuickMatchFragment.this.mBinding.diamondFreeIv.setVisibility(View.VISIBLE);
                }
                if (QuickMatchFragment.this.mBinding.squareCornerProgressBar.getVisibility() == View.GONE) {
                    QuickMatchFragment.this.mBinding.squareCornerProgressBar.setVisibility(View.VISIBLE);
                }
                QuickMatchFragment.this.mBinding.topDiamondTv.setText(CountTimeFormatter.getAutoCountTime(millis));
                // Progress is the used share of the expiry period. With 15 units left out of 60,
                // (1 - 0.25) * 100 rounds to 75.
                QuickMatchFragment.this.mBinding.squareCornerProgressBar.setProgress(Math.round((1.0f - (float) TimeTickManager.get().getLeftTime() / QuickMatchFragment.this.mViewModel.getDiamondExpireTime()) * 100.0f));
            }
        });
        this.mBinding.diamondTimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(QuickMatchFragment.this.getString(2131821001));
            }
        });
        this.mBinding.diamondFreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(QuickMatchFragment.this.getString(2131821001));
            }
        });
        this.mBinding.bottomLeftClick.setOnClickListener(view -> onDiamondLeftClick(view));
        this.mBinding.bottomRightClick.setOnClickListener(view -> onGenderFilterClick(view));
        this.mBinding.countDown.setOnClickListener(view -> onCountDownClick(view));
        this.mBinding.fyberRv.setOnClickListener(view -> onFyberRvClick(view));
        this.mBinding.ivHomeDiamondCenter.setOnClickListener(view -> onDiamondCenterClick(view));
    }

    /**
     * Starts the three-second people-count loop and fills the prices from local storage before the
     * fetch. On wide screens the avatar animation is raised and the ball is placed at its 215 dp
     * resting spot, the same point showController ends at. The center recharge button is hidden
     * when the user config turns it off.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(this.mActivity, new View[]{this.mBinding.statusBarView});
        this.mBinding.avatarLayout.getAvatarView().setBorderColor(-1);
        this.mBinding.avatarLayout.getAvatarView().setBorderWidth(DipUtils.dip2px(1.0f));
        this.mBinding.peopleCount.setText(String.valueOf(this.mViewModel.getMatchingPeopleCount()));
        this.mHandler.sendEmptyMessageDelayed(1, 3000L);
        this.mBinding.price.setText(String.valueOf(LocalDataSourceImpl.getInstance().getNormalGenderPrice()));
        this.mBinding.vipPrice.setText(String.valueOf(LocalDataSourceImpl.getInstance().getVipGenderPrice()));
        setAvatar();
        startMatchAnimator();
        this.mBinding.imgHistory.setOnClickListener(new DebouncedClickListener(view -> onHistoryClick(view)));
        if (isWideScreen()) {
            ((ConstraintLayout.LayoutParams) this.mBinding.avatarAnim.getLayoutParams()).verticalBias = 0.2f;
            // Inside this branch isWideScreen is true again, so the ternary always picks 215 dp.
            this.mBinding.ballLayout.setTranslationY(DensityUtils.dp2px(isWideScreen() ? 215.0f : 195.0f));
        }
        // The refreshed prices come back through priceFetched and setPriceText.
        this.mViewModel.getGenderPrice();
        initGenderSelect();
        setFairyBoard();
        checkLocalBannerData();
        this.mBinding.ivFairyBoard.setOnClickListener(view -> onFairyBoardClick(view));
        if (!this.mViewModel.getUserConfig().isHomepageDisplayRecharge()) {
            this.mBinding.ivHomeDiamondCenter.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus tokens are bound to this fragment and dropped together by unregister in
     * onDestroyView. LiveData uses observe(this) except for the two observeForever registrations,
     * which need explicit removal.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        EventBus.getDefault().register(this, "token_check_stop_match", () -> onStopMatchRequested());
        EventBus.getDefault().register(this, RandomMatchLimit.class, RandomMatchLimit.class, limit -> postRandomLimit(limit));
        EventBus.getDefault().register(this, "token_random_pay_failure", () -> onRandomPayFailure());
        EventBus.getDefault().register(this, "token_float_passive_dismiss", () -> startMatchIfResumed());
        EventBus.getDefault().register(this, "token_check_permission", () -> checkPermission());
        EventBus.getDefault().register(this, "token_stop_quick_match", () -> showController());
        // A second observer on the VIP LiveData; updateVipStatus from initListener also sets the
        // avatar frame, so both run on every emission.
        this.mViewModel.getVipLiveData().observe(this, response -> updateAvatarVipFrame(response));
        this.mViewModel.getUserInfoEntity().observe(this, entity -> loadAvatar(entity));
        this.mViewModel.getLiveAsset().observe(this, num -> updateDiamondText(num));
        this.mViewModel.priceFetched.observe(this, bool -> setPriceText(bool));
        // The ShopPayViewModel comes from the application-wide provider, so its discount data is
        // shared beyond this screen. It must be assigned before the observeForever call below and
        // before any back press or keep-dialog confirm uses it.
        this.mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        this.mViewModel.startMatchEvent.observe(this, bool -> onStartMatchEvent(bool));
        this.mViewModel.matchUserInfo.observe(this, entity -> onMatchUserInfo(entity));
        this.mViewModel.matching.observe(this, status -> onMatchingStatusChanged(status));
        this.mViewModel.autoMatch.observe(this, bool -> setTipsVisible(bool));
        this.mViewModel.goldNotEnoughEvent.observe(this, bool -> onGoldNotEnough(bool));
        this.mViewModel.unlockRandomMatchEvent.observe(this, status -> onUnlockRandomMatchResult(status));
        this.mViewModel.unlockRandomMatchGoldNotEnough.observe(this, bool -> onUnlockGoldNotEnough(bool));
        EventBus.getDefault().register(this, "TOKEN_SHOW_HISTORY_MATCH", () -> checkVisibleHistoryGuide());
        // The reward-diamond token plays the gender flip animation through showSelectAnim.
        EventBus.getDefault().register(this, "token_reward_diamond", this::showSelectAnim);
        EventBus.getDefault().register(this, "token_check_gender_select_changed", () -> updateGenderFilterSelect());
        this.mShopPayViewModel.mDiscountProductData.observeForever(this.shopProductInfoObserver);
        this.mViewModel.genderGuideEvent.observe(this, bool -> onGenderGuideEvent(bool));
        this.mViewModel.showRewardAdEvent.observe(this, bool -> onShowRewardAdEvent(bool));
        EventBus.getDefault().register(this, "token_start_auto_match", () -> startMatchDelayed());
        this.mViewModel.diamondReward.observeForever(this.mDiamondRewardObserver);
        EventBus.getDefault().register(this, "token_get_fyber_config_end", () -> onFyberConfigEnd());
    }

    @Override
    public Class<QuickMatchViewModel> onBindViewModel() {
        // Tells CommonMvvmFragment which view model class to create.
        return QuickMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // View models are built by the app-wide factory using the hosting activity's Application.
        return AppViewModelFactory.getInstance(this.mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return 2131493111;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    private void startMatchAnimator() {
    }

    /**
     * In the background, or while a passive call is floating, the holder stops publishing and the
     * call screen is not opened. Otherwise the call starts only if the matching UI is still up,
     * any open keep dialog is dismissed, and the view model checks the gender-switch guide and the
     * reward ad. Only the holder registers this listener, so it is non-null here.
     */
    @Override
    public void onConnected(RandomMatchEntity randomMatchEntity, long connectTime) {
        if (!isResumed()) {
            // The log text says a partner was matched while the app was in the background and
            // entry was refused.
            LogUtils.d(TAG, "匹配到人，在后台，限制进入");
            if (!this.mMatchingViewHolder.isShow()) {
                return;
            }
            this.mMatchingViewHolder.stopPublish();
        } else if (CallManager.getInstance().isFloatMediaCallPassive()) {
            // The log text says a partner was matched while an incoming-call float was showing and
            // entry was refused.
            LogUtils.d(TAG, "匹配到人，当前有来电浮窗，限制进入");
            if (!this.mMatchingViewHolder.isShow()) {
                return;
            }
            this.mMatchingViewHolder.stopPublish();
        } else {
            if (this.isMatchingUI) {
                startVideoChat(randomMatchEntity);
            }
            Fragment fragment = this.mRandomMatchKeepDialog;
            if (fragment != null && fragment.isAdded()) {
                this.mRandomMatchKeepDialog.dismissAllowingStateLoss();
                this.mRandomMatchKeepDialog = null;
            }
            this.mViewModel.checkGenderSwitchGuide();
            this.mViewModel.checkShowRewardAd();
        }
    }

    /**
     * Releases the holder, the forever observers, both handler loops, the event bus registrations
     * and the avatar animation. mShopPayViewModel has to be set by this point, or the last line
     * fails.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            matchingViewHolder.onDestroy();
        }
        this.mViewModel.diamondReward.removeObserver(this.mDiamondRewardObserver);
        stopMatchAnimator();
        stopRandomLimitCountDown();
        EventBus.getDefault().unregister(this);
        this.mHandler.removeCallbacksAndMessages(null);
        AvatarAnimManager.getInstance().release();
        this.mShopPayViewModel.mDiscountProductData.removeObserver(this.shopProductInfoObserver);
    }

    /**
     * The banner stops only when it is visible, matching the visibility check in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.mBinding.shimmerViewContainer.hideShimmer();
        hideHistoryGuide();
        this.mBinding.coinIv.pauseAnimation();
        if (this.mBinding.clBanner.getVisibility() == View.VISIBLE) {
            this.mBinding.banner.stop();
        }
    }

    /**
     * Logs the page show on every resume. The history guide is only rechecked when the controller
     * is fully visible, meaning no match is under way. A user-info refresh is requested by
     * broadcast, and once ad config has arrived the ad entry is refreshed each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarConfig.with(this).statusBarDarkFont(false).init();
        this.mBinding.shimmerViewContainer.showShimmer(true);
        EventTracker.getInstance().sendEvent("home_random_show");
        if (this.mBinding.controller.getAlpha() == 1.0f) {
            checkVisibleHistoryGuide();
        }
        checkShowHistoryGuide();
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        this.mBinding.coinIv.resumeAnimation();
        if (this.mBinding.clBanner.getVisibility() == View.VISIBLE) {
            this.mBinding.banner.start();
        }
        if (this.isUpdate) {
            checkFyberAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            matchingViewHolder.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MatchingViewHolder matchingViewHolder = this.mMatchingViewHolder;
        if (matchingViewHolder != null) {
            matchingViewHolder.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tags the root view with the class's simple name, and isInitData lets updateTips write to
        // the view.
        view.setTag(QuickMatchFragment.class.getSimpleName());
        this.isInitData = true;
    }

    /**
     * Runs only while visible and with user info. It continues when the selection equals the
     * user's own gender code or is 2 (gender 0 with selection 0 or 2 goes on; with selection 1 it
     * returns). It then switches the selection and plays fade-out, gender animation, and
     * slide-back.
     */
    public void showSelectAnim() {
        if (!isVisible()) {
            return;
        }
        UserInfoEntity userInfo = this.mViewModel.getUserInfo();
        if (userInfo == null) {
            return;
        }
        final int gender = userInfo.getGender();
        int genderSelectPosition = this.mViewModel.getGenderSelectPosition();
        if (gender != genderSelectPosition && genderSelectPosition != 2) {
            return;
        }
        if (gender == 0) {
            this.mViewModel.setSelectPosition(1);
        } else if (gender == 1) {
            this.mViewModel.setSelectPosition(0);
        }
        // The width is captured before the animation, so the icon is moved exactly one icon width
        // to the right and slides back from there.
        final int width = this.mBinding.genderSelectIv.getWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mBinding.genderSelectIv, "alpha", 1.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.mBinding.genderFilterTv, "alpha", 1.0f, 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.mBinding.genderFilterTv, "alpha", 1.0f, 0.0f);
        animatorSet.setDuration(350L);
        animatorSet.playTogether(ofFloat3, ofFloat, ofFloat2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                QuickMatchFragment.this.mBinding.genderSelectIv.setTranslationX(width);
                int userGender = gender;
                if (userGender == 0) {
                    QuickMatchFragment.this.mBinding.genderAnim.setAnimation(2131755038);
                    QuickMatchFragment.this.mBinding.genderFilterTv.setText(2131820715);
                } else if (userGender == 1) {
                    QuickMatchFragment.this.mBinding.genderAnim.setAnimation(2131755039);
                    QuickMatchFragment.this.mBinding.genderFilterTv.setText(2131820734);
                }
                QuickMatchFragment.this.mBinding.genderAnim.setAlpha(1.0f);
                QuickMatchFragment.this.mBinding.genderAnim.playAnimation();
                // Clearing the old listeners first keeps repeated calls from stacking end handlers
                // on the shared animation view.
                QuickMatchFragment.this.mBinding.genderAnim.removeAllAnimatorListeners();
                QuickMatchFragment.this.mBinding.genderAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator2) {
                        super.onAnimationEnd(animator2);
                        QuickMatchFragment.this.mBinding.genderAnim.animate().alpha(0.0f).setDuration(350L).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator3) {
                                super.onAnimationEnd(animator3);
                                QuickMatchFragment.this.mBinding.genderAnim.setVisibility(View.GONE);
                            }
                        }).start();
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(QuickMatchFragment.this.mBinding.genderSelectIv, "translationX", width, 0.0f);
                        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(QuickMatchFragment.this.mBinding.genderSelectIv, "alpha", 0.0f, 1.0f);
                        ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(QuickMatchFragment.this.mBinding.genderFilterTv, "alpha", 0.0f, 1.0f);
                        animatorSet2.setDuration(1000L);
                        animatorSet2.playTogether(ofFloat4, ofFloat5, ofFloat6);
                        animatorSet2.start();
                    }
                });
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                QuickMatchFragment.this.mBinding.genderAnim.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Clearing the field lets startBallAnimator build a new animator next time, and the rotation
     * is reset to 0 so the ball does not stay tilted.
     */
    public void stopBallAnimator() {
        ObjectAnimator objectAnimator = this.ballAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            this.ballAnimator = null;
        }
        this.mBinding.ball.setRotation(0.0f);
    }

    /**
     * Cancels matchAnimator if one is held; called from onDestroyView.
     */
    public void stopMatchAnimator() {
        ObjectAnimator objectAnimator = this.matchAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    /**
     * Ignored before onViewCreated has set isInitData or while the binding is null.
     */
    public void updateTips(int resId) {
        ViewDataBinding binding = this.mBinding;
        if (binding != null && this.isInitData) {
            ((FragmentQuickMatchBinding) binding).viewTips.setText(resId);
        }
    }
}
