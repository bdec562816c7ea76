/*
 * Runs the screen for one live one-to-one video session in one of three modes held in livingType:
 * ROBOTO plays a prepared video of the partner, RANDOM is a matched stream, and VIDEO_CALL is a
 * direct call. initView reads the launch arguments, settles the mode and registers a media-call
 * permission handler for non-ROBOTO sessions, while initViewObservable routes ViewModel LiveData
 * into handlers. A liveState of 2 starts the clock and, two seconds later, the first permission
 * request. The permission callbacks then drive a staged switch from a super call to a friend call,
 * tracked in mWaitingTransformFriendStatus. Lifecycle methods keep the CallManager counters
 * paired, and onDestroyView sends a session summary event for RANDOM and ROBOTO sessions.
 */
package com.quatelor.live.module.match.videocall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.listener.FriendAgreeListener;
import com.quatelor.live.data.im.listener.FriendRequestListener;
import com.quatelor.live.data.source.http.request.ReportRequest;
import com.quatelor.live.data.source.http.response.MatchPCResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentVideoLivingBinding;
import com.quatelor.live.module.gift.GiftQueueView;
import com.quatelor.live.module.im.widget.input.gif.GifBean;
import com.quatelor.live.module.im.widget.liveinput.LiveInputView;
import com.quatelor.live.module.im.widget.liveinput.emoji.Emojicon;
import com.quatelor.live.module.im.widget.message.LiveDebugView;
import com.quatelor.live.module.live.LiveChargeDialog;
import com.quatelor.live.module.live.LiveGiftDialog;
import com.quatelor.live.module.match.report.UserReportGuideDialog;
import com.quatelor.live.module.match.report.UserWarningDialog;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.message.TranslateLimitDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.report.UserReportInLiveDialog;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.umeng.analytics.MobclickAgent;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.StatusBarConfig;
import unnamed.ScreenshotTaker;
import unnamed.InputCallback;
import com.bumptech.glide.request.RequestOptions;
import unnamed.EmojiSelectCallback;
import unnamed.MenuCallback;
import unnamed.FriendEventTracker;
import unnamed.CircleCropTransformation;
import unnamed.ScreenshotCallback;
import unnamed.BitmapBlurHelper;
import unnamed.TimeManager;
import unnamed.GlideRequests;
import unnamed.VipSwitchConfig;
import unnamed.LiveMessageSender;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.PreparedPlayer;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.MediaCallPermissionListener;
import com.quatelor.live.app.GlideRequest;
import unnamed.LiveMessageBuilder;
import unnamed.AnalyticsUtils;
import unnamed.CountryUtils;
import unnamed.ScreenUtils;
import unnamed.IMHandlerManager;
import unnamed.CallManager;
import unnamed.EventParams;
import unnamed.LiveConfigHolder;
import unnamed.ItemClickCallback;
import unnamed.ShopIconTransformation;
import unnamed.TimeFormatter;
import unnamed.MatchEventJson;
import unnamed.EventBus;
import unnamed.BitmapUtil;
import unnamed.VideoRangeUtils;
import unnamed.NetworkQualityInfo;
import unnamed.ToastUtils;
import unnamed.CollectionUtils;
import unnamed.DipUtils;

/**
 * Also serves as the friend-request and friend-agree listener, registered in onStart and cleared
 * in onStop. As a SurfaceTextureListener it is attached only while blurring is active, between
 * startBlur and stopBlur.
 */
public class VideoLivingFragment<VM extends VideoLivingViewModel> extends LiveWithRobotoFragment<FragmentVideoLivingBinding, VM> implements FriendRequestListener, FriendAgreeListener, TextureView.SurfaceTextureListener {

    private static final String TAG = VideoLivingFragment.class.getSimpleName();

    /**
     * Created in initView, used on each texture frame while blurring, and released in
     * onDestroyView.
     */
    private BitmapBlurHelper bitmapBlurHelper;

    /**
     * Replaced only by a permission response whose error is UNKNOWN, so an error response keeps
     * the previous server timing. While it is null or has no startTime, getLiveTime falls back to
     * clientDefaultStartLivingTime.
     */
    public IMMediaCallPermissionInfo imMediaCallPermissionInfo;
    /**
     * Cleared for good when the user taps the remove button on the no-face overlay, and the
     * overlay is never shown again in this fragment after that.
     */
    private boolean needFaceProtect = true;
    /**
     * -1 before any face event, 1 while the no-face overlay is shown, 0 after it is dismissed.
     * Because it starts at -1, the first dismiss call still runs and clears the views.
     */
    private int faceDetectStatus = -1;
    /**
     * While true, handleOnBackPressed consumes the back press. BackVisibleTimer clears it when its
     * countdown ends, and reset sets it again.
     */
    private boolean lockBack = true;
    /**
     * Starts true, so no overlay or blur appears before the first face event arrives.
     */
    private boolean mHasFace = true;

    private RandomMatchEntity randomMatchEntity;
    /**
     * Chooses the finish reason when the partner ends a VIDEO_CALL: 8 when true, 2 when false.
     */
    public boolean isUserCall;

    public VideoCallTrackerInfo videoCallTrackerInfo;

    /**
     * Together with mSendRequestGift, this sets claim_gift_msg in the summary event: "0" if no
     * gift request arrived, "2" if one arrived but no send was tried, and otherwise the last send
     * result, "1-1" for sent or "1-2" for not sent.
     */
    public boolean mReceiveRequestGift = false;
    public String mSendRequestGift;

    /**
     * Keeps the last publish quality, play quality and play video kbps seen from the stream
     * quality events. updateNetWorkStatus reads all three at once.
     */
    private NetworkQualityInfo liveNetworkQuality = new NetworkQualityInfo();

    //记录 开始直播的时间
    public long clientDefaultStartLivingTime;
    /**
     * Set once liveState reaches 2.
     */
    public boolean hasVideoSuccess;

    /**
     * Mirrors userAsset. doSendGift lowers it locally right away, so a second gift is checked
     * against the reduced amount before the delayed refresh arrives.
     */
    public int balance;

    /**
     * Set once the recharge icon is loaded, and reported as pay_button_status.
     */
    public boolean mShopShow;

    /**
     * Set only when the partner sends END in a VIDEO_CALL.
     */
    public boolean mEndByUser;

    /**
     * Stays "-1" until a super-to-friend match arrives. A match sets "1-0" in auto mode or "2-0"
     * in manual mode, and a completed switch upgrades these to "1-1" or "2-1". It is upgraded only
     * when it is no longer "-1".
     */
    public String mSuperCallToFriendCallStatus = "-1";

    private GiftQueueView mGiftQueueView;
    /**
     * Read from the ViewModel only for non-VIDEO_CALL sessions that have partner data, so it stays
     * false for every video call. While false, initView sends token_enter_live and onResume and
     * onPause adjust the media-call disable scene count.
     */
    public boolean enableMediaCallPassiveInRandom;

