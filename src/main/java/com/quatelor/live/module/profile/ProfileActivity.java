/*
 * Runs the signed-in user's profile screen: the header with avatar, name, age, id and intro, plus
 * the coin card, VIP card, promo banners, the moments entry and a reward-ad entrance.
 * ProfileViewModel LiveData and EventBus events drive the screen, and each callback rewrites views
 * through mBinding. The ad entrance runs through checkFyberAd, then cacheFyberRV, then
 * changeContainer. A tap goes through onRewardBannerClick to showAds, whose close callback calls
 * cacheFyberRV again. Coming back from settings can open the rate dialog, which leads either to
 * the Play in-app review flow or to a feedback dialog.
 */
package com.quatelor.live.module.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.FyberAdEvent;
import com.quatelor.live.data.eventbus.UpdateAvatarEvent;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.ActivityMineProfileBinding;
import com.quatelor.live.module.common.dialog.EvaluationDialog;
import com.quatelor.live.module.common.dialog.RateDialog;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.main.CommonBannerAdapter;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.moments.MomentMessagesFragment;
import com.quatelor.live.module.moments.MomentsListFragment;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.profile.edit.EditProfileActivity;
import com.quatelor.live.module.settings.SettingsActivity;
import com.quatelor.live.module.shop.ShopActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AdLoadManager;
import unnamed.AdManager;
import unnamed.AgeUtils;
import unnamed.BannerManager;
import unnamed.CallManager;
import unnamed.CircleCropTransformation2;
import unnamed.ClickTracker;
import unnamed.ClickUtils;
import unnamed.CountDownUtils;
import unnamed.DeepLinkRouter;
import unnamed.DensityUtils;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.LayoutUtils;
import unnamed.LogUtils;
import unnamed.RewardAdCallback;
import unnamed.ScreenUtils;
import unnamed.ShareUtils;
import unnamed.StatusBarConfig;
import unnamed.TickTimerManager;
import unnamed.ToastUtils;

/**
 * Screen bound to ActivityMineProfileBinding and ProfileViewModel through CommonMvvmActivity;
 * mBinding, mViewModel and pageNode are not declared here, so they are inherited.
 */
