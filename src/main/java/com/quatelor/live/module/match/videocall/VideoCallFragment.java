/*
 * Drives the video-call screen on top of the shared living fragment. Call arguments are packed
 * into a Bundle, and once the call goes live a history row is recorded through the view model and
 * user info is requested on a repeating timer. Each timer tick computes the seconds left before
 * the permitted end time. When that count reaches the view model's guide threshold, a purchase
 * banner is shown, and clicking it opens the charge dialog. On view destruction the call is ended
 * unless mEndByUser is set, a toast is shown for some close reasons and a video_calling_info event
 * is reported; the same report, flagged as a super call, is also sent on super-call-to-friend-call
 * conversion.
 */
package com.quatelor.live.module.match.videocall;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.LayoutPurchaseGuideBinding;
import com.quatelor.live.module.live.LiveChargeDialog;
import com.quatelor.live.data.eventbus.VipDiscountEvent;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import unnamed.EventTracker;
import unnamed.EventBus;
import unnamed.LiveMessageSender;
import unnamed.LogUtils;
import unnamed.MatchEventJson;
import unnamed.TimeManager;
import unnamed.ToastUtils;

public class VideoCallFragment extends VideoLivingFragment<VideoCallViewModel> {

    private static final String TAG = VideoCallFragment.class.getSimpleName();

    /**
     * Purchase-guide banner binding. It is inflated on the first tick that reaches the guide
     * threshold and reused afterwards, and it is attached to noticeParent only while the banner is
     * visible.
     */
    private LayoutPurchaseGuideBinding mPurchaseGuideBinding;

    public VideoCallFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Packs the call arguments under fixed string keys. The tracker entry is left out when
     * trackerInfo is null, and bundle_video_call is set to true in every case.
     */
    public static Bundle createBundle(IMLiveUserWrapper user, boolean isUserCall, VideoCallTrackerInfo trackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", user);
        bundle.putBoolean("bundle_user_call", isUserCall);
        if (trackerInfo != null) {
            bundle.putSerializable("bundle_video_call_tracker", trackerInfo);
        }
        bundle.putBoolean("bundle_video_call", true);
        return bundle;
    }