    /**
     * Added to IMHandlerManager in initView for non-ROBOTO sessions and removed in onDestroyView.
     * Its two fields keep their values across callbacks for the life of the fragment.
     */
    private MediaCallPermissionListener mVideoCallPermission = new MediaCallPermissionListener() {
        // Makes sure the switch to a friend call happens at most once, even though every later
        // permission response still carries transitionResult.
        public boolean transformed;
        // Holds -1 until the first permission callback, so that first callback can never count as
        // a minute change.
        public int lastLiveMinute = -1;

        private void onChargeDialogShow(DialogInterface dialog) {
            onDialogShow();
        }

        private void onChargeDialogDismiss(DialogInterface dialog) {
            onDialogDismiss();
        }

        @Override
        public void onAccepted(IMMediaCallAcceptedInfo info) {
            AppLogger.i(TAG, "onAccepted:" + info);
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            AppLogger.i(TAG, "onConnected:" + info);
        }

        @Override
        public void onError(IMMediaCallErrorInfo info) {
            AppLogger.i(TAG, "onError:" + info);
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            AppLogger.i(TAG, "onFinished:" + info);
            // Reacts only in VIDEO_CALL mode, and only to a finish message from the current
            // partner's uid.
            if (livingType == LivingType.VIDEO_CALL) {
                IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
                if (value != null && info.uid == value.getImUser().getUid()) {
                    IMMediaCallMsgType msgType = info.msgType;
                    // Taken together, these checks pass only when msgType is END. A decline or a
                    // cancel leaves the session open.
                    if (msgType != IMMediaCallMsgType.DECLINE_BY && msgType != IMMediaCallMsgType.CANCEL
                            && msgType != IMMediaCallMsgType.CANCEL_BY && msgType == IMMediaCallMsgType.END) {
                        AppLogger.i("media call", "finish: onFinished type = END");
                        int reason = isUserCall ? 8 : 2;
                        mEndByUser = true;
                        finishByReason(reason);
                    }
                }
            }
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo permissionInfo) {
            // An error response still refreshes the friend guide and the minute tracking below; it
            // just does not replace the stored timing info.
            if (permissionInfo.error == IMMediaCallError.UNKNOWN) {
                imMediaCallPermissionInfo = permissionInfo;
            }
            mViewModel.checkFriendGuide(getLiveTime());
            //通话已进行的分钟数
            int liveMinute = (int) ((getLiveTime() - 2000L) / 60000L);
            boolean minuteChanged = false;
            if (liveMinute < 0) {
                liveMinute = 0;
            }
            // For example, a last value of 0 and a current value of 1 counts as a change, while 1
            // followed by 1 does not. A first callback, with last at -1, never counts.
            if (lastLiveMinute >= 0 && liveMinute >= 1 && liveMinute != lastLiveMinute) {
                minuteChanged = true;
            }
            lastLiveMinute = liveMinute;
            if (livingType == LivingType.VIDEO_CALL) {
                AppLogger.i(TAG, "onPermission:" + permissionInfo);
                // Finishing with reason 6 does not return, so the switch check below still runs on
                // the same callback.
                if (permissionInfo.error == IMMediaCallError.MEDIA_CALL_END) {
                    finishByReason(6);
                }
                // The first stored response with transitionResult set completes the switch and
                // moves the status to 3. After that, transformed blocks any repeat.
                if (imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.transitionResult && !transformed) {
                    transformed = true;
                    mWaitingTransformFriendStatus = 3;
                    if (!TextUtils.equals(mSuperCallToFriendCallStatus, "-1")) {
                        if (mUserConfig.isSuperToFriendAuto()) {
                            mSuperCallToFriendCallStatus = "1-1";
                        } else {
                            mSuperCallToFriendCallStatus = "2-1";
                        }
                    }
                    onSuperCallTransformFriendCall();
                } else if (mWaitingTransformFriendStatus == 1 && minuteChanged) {
                    mWaitingTransformFriendStatus = 2;
                    ToastUtils.showShort(getString(2131820617));
                    LiveChargeDialog.create(
                            mUserConfig.isSuperToFriendAuto() ? 61 : 60,
                            String.valueOf(videoCallTrackerInfo.profileFrom),
                            pageNode
                    ).setOnShowListener(dialog -> onChargeDialogShow(dialog))
                            .setOnDisMissListener(dialog -> onChargeDialogDismiss(dialog))
                            .show(getFragmentManager());
                }
            }
        }
    };

    /**
     * The name is passed through unchanged to LiveWithRobotoFragment.
     */
    public VideoLivingFragment(String fragmentName) {
        super(fragmentName);
    }

    /******************************************************************************************/
    /*************************************   自由通话超级转好友   *********************************/
    /******************************************************************************************/
    //0默认,1等待2弹框3成功4失败
    private int mWaitingTransformFriendStatus;

    /**
     * endMediaCallFriendTransform must run before clientDefaultStartLivingTime is reset, because
     * it reads getLiveTime. When timing falls back to the client clock, the END message then
     * carries the duration of the super-call part.
     */
    private void onSuperCallTransformFriendCall() {
        sendSuperCallToFriendCallEvent();
        endMediaCallFriendTransform();
        clientDefaultStartLivingTime = TimeManager.get().getRealTime();
//计时相关也要刷新
        videoCallTrackerInfo.from = 42;
        videoCallTrackerInfo.priceType = 1;
        mViewModel.onSwitchToFriendCall();
        mBinding.msgList.removeMessageByType(ChatType.LIVE_SUPER_TO_FRIEND_GUIDE);
//重新开始退出按钮倒计时
        mHandler.removeCallbacks(mTimerBackVisible);
        mTimerBackVisible.reset();
        mHandler.post(mTimerBackVisible);

//重新开启 media call permission
        LiveMessageSender.getInstance().startMediaCallPermissionReq(mViewModel.matchUserInfoEntity.getValue().getRoomId(), IMMediaCallType.VIDEO);
        setCallType(true);
    }

    private void endMediaCallFriendTransform() {
        IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
        long liveTime = getLiveTime();
        // Adds back the perCallTime that getLiveTime subtracts after a switch. For example, with
        // startTime 1000, freeTime 0, perCallTime 30000 and now 100000, getLiveTime gives 69000
        // and the message gets 99000, which is the time since startTime.
        if(imMediaCallPermissionInfo!=null && imMediaCallPermissionInfo.transitionResult){
            liveTime = liveTime + imMediaCallPermissionInfo.perCallTime;
        }
        // The duration is in milliseconds and is cast to int. The built message is relabelled
        // MEDIA_CALL_END with superCallEnd set, then passed to the local dispatcher as a one-item
        // list, the same path incoming messages take.
        IMMessage imMessage = LiveMessageBuilder.newBuilder(value.getImUser().getUid())
                .buildMediaCall(IMMediaCallType.VIDEO, IMMediaCallMsgType.END, (int) liveTime, value.getRoomId(), false, 0)
                .build();
        imMessage.msgType = ChatType.MEDIA_CALL_END;
        ((MsgMediaCallEntity) imMessage.extensionData).superCallEnd = true;
        ArrayList<IMMessage> list = new ArrayList<>();
        list.add(imMessage);
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchMessage(list);
    }

    public void sendSuperCallToFriendCallEvent() {
    }

    private void checkDispatchSuperToFriend() {
        // Skips everything unless local config enables super-to-friend for the current partner.
        // Otherwise it asks for a price and waits for the answer in onMatchPCPrice.
        if (!LocalDataSourceImpl.getInstance().isSuperToFriendEnable(mViewModel.matchUserInfoEntity.getValue())) {
            return;
        }
        mViewModel.requestCallPrice();
        // Each call adds a new observer. onMatchPCPrice removes all of this fragment's observers
        // on matchPCPrice after the first price that is not negative.
        mViewModel.matchPCPrice.observe(this, price -> onMatchPCPrice(price));
    }

    private void onMatchPCPrice(Integer price) {
        // A negative price is ignored and leaves the observer attached, so a later price can still
        // arrive.
        if (price >= 0) {
            boolean superToFriendAuto = mUserConfig.isSuperToFriendAuto();
            // Manual mode posts a guide whose last argument is true, and the
            // ACTION_CLICK_SUPER_TO_FRIEND_GUIDE click on it sends a "2" request. Auto mode posts
            // its guide, with false, only when the match arrives.
            if (!superToFriendAuto) {
                IMHandlerManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                        LiveMessageBuilder.newBuilder(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid())
                                .builderLiveSuperToFriendGuide(getString(2131821098), true)
                                .build()
                );
            }
            // Logs the event, and in auto mode sends the "1" request, only when the user can
            // afford the price. For example, with a price of 60 and 50 gold nothing is requested,
            // although the manual guide above is still posted.
            if (mViewModel.getGold() >= price) {
                try {
                    IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
                    // A non-empty sFrom is preferred over the numeric from.
                    String from = TextUtils.isEmpty(videoCallTrackerInfo.sFrom)
                            ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
                    JSONObject pb = new MatchEventJson(String.valueOf(value.getImUser().getUid()),
                            String.valueOf(value.getImUser().getUserType()),
                            mViewModel.getGold(), from,
                            String.valueOf(videoCallTrackerInfo.profileFrom),
                            videoCallTrackerInfo.callPrice,
                            videoCallTrackerInfo.priceType,
                            mViewModel.matchUserInfoEntity.getValue().getRoomId(),
                            mViewModel.matchUserInfoEntity.getValue().getVideoCallExposureParams());
                    pb.put("type", superToFriendAuto ? "1" : "2");
                    EventTracker.getInstance().sendEvent("sc_to_fc_msg_receive", pb);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                if (superToFriendAuto) {
                    mViewModel.requestSuperTransformFriend("1", videoCallTrackerInfo);
                }
            }
            mViewModel.matchPCPrice.removeObservers(this);
        }
    }


    /******************************************************************************************/
    /*************************************   自由通话超级转好友   *********************************/
    /******************************************************************************************/

    private void startMediaCallPermissionRequest() {
        try {
            // Only an OutOfMemoryError is caught here. It closes the activity and reports the
            // error through MobclickAgent.
            LiveMessageSender.getInstance().startMediaCallPermissionReq(mViewModel.matchUserInfoEntity.getValue().getRoomId(), IMMediaCallType.VIDEO);
        } catch (OutOfMemoryError e) {
            LogUtils.e(e);
            finishActivity();
            MobclickAgent.reportError(VideoChatApp.get(), e);
        }
    }


