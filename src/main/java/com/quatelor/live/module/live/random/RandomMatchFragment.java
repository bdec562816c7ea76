/*
 * Runs random video matching on the home page and shows a countdown banner while random matching
 * is limited. A start request from the view model passes camera-permission and gold checks, lazily
 * builds the MatchingViewHolder, then starts auto matching, first showing a one-time heart warning
 * if one is due. The holder's onConnected callback opens the match-connect screen and records call
 * history. Limit info arrives over EventBus, and the banner is refreshed by a Handler message that
 * reschedules itself every second. Back presses are taken over while matching is on screen, and
 * bus subscriptions live from initListener until onDestroyView.
 */
package com.quatelor.live.module.live.random;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.RandomMatchLimit;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentVideoMatchBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.heart.HeartWarningDialog;
import com.quatelor.live.module.match.random.RandomMatchKeepDialog;
import com.quatelor.live.module.match.videocall.MatchConnectFragment;
import com.quatelor.live.module.pay.TransparentDialogActivity;
import com.quatelor.live.module.shop.ShopDialog;
import com.module.common.analytics.constant.TGAConstant;

import org.json.JSONObject;

import unnamed.DiamondImageSpan;
import unnamed.DebouncedClickListener;
import unnamed.EventTracker;
import unnamed.GuideConfig;
import unnamed.LogUtils;
import unnamed.MatchingView;
import unnamed.MatchingViewHolder;
import unnamed.NotificationUtils;
import unnamed.PermissionUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarConfig;
import unnamed.TimeFormatter;
import unnamed.TimeManager;
import unnamed.ToastUtils;
import unnamed.CallManager;
import unnamed.EventBus;

public class RandomMatchFragment extends CommonMvvmFragment<FragmentVideoMatchBinding, RandomMatchViewModel> implements MatchingView.ConnectedListener {

    private final static String TAG = RandomMatchFragment.class.getName();
    /**
     * Message code for the banner countdown tick; pending ticks are removed before a new one is
     * sent, so only one tick chain runs at a time.
     */
    private static final int RANDOM_LIMIT = 0;
    /**
     * Latest limit info, or null after a null event; read only to fill the diamond_needed tracking
     * fields.
     */
    private RandomMatchLimit randomMatchLimit;

    /**
     * Null until the first start request that passes both the permission and gold checks, which is
     * why most callers test it for null first.
     */
    private MatchingViewHolder mMatchingViewHolder;
    private ShopPayViewModel mShopPayViewModel;

    /**
     * Kept so that a match arriving while the keep dialog is open can dismiss it in onConnected.
     */
    private RandomMatchKeepDialog mRandomMatchKeepDialog;

    /**
     * Set in onViewCreated; updateTips does nothing until then.
     */
    private boolean isInitData = false;