public class ProfileActivity
        extends CommonMvvmActivity<ActivityMineProfileBinding, ProfileViewModel> {
    /**
     * Set only in initView, and only when the VIP configuration check passes; otherwise it stays
     * null.
     */
    private ImageTitleAdapter mImageTitleAdapter;
    /**
     * Stays false until the first onResume has built the banner, so initBanner runs once per
     * activity instance even though onResume runs on every return to the screen.
     */
    private boolean mFirstData;
    /**
     * Comes from the application-level provider rather than this activity's, so the discount
     * product data it exposes is shared beyond this screen.
     */
    private ShopPayViewModel mShopPayViewModel;

    /**
     * Puts the uid on the clipboard as plain text with an empty label, then confirms with a short
     * toast.
     */
    private void copyUserId(final UserInfoEntity userInfoEntity, final View clipView) {
        final ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip =
                ClipData.newPlainText("", String.valueOf(userInfoEntity.getUid()));
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort(getResources().getString(R.string.copy_success));
    }

    /**
     * Redraws the whole header from one entity and runs again for each non-null emission that
     * reaches onUserInfoChanged. The clipId listener is replaced on every run, so copying always
     * uses the latest uid.
     */
    private void updateUserInfo(final UserInfoEntity userInfoEntity) {

        GlideRequests.with(this)
                .load(userInfoEntity.getAvatar())
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head)
                .transform(new CircleCropTransformation2())
                .into(mBinding.itemAccount.getAvatarView());
        mBinding.tvName.setText(userInfoEntity.getName());
        mBinding.tvAgeGender.setText(
                AgeUtils.getAge(userInfoEntity.getBirthday()));
        mBinding.tvUserId.setText(String.valueOf(userInfoEntity.getUid()));
        // Gender 0 gets the genderm drawable; any other value gets the genderf one.
        LayoutUtils.setDrawableStart(mBinding.tvAgeGender,
                userInfoEntity.getGender() == 0 ?
                        R.drawable.icon_profile_genderm_bg : R.drawable.icon_profile_genderf_bg);
        mBinding.clipId.setOnClickListener(
                view -> copyUserId(userInfoEntity, view)
        );

        // decide sign display
        final String introduce = userInfoEntity.getIntroduce();
        // Whitespace counts as empty, so an intro of "   " hides tvDesc instead of showing a blank
        // line.
        if (introduce == null || introduce.trim().isEmpty()) {
            mBinding.tvDesc.setVisibility(View.GONE);
        } else {
            mBinding.tvDesc.setText(userInfoEntity.getIntroduce());
            mBinding.tvDesc.setVisibility(View.VISIBLE);
        }
    }


    /**
     * update discount card status
     */
    private void onDiscountProductChanged(ShopProductInfo productInfo) {
        setupDiscountView();
    }

    /**
     * update avatar frame
     */
    private void onAvatarUpdated(UpdateAvatarEvent event) {
        mBinding.itemAccount.setAvatarFrameVisible(event.isShowFrame());
    }


    /**
     * update coin count
     */
    private void updateCoinCount(Integer coins) {
        mBinding.profileCoin.setText(String.valueOf(coins));
    }

    /**
     * Handles a tap on the reward entrance, debounced by ClickUtils. It logs the click with from
     * "3" and hides the container first. Then it either plays a ready ad or tries to cache one;
     * the container comes back only when cacheFyberRV finds or loads an ad.
     */
    private void onRewardBannerClick(View view) {
        if (!ClickUtils.isCanClick()) {
            return;
        }
        try {
            final JSONObject parameter = new JSONObject();
            parameter.put("from", String.valueOf(3));
            EventTracker.getInstance().sendEvent("rv_ad_banner_click", parameter);
        } catch (Exception exception) {
            LogUtils.e(EventTracker.TAG, exception);
        }
        // Readiness is read before the container is hidden, so the branch below follows the state
        // at tap time.
        boolean rvReady = AdManager.getInstance().hasReadyRewardAd("REWARD_AD_UNIT_ID");
        changeContainer(false);
        if (rvReady) {
            showAds();
        } else {
            cacheFyberRV();
        }
    }

    /**
     * Does nothing unless AdLoadManager allows loading for slot 3. With no ready ad, it hides the
     * entrance and requests one, and the entrance reappears only in onLoaded. With an ad already
     * ready, it logs a show event and reveals the entrance at once. onError and onFailed only call
     * super, so after a failed load the entrance stays hidden.
     */
    private void cacheFyberRV() {
        if (AdLoadManager.get().isPrepareLoadAds(3)) {
            boolean rvReady = AdManager.getInstance().hasReadyRewardAd("REWARD_AD_UNIT_ID");
            if (!rvReady) {
                changeContainer(false);
                AdManager.getInstance().cacheRewardAd("REWARD_AD_UNIT_ID", new RewardAdCallback() {

                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        try {
                            final JSONObject parameter = new JSONObject();
                            parameter.put("from", String.valueOf(3));
                            EventTracker.getInstance().sendEvent("rv_ad_banner_show", parameter);
                        } catch (Exception exception) {
                            LogUtils.e(EventTracker.TAG, exception);
                        }
                        // The load can finish at any time later; changeContainer returns early if
                        // the activity is finishing or destroyed.
                        changeContainer(true);
                        mBinding.fyberRv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                    }

                    @Override
                    public void onFailed(boolean isTimeout) {
                        super.onFailed(isTimeout);
                    }
                });
            } else {
                try {
                    final JSONObject parameter = new JSONObject();
                    parameter.put("from", String.valueOf(3));
                    EventTracker.getInstance().sendEvent("rv_ad_banner_show", parameter);
                } catch (Exception exception) {
                    LogUtils.e(EventTracker.TAG, exception);
                }
                changeContainer(true);
                mBinding.fyberRv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the "token_get_fyber_config_end" event, so the entrance is checked again once config
     * arrives after the first check in initView.
     */
    private void onFyberConfigLoaded() {
        checkFyberAd();
    }

    /**
     * update moments tips
     */
    private void updateMomentsTips(long count) {
        // When moments are hidden, the badge is left untouched. Otherwise 150 shows "99+", 42
        // shows "42", and 0 or less hides the badge.
        if (mViewModel.isShowMoments()) {
            if (count > 0) {
                mBinding.momentsTips.setVisibility(View.VISIBLE);
                if (count > 99) {
                    mBinding.momentsTips.setText("99+");
                } else {
                    mBinding.momentsTips.setText(String.valueOf(count));
                }
            } else {
                mBinding.momentsTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides which entrance style, if any, to show; VIP users return before any entrance view is
     * touched. With value 1000 it shows the fairy board and the compact layout, without setting a
     * tap listener here. With value 1001 it shows the reward-video style only while the watched
     * count is below the configured maximum. Any other value changes nothing.
     */
    private void checkFyberAd() {
        if (mViewModel.isVipUser()) {
            return;
        }
        final int showFyberIcon = mViewModel.showFyberIcon();
        if (showFyberIcon == 1000) {
            mBinding.fyberContainer.setBackgroundResource(R.drawable.shape_fairy_small_bg);
            mBinding.ivFairyBoard.setVisibility(View.VISIBLE);
            mBinding.fyberRv.setVisibility(View.GONE);
            changeContainer(true);
        }
        if (showFyberIcon == 1001) {
            // Despite its name, max holds the current count: a count of 2 against a maximum of 3
            // caches an ad, while 3 against 3 hides the entrance.
            int max = LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount();
            if (max < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount()) {
                mBinding.fyberContainer.setBackgroundResource(R.drawable.shape_rv_small_bg);
                mBinding.fyberContainer.setOnClickListener(this::onRewardBannerClick);
                mBinding.ivFairyBoard.setVisibility(View.GONE);
                cacheFyberRV();
            } else {
                mBinding.fyberRv.setVisibility(View.GONE);
                changeContainer(false);
            }
        }
    }

    /**
     * true switches to the compact layout: entrance visible, coin card end margin 4dp, animation
     * 90x52dp, coin text 20sp centered, label 11sp. false hides the entrance and restores 16dp,
     * 140x78dp, 24sp start-aligned and 16sp. Both branches set every one of these values, so
     * calling it repeatedly with the same flag is harmless.
     */
    private void changeContainer(boolean b) {
        // Ad callbacks and events can land while the screen is closing, so the layout is left
        // alone in that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (b) {
            mBinding.fyberContainer.setVisibility(View.VISIBLE);
            mBinding.shadowPurpleIv.setVisibility(View.VISIBLE);

            // The casts rely on profileCoinCard sitting in a ConstraintLayout and animationView in
            // a RelativeLayout; any other parent throws ClassCastException.
            ConstraintLayout.LayoutParams coinLayoutParams = (ConstraintLayout.LayoutParams) mBinding.profileCoinCard.getLayoutParams();
            coinLayoutParams.setMarginEnd(DensityUtils.dp2px(4));
            mBinding.profileCoinCard.setLayoutParams(coinLayoutParams);

            RelativeLayout.LayoutParams animLayoutParams = (RelativeLayout.LayoutParams) mBinding.animationView.getLayoutParams();
            animLayoutParams.width = DensityUtils.dp2px(90);
            animLayoutParams.height = DensityUtils.dp2px(52);
            mBinding.animationView.setLayoutParams(animLayoutParams);

            mBinding.profileCoin.setTextSize(20);
            mBinding.profileCoin.setGravity(Gravity.CENTER);
            mBinding.myDiamondTv.setTextSize(11);
        } else {
            mBinding.fyberContainer.setVisibility(View.GONE);
            mBinding.shadowPurpleIv.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams coinLayoutParams = (ConstraintLayout.LayoutParams) mBinding.profileCoinCard.getLayoutParams();
            coinLayoutParams.setMarginEnd(DensityUtils.dp2px(16));
            mBinding.profileCoinCard.setLayoutParams(coinLayoutParams);

            RelativeLayout.LayoutParams animLayoutParams = (RelativeLayout.LayoutParams) mBinding.animationView.getLayoutParams();
            animLayoutParams.width = DensityUtils.dp2px(140);
            animLayoutParams.height = DensityUtils.dp2px(78);
            mBinding.animationView.setLayoutParams(animLayoutParams);

            mBinding.profileCoin.setTextSize(24);
            mBinding.profileCoin.setGravity(Gravity.START);
            mBinding.myDiamondTv.setTextSize(16);
        }
    }

    /**
     * click banner
     */
    private void onBannerItemClick(BannerResponse.Data data, int position) {
        if (ClickUtils.isCanClick()) {
            try {
                final JSONObject parameter = new JSONObject();
                parameter.put("banner_id", String.valueOf(data.getId()));
                parameter.put("from", String.valueOf(data.getLocation()));
                parameter.put("h5_url", data.getJumpLink());
                EventTracker.getInstance().sendEvent("banner_click", parameter);
                DeepLinkRouter.get().handleMessage(this, data.getJumpLink(), data.getTitle());
            } catch (Exception exception) {
                LogUtils.e(EventTracker.TAG, exception);
            }
        }
    }

    /**
     * Adjust the scroll height dynamically
     */
    private void adjustScrollHeight() {
        try {

            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) mBinding.root.getLayoutParams();

            int scrollHeight = mBinding.scroll.getMeasuredHeight();
            if (scrollHeight <= 0) {
                // wait layout completion
                mBinding.scroll.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int height = mBinding.scroll.getMeasuredHeight();
                                if (height > 0) {
                                    mBinding.scroll.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                    params.height = height;
                                    mBinding.root.setLayoutParams(params);
                                }
                            }
                        }
                );
            } else {
                params.height = scrollHeight;
                mBinding.root.setLayoutParams(params);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * navigate to edit profile
     */
    private void onNameClick(View view) {
        startEditProfileActivity();
    }

    /**
     * Loads the location-3 banners from BannerManager. With data, it shows the carousel, attaches
     * the adapter and indicator, logs the shown ids and adjusts the margins of the close button,
     * share text and VIP card. With no data, it hides the carousel and defers adjustScrollHeight.
     */
    private void initBanner() {
        ArrayList<BannerResponse.Data> data =
                BannerManager.getInstance().getBannerData(3);
        if (data.size() > 0) {
            mBinding.clBanner.setVisibility(View.VISIBLE);
            // One banner stays still; with two or more the carousel loops.
            mBinding.banner.isAutoLoop(data.size() > 1);
            final CommonBannerAdapter adapter = new CommonBannerAdapter(this, data);
            adapter.setOnBannerListener(this::onBannerItemClick);
            mBinding.banner.setIndicator(mBinding.circleIndicator, false);
            mBinding.banner.setAdapter(adapter);
            try {
                final ArrayList<String> idArray = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    idArray.add(String.valueOf(data.get(i).getId()));
                }
                final JSONObject parameter = new JSONObject();
                parameter.put("banner_id_list", idArray);
                // The first item's location is logged for the whole list.
                parameter.put("from", data.get(0).getLocation());
                EventTracker.getInstance().sendEvent("banner_show", parameter);
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);
            }

            // reset margin
            try {
                final ConstraintLayout.LayoutParams closeParam = (ConstraintLayout.LayoutParams) mBinding.ivClose.getLayoutParams();
                closeParam.topMargin = DensityUtils.dp2px(40);
                mBinding.ivClose.setLayoutParams(closeParam);

                final ConstraintLayout.LayoutParams topicParam = (ConstraintLayout.LayoutParams) mBinding.profileShareTv.getLayoutParams();
                topicParam.topMargin = 0;
                mBinding.profileShareTv.setLayoutParams(topicParam);

                final ConstraintLayout.LayoutParams vipParam = (ConstraintLayout.LayoutParams) mBinding.clVip.getLayoutParams();
                vipParam.bottomMargin = DensityUtils.dp2px(20);
                mBinding.clVip.setLayoutParams(vipParam);
            } catch (Exception e) {
                LogUtils.e(e);
            }

        } else {
            // no banner, adjust scroll view
            mBinding.root.post(this::adjustScrollHeight);
            // post runs adjustScrollHeight after the current layout pass, when the scroll view is
            // more likely to have been measured.
            mBinding.clBanner.setVisibility(View.GONE);
        }
    }

    /**
     * navigate to edit profile
     */
    private void onAvatarClick(View view) {
        startEditProfileActivity();
    }

    /**
     * close page
     */
    private void onCloseClick(View view) {
        finishActivity();
    }

    /**
     * navigate to settings
     */
    private void onSettingsClick(View view) {
        if (ClickUtils.isCanClick()) {
            // Request code 100 is what onActivityResult checks before it may offer the rate
            // dialog.
            startActivityForResult(SettingsActivity.class, 100);
            EventTracker.getInstance().sendEvent("me_settings_click");
        }
    }

    /**
     * navigate to shop page
     */
    private void onCoinCardClick(View view) {
        if (ClickUtils.isCanClick()) {
            ShopActivity.start(this, TGAConstant.PayDiamondFrom.ME_PROFILE_DIAMOND);
            EventTracker.getInstance().sendEvent("me_shop_click");
        }
    }

    /**
     * share content
     */
    private void onShareClick(View view) {
        final String shareContent = getResources().getString(R.string.share_content);
        ShareUtils.share(this, shareContent, null);
        EventTracker.getInstance().sendEvent("me_share_click");
    }

    /**
     * While the shared tick timer runs, shows the countdown and registers a listener under this
     * class's simple name; onDestroy unregisters that same key. Each tick formats the remaining
     * milliseconds through CountDownUtils, and onFinish hides the container.
     */
    private void setupDiscountView() {
        if (TickTimerManager.get().isStart()) {
            mBinding.countDownTvContainer.setVisibility(View.VISIBLE);
            TickTimerManager.get().registerTickTimer(ProfileActivity.class.getSimpleName(),
                    new TickTimerManager.TickTimerListener() {
                        @Override
                        public void onFinish() {
                            mBinding.countDownTvContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onTick(long millis) {
                            final String countDownTime = CountDownUtils.getCountTimeFromLong(millis);
                            mBinding.countDownTv.setText(countDownTime);
                        }

                    });
        } else {
            mBinding.countDownTvContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the ready reward ad. onShow increments the CallManager counter and onClosed decrements
     * it. On close it also logs completion, broadcasts FyberAdEvent(3) and calls cacheFyberRV so
     * the entrance can show again. A failed show only raises a toast, through the application
     * context.
     */
    private void showAds() {
        AdManager.getInstance().showRewardAd("REWARD_AD_UNIT_ID", new RewardAdCallback() {

            @Override
            public void onClosed() {
                super.onClosed();
                try {
                    JSONObject parameter = new JSONObject();
                    parameter.put("from", String.valueOf(3));
                    EventTracker.getInstance().sendEvent("rv_ad_video_play_camplete", parameter);
                } catch (Exception exception) {
                    LogUtils.e(EventTracker.TAG, exception);
                }
                CallManager.getInstance().rewardAdDecrease();
                EventBus.getDefault().send(new FyberAdEvent(3), FyberAdEvent.class);
                cacheFyberRV();
            }

            @Override
            public void onFailed(boolean isTimeout) {
                super.onFailed(isTimeout);
                ToastUtils.showShort(VideoChatApp.get(), R.string.reward_ad_play_failure);
            }

            @Override
            public void onShow() {
                super.onShow();
                CallManager.getInstance().rewardAdIncrease();
            }

        }, false);
    }

    /**
     * num is the rating that RateDialog hands over through onEvaluationRated.
     */
    private void showFeedbackDialog(int num) {
        final EvaluationDialog dialog = new EvaluationDialog(pageNode);
        dialog.setRateNum(num);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.showDialog(this, supportFragmentManager);
    }

    private void onEvaluationRated(int num) {
        showFeedbackDialog(num);
    }

    /**
     * The review request runs asynchronously; onReviewRequestComplete launches the flow only on
     * success, so a failed request does nothing visible.
     */
    private void requestInAppReview() {
        final ReviewManager manager = ReviewManagerFactory.create(this);
        final Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewRequestComplete(manager, task));
    }

    private void onReviewRequestComplete(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = task.getResult();
            final Task<Void> flow =
                    manager.launchReviewFlow(this, reviewInfo);
            // The Play review API does not report whether a review was left, so completion is
            // ignored.
            flow.addOnCompleteListener(task2 -> {
                // nothing to do after the review flow
            });
        }
    }

    private void showRateDialog() {
        final RateDialog dialog = new RateDialog(pageNode);
        dialog.setTransparent(true);
        dialog.setAnimStyle(R.style.ZoomOutCenterDialogAnim);
        // Width is 82% of the screen: on a 1080px screen, 1080 × 0.82 = 885.6, which the cast
        // truncates to 885.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The review listener starts the in-app review, and the evaluation listener opens the
        // feedback dialog with the chosen rating.
        dialog.setOnReviewListener(this::requestInAppReview);
        dialog.setOnEvaluationShowListener(this::onEvaluationRated);
        dialog.showDialog(this, supportFragmentManager);
    }

    private void startEditProfileActivity() {
        if (ClickUtils.isCanClick()) {
            startActivity(EditProfileActivity.class);
            EventTracker.getInstance().sendEvent("me_profile_edit_click");
        }
    }

    private void onVipClick(View view) {
        if (ClickUtils.isCanClick()) {
            // Opens the same member page with the same source as onCoinBannerClick.
            MemberActivity.start(this, true, 0, TGAConstant.PayVipFrom.ME_ACTION);
        }
    }


    /**
     * A null response is ignored. isVip 1 shows the expiry text and the avatar frame; any other
     * value hides both. onAvatarUpdated also sets the frame, so whichever runs last wins.
     */
    private void updateVipStatus(VipStatusResponse response) {
        if (response != null) {
            if (response.getIsVip() == 1) {
                mBinding.plusBtnProgressbar.setVisibility(View.VISIBLE);
                mBinding.plusBtnProgressbar.setText(mViewModel.getVipExpireTime(ProfileActivity.this));
                mBinding.itemAccount.setAvatarFrameVisible(true);
            } else {
                mBinding.plusBtnProgressbar.setVisibility(View.GONE);
                mBinding.itemAccount.setAvatarFrameVisible(false);
            }
        }
    }

    /**
     * hide ad entrances after a vip purchase
     */
    private void onPayResult(PayResultEvent event) {
        // Only a VIP result acts, and it hides the entrance container and any visible entrance
        // views.
        if (event.isVip()) {
            if (mBinding.ivFairyBoard.getVisibility() == View.VISIBLE) {
                mBinding.ivFairyBoard.setVisibility(View.GONE);
                mBinding.shadowPurpleIv.setVisibility(View.GONE);
            }
            if (mBinding.fyberRv.getVisibility() == View.VISIBLE) {
                mBinding.fyberRv.setVisibility(View.GONE);
            }
            // Removing the listener stops the entrance from starting the ad flow;
            // changeContainer(false) then restores the wide coin layout.
            mBinding.fyberContainer.setOnClickListener(null);
            changeContainer(false);
        }
    }

    /**
     * update user info
     */
    private void onUserInfoChanged(UserInfoEntity userInfoEntity) {
        // A null entity is skipped, so the header keeps the last data it showed.
        if (userInfoEntity != null) {
            updateUserInfo(userInfoEntity);
        }
    }

    private void onMomentsClick(View view) {
        // With unread moment messages it opens the messages fragment; otherwise it opens the
        // moments list. Here "from" is the integer 1, not a string as in the ad events.
        if (mViewModel.getMomentMessagesCount() > 0) {
            startContainerActivity(MomentMessagesFragment.class.getCanonicalName());
        } else {
            startContainerActivity(MomentsListFragment.class.getCanonicalName());
        }
        try {
            final JSONObject parameter = new JSONObject();
            parameter.put("from", 1);
            EventTracker.getInstance().sendEvent("moments_entrance_click", parameter);
        } catch (Exception exception) {
            LogUtils.e(EventTracker.TAG, exception);
        }
    }

    private void onMomentsCountChanged(Long count) {
        updateMomentsTips(count);
    }

    /**
     * Runs on the "token_delete_moments_messages" event; the view model does the deletion.
     */
    private void onMomentsMessagesCleared() {
        mViewModel.deleteMomentsMessages();
    }

    /**
     * The show event is logged only when the entry is actually made visible.
     */
    private void updateMomentsView() {
        if (mViewModel.isShowMoments()) {
            mBinding.clMoments.setVisibility(View.VISIBLE);
            try {
                final JSONObject parameter = new JSONObject();
                parameter.put("from", 1);
                EventTracker.getInstance().sendEvent("moments_entrance_show", parameter);
            } catch (Exception exception) {
                LogUtils.e(EventTracker.TAG, exception);
            }
        } else {
            mBinding.clMoments.setVisibility(View.GONE);
        }
    }

    private void onCoinBannerClick(Object object, int pos) {
        if (ClickUtils.isCanClick()) {
            ClickTracker.getInstance().sendEvent("click_store");
            MemberActivity.start(this, true, 0, TGAConstant.PayVipFrom.ME_ACTION);
        }
    }

    /**
     * Every call to finish plays a fade transition, including closing through onCloseClick.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out_padding);
    }

    @Override
    public void initData() {
        // initData and onResume both load and play the diamond animation, choosing the _ar
        // resource in right-to-left layouts.
        super.initData();
        mBinding.animationView.setAnimation(
                LayoutUtils.isRtl() ? R.raw.diamond_ar : R.raw.diamond);
        mBinding.animationView.playAnimation();
    }

    @Override
    public void initListener() {
        super.initListener();


        mBinding.tvName.setOnClickListener(this::onNameClick);
        mBinding.itemAccount.setOnClickListener(this::onAvatarClick);
        mBinding.ivClose.setOnClickListener(this::onCloseClick);
        mBinding.profileSettingTv.setOnClickListener(this::onSettingsClick);
        mBinding.profileCoinCard.setOnClickListener(this::onCoinCardClick);
        mBinding.profileShareTv.setOnClickListener(this::onShareClick);
        mBinding.clVip.setOnClickListener(this::onVipClick);
        // check fyber ad again when fyber config loaded
        EventBus.getDefault().register(this,
                "token_get_fyber_config_end", this::onFyberConfigLoaded);

        // Avatar frame changes from elsewhere reach onAvatarUpdated through this subscription.
        EventBus.getDefault().register(this,
                UpdateAvatarEvent.class, UpdateAvatarEvent.class, this::onAvatarUpdated);

    }

    @Override
    public void initView() {
        super.initView();
        // This first check may find no config yet; the config-loaded event in initListener
        // triggers a second check.
        checkFyberAd();
        EventTracker.getInstance().sendEvent("home_me_show");
        String vipDes = mViewModel.getUserConfig().getVipConfiguration();
        String vipSwitch = mViewModel.getUserConfig().getVipSwitch();
        // Substring checks on both config strings: vipSwitch "0,1" with vipDes "2" passes, while
        // an empty or null value, or a vipSwitch without "1", fails. In both branches coinBanner
        // ends up INVISIBLE; only the passing branch fills it. INVISIBLE rather than GONE keeps
        // the card's space in the layout.
        if (!TextUtils.isEmpty(vipSwitch) && vipSwitch.contains("1")
                && !TextUtils.isEmpty(vipDes) && vipDes.contains("2")) {
            mBinding.clVip.setVisibility(View.VISIBLE);
            mBinding.clVip.setEnabled(true);
            mBinding.coinBanner.setVisibility(View.INVISIBLE);
            mBinding.coinBanner.setEnabled(true);
            mImageTitleAdapter = new ImageTitleAdapter(mViewModel.getBannerData(ProfileActivity.this));
            mImageTitleAdapter.setOnBannerListener(this::onCoinBannerClick);
            mBinding.coinBanner.setAdapter(mImageTitleAdapter);
            mBinding.coinBanner.setIndicator(new CircleIndicator(ProfileActivity.this));
        } else {
            mBinding.clVip.setVisibility(View.INVISIBLE);
            mBinding.clVip.setEnabled(false);
            mBinding.coinBanner.setVisibility(View.INVISIBLE);
            mBinding.coinBanner.setEnabled(false);
        }
        // update moments view
        updateMomentsView();
        // The badge starts hidden through a count of 0 until onMomentsCountChanged delivers a real
        // count.
        updateMomentsTips(0);
        mViewModel.getMomentsMessageCount();
        mBinding.clMoments.setOnClickListener(this::onMomentsClick);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.getUserAsset().observe(this, this::updateCoinCount);
        mViewModel.getUserInfoEntity().observe(this, this::onUserInfoChanged);
        mViewModel.getVipLiveData().observe(this, this::updateVipStatus);
        // Uses the application-level provider, so this is the same ShopPayViewModel instance other
        // screens get from that provider.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mShopPayViewModel.mDiscountProductData.observe(this, this::onDiscountProductChanged);
        // Pay results from anywhere in the app reach onPayResult.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::onPayResult);

        mViewModel.momentMessagesCount.observe(this, this::onMomentsCountChanged);

        EventBus.getDefault().register(this,
                "token_delete_moments_messages", this::onMomentsMessagesCleared);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request from onSettingsClick; resultCode and data are not checked, so
        // any return from settings can lead to the rate dialog when the view model allows it.
        if (requestCode == 100) {
            if (mViewModel.isShowRate()) {
                showRateDialog();
            }
        }
    }

    @Override
    public Class<ProfileViewModel> onBindViewModel() {
        return ProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarConfig.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy, while the binding is still in hand; the timer key
        // matches the one used in setupDiscountView.
        mBinding.animationView.clearAnimation();
        TickTimerManager.get().unRegisterTickTimer(ProfileActivity.class.getSimpleName());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel is stopped only when initBanner made it visible, matching the start in
        // onResume.
        if (mBinding.clBanner.getVisibility() == View.VISIBLE) {
            mBinding.banner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // initBanner runs on the first resume only; later resumes just restart the animation and
        // the carousel.
        if (!mFirstData) {
            initBanner();
            mFirstData = true;
        }
        mBinding.animationView.setAnimation(
                LayoutUtils.isRtl() ? R.raw.diamond_ar : R.raw.diamond);
        mBinding.animationView.playAnimation();
        if (mBinding.clBanner.getVisibility() == View.VISIBLE) {
            mBinding.banner.start();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_mine_profile;
    }

    @Override
    public int initVariableId() {
        // BR.profileVM is the layout variable that receives the view model.
        return BR.profileVM;
    }

}