    //屏幕截屏之间的拼接
    private Bitmap getScreenshot() {
        // The content overlay is captured through its drawing cache with a transparent background.
        // Its size sets the size of the final bitmap.
        mBinding.content.setDrawingCacheEnabled(true);
        mBinding.content.buildDrawingCache();
        mBinding.content.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        Bitmap contentBitmap = mBinding.content.getDrawingCache();

        Bitmap blurBitmap = null;
        // ROBOTO takes the current frame of the player, and the other modes read the full-screen
        // texture.
        if (livingType == LivingType.ROBOTO) {
            blurBitmap = videoPlayer.getFrameBitmap();
        } else {
            blurBitmap = mBinding.textureFull.getBitmap();
        }
        // Layers are drawn in order: the video frame at the origin, then the small preview at its
        // laid-out position, then the content overlay on top, so the controls and messages cover
        // the video.
        Bitmap retBitmap = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        retBitmap.setHasAlpha(true);
        final Paint paint = new Paint();
        final Canvas canvas = new Canvas(retBitmap);
        if (blurBitmap != null) {
            canvas.drawBitmap(blurBitmap, 0, 0, paint);
        }

        Bitmap smallBitmap = mBinding.textureSmall.getBitmap();
        // In ROBOTO mode the small preview is left out of the screenshot.
        if (livingType != LivingType.ROBOTO && smallBitmap != null) {
            canvas.drawBitmap(smallBitmap, mBinding.textureSmall.getLeft(), mBinding.textureSmall.getTop(), paint);
        }

        canvas.drawBitmap(contentBitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();
        // Turned off again after use so the content view does not keep a cache.
        mBinding.content.setDrawingCacheEnabled(false);

        return retBitmap;
    }


    @Override
    public void initListener() {
        super.initListener();

        // This event ends the session with reason 7.
        EventBus.getDefault().register(this, "token_finish_random_by_media_call", this::finishByMediaCall);
//直播时 得到推流质量之后的逻辑处理
        EventBus.getDefault().register(this, ZegoPublishStreamQuality.class, ZegoPublishStreamQuality.class, quality -> {
            onPublishQuality(quality);
        });
//直播时 得到拉流质量之后的逻辑处理
        EventBus.getDefault().register(this, ZegoPlayStreamQuality.class, ZegoPlayStreamQuality.class, playStreamQuality -> {
            onPlayQuality(playStreamQuality);
        });

        // Any pay result, whatever its outcome, makes another attempt at a pending or failed
        // friend switch.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
            onPayResult(payResultEvent);
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();

        // Cleared again in onDestroyView.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bitmapBlurHelper = new BitmapBlurHelper(getContext());

        Bundle arguments = getArguments();
        if (arguments != null) {
            randomMatchEntity = (RandomMatchEntity) arguments.getSerializable("data");
            isUserCall = arguments.getBoolean("bundle_user_call", false);
            videoCallTrackerInfo = (VideoCallTrackerInfo) arguments.getSerializable("bundle_video_call_tracker");
            // With no tracker in the arguments, a default one is built, so later code can read
            // videoCallTrackerInfo without a null check.
            if (videoCallTrackerInfo == null) {
                videoCallTrackerInfo = new VideoCallTrackerInfo(0, -1, 0);
            }
            // The video-call flag overrides whatever mode the superclass set.
            if (arguments.getBoolean("bundle_video_call", false)) {
                livingType = LivingType.VIDEO_CALL;
            }

            IMLiveUserWrapper imLiveUserWapper = (IMLiveUserWrapper) arguments.getSerializable("bundle_data");
            if (imLiveUserWapper != null) {
                // A ROBOTO session whose partner has no video URL runs as RANDOM instead.
                if (livingType == LivingType.ROBOTO && TextUtils.isEmpty(imLiveUserWapper.getVideo())) {
                    livingType = LivingType.RANDOM;
                }
                // Set back to 0 in onDestroyView.
                LiveConfigHolder.instance.setRandomLiveUid(imLiveUserWapper.getImUser().getUid());
                mViewModel.setMatchUserLive(imLiveUserWapper, mBinding.textureFull, mBinding.textureSmall);
                setUserInfo(imLiveUserWapper);
                if (livingType != LivingType.VIDEO_CALL) {
                    enableMediaCallPassiveInRandom = mViewModel.isEnableMediaCallPassive();
                }
                // Every video call takes this branch, since the flag is only read for other modes.
                if (!enableMediaCallPassiveInRandom) {
                    EventBus.getDefault().sendNoMsg("token_enter_live");
                }
                mViewModel.setSource(imLiveUserWapper.getSource());
            }
        }

        // ROBOTO sessions get no media-call callbacks, so no permission flow or switch to a friend
        // call happens for them.
        if (livingType != LivingType.ROBOTO) {
            IMHandlerManager.getInstance().addMediaCallHandler(mVideoCallPermission);
        }
        mBinding.blockView.setOnClickListener(v -> onBlockViewClick(v));

        mBinding.inputView.setEmojiPanel(getChildFragmentManager(), new EmojiSelectCallback() {
            @Override
            public void onSendEmoji(Emojicon emoji, int retryIndex) {
                // Emoji are inserted into the input box rather than sent on their own.
                addEmojiText(emoji.getEmoji());

            }

            @Override
            public void onSendGif(GifBean gif, int retryIndex) {
                IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
                if (value == null) {
                    return;
                }
                LiveMessageSender.getInstance().sendLiveImageMsg(
                        value.getImUser().getUid(),
                        value.getImUser(),
                        1,
                        gif.getUrl(),
                        gif.getWidth(),
                        gif.getHeight(),
                        gif.getSize()
                );
            }
        });
        mBinding.inputView.setInputCallback(new InputCallback() {
            @Override
            public void onSendText(String text) {
                IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
                if (value == null) {
                    return;
                }
                // Text that CollectionUtils.notEmptyString rejects is dropped, and no message is
                // sent.
                if (CollectionUtils.notEmptyString(text)) {
                    LiveMessageSender.getInstance().sendLiveTextMsg(value.getImUser().getUid(), value.getImUser(), 1, text);
                }
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onClickEmoji() {
                mBinding.inputView.showEmojiPanel();
            }

            @Override
            public void onInputting(String text) {
            }
        });
        mBinding.inputView.setMenuCallback(new MenuCallback() {
            // Tracks the camera state set through setFrontCam, starting from the front camera.
            // ROBOTO uses switchFrontCam instead and leaves this value unchanged.
            public boolean frontCam = true;

            @Override
            public void onClickSwitchCamera() {
                // Switching cameras needs both VIP status and the feature switch. Otherwise the
                // membership page opens.
                if (mViewModel.isVipUser() && VipSwitchConfig.isVipCameraSwitchOn()) {
                    if (livingType == LivingType.ROBOTO) {
                        ZGBaseHelper.sharedInstance().switchFrontCam();
                    } else {
                        frontCam = !frontCam;
                        ZGBaseHelper.sharedInstance().setFrontCam(frontCam);
                    }
                } else {
                    MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), PayVipFrom.LIVING_SWITCH_CAMERA);
                }
            }

            @Override
            public void onClickMenuEmoji() {
                mBinding.inputView.showEmojiPanel();
            }

            @Override
            public void onClickMenuGif() {
            }
        });
        mBinding.inputView.setEmojiPanelListener(this::onEmojiPanelToggle);
        mBinding.btnGift.setOnClickListener(v -> onGiftButtonClick(v));
        mBinding.ivExit.setOnClickListener(v -> onExitClick(v));
        mBinding.ivReport.setOnClickListener(v -> onReportClick(v));
//退出按钮倒计时
        mHandler.post(mTimerBackVisible);
        mBinding.tvNoFaceRemove.setOnClickListener(v -> removeNoFaceView(v));
        mBinding.ivAdd.setActivated(true);
        mBinding.ivAdd.setOnClickListener(v -> onAddFriendClick(v));

        ((ConstraintLayout.LayoutParams) mBinding.textureSmall.getLayoutParams()).topMargin += StatusBarConfig.getStatusBarHeight(this);
        mBinding.ivAvatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1));
        mBinding.ivAvatar.getAvatarView().setBorderColor(Color.WHITE);
        // The debug button stays hidden for users who are not test users.
        if (mViewModel.isTestUser()) {
            mBinding.ivDebug.setVisibility(View.VISIBLE);
            mBinding.ivDebug.setOnClickListener(v -> onDebugClick(v));
        }