    public RandomMatchFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_video_match;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    private void showMatchedUser(RandomMatchEntity data) {
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.setMatchedUser(data);
        }
    }

    private void updateMatchStatus(LoadStatus status) {
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.setMatchStatus(status);
        }
    }

    /**
     * Auto matching is held back until the user closes the heart warning, rather than starting
     * alongside it.
     */
    private void onHeartWarningDismissed(DialogFragment dialogFragment) {
        mViewModel.startAutoMatch();
    }

    /**
     * The keep dialog is only built in handleOnBackPressed after the holder has been checked
     * non-null, so the holder can be used directly here.
     */
    private void onKeepDialogConfirmed(DialogFragment dialogFragment) {
        mMatchingViewHolder.stopMatch();
        if (mViewModel.requestFirstDiscount()) {
            mShopPayViewModel.requestDiscountDiamond("1");
        }
    }

    /**
     * If the main activity's gender dialog is open, the click only closes it; otherwise a
     * "home_random" RandomMatchEvent is broadcast.
     */
    private void onRootClicked(View v) {
        if (mActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mActivity;
            if (mainActivity.isShowBottomGenderDialog()) {
                mainActivity.dismissBottomGenderDialog();
                return;
            }
        }
        EventBus.getDefault().send(new RandomMatchEvent("home_random"), RandomMatchEvent.class);
    }

    private void checkPermission() {
        PermissionUtils.checkPermission(getActivity());
    }

    /**
     * Null info hides the banner and stops ticking. Otherwise it shows the banner, shows the
     * unlock button only when the limit can be unblocked, ends any match in progress as a back
     * press would, and restarts the countdown with an immediate tick so the text appears without
     * waiting a second.
     */
    private void checkStartRandomLimitCountDown(RandomMatchLimit info) {
        this.randomMatchLimit = info;
        if (info == null) {
            stopRandomLimitCountDown();
        } else {
            mBinding.layoutRandomLimit.getRoot().setVisibility(View.VISIBLE);

            if (info.isUnblock()) {
                mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
            }

            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }

            // Without this removal, each new limit event would start an extra chain, and the
            // banner would be redrawn several times per second.
            mHandler.removeMessages(RANDOM_LIMIT);
            Message message = Message.obtain();
            message.what = RANDOM_LIMIT;
            message.obj = info;
            mHandler.sendMessage(message);

            // 埋点日志
            try {
                JSONObject jsonObject = new JSONObject();
                // type is 1 when the limit can be unlocked with gold, 0 otherwise.
                jsonObject.put("type", String.valueOf(info.isUnblock() ? 1 : 0));
                jsonObject.put("diamond_needed", info.getGold());
                EventTracker.getInstance().sendEvent("home_limited_use_show", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    public static RandomMatchFragment create(String pageNode) {
        return new RandomMatchFragment(pageNode);
    }

    /**
     * The unlock outcome comes back later through unlockRandomMatchEvent to onUnlockResult; this
     * only fires the request and the tracking event.
     */
    private void onUnlockClicked(View v) {
        mViewModel.unlockRandomMatch();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("diamond", mViewModel.getGold());
            if (randomMatchLimit != null) {
                jsonObject.put("diamond_needed", randomMatchLimit.getGold());
            }
            EventTracker.getInstance().sendEvent("home_limited_use_unlock_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Debounced so repeated taps on the root don't send several match events.
        mBinding.getRoot().setOnClickListener(new DebouncedClickListener(this::onRootClicked));

        mBinding.layoutRandomLimit.tvUnlock.setOnClickListener(this::onUnlockClicked);

        EventBus.getDefault().register(this, "token_check_stop_match", this::onStopMatchRequested);

        // 监听随机次数受限的消息
        EventBus.getDefault().register(this, RandomMatchLimit.class, RandomMatchLimit.class,
                this::postRandomLimitUpdate);

        EventBus.getDefault().register(this, "token_random_pay_failure", this::onRandomPayFailed);

        EventBus.getDefault().register(this, "token_float_passive_dismiss", this::onFloatPassiveDismissed);
    }

    /**
     * Each RANDOM_LIMIT tick renders the banner once and, if the update returns true, queues a
     * fresh Message 1000 ms later. A new Message is obtained because the delivered one is recycled
     * after handling. The chain ends when time runs out or when stopRandomLimitCountDown removes
     * the pending tick.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RANDOM_LIMIT:
                    RandomMatchLimit data = (RandomMatchLimit) msg.obj;
                    Message message = Message.obtain();
                    message.what = RANDOM_LIMIT;
                    message.obj = data;
                    if (updateRandomTimeCountDown(data)) {
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * A stop-match token ends matching the same way a back press on the matching view does.
     */
    private void onStopMatchRequested() {
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.handleOnBackPressed();
        }
    }

    private void onRandomLimitUpdated(RandomMatchLimit data) {
        checkStartRandomLimitCountDown(data);
    }

    private void postRandomLimitUpdate(RandomMatchLimit randomMatchLimit) {
        mHandler.post(() -> onRandomLimitUpdated(randomMatchLimit));
    }

    private void onRandomPayFailed() {
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.handleOnBackPressed();
        }
    }

    /**
     * When an incoming-call float goes away by itself, matching restarts with 2000 passed to
     * startMatch, but only if this page is resumed and the matching view is still showing.
     */
    private void onFloatPassiveDismissed() {
        if (isResumed() && mMatchingViewHolder != null
                && mMatchingViewHolder.isShow()) {
            mViewModel.startMatch(2000);
        }
    }

    /**
     * Tips and the match animation swap places: tips show only while auto matching is off.
     */
    private void onAutoMatchChanged(Boolean isAutoMatch) {
        if (isAutoMatch) {
            mBinding.viewTips.setVisibility(View.GONE);
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.startMatchAnimator();
            }
        } else {
            mBinding.viewTips.setVisibility(View.VISIBLE);

            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.stopMatchAnimator();
            }
        }
    }

    /**
     * Only a true value opens the transparent pay activity; false emissions are ignored.
     */
    private void onGoldNotEnoughForMatch(Boolean goldNotEnough) {
        if (goldNotEnough) {
            TransparentDialogActivity.start(getActivity(),
                    3, TGAConstant.PayDiamondFrom.UNKNOWN.from, "-1", pageNode);
        }
    }

    /**
     * Camera permission is checked first; without it, the permission request runs and nothing else
     * happens. Not having enough gold shows a toast and the shop dialog instead of matching. Only
     * when both checks pass is the holder built and matching started.
     */
    private void startMatch() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            if (mViewModel.isMatchGoldEnough()) {
                if (mMatchingViewHolder == null) {
                    mMatchingViewHolder = new MatchingViewHolder(mBinding.rootView);
                    mMatchingViewHolder.setOnBackPressListener(this::handleOnBackPressed);
                    mMatchingViewHolder.setConnectedListener(this);
                }
                mMatchingViewHolder.startMatch();

                // 关闭性别引导
                GuideConfig.get().setNeedGanderGuide(0);
                GuideConfig.get().setGenderBothMaleCount(0);

                // 检查是否需要展示警告弹窗
                if (LocalDataSourceImpl.getInstance().isHeartWarning()) {
                    HeartWarningDialog dialog = new HeartWarningDialog(pageNode);
                    dialog.setTransparent(true);
                    dialog.setIsCancelable(false);
                    dialog.setAnimStyle(R.style.dialog_anim_style);
                    dialog.setIsCanceledOnTouchOutside(false);
                    // Dialog width is 87% of the screen width, e.g. 1080 px gives 939 px after
                    // truncation.
                    dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.87));
                    dialog.setDialogDismissListener(this::onHeartWarningDismissed);
                    dialog.show(getFragmentManager(), "HeartWarningDialog");

                    // The warning is marked complete when it is shown, not when it is closed, so
                    // later starts go straight to startAutoMatch.
                    LocalDataSourceImpl.getInstance().completeHeartWarning();
                } else {
                    mViewModel.startAutoMatch();
                }
            } else {
                ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
                BaseBottomDialogFragment dialog = ShopDialog.create(
                        TGAConstant.PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH,
                        2,
                        pageNode);
                // The app-wide shop-dialog flag is set right after showing and cleared by this
                // dismiss listener, so it tracks whether the dialog is open.
                dialog.setOnDisMissListener(v -> VideoChatApp.get().setShowShopDialog(false));
                dialog.show(getChildFragmentManager());
                VideoChatApp.get().setShowShopDialog(true);
            }
        } else {
            checkPermission();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application-level provider, so the same instance is shared outside this
        // fragment.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        // Each view-model stream is routed to one handler here; these observers drive starting,
        // status, animation and the unlock flows.
        mViewModel.startMatchEvent.observe(this, this::onStartMatchRequested);
        mViewModel.matchUserInfo.observe(this, this::showMatchedUser);
        mViewModel.matching.observe(this, this::updateMatchStatus);
        mViewModel.autoMatch.observe(this, this::onAutoMatchChanged);
        mViewModel.goldNotEnoughEvent.observe(this, this::onGoldNotEnoughForMatch);
        mViewModel.unlockRandomMatchEvent.observe(this, this::onUnlockResult);
        mViewModel.unlockRandomMatchGoldNotEnough.observe(this, this::onUnlockGoldNotEnoughShown);
    }

    private void onStartMatchRequested(Boolean isStart) {
        if (isStart) {
            startMatch();
        }
    }

    /**
     * Wraps the match as a MEDIA_CALL_MATCH live user, stamps it with the holder's resource load
     * time, and opens MatchConnectFragment with it under "bundle_data". The call-history insert
     * runs on the database executor so the Room write stays off the main thread.
     */
    private void startVideoChat(RandomMatchEntity matchInfo) {

        Bundle bundle = new Bundle();
        IMLiveUserWrapper liveWrapperUser = IMUserFactory.createLiveWrapperUser(matchInfo,
                false, ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH);
        if (mMatchingViewHolder != null) {
            liveWrapperUser.setConnectTime(mMatchingViewHolder.getResourceLoadTime());
        }
        bundle.putSerializable("bundle_data", liveWrapperUser);
        startContainerActivity(MatchConnectFragment.class.getCanonicalName(), bundle);
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            AppRoomDatabase.getDatabase().videoCallHistoryDao().insert(
                    VideoCallHistory.createRandomHistory(matchInfo));
        });
        mViewModel.addHistoryGuide();
    }

    /**
     * Stops ticking and hides both the banner and the unlock button; also called from
     * onDestroyView so no tick touches the binding after the view is gone.
     */
    private void stopRandomLimitCountDown() {
        mHandler.removeMessages(RANDOM_LIMIT);
        mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
        mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
    }

    /**
     * SUCCESS clears the banner, shows the free-time notification and tracks the unlock; FAILURE
     * shows a toast; any other status is ignored.
     */
    private void onUnlockResult(LoadStatus loadStatus) {
        if (loadStatus == LoadStatus.SUCCESS) {
            stopRandomLimitCountDown();
            NotificationUtils.showCommonRequestNotification(R.string.free_time, R.drawable.ic_star);

            try {
                JSONObject jsonObject = new JSONObject();
                if (randomMatchLimit != null) {
                    jsonObject.put("diamond_needed", randomMatchLimit.getGold());
                }
                EventTracker.getInstance().sendEvent("home_limited_use_unlock_succ", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else if (loadStatus == LoadStatus.FAILURE) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.random_match_stop);
        }
    }

    /**
     * Returns whether the countdown should keep ticking. For an unblockable limit with expire 5000
     * and real time 3000, remainTime 2000 is formatted and shown and true is returned; at real
     * time 5000, remainTime is 0, the banner hides and false ends the chain.
     */
    private boolean updateRandomTimeCountDown(RandomMatchLimit data) {
        if (data.isUnblock()) {
            long remainTime = data.getExpire() - TimeManager.get().getRealTime();
            if (remainTime <= 0) {
                mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                return false;
            }

            String r = TimeFormatter.formatTime(remainTime);
            String diamondGold = String.valueOf(data.getGold());
            // The template carries marker text followed by the gold digits; the marker is later
            // covered by a diamond image span.
            String template = getString(R.string.unlock_by_gold_auto_open, r, "R.drawable.ic_shop_toolbar_diamond" + diamondGold);

            int startImagePosition = template.indexOf("R.drawable.ic_shop_toolbar_diamond");
            // The gold digits are searched from the marker onward so that the same digits
            // appearing earlier, for example inside the time text, are not picked.
            int startGoldPosition = template.indexOf(diamondGold, startImagePosition);
            int startTimePosition = template.indexOf(r);

            // Spans are applied only when the formatted time is found in the template; otherwise
            // the plain template is shown.
            if (startTimePosition >= 0) {
                SpannableString spSt = new SpannableString(template);
                spSt.setSpan(new DiamondImageSpan(getContext(), R.drawable.ic_shop_toolbar_diamond, 1),
                        startImagePosition, startImagePosition + "R.drawable.ic_shop_toolbar_diamond".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spSt.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), startTimePosition,
                        startTimePosition + r.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 18 with dip set to true is a density-independent size, so the time text scales
                // with screen density.
                spSt.setSpan(new AbsoluteSizeSpan(18, true), startTimePosition,
                        startTimePosition + r.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spSt.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), startGoldPosition,
                        startGoldPosition + diamondGold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.layoutRandomLimit.tvLimitContent.setText(spSt);
            } else {
                mBinding.layoutRandomLimit.tvLimitContent.setText(template);
            }
        } else {
            // An expire of zero or less means no timed unlock: a fixed message is shown and true
            // is still returned, so the tick keeps resetting the same text each second.
            if (data.getExpire() <= 0) {
                mBinding.layoutRandomLimit.tvLimitContent.setText(R.string.unlock_by_msg_1);
            } else {
                // Same remaining-time rule as the unblockable branch, with only the time
                // highlighted.
                long remainTime = data.getExpire() - TimeManager.get().getRealTime();
                if (remainTime <= 0) {
                    mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                    return false;
                }
                String r = TimeFormatter.formatTime(remainTime);
                String template = getString(R.string.unlock_by_msg_2, r);

                int startTimePosition = template.indexOf(r);

                if (startTimePosition >= 0) {
                    SpannableString spSt = new SpannableString(template);
                    spSt.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), startTimePosition,
                            startTimePosition + r.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spSt.setSpan(new AbsoluteSizeSpan(18, true), startTimePosition,
                            startTimePosition + r.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.layoutRandomLimit.tvLimitContent.setText(spSt);
                } else {
                    mBinding.layoutRandomLimit.tvLimitContent.setText(template);
                }
            }
        }
        return true;
    }


    /**
     * Every emission shows the not-enough toast and a shop dialog whose page node carries a
     * "-LayoutRandomLimit" suffix.
     */
    private void onUnlockGoldNotEnoughShown(Boolean isShow) {
        ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
        ShopDialog.create(TGAConstant.PayDiamondFrom.RANDOM_MATCH_LIMIT_UNLOCK,
                2, pageNode + "-LayoutRandomLimit")
                .show(getChildFragmentManager());
    }

    /**
     * While the matching view shows, the back press is consumed: either the keep dialog is
     * offered, or the first discount is requested if due and matching is ended. Otherwise the
     * default handling runs.
     */
    @Override
    public boolean handleOnBackPressed() {
        if (mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
            if (mViewModel.isRandomGuideKeepShow()) {
                mRandomMatchKeepDialog = new RandomMatchKeepDialog(pageNode);
                mRandomMatchKeepDialog.setTransparent(true);
                mRandomMatchKeepDialog.setAnimStyle(R.style.dialog_anim_style);
                // Keep dialog width is 82% of the screen width.
                mRandomMatchKeepDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                mRandomMatchKeepDialog.setIsCancelable(false);
                mRandomMatchKeepDialog.setIsCanceledOnTouchOutside(false);
                mRandomMatchKeepDialog.setDialogConfirmListener(this::onKeepDialogConfirmed);
                mRandomMatchKeepDialog.show(this.getFragmentManager(), "RandomMatchKeepDialog");
            } else {
                if (mViewModel.requestFirstDiscount()) {
                    mShopPayViewModel.requestDiscountDiamond("1");
                }
                mMatchingViewHolder.handleOnBackPressed();
            }
            return true;
        }
        return super.handleOnBackPressed();
    }

    /**
     * This listener is registered only by the holder, so the holder exists whenever this callback
     * runs.
     */
    @Override
    public void onConnected(RandomMatchEntity matchInfo, long time) {
        /*
         * 连接到服务端，这个阶段才算匹配到人
         *  -- 分为两种情况
         * 1、用户在Home 页面 (在这个页面才展示视频连接页面)
         * 2、用户在其他页面（拨号、连接、聊天、礼物背包等等）
         * */
        if (!isResumed()) {
            // 用户在其他页面
            LogUtils.d(TAG, "匹配到人，在后台，限制进入");
            if (mMatchingViewHolder.isShow()) {
                // 关闭预览
                mMatchingViewHolder.stopPublish();
            }
        } else {
            // 用户在Home 页面 (在这个页面才展示视频连接页面)
            if (CallManager.getInstance().isFloatMediaCallPassive()) {
                LogUtils.d(TAG, "匹配到人，当前有来电浮窗，限制进入");
                if (mMatchingViewHolder.isShow()) {
                    // 关闭预览
                    mMatchingViewHolder.stopPublish();
                }
            } else {
                startVideoChat(matchInfo);
                // Closes a keep dialog left open so it doesn't stay over the connect screen;
                // dismissAllowingStateLoss tolerates the state already being saved by the screen
                // change.
                if (mRandomMatchKeepDialog != null && mRandomMatchKeepDialog.isAdded()) {
                    mRandomMatchKeepDialog.dismissAllowingStateLoss();
                    mRandomMatchKeepDialog = null;
                }
            }
        }
    }

    /**
     * Releases the holder, stops the countdown and drops every EventBus subscription registered in
     * initListener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
        }
        stopRandomLimitCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Class<RandomMatchViewModel> onBindViewModel() {
        return RandomMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * The shimmer and match animation run only while the page is in the foreground; onResume
     * restarts them.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBinding.shimmerViewContainer.hideShimmer();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.stopMatchAnimator();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarConfig.with(this)
                .statusBarDarkFont(false)
                .init();

        mBinding.shimmerViewContainer.showShimmer(true);

        EventTracker.getInstance().sendEvent("home_random_show");
        // The animation restarts only when auto matching is on, matching what onAutoMatchChanged
        // shows.
        if (mViewModel.autoMatch.getValue()) {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.startMatchAnimator();
            }
        }
    }

    /**
     * The holder's onStart and onStop are forwarded so it follows the fragment's visibility.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the root with the class's simple name so the view can be found by that tag.
        view.setTag(RandomMatchFragment.class.getSimpleName());
        isInitData = true;
    }

    /**
     * Takes a string resource id; calls are ignored before onViewCreated or while the binding is
     * null.
     */
    public void updateTips(int error) {
        if (mBinding != null && isInitData) {
            mBinding.viewTips.setText(error);
        }
    }
}