    /**
     * Sends the end-of-call message to the peer, with the live time cast to int, then shows a
     * toast. It returns early for other living types or when mEndByUser is set, and does nothing
     * if no matched user is loaded.
     */
    private void endCall() {
        if (livingType != LivingType.VIDEO_CALL || mEndByUser) {
            return;
        }
        final IMLiveUserWrapper imLiveUser = mViewModel.matchUserInfoEntity.getValue();
        if (imLiveUser != null) {
            LiveMessageSender.getInstance().endMediaCall(imLiveUser.getImUser().getUid(), imLiveUser.getImUser(), IMMediaCallType.VIDEO, (int) getLiveTime(), imLiveUser.getRoomId(), mViewModel.getSource().source);
            ToastUtils.showShort(VideoChatApp.get(), R.string.your_friend_end_the_call);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (livingType != LivingType.VIDEO_CALL) {
            return;
        }
        // For video calls only, teardown runs in this order: end the call, request a user-info
        // refresh, unregister the bus tokens registered in initViewObservable, and pick a toast
        // from the close reason. Reasons "2" and "8" show the timeout text, and "3" shows the
        // call-end text. Finally the non-super-call report is sent.
        endCall();
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        EventBus.getDefault().unregister(this);
        String pageCloseReason = getPageCloseReason();
        if ("2".equals(pageCloseReason) || "8".equals(pageCloseReason)) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.calling_timeout);
        }
        if ("3".equals(pageCloseReason)) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.call_end);
        }
        sendVideoCallEvent(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True only when the banner has been inflated and is currently attached to a parent. The tick
     * handler uses this to tell whether the banner is on screen.
     */
    private boolean isChargePurchaseGuideShowing() {
        return mPurchaseGuideBinding != null && mPurchaseGuideBinding.getRoot().getParent() != null;
    }

    /**
     * Posted on mHandler. Each run requests user info and then reposts itself through
     * refreshUserAssets, so after the first run it repeats every ten seconds.
     */
    private final Runnable mTimeTickerUpdateAsset = () -> {
        refreshUserAssets();
    };

    @Override
    public void onTimeTicker() {
        super.onTimeTicker();
        // Nothing to update unless this is a video call with permission info that carries a
        // positive end time.
        if (livingType != LivingType.VIDEO_CALL || imMediaCallPermissionInfo == null || imMediaCallPermissionInfo.endTime <= 0) {
            return;
        }
        // Remaining whole seconds, truncated. For example, an endTime 65,500 ms after the real
        // time gives 65.
        int cd = (int) ((imMediaCallPermissionInfo.endTime - TimeManager.get().getRealTime()) / 1000);
        // A passed deadline records finish reason 5 and clamps the countdown to 0, so the text and
        // progress never show a negative value.
        if (cd < 0) {
            addFinishReason(5);
            cd = 0;
        }
        // At or below the threshold the banner is shown and refreshed on every tick; above it, the
        // banner is removed if it is attached. With a threshold of 30, a cd of 31 hides the banner
        // and 30 shows it.
        if (cd <= mViewModel.getVideoCallPurchaseGuideTime()) {
            if (mPurchaseGuideBinding == null) {
                mPurchaseGuideBinding = LayoutPurchaseGuideBinding.inflate(getLayoutInflater(), mBinding.noticeParent, false);
                mPurchaseGuideBinding.getRoot().setOnClickListener(this::onPurchaseGuideClicked);
            }
            // Attaching happens only on the change from hidden to shown. The progress max is
            // therefore set, and the show event sent, once per appearance.
            if (!isChargePurchaseGuideShowing()) {
                TransitionManager.beginDelayedTransition(mBinding.bottomController);
                mBinding.noticeParent.addView(mPurchaseGuideBinding.getRoot());
                mPurchaseGuideBinding.progressCharge.setMax(mViewModel.getVideoCallPurchaseGuideTime());
                EventTracker.getInstance().sendEvent("video_calling_purchase_guide_show");
            }
            String valStr = String.valueOf(cd);
            String txt = getString(R.string.lackof_budget_cd, valStr);
            SpannableString spannableString = new SpannableString(txt);
            // Bolds the first occurrence of the number in the formatted text. If the resource text
            // does not contain it, indexOf gives -1 and no span is set.
            int start = txt.indexOf(valStr);
            int end = start + valStr.length();
            if (start >= 0) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPurchaseGuideBinding.tvChargeContent.setText(spannableString);
            // Progress counts down from the threshold, which is the max, toward zero.
            mPurchaseGuideBinding.progressCharge.setProgress(cd);
        } else if (isChargePurchaseGuideShowing()) {
            TransitionManager.beginDelayedTransition(mBinding.noticeParent);
            mBinding.noticeParent.removeView(mPurchaseGuideBinding.getRoot());
        }
    }

    private void onPurchaseGuideClicked(View view) {
        // Opens the charge dialog. Its show and dismiss callbacks route to onDialogShow and
        // onDialogDismiss, the same handlers the bus tokens below reach.
        LiveChargeDialog.create(TGAConstant.PayDiamondFrom.VIDEO_LIVING_NOT_ENOUGH.from, String.valueOf(videoCallTrackerInfo.profileFrom), pageNode)
                .setOnShowListener(this::handleDialogShow)
                .setOnDisMissListener(this::handleDialogDismiss)
                .show(getFragmentManager());
        EventTracker.getInstance().sendEvent("video_calling_purchase_guide_buy");
    }

    private void handleDialogShow(DialogInterface dialog) {
        onDialogShow();
    }

    private void handleDialogDismiss(DialogInterface dialog) {
        onDialogDismiss();
    }

    @Override
    public Class<VideoCallViewModel> onBindViewModel() {
        return VideoCallViewModel.class;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Registered here and unregistered in onDestroyView, so dialog show and dismiss signals
        // reach the same handlers as the charge dialog's callbacks.
        EventBus.getDefault().register(this, "token_dialog_show", this::onDialogShow);
        EventBus.getDefault().register(this, "token_dialog_dismiss", this::onDialogDismiss);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoCallTrackerInfo != null) {
            int source = videoCallTrackerInfo.from;
            // Only tracker sources 37 and 38 clear the moments-call confirm-price flag, and only
            // when that flag is currently set.
            if ((source == 37 || source == 38) && LocalDataSourceImpl.getInstance().isMomentsCallConfirmPrice()) {
                LocalDataSourceImpl.getInstance().finishMomentsCallConfirmPrice();
            }
        }
    }

    /**
     * Builds and sends the video_calling_info event. Any exception while reading the user, tracker
     * or report data is only logged, and the VipDiscountEvent is still sent afterwards.
     */
    private void sendVideoCallEvent(boolean isSc) {
        try {
            IMUser user = mViewModel.matchUserInfoEntity.getValue().getImUser();
            long liveTime = getLiveTime();
            long t = liveTime;
            // t is live time plus perCallTime when the permission info marks a transition. For
            // example, 40 + 60 gives 100. Without a transition, t equals live time.
            if (imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.transitionResult) {
                t = t + imMediaCallPermissionInfo.perCallTime;
            }
            String fromStr;
            // An empty or null sFrom falls back to the numeric from value.
            if (TextUtils.isEmpty(videoCallTrackerInfo.sFrom)) {
                fromStr = String.valueOf(videoCallTrackerInfo.from);
            } else {
                fromStr = videoCallTrackerInfo.sFrom;
            }
            MatchEventJson jsonTamplate = new MatchEventJson(String.valueOf(user.getUid()), String.valueOf(user.getUserType()),
                    mViewModel.getGold(), fromStr, String.valueOf(videoCallTrackerInfo.profileFrom), videoCallTrackerInfo.callPrice, videoCallTrackerInfo.priceType, mViewModel
                    .matchUserInfoEntity
                    .getValue()
                    .getRoomId(), mViewModel.matchUserInfoEntity.getValue().getVideoCallExposureParams());
            jsonTamplate.put("to_userType", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUserType()));
            jsonTamplate.put("relation_create", String.valueOf(mViewModel.getLiveReportEvent().getRelation_create()));
            jsonTamplate.put("relation_status", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getFriendStatus()));
            jsonTamplate.put("reason_char", getPageCloseReason());
            jsonTamplate.put("reason_chars", getPageCloseReasons());
            jsonTamplate.put("diamond_cost", mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold()));
            int costGold = mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold());
            int cost = mViewModel.getLiveReportEvent().getGiftGold();
            // Splits the total diamond cost into video and gift parts. With costGold 100 and gift
            // 30, video gets 70 and gift 30. With a gift of 120, video gets all 100 and gift is
            // reported as 0.
            if (cost >= costGold) {
                jsonTamplate.put("video_diamond_cost", costGold);
                jsonTamplate.put("gift_diamond_cost", 0);
            } else {
                jsonTamplate.put("video_diamond_cost", costGold - cost);
                jsonTamplate.put("gift_diamond_cost", cost);
            }
            jsonTamplate.put("push_crash_time", mViewModel.getLiveReportEvent().getPublishFailureDuration(t));
            jsonTamplate.put("play_crash_time", mViewModel.getLiveReportEvent().getPlayFailureDuration(t));
            jsonTamplate.put("to_con_version", mViewModel.matchUserInfoEntity.getValue().getProtoVersion());
            jsonTamplate.put("con_version", String.valueOf(2));
            jsonTamplate.put("relation_request", String.valueOf(mViewModel.getLiveReportEvent().getFriendRequestSend()));
            jsonTamplate.put("relation_receive", String.valueOf(mViewModel.getLiveReportEvent().getReceiveFriendRequest()));
            jsonTamplate.put("add_friend_show", String.valueOf(mViewModel.getLiveReportEvent().isAddFriendGuideShowed() ? 1 : 0));
            jsonTamplate.put("warning_show", String.valueOf(mViewModel.getLiveReportEvent().getWarning()));
            jsonTamplate.put("call_type", isUserCall ? "1" : "2");
            jsonTamplate.put("price_type", String.valueOf(videoCallTrackerInfo.priceType));
            jsonTamplate.put("room_id", mViewModel.matchUserInfoEntity.getValue().getRoomId());
            jsonTamplate.put("pay_button_status", mShopShow ? "1" : "0");
            // Reported as 0 when no request gift was received. Otherwise it is the sent request
            // text, or 2 when that text is empty.
            if (mReceiveRequestGift) {
                jsonTamplate.put("claim_gift_msg", !TextUtils.isEmpty(mSendRequestGift) ? mSendRequestGift : "2");
            } else {
                jsonTamplate.put("claim_gift_msg", "0");
            }
            jsonTamplate.put("is_show_price_type", LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay() ? "1" : "0");
            jsonTamplate.put("is_sc_to_fc", this.mSuperCallToFriendCallStatus);

            // A super-call report uses t for both sc_time and duration. The final report uses live
            // time as duration. If permission info exists and the status is not -1, statuses 2-1
            // and 1-1 report live time as fc_time and perCallTime as sc_time, while any other
            // status reports live time as sc_time.
            if (isSc) {
                jsonTamplate.put("sc_time", t);
                jsonTamplate.put("duration", t);
            } else {
                if (imMediaCallPermissionInfo != null && !TextUtils.equals(mSuperCallToFriendCallStatus, "-1")) {
                    if (TextUtils.equals(mSuperCallToFriendCallStatus, "2-1") ||
                            TextUtils.equals(mSuperCallToFriendCallStatus, "1-1")) {
                        jsonTamplate.put("fc_time", liveTime);
                        jsonTamplate.put("sc_time", imMediaCallPermissionInfo.perCallTime);
                    } else {
                        jsonTamplate.put("sc_time", liveTime);
                    }
                }
                jsonTamplate.put("duration", liveTime);
            }
            EventTracker.getInstance().sendEvent("video_calling_info", jsonTamplate);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        EventBus.getDefault().send(new VipDiscountEvent("AFTER_PC_PHONE_END", 0), VipDiscountEvent.class);
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper user) {
        super.setUserInfo(user);
        if (livingType == LivingType.VIDEO_CALL) {
            // Resets the media-call count kept for this peer's uid, and only during video calls.
            imViewModel.clearMediaCallCount(user.getImUser().getUid());
        }
    }

    @Override
    public void onLiveStart() {
        super.onLiveStart();
        // The call made goes into the match history.
        mViewModel.insertVideoCallHistory(isUserCall);
        // The first asset refresh runs one second after the call goes live.
        startAssetUpdateTimer(1000);
    }

    private void startAssetUpdateTimer(long delay) {
        mHandler.postDelayed(mTimeTickerUpdateAsset, delay);
    }

    private void refreshUserAssets() {
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        // Reposting here is what keeps the refresh repeating every ten seconds.
        startAssetUpdateTimer(10 * 1000);
    }

    @Override
    public void sendSuperCallToFriendCallEvent() {
        super.sendSuperCallToFriendCallEvent();
        // Passes isSc true, so the combined time t is reported as both sc_time and duration.
        sendVideoCallEvent(true);
    }
}