//检查是否显示充值按钮
        checkRechargeSwitchDuringCall();

        mBinding.imgShop.setOnClickListener(v -> onShopClick(v));

        // Passing false sets the final state without playing the animation.
        setCallType(false);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public Class<VM> onBindViewModel() {
        // The double cast is needed because the class literal cannot carry the generic parameter
        // VM.
        return (Class<VM>) (Class) VideoLivingViewModel.class;
    }


    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return 2131493118;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.userAsset.observe(this, this::setBalance);
        mViewModel.liveState.observe(this, this::onLiveStateChanged);
        mViewModel.robotVideo.observe(this, this::playRobotVideo);
        mViewModel.matchUserInfoEntity.observe(this, user -> updateUserInfo(user));
        mViewModel.giftPlayEvent.observe(this, gift -> playGift(gift));
        mViewModel.watchEnter.observe(this, watchType -> onWatchEnter(watchType));
        mViewModel.faceEvent.observe(this, faceEvent -> onFaceStatusChanged(faceEvent));
        mViewModel.userReportGuideEvent.observe(this, notifyInfo -> showReportGuide(notifyInfo));
        mViewModel.userWarningEvent.observe(this, notifyInfo -> showUserWarning(notifyInfo));
        // Starts at -2 so the first value is only stored. The super-to-friend check runs only in
        // VIDEO_CALL, when the value changes to 1. For example, a sequence of 0, 1, 1 triggers
        // once, on the second value.
        mViewModel.friendTypeEvent.observe(this, new Observer<Integer>() {
            public int lastFriendType = -2;//初始-2，第一次进来不分发，只分发后续变化

            @Override
            public void onChanged(Integer friendType) {
//尝试分发超级转好友
                if (livingType == LivingType.VIDEO_CALL && lastFriendType != -2 && lastFriendType != friendType && friendType == 1) {
                    checkDispatchSuperToFriend();
                }
                lastFriendType = friendType;
            }
        });
        mViewModel.matchSuperToFriendEvent.observe(this, pcResponse -> onSuperToFriendMatched(pcResponse));
        mViewModel.matchSuperToFriendStatus.observe(this, this::onSuperToFriendStatus);
        mViewModel.matchSuperToFriendAssetNotEnough.observe(this, aBoolean -> showSuperToFriendAssetNotEnough(aBoolean));

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    /**
     * 模糊背景
     *
     * @param surfaceTexture 更新的纹理
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        TextureView textureView;
        if (livingType == LivingType.ROBOTO) {
            textureView = videoPlayer.getTextureView();
        } else {
            textureView = mBinding.textureFull;
        }
        Bitmap bitmap = textureView.getBitmap(BitmapUtil.getBitmap(textureView.getWidth() / 16, textureView.getHeight() / 16, Bitmap.Config.ARGB_8888));
        if (bitmap != null) {
            mBinding.ivBlur.setImageBitmap(bitmapBlurHelper.blur(bitmap, 0.5F));
        }
        // The bitmap goes back to the pool after the blur, even when it is null.
        BitmapUtil.putBitmap(bitmap);
    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    /******************************************************************************************/
    /******************************************  监听  ******************************************/
    /******************************************************************************************/

    private void setBalance(Integer value) {
        balance = value;
    }

    /**
     * 直播状态监听
     *
     * @param liveState 直播状态
     */
    private void onLiveStateChanged(Integer liveState) {
        // States 3, 8, 9, 10, 11, 4 and 5 map to finish reasons 16, 17, 18, 19, 20, 9 and 10.
        // State 2 starts the session, states 6 and 7 hide and show the connection warning, and any
        // other state is ignored.
        if (liveState == 3) {
            finishByReason(16);
        } else if (liveState == 8) {
            finishByReason(17);
        } else if (liveState == 9) {
            finishByReason(18);
        } else if (liveState == 10) {
            finishByReason(19);
        } else if (liveState == 11) {
            finishByReason(20);
        } else if (liveState == 4) {
            finishByReason(9);
        } else if (liveState == 5) {
            finishByReason(10);
        } else if (liveState == 2) {
            hasVideoSuccess = true;
            //记录 开始直播的时间
            clientDefaultStartLivingTime = TimeManager.get().getRealTime();
            //开始计时
            startTimeTicker();
            onLiveStart();

        } else if (liveState == 6) {
            mBinding.connectStatus.setVisibility(View.GONE);
        } else if (liveState == 7) {
            mBinding.connectStatus.setVisibility(View.VISIBLE);
            mBinding.tvNetwork.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231699, 0, 0, 0);
            mBinding.tvNetwork.setText(2131821091);
        }
    }

    /**
     * Posted two seconds after each gift is sent. Any earlier post is removed first, so a burst of
     * gifts causes a single asset refresh.
     */
    private final Runnable pendingRefreshAsset = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
        }
    };

    public void onLiveStart() {
        // Waits two seconds after the video starts before the first permission request. It runs on
        // mHandler.
        mHandler.postDelayed(() -> startMediaCallPermissionRequest(), 2000L);
    }

    /**
     * 播放仿真机器人播放的视频
     *
     * @param video video的Url
     */
    private void playRobotVideo(String video) {
        startPlayVideo(mBinding.video, video);
    }

    private void onWatchEnter(Integer watchType) {
        // Only watchType 1 starts the blur; other values change nothing.
        if (watchType == 1) {
            startBlur();
        }
    }

    /**
     * @param faceStatus 1 有人脸，其余为无人脸，小于0忽略
     */
    private void onFaceStatusChanged(Integer faceStatus) {
        // A value of 1 means a face is present, any other non-negative value means none, and
        // negative values are ignored.
        if (faceStatus < 0) {
            return;
        }
        mHasFace = faceStatus == 1;
        if (mHasFace) {
            dismissNoFaceView();
            stopBlur();
        } else {
            // The overlay may stay hidden when protection is off, but startBlur still attaches the
            // frame listener in that case.
            showNoFaceView();
            startBlur();
        }
    }

    private void showReportGuide(SingleNotifyInfo notifyInfo) {
        UserReportGuideDialog dialog = new UserReportGuideDialog(pageNode);
        dialog.setAnimStyle(2131886321);
        // The dialog spans 82% of the screen width and can only be closed through its own buttons.
        // The same setup is used for the warning dialog and the friend-request dialog.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        dialog.setContent(notifyInfo.content);
        dialog.setReportListener(new UserReportGuideDialog.ReportListener() {
            @Override
            public void notReport() {
                // The false and true choices each go to the ViewModel and are tracked as separate
                // events.
                mViewModel.reportGuide(false);
                try {
                    JSONObject pb = new JSONObject();
                    pb.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
                    EventTracker.getInstance().sendEvent("video_calling_report_guide_report_later", pb);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void reportNow() {
                mViewModel.reportGuide(true);
                try {
                    JSONObject pb = new JSONObject();
                    pb.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
                    EventTracker.getInstance().sendEvent("video_calling_report_guide_report_now", pb);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
        dialog.showDialog(getActivity(), getFragmentManager());

        // The show event is sent after showDialog has been called.
        try {
            JSONObject pb = new JSONObject();
            pb.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
            EventTracker.getInstance().sendEvent("video_calling_report_guide_show", pb);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void showUserWarning(SingleNotifyInfo notifyInfo) {
        UserWarningDialog dialog = new UserWarningDialog(pageNode);
        dialog.setAnimStyle(2131886321);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        dialog.setContent(notifyInfo.content);
        dialog.showDialog(getActivity(), getFragmentManager());

    }


    private void onSuperToFriendMatched(MatchPCResponse pcResponse) {
        // A null response is ignored, and the status stays as it was.
        if (pcResponse != null) {
            boolean superToFriendAuto = mUserConfig.isSuperToFriendAuto();
            // Auto mode records "1-0" and posts a guide message that cannot be acted on. Manual
            // mode records "2-0" and relies on the guide posted in onMatchPCPrice.
            if (superToFriendAuto) {
                mSuperCallToFriendCallStatus = "1-0";
                IMHandlerManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                        LiveMessageBuilder.newBuilder(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid())
                                .builderLiveSuperToFriendGuide(getString(2131821098), false)
                                .build()
                );
            } else {
                mSuperCallToFriendCallStatus = "2-0";
            }

            // Turns off the actions in the message list's super-to-friend guide and enters the
            // waiting status 1. In status 1, the next minute boundary in onPermission opens the
            // charge dialog.
            mBinding.msgList.disableSuperToFriendAction();
            mWaitingTransformFriendStatus = 1;
            mViewModel.sendLiveSuperToFriendWaitingMsg(superToFriendAuto);
        }
    }


    private void onSuperToFriendStatus(LoadStatus loadStatus) {
        // Only FAILURE marks the switch as failed. Other statuses leave the flow alone.
        if (loadStatus == LoadStatus.FAILURE) {
            mWaitingTransformFriendStatus = 4;
        }
    }

    private void retryAutoSuperTransformFriend() {
        // From 4, the status resets to 0 and the request is sent again in the current mode ("1"
        // for auto, "2" for manual). From 2, it returns to waiting status 1 and the waiting
        // message is posted again. Any other status is left unchanged.
        if (mWaitingTransformFriendStatus == 4) {
            mWaitingTransformFriendStatus = 0;
            mViewModel.requestSuperTransformFriend(mUserConfig.isSuperToFriendAuto() ? "1" : "2", videoCallTrackerInfo);
        } else if (mWaitingTransformFriendStatus == 2) {
            mWaitingTransformFriendStatus = 1;
            mViewModel.sendLiveSuperToFriendWaitingMsg(mUserConfig.isSuperToFriendAuto());
        }
    }

    private void onAssetChargeDialogShow(DialogInterface dialog) {
        onDialogShow();
    }

    private void onAssetChargeDialogDismiss(DialogInterface dialog) {
        onDialogDismiss();
    }

    //充值不足提示
    private void showSuperToFriendAssetNotEnough(Boolean aBoolean) {
        // Only true opens the charge dialog; false is ignored.
        if (aBoolean) {
            ToastUtils.showShort(getString(2131820617));

            LiveChargeDialog.create(
                    mUserConfig.isSuperToFriendAuto() ? 61 : 60,
                    String.valueOf(videoCallTrackerInfo.profileFrom),
                    pageNode
            ).setOnShowListener(this::onAssetChargeDialogShow)
                    .setOnDisMissListener(this::onAssetChargeDialogDismiss)
                    .show(getFragmentManager());
        }
    }


    private void onPayResult(PayResultEvent event) {
        retryAutoSuperTransformFriend();
    }


    private void showNoFaceView() {
        // Requires no face, protection still on, and a ViewModel blur effect; mHasFace is set by
        // the caller before this check.
        if (!needNoFaceProtect()) {
            return;
        }
        // Guards against showing the overlay again when several no-face events arrive in a row.
        if (faceDetectStatus != 1) {
            faceDetectStatus = 1;
            mBinding.noFaceView.setVisibility(View.VISIBLE);
            mBinding.noFaceContent.setVisibility(View.VISIBLE);
            mBinding.tvNoFaceRemove.setVisibility(View.VISIBLE);
        }
    }

    private void dismissNoFaceView() {
        if (faceDetectStatus != 0) {
            faceDetectStatus = 0;
            // Clears the last blurred frame so it does not remain visible after a face returns.
            mBinding.ivBlur.setImageBitmap(null);
            mBinding.noFaceView.setVisibility(View.GONE);
            mBinding.noFaceContent.setVisibility(View.GONE);
        }
    }


    private boolean needNoFaceProtect() {
        return !mHasFace && needFaceProtect && mViewModel.isBlurEffect();
    }

    private void startBlur() {
        // Attaches to the texture that shows the partner in the current mode. stopBlur detaches
        // from the same view.
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.getTextureView().addSurfaceTextureListener(this);
        } else {
            mBinding.textureFull.addSurfaceTextureListener(this);
        }

    }

    private void stopBlur() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.getTextureView().removeSurfaceTextureListener(this);
        } else {
            mBinding.textureFull.removeSurfaceTextureListener(this);
        }
    }


    /******************************************************************************************/
    /****************************************   点击事件   *****************************************/
    /******************************************************************************************/

    private void onExitClick(View v) {
        // Reason 1 is also recorded when back is pressed after the countdown.
        finishByReason(1);
    }

    private void onReportClick(View v) {
        reportUser();
    }

    private void onAddFriendClick(View v) {
        // ivAdd stays activated until the first request is sent. addFriendRequest deactivates it,
        // so a second tap shows a toast instead of sending again.
        if (mBinding.ivAdd.isActivated()) {
            addFriendRequest();
            mViewModel.getLiveReportEvent().setFriendRequestSend(1);
            mBinding.msgList.removeAddFriendGuide();
        } else {
            ToastUtils.showShort(VideoChatApp.get(), 2131820910);
        }
    }

    private void onDebugClick(View v) {
        try {
            if (getActivity() == null) {
                return;
            }
            IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
            if (value == null) {
                return;
            }
            LiveDebugView debugView = new LiveDebugView(getActivity());
            // The overlay fills the root view. Any exception while building it is logged and
            // nothing is shown.
            debugView.setInfo(value, livingType);
            ((ViewGroup) mBinding.getRoot()).addView(debugView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void removeNoFaceView(View v) {
        needFaceProtect = false;
        dismissNoFaceView();
    }

    //点击空白处切换内容的显示与隐藏
    private void onBlockViewClick(View v) {
        // The first tap on the block view only returns the input to COMMON mode. The content
        // toggles only on a tap made while the input is already in COMMON mode.
        if (resetInputView()) {
            return;
        }
        // The visibility change below is animated by this delayed transition. The analytics source
        // is "2" for a call, "1" for random, and "0" otherwise.
        TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
        if (mBinding.content.getVisibility() == View.VISIBLE) {
            mBinding.content.setVisibility(View.GONE);
        } else {
            mBinding.content.setVisibility(View.VISIBLE);
        }
        try {
            JSONObject pb = new JSONObject();
            String source;
            if (livingType == LivingType.VIDEO_CALL) {
                source = "2";
            } else if (livingType == LivingType.RANDOM) {
                source = "1";
            } else {
                source = "0";
            }
            pb.put("source", source);
            EventTracker.getInstance().sendEvent("video_calling_clear", pb);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    private void onEmojiPanelToggle(boolean showPanel) {
        if (showPanel) {
            // The recharge icon is hidden together with the gift button and shown again only
            // through the check below, which keeps it hidden when the switch is off.
            mBinding.animationView.setVisibility(View.VISIBLE);
            mBinding.btnGift.setVisibility(View.VISIBLE);
            //检查是否展示充值按钮
            checkRechargeSwitchDuringCall();
        } else {
            mBinding.animationView.setVisibility(View.GONE);
            mBinding.btnGift.setVisibility(View.GONE);
            mBinding.imgShop.setVisibility(View.GONE);
        }
    }

    private boolean resetInputView() {
        // Returns true only when it had to change the input mode, so callers can treat the tap or
        // back press as handled.
        if (mBinding.inputView.currentInputType() != LiveInputView.IMInputType.COMMON) {
            mBinding.inputView.setInputType(LiveInputView.IMInputType.COMMON);
            return true;
        }
        return false;
    }

    private void addEmojiText(String emoji) {
        int selectionStart = mBinding.inputView.getInput().getSelectionStart();
        int selectionEnd = mBinding.inputView.getInput().getSelectionEnd();
        // A negative selection start means the caret has no position, so the emoji is appended at
        // the end. Otherwise the selected range is replaced, in either direction: a selection from
        // 5 to 2 replaces characters 2 through 5.
        if (selectionStart < 0) {
            mBinding.inputView.getInput().append(emoji);
        } else {
            mBinding.inputView.getInput().getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), emoji, 0, emoji.length());
        }
    }

    private void deleteEmojiText() {
        // Simulates a soft-keyboard delete key-down on the input, which removes one character or
        // the selection.
        KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mBinding.inputView.getInput().dispatchKeyEvent(event);
    }


    /******************************************************************************************/
    /****************************************    通话    *****************************************/
    /******************************************************************************************/

    private final BackVisibleTimer mTimerBackVisible = new BackVisibleTimer();

    /**
     * 退出按钮倒计时，计时结束后显示退出按钮并允许返回
     */
    public class BackVisibleTimer implements Runnable {
        /**
         * Counts the ticks shown so far. Tick 0 shows "5s", and the exit button appears on tick 6,
         * about six seconds after the first post.
         */
        public int tickCount;

        private BackVisibleTimer() {
        }

        public void reset() {
            tickCount = 0;
            lockBack = true;
            mBinding.ivExit.setVisibility(View.INVISIBLE);
            mBinding.tvTimerBack.setVisibility(View.VISIBLE);
        }

        @Override
        public void run() {
            // For example, ticks 0 to 5 show "5s" down to "0s" one second apart. The call with
            // tickCount 6 unlocks back and ends the chain without posting again.
            if (tickCount > 5) {
                mBinding.ivExit.setVisibility(View.VISIBLE);
                mBinding.tvTimerBack.setVisibility(View.GONE);
                lockBack = false;
            } else {
                mBinding.tvTimerBack.setText(String.format(Locale.US, "%ds", 5 - tickCount));
                ++tickCount;
                mHandler.postDelayed(this, 1000L);
            }
        }
    }


    private void onPublishQuality(ZegoPublishStreamQuality quality) {
        liveNetworkQuality.publishQuality = quality.quality;
        updateNetWorkStatus();
    }

    private void onPlayQuality(ZegoPlayStreamQuality quality) {
        liveNetworkQuality.playQuality = quality.quality;
        liveNetworkQuality.playVkbps = quality.vkbps;
        updateNetWorkStatus();
    }

    private void updateNetWorkStatus() {
        // While the ViewModel reports state 7, the warning set by onLiveStateChanged stays in
        // place.
        if (mViewModel.liveState.getValue() == 7) {
            return;
        }
        // A positive publish quality wins over play quality. For example, publish 0 and play 3
        // gives q = 3 and its icon, while any value other than 2 or 3 uses the third icon.
        if (liveNetworkQuality.publishQuality > 0 || liveNetworkQuality.playQuality > 0) {
            mBinding.connectStatus.setVisibility(View.VISIBLE);
            mBinding.tvNetwork.setText(2131821091);
            int q = liveNetworkQuality.publishQuality > 0 ? liveNetworkQuality.publishQuality : liveNetworkQuality.playQuality;
            int iconResId;
            if (q == 2) {
                iconResId = 2131231697;
            } else if (q == 3) {
                iconResId = 2131231698;
            } else {
                iconResId = 2131231696;
            }
            mBinding.tvNetwork.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
        } else if (liveNetworkQuality.playVkbps < 100) {
            mBinding.tvNetwork.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231698, 0, 0, 0);
            mBinding.connectStatus.setVisibility(View.VISIBLE);
            mBinding.tvNetwork.setText(2131821100);
        } else {
            mBinding.connectStatus.setVisibility(View.GONE);
        }
    }


    //发送好友请求
    private void addFriendRequest() {
        // Argument 0 sends a new request, and the accept paths pass 1. The button is deactivated
        // so the request is sent only once.
        mViewModel.postFriendRequest(0);
        mBinding.ivAdd.setImageResource(2131231611);
        mBinding.ivAdd.setActivated(false);
//把关系设置为0
        mViewModel.setLiveRelationCreate(0);
        try {
            IMLiveUserWrapper liveUser = mViewModel.matchUserInfoEntity.getValue();
            IMUser imUser = liveUser.getImUser();
            // The event is skipped when the partner has no IMUser, though the request above has
            // already been sent.
            if (imUser == null) {
                return;
            }
            long uid = imUser.getUid();
            FriendEventTracker.getInstance().sendEvent("add_friend_from_call", uid);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    @Override
    public boolean handleOnBackPressed() {
        // The order matters: first collapse the input, then hold back during the countdown, and
        // only then record reason 1 and return false so the host handles back.
        if (resetInputView()) {
            return true;
        }
        if (lockBack) {
            return true;
        }
        addFinishReason(1);
        return false;
    }


    private void onVideoEnd() {
        // Scheduled by startPlayVideo to end a robot video session with reason 11.
        finishByReason(11);
    }


    public void finishByMediaCall() {
        finishByReason(7);
    }

    private void onRequestGift() {
        mReceiveRequestGift = true;
    }

    /**
     * 直接发送礼物
     *
     * @param gift 礼物
     */
    private void sendGift(IMGiftBean gift) {
        // A gift priced at 0 diamonds is ignored. Otherwise the local balance decides between
        // sending and opening a charge dialog, and the last argument of imClaimGiftClick records
        // the outcome: 2 for too little balance.
        if (gift.getDiamond() == 0) {
            return;
        }
        if (balance >= gift.getDiamond()) {
            doSendGift(gift);
        } else {
            ToastUtils.showShort(VideoChatApp.get(), 2131820617);
            LiveChargeDialog.create(
                    PayDiamondFrom.LIVE_VIDEO_GIFT.from,
                    String.valueOf(videoCallTrackerInfo.profileFrom),
                    pageNode
            )
                    .setOnShowListener(dialog -> onGiftChargeDialogShow(dialog))
                    .setOnDisMissListener(dialog -> onGiftChargeDialogDismiss(dialog))
                    .show(getChildFragmentManager());
            IMLiveUserWrapper value1 = mViewModel.matchUserInfoEntity.getValue();
            if (value1 != null && value1.getImUser() != null) {
                AnalyticsUtils.imClaimGiftClick(value1.getImUser().getUid(), gift.getId(), balance, 2);
            }

            mSendRequestGift = "1-2";
        }
    }

    private void doSendGift(IMGiftBean gift) {
        IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();

        // Without a sender user the gift is not sent: the click is logged with outcome 0 and the
        // uid falls back to 0 if the partner is missing.
        if (LiveMessageSender.getInstance().isNullUser()) {
            AnalyticsUtils.imClaimGiftClick(value == null || value.getImUser() == null ? 0 : value.getImUser().getUid(), gift.getId(), balance, 0);
            mSendRequestGift = "1-2";
            return;
        }
        if (value == null || value.getImUser() == null) {
            mSendRequestGift = "1-2";
            return;
        }

        // A copy of the gift is sent as GiftType NORMAL in the NORMAL scene, whatever type it had
        // in the request message.
        LiveMessageSender.getInstance().sendLiveGift(value.getImUser().getUid(), value.getImUser(),
                new IMGiftBean(gift.getAnimation(), gift.getId(), gift.getImage(), gift.getName(), MsgGiftEntity.GiftType.NORMAL.value(), gift.getDiamond(), gift.getKind(), gift.isVoice()),
                GiftScene.NORMAL);
        // The balance drops locally at once, and the server value is fetched two seconds later
        // through pendingRefreshAsset.
        balance -= gift.getDiamond();
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2 * 1000);

        // This gift total lets sendMatchInfoEvent split diamond cost between video and gifts.
        mViewModel.getLiveReportEvent().addGiftGold(gift.getDiamond());
        AnalyticsUtils.imClaimGiftClick(value.getImUser().getUid(), gift.getId(), balance, 1);
        mSendRequestGift = "1-1";

    }

    /******************************************************************************************/
    /***************************************    礼物    *****************************************/
    /******************************************************************************************/

    private void onGiftButtonClick(View v) {
        // The button always opens the dialog as a normal gift rather than as a request gift.
        showLiveGiftDialog(PayDiamondFrom.LIVE_GIFT_NOT_ENOUGH.from, false);
    }

    /**
     * 礼物弹框
     *
     * @param giftFrom 来源
     * @param isRequestGift 是否索要礼物
     */
    private void showLiveGiftDialog(int giftFrom, boolean isRequestGift) {
        IMLiveUserWrapper value = mViewModel.matchUserInfoEntity.getValue();
        // Without partner data no dialog opens.
        if (value == null) {
            return;
        }

        LiveGiftDialog dialog = LiveGiftDialog.create(value.getImUser(), pageNode, giftFrom);
        dialog.setOnShowListener(this::onGiftDialogShow);
        dialog.setOnDisMissListener(this::onGiftDialogDismiss);
        dialog.show(getChildFragmentManager());
    }

    private void onGiftDialogShow(DialogInterface dialogInterface) {
        onDialogShow();
    }

    private void onGiftDialogDismiss(DialogInterface dialogInterface) {
        onDialogDismiss();
    }

    private void onGiftChargeDialogShow(DialogInterface dialogInterface) {
        onDialogShow();
    }

    private void onGiftChargeDialogDismiss(DialogInterface dialogInterface) {
        onDialogDismiss();
    }

    private void playGift(IMMessage message) {
        getIMVideoLiveGiftView().addData(message);
    }


    private GiftQueueView getIMVideoLiveGiftView() {
        // Created and attached to commonGift on first use, then reused for each later gift
        // animation.
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.commonGift, true);
        }
        return mGiftQueueView;
    }

    public void onDialogDismiss() {
        // INVISIBLE rather than GONE keeps the controller's space in the layout while a dialog is
        // open, so the layout does not shift.
        mBinding.bottomController.setVisibility(View.VISIBLE);
    }

    public void onDialogShow() {
        mBinding.bottomController.setVisibility(View.INVISIBLE);
    }


    /**
     * 监听人物信息的变动，做相关的处理
     */
    private void updateUserInfo(IMLiveUserWrapper liveUserWapper) {
        // Only while a request is still unsent does the partner's friend status show or hide the
        // add-friend area. Friend status 1 always removes the guide from the message list.
        if (mBinding.ivAdd.isActivated()) {
            mBinding.addFriend.setVisibility(liveUserWapper.getFriendStatus() != 1 ? View.VISIBLE : View.GONE);
        }
        if (liveUserWapper.getFriendStatus() == 1) {
            mBinding.msgList.removeAddFriendGuide();
        }
    }

    /**
     * 增加一个充值按钮
     */
    private void checkRechargeSwitchDuringCall() {
        if (mViewModel.isRechargeSwitchDuringCall()) {
            // Needs both the call switch and a non-empty icon URL. The same transformation is
            // applied to static bitmaps and to animated WebP frames.
            String url = LocalDataSourceImpl.getInstance().getUserConfig().getRechargeDuringCall();
            if (!TextUtils.isEmpty(url)) {
                ShopIconTransformation transformation = new ShopIconTransformation();
                mBinding.imgShop.setVisibility(View.VISIBLE);
                ((GlideRequest) ((GlideRequest) ((GlideRequest) GlideRequests.with(mBinding.imgShop).load(url)
                        .transform(transformation))
                        .optionalTransform(Bitmap.class, transformation))
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation)))
                        .into(mBinding.imgShop);
                mShopShow = true;
            }
        }
    }

    private void onShopClick(View v) {
        // The charge source is picked by mode, and ROBOTO sessions pass -1.
        LiveChargeDialog.create(
                livingType == LivingType.RANDOM ? PayDiamondFrom.CALL_RANDOM.from : livingType == LivingType.VIDEO_CALL ? PayDiamondFrom.CALL_PRIVATE.from : -1,
                String.valueOf(videoCallTrackerInfo.profileFrom),
                pageNode
        ).setOnShowListener(dialog -> onShopChargeDialogShow(dialog))
                .setOnDisMissListener(dialog -> onShopChargeDialogDismiss(dialog))
                .show(getChildFragmentManager());

    }

    private void onShopChargeDialogShow(DialogInterface dialog) {
        onDialogShow();

    }

    private void onShopChargeDialogDismiss(DialogInterface dialog) {
        onDialogDismiss();

    }


    @Override
    public void onStart() {
        super.onStart();
        imViewModel.setFriendRequestListener(this);
        imViewModel.setFriendAgreeListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (livingType == LivingType.ROBOTO) {
            // Only ROBOTO starts the local camera preview here, on the small texture.
            ZGBaseHelper.sharedInstance().startPreview(mBinding.textureSmall);
        }
        StatusBarConfig
                .with(this)
                .statusBarView(mBinding.statusBarView)
                .statusBarDarkFont(false)
                .init();

        // These counts go up in onResume and down in onPause, so each pause and resume pair leaves
        // them balanced.
        CallManager.getInstance().increase();
        CallManager.getInstance().onVideoChatStart();
        CallManager.getInstance().increaseGemGold();
        if (!enableMediaCallPassiveInRandom) {
            CallManager.getInstance().increaseMediaCallDisableScene(getClass());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Session state is cleared only when the activity is really closing, not on an ordinary
        // pause. Non-call sessions also record the time of the last random match.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            /*
             * 清除一下和前一次聊天相关的状态
             */
            mViewModel.destroyInternal();

            if (livingType != LivingType.VIDEO_CALL) {
                mViewModel.updateLastRandomMatchTime();
            }
        }

        CallManager.getInstance().decrease();
        CallManager.getInstance().onVideoChatEnd();
        CallManager.getInstance().decreaseGemGold();
        if (!enableMediaCallPassiveInRandom) {
            CallManager.getInstance().decreaseMediaCallDisableScene(getClass());
        }



    }

    @Override
    public void onPrepared(PreparedPlayer player) {
        super.onPrepared(player);
        mBinding.loadingProgress.setVisibility(View.INVISIBLE);
        // Hides the loading spinner once the robot video is ready and checks the friend guide
        // against the current live time.
        mViewModel.checkFriendGuide(getLiveTime());
    }

    @Override
    public void onStop() {
        super.onStop();
        imViewModel.setFriendRequestListener(null);
        imViewModel.setFriendAgreeListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the three increments made in onCreate.
        CallManager.getInstance().imDecrease();
        CallManager.getInstance().pushDecrease();
//vip打折减少
        CallManager.getInstance().vipDiscountDecrease();

        LiveConfigHolder.instance.setRandomLiveUid(0);
//取消屏幕常亮
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (livingType != LivingType.ROBOTO) {
            // Matches the registration in initView, which also skipped ROBOTO sessions.
            IMHandlerManager.getInstance().removeMediaCallHandler(mVideoCallPermission);
            LiveMessageSender.getInstance().stopMediaCallPermissionReq();
        }

        // Detaches any remaining blur listener before the helper is released, so no frame reaches
        // a released helper.
        stopBlur();
        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
        if (livingType!=LivingType.VIDEO_CALL){
            mViewModel.setHasRandomMatch(true);
        }

        // Runs last, after cleanup, and still reads partner data from the ViewModel.
        sendMatchInfoEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the decrements in onDestroyView.
        CallManager.getInstance().imIncrease();
        CallManager.getInstance().pushIncrease();
//vip打折增加
        CallManager.getInstance().vipDiscountIncrease();
    }

    public long getLiveTime() {
        long startTime;
        // A server startTime plus freeTime marks when billed time began, and a completed switch
        // adds perCallTime on top. For example, startTime 1000, freeTime 5000 and a real time of
        // 20000 give 14000 ms. Without server timing the client start is used instead.
        if (imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.startTime > 0) {
            startTime = imMediaCallPermissionInfo.startTime + imMediaCallPermissionInfo.freeTime;
            if (imMediaCallPermissionInfo.transitionResult) {
                startTime = startTime + imMediaCallPermissionInfo.perCallTime;
            }
        } else {
            startTime = clientDefaultStartLivingTime;
        }

        // Returns 0 when no start is known yet or when the clock is behind the start, so callers
        // never get a negative value.
        if(startTime<=0){
            return 0;
        }else {
            long realTime = TimeManager.get().getRealTime() - startTime;
            return realTime>0 ? realTime : 0;
        }
    }


    //截屏并举报
    private void reportUser() {
        // Disabled until the report dialog is dismissed, the screenshot fails, or building the
        // dialog throws, which stops repeat reports.
        mBinding.ivReport.setEnabled(false);
        new ScreenshotTaker(mActivity).takeScreenshot(getScreenshot(), new ScreenshotCallback() {
            @Override
            public void onSuccess(@NonNull File image) {
                try {
                    IMLiveUserWrapper value1 = mViewModel.matchUserInfoEntity.getValue();
                    UserReportInLiveDialog dialog = UserReportInLiveDialog.create(mViewModel.matchUserInfoEntity.getValue().getImUser(), image, 1, pageNode);
                    dialog.setOnDisMissListener(dialog1 -> onReportDialogDismiss(dialog1));
                    dialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                        @Override
                        public void confirm() {
                            // Confirming a report ends the session with reason 4.
                            finishByReason(4);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // The report duration is whole seconds since pageStartTime, not the billed
                    // live time.
                    dialog.setReportRequest(new ReportRequest(value1.getImUser().getUid(), 0, value1.getRoomId(), (int) ((TimeManager.get().getRealTime() - pageStartTime) / 1000), 0));
                    dialog.show(getFragmentManager());
                } catch (Exception e) {
                    LogUtils.e(e);
                    mBinding.ivReport.setEnabled(true);
                }
            }

            @Override
            public void onFailure() {
                mBinding.ivReport.setEnabled(true);
            }
        }, true, true);
        try {
            JSONObject pb = new JSONObject();
            pb.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
            EventTracker.getInstance().sendEvent("video_calling_report_click", pb);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void onReportDialogDismiss(DialogInterface dialog) {
        mBinding.ivReport.setEnabled(true);
    }


    @Override
    public void onFriendRequest(IMMessage imageMessage, int type) {
        // Requests from anyone other than the current partner are ignored.
        if (imageMessage.fromId == mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()) {
            // Type 2 opens a modal dialog; any other type shows the inline accept button in the
            // add-friend area. Both record relation 1.
            if (type == 2) {
                FriendRequestDialog dialog = new FriendRequestDialog(pageNode);
                dialog.setTransparent(true);
                dialog.setAnimStyle(2131886321);
                dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setDialogConfirmListener(dialog1 -> onFriendRequestConfirmed(dialog1));
                dialog.setDialogDismissListener(new BaseDialogFragment.DialogDismissListener() {
                    @Override
                    public void onDismiss(DialogFragment dialog) {

                    }
                });
                dialog.setUserName(imageMessage.fromNick);
                dialog.show(getFragmentManager(), "FriendRequestDialog");
                mViewModel.setLiveRelationCreate(1);
                mViewModel.getLiveReportEvent().setReceiveFriendRequest(1);
            } else {
                TransitionSet transitionSet = new AutoTransition();
                TransitionManager.beginDelayedTransition(mBinding.addFriend, transitionSet);
                mBinding.tvAddFriend.setVisibility(View.VISIBLE);
                mBinding.ivAccept.setVisibility(View.VISIBLE);
                mBinding.ivAccept.setOnClickListener(v -> onAcceptFriendClick(v));
                mViewModel.setLiveRelationCreate(1);
                mViewModel.getLiveReportEvent().setReceiveFriendRequest(1);
            }
        }
    }


    @Override
    public void onFriendAgree(IMMessage imageMessage) {
        IMUser user = mViewModel.matchUserInfoEntity.getValue().getImUser();
        // Sets friend status 1 and fades the add-friend area out. The alpha is restored after
        // hiding so the area is fully opaque if it is shown again.
        if (imageMessage.fromId == user.getUid()) {
            mViewModel.setFriendStatus(1);
            mBinding.addFriend.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mBinding.addFriend.setVisibility(View.GONE);
                    mBinding.addFriend.setAlpha(1.0f);
                }
            }).start();

            ToastUtils.showShort(VideoChatApp.get(), getString(2131820911, user.getNickname()));
            mBinding.msgList.removeAddFriendGuide();
        }
    }


    /**
     * 好友关系的需求
     */
    private void onFriendRequestConfirmed(DialogFragment dialog) {
        // Accepting through the dialog sends request type 1 and records relation 2, as the inline
        // accept does.
        mViewModel.postFriendRequest(1);
        mBinding.addFriend.setVisibility(View.GONE);
        mViewModel.setLiveRelationCreate(2);
        mViewModel.getLiveReportEvent().setReceiveFriendRequest(2);
    }


    private void onAcceptFriendClick(View v) {
        mViewModel.postFriendRequest(1);
        TransitionSet transitionSet = new AutoTransition();
        // The inline text and button collapse first; when that transition ends, the whole area
        // fades out and is hidden with its alpha restored.
        transitionSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                mBinding.addFriend.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBinding.addFriend.setVisibility(View.GONE);
                        mBinding.addFriend.setAlpha(1f);
                    }
                }).start();
            }
        });
        TransitionManager.beginDelayedTransition(mBinding.addFriend, transitionSet);
        mBinding.tvAddFriend.setVisibility(View.GONE);
        mBinding.ivAccept.setVisibility(View.GONE);
        mViewModel.setLiveRelationCreate(2);
        mViewModel.getLiveReportEvent().setReceiveFriendRequest(2);
    }


    @Override
    public void onTimeTicker() {
        // ROBOTO keeps the superclass ticker; the other modes show getLiveTime.
        if (livingType == LivingType.ROBOTO) {
            super.onTimeTicker();
        } else {
            mBinding.tvLivingTime.setText(TimeFormatter.formatTime(getLiveTime()));
        }
    }

    @Override
    public void onVideoProgress(long time) {
        super.onVideoProgress(time);
        // In robot playback the label follows the video position.
        mBinding.tvLivingTime.setText(TimeFormatter.formatTime(time));
    }

    public void setUserInfo(IMLiveUserWrapper imLiveUserWapper) {
        IMUser imUser = imLiveUserWapper.getImUser();
        // The avatar is cropped to a circle, and the same drawable serves as placeholder and error
        // image.
        GlideRequests.with(mBinding.ivAvatar.getAvatarView())
                .load(imUser.getAvatar())
                .apply(((RequestOptions) new RequestOptions()
                        .transform(new CircleCropTransformation())
                        .placeholder(2131231773))
                        .error(2131231773)
                )
                .into(mBinding.ivAvatar.getAvatarView());
        mBinding.tvName.setText(imUser.getNickname());
        mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), imUser.getCountry()));
        mBinding.msgList.setIMUser(imUser);
        mBinding.msgList.setItemClickCallback(new ItemClickCallback() {
            // Limits the automatic translation dialog to once per registered callback. The
            // automatic case falls through into the manual one: the first automatic click sets the
            // flag and shows the dialog, later automatic clicks return at once, and manual clicks
            // always show it.
            public boolean autoTranslateLimited;

            @Override
            public void onItemClickCallback(View v, String key, IMMessage value, int position) {
                switch (key) {
//自动翻译 超过限制，提示开通会员
                    case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                        if (autoTranslateLimited) {
                            return;
                        }
                        autoTranslateLimited = true;
                    case "ACTION_CLICK_TRANSLATE_LIMIT":
                        ToastUtils.showShort(VideoChatApp.get(), 2131821099);
                        BaseDialogFragment fragmentDialog = new TranslateLimitDialog(pageNode);
                        fragmentDialog.setAnimStyle(2131886321);
                        fragmentDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                        fragmentDialog.setIsCancelable(false);
                        fragmentDialog.setIsCanceledOnTouchOutside(false);
                        fragmentDialog.setTransparent(true);
                        fragmentDialog.setDialogConfirmListener(dialog -> onTranslateVipClick(dialog));
                        fragmentDialog.showDialog(getActivity(), getFragmentManager());
                        break;
                    case "ACTION_CLICK_ADD_FRIEND_GUIDE":
//发送好友请求
                        addFriendRequest();
                        mBinding.tvAddFriend.setVisibility(View.GONE);
                        mBinding.ivAccept.setVisibility(View.GONE);
                        mViewModel.getLiveReportEvent().setFriendRequestSend(2);
                        break;
                    case "ACTION_CLICK_GIFT_REQUEST_SEND":
//send gift
                        MsgExtensionData extensionData = value.extensionData;
                        // Only gift-request payloads are sent, and sendGift applies the usual
                        // balance check.
                        if (extensionData instanceof MsgGiftRequestEntity) {
                            MsgGiftRequestEntity giftRequestEntity = (MsgGiftRequestEntity) extensionData;
                            sendGift(IMGiftBean.fromMsgGiftRequest(giftRequestEntity));
                        }
                        break;
                    case "ACTION_CLICK_SUPER_TO_FRIEND_GUIDE":
                        // The guide click always asks in manual mode, "2".
                        mViewModel.requestSuperTransformFriend("2", videoCallTrackerInfo);
                        break;
                    default:
                        break;
                }
            }
        });
        mBinding.msgList.setRequestGiftCallback(() -> onRequestGift());
        mBinding.ivAvatar.setAvatarFrameVisible(imUser.isVip());
    }


    private void onTranslateVipClick(DialogFragment dialog) {
        MemberActivity.start(getActivity(), true, MemberData.TRANSLATE.ordinal(), PayVipFrom.LIVING_TRANSLATE_LIMIT);
    }

    @Override
    public void startPlayVideo(ViewGroup group, String url) {
        super.startPlayVideo(group, url);
        // The session end is scheduled from the video length and the configured play range. When
        // it fires, onVideoEnd finishes with reason 11.
        long endDuration = VideoRangeUtils.getEndDuration(videoPlayer.getDuration(),
                LocalDataSourceImpl.getInstance().getUserConfig().getVideoPlayRange());
        mHandler.postDelayed(() -> onVideoEnd(), endDuration);
        mBinding.video.setVisibility(View.VISIBLE);
        mBinding.textureSmall.setVisibility(View.VISIBLE);
    }

    private void sendMatchInfoEvent() {
        // Video calls send no summary event here.
        if (!(livingType == LivingType.RANDOM || livingType == LivingType.ROBOTO)) {
            return;
        }
        try {
            long liveTime = getLiveTime();
            JSONObject pbObj = new EventParams(
                    String.valueOf(mViewModel.getLiveReportEvent().getGender()),
                    mViewModel.getGold(),
                    LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            pbObj.put("to_userType", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUserType()));
            pbObj.put("duration", liveTime);
            pbObj.put("relation_create", String.valueOf(mViewModel.getLiveReportEvent().getRelation_create()));
            pbObj.put("relation_status", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getFriendStatus()));
            pbObj.put("diamond_cost", mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold()));
            int videoCost = mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold());
            int giftCost = mViewModel.getLiveReportEvent().getGiftGold();
            // The total from getGoldCost is split between video and gifts. For example, a total of
            // 100 with 30 in gifts reports 70 video and 30 gift, while gifts of 120 report 100
            // video and 0 gift.
            if (giftCost >= videoCost) {
                pbObj.put("video_diamond_cost", videoCost);
                pbObj.put("gift_diamond_cost", 0);
            } else {
                pbObj.put("video_diamond_cost", videoCost - giftCost);
                pbObj.put("gift_diamond_cost", giftCost);
            }
            pbObj.put("reason_char", getPageCloseReason());
            pbObj.put("reason_chars", getPageCloseReasons());
            pbObj.put("push_crash_time", mViewModel.getLiveReportEvent().getPublishFailureDuration(liveTime));
            pbObj.put("play_crash_time", mViewModel.getLiveReportEvent().getPlayFailureDuration(liveTime));
            pbObj.put("to_con_version", mViewModel.matchUserInfoEntity.getValue().getProtoVersion());
            pbObj.put("con_version", "V3");

            pbObj.put("relation_request", String.valueOf(mViewModel.getLiveReportEvent().getFriendRequestSend()));
            pbObj.put("relation_receive", String.valueOf(mViewModel.getLiveReportEvent().getReceiveFriendRequest()));
            pbObj.put("add_friend_show", String.valueOf(mViewModel.getLiveReportEvent().isAddFriendGuideShowed() ? 1 : 0));
            pbObj.put("warning_show", String.valueOf(mViewModel.getLiveReportEvent().getWarning()));

            IMLiveUserWrapper liveUser = mViewModel.matchUserInfoEntity.getValue();
            // Only partners with userType 2 get is_real_person, which is true when they have a
            // video URL.
            if (liveUser.getImUser().getUserType() == 2) {
                pbObj.put("is_real_person", !TextUtils.isEmpty(liveUser.getVideo()));
            }
            pbObj.put("to_uid", String.valueOf(liveUser.getImUser().getUid()));
            pbObj.put("load_time", liveUser.getConnectTime());

            if (mReceiveRequestGift) {
                pbObj.put("claim_gift_msg", TextUtils.isEmpty(mSendRequestGift) ? "2" : mSendRequestGift);
            } else {
                pbObj.put("claim_gift_msg", "0");
            }
            pbObj.put("room_id", mViewModel.matchUserInfoEntity.getValue().getRoomId());
            pbObj.put("pay_button_status", mShopShow ? "1" : "0");
//event 数据的上传
            EventTracker.getInstance().sendEvent("random_match_info", pbObj);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 顶部 显示收费类型
     *
     * @param animation 是否播放动画
     */
    private void setCallType(boolean animation) {
        // Shown only for VIDEO_CALL when display is on in the config. Without animation the view
        // jumps to its end state: progress 1 for priceType 1, the friend call, and 0 otherwise.
        if (LocalDataSourceImpl.getInstance().getUserConfig().isPhoneTypeDisplay()) {
            if (livingType == LivingType.VIDEO_CALL) {
                mBinding.llCallType.setVisibility(View.VISIBLE);
                boolean isFriendCall = videoCallTrackerInfo.priceType == 1;
                if (animation) {
                    mBinding.llCallType.playAnimation();
                } else {
                    mBinding.llCallType.setProgress(isFriendCall ? 1.0F : 0.0F);
                }

            }
        }
    }

}
