/*
 * Runs the screen for one quick video match with a single partner. It reads the partner wrapper
 * and the match record from the fragment arguments, binds the streams and user info through the
 * view model, and counts down a remaining time that opens the end page when it reaches zero. The
 * view model's LiveData streams drive UI handlers: live state, robot video URL, like state,
 * question list, and report-guide and warning notices. IM callbacks add the partner's question and
 * text messages to an on-screen list. Elapsed time comes from getLiveTime, which prefers the start
 * time in a media-call permission reply over the client stamp taken when live state becomes 2.
 * Work done in onResume and initView is undone in onPause, onDestroy and onDestroyView.
 */
package com.quatelor.live.module.match.videocall;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.request.ReportRequest;
import com.quatelor.live.data.source.http.response.MatchUserQuestionsResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentMatchConnectBinding;
import com.quatelor.live.module.im.widget.message.LiveDebugView;
import com.quatelor.live.module.live.match.MatchEndFragment;
import com.quatelor.live.module.live.match.MessageListAdapter;
import com.quatelor.live.module.live.match.MessagePopupWindow;
import com.quatelor.live.module.match.report.UserReportGuideDialog;
import com.quatelor.live.module.match.report.UserWarningDialog;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.report.UserReportInLiveDialog;
import com.quatelor.live.module.shop.ShopActivity;
import com.quatelor.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant;
import com.umeng.analytics.MobclickAgent;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import unnamed.StatusBarConfig;
import unnamed.ScreenshotTaker;
import com.bumptech.glide.request.RequestOptions;
import unnamed.CircleCropTransformation;
import unnamed.ScreenshotCallback;
import unnamed.TimeManager;
import unnamed.DensityUtils;
import unnamed.GlideRequests;
import unnamed.UnreadMessageManager;
import unnamed.LiveMessageSender;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.MessageExtensionManager;
import unnamed.MediaCallPermissionListener;
import unnamed.LiveMessageBuilder;
import unnamed.CountryUtils;
import unnamed.MessageHandler;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import unnamed.DeepLinkRouter;
import unnamed.ScreenUtils;
import unnamed.CallManager;
import unnamed.EventParams;
import unnamed.LiveConfigHolder;
import unnamed.TimeFormatter;
import unnamed.EventBus;
import unnamed.TotalUnreadHandler;
import unnamed.CollectionUtils;
import unnamed.BitmapTransforms;
import unnamed.DipUtils;
import unnamed.IMHandlerManager;

/**
 * Implements the IM message and unread callbacks so IMHandlerManager can call back into it.
 * initView adds both handlers and onDestroyView removes them, so the two calls must stay paired.
 */
public class MatchConnectFragment extends LiveWithRobotoFragment<FragmentMatchConnectBinding, MatchConnectViewModel>
        implements MessageHandler, TotalUnreadHandler {

    private static final String TAG = MatchConnectFragment.class.getSimpleName();
    /**
     * Client real-time stamp taken when live state turns 2. It stays 0 before that, and
     * getLiveTime then returns 0 unless a permission start time has arrived.
     */
    public long clientDefaultStartLivingTime;
    /**
     * Partner wrapper taken from the arguments and replaced again in setUserInfo. Message, answer
     * and question paths return early or skip work while it is null.
     */
    private IMLiveUserWrapper randomMatchEntity;
    /**
     * Match record from the arguments. It supplies matched uid, user type and room id to
     * analytics, and is only read inside try blocks, so a failure there is just logged.
     */
    private RandomMatchEntity entity;

    /**
     * Set once the session leaves by close, next, message tips or time-out. checkEnd tests it so
     * the end page opens at most once.
     */
    private boolean isEnd;
    /**
     * Value returned from handleOnBackPressed. No code in this class assigns it after this
     * initializer.
     */
    private boolean lockBack = true;

    /**
     * Read from the view model in initView unless the session is a video call. While false,
     * initView sends the enter-live token and onResume/onPause raise and lower the media-call
     * disable scene for this class.
     */
    public boolean enableMediaCallPassiveInRandom;

    private ObjectAnimator likeAnimator;
    private ObjectAnimator likeTipsAnimator;

    /**
     * Holds only the delayed tips exit. stopLikeTipsAnimator clears every callback on it, so
     * anything else posted here would be dropped too.
     */
    private Handler animatorHandler = new Handler();
    /**
     * Last permission reply from mRandomPermission. When its startTime is positive, getLiveTime
     * measures from it instead of the client stamp.
     */
    public IMMediaCallPermissionInfo imMediaCallPermissionInfo;

    /**
     * Drives the next-button countdown; onDestroy removes all of its pending runnables.
     */
    private Handler handler = new Handler();

    /**
     * Last non-empty question list. While it is null, showMessageWindow opens nothing.
     */
    private MatchUserQuestionsResponse userQuestions;
    /**
     * Latest elapsed value, copied from getLiveTime in onTimeTicker or from the player position in
     * onVideoProgress. It is sent as the duration field of the question analytics events.
     */
    private int duration;
    /**
     * Id of the question the user last sent. It is attached to robot-reply events for later
     * incoming text; it stays empty if no question was sent.
     */
    private String userQuestionId = "";
    /**
     * Keeps the like-type 3 tip to a single showing per fragment.
     */
    private boolean likeBothTipShowed;

    /**
     * Number of one-second ticks the next button stays hidden. It comes from user config and the
     * countdown runnable in initView lowers it.
     */
    private int nextBlockDuration;

    private MessageListAdapter messageListAdapter;

    public MatchConnectFragment(String page) {
        super(page);
    }

    /**
     * Shows a report guide that cannot be cancelled and is 82% of the screen width; for example,
     * 1080 px gives (int) 885.6 = 885. Both buttons pass the choice to reportGuide and log an
     * event with the partner uid, and a show event is logged after showDialog.
     */
    private void showReportGuideDialog(SingleNotifyInfo info) {
        UserReportGuideDialog dialog = new UserReportGuideDialog(pageNode);
        dialog.setAnimStyle(2131886321);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        dialog.setContent(info.content);
        dialog.setReportListener(new UserReportGuideDialog.ReportGuideListener() {
            @Override
            public void reportNow() {
                mViewModel.reportGuide(true);
                // The uid chain reads the current LiveData value, so it sits in a try block; any
                // exception is logged and the dialog flow continues.
                try {
                    JSONObject extra = new JSONObject();
                    extra.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
                    EventTracker.getInstance().sendEvent("video_calling_report_guide_report_now", extra);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void notReport() {
                mViewModel.reportGuide(false);
                try {
                    JSONObject extra = new JSONObject();
                    extra.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
                    EventTracker.getInstance().sendEvent("video_calling_report_guide_report_later", extra);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
        dialog.showDialog(getActivity(), getFragmentManager());
        try {
            JSONObject extra = new JSONObject();
            extra.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
            EventTracker.getInstance().sendEvent("video_calling_report_guide_show", extra);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Same sizing and non-cancelable setup as the report guide, but with no listener and no
     * analytics.
     */
    private void showWarningDialog(SingleNotifyInfo info) {
        UserWarningDialog dialog = new UserWarningDialog(pageNode);
        dialog.setAnimStyle(2131886321);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        dialog.setContent(info.content);
        dialog.showDialog(getActivity(), getFragmentManager());
    }

    /**
     * The like image level always follows the like type. Type 1 re-enables likeIv with its tip and
     * slides the tip in. Type 3 swaps the text and image, disables likeIv and restarts the tip
     * animation, but only the first time. Any other type only changes the image level.
     */
    private void onLikeChanged(Integer likeType) {
        setLike(likeType);
        // likeType is an Integer compared with int literals, so it is unboxed here and the
        // LiveData has to post non-null values.
        if (likeType == 1) {
            mBinding.likeTv.setText(getString(2131821082));
            mBinding.likeIv.setImageResource(2131231637);
            mBinding.likeIv.setEnabled(true);
            startLikeTipsEnterAnimator();
        } else if (likeType == 3 && !likeBothTipShowed) {
            mBinding.likeTv.setText(getString(2131820655));
            mBinding.likeIv.setImageResource(2131231638);
            mBinding.likeIv.setEnabled(false);
            stopLikeTipsAnimator();
            startLikeTipsEnterAnimator();
            likeBothTipShowed = true;
        }
    }

    /**
     * Only a non-empty result replaces userQuestions and makes the message icon fully opaque. A
     * null or empty response leaves the earlier list and alpha as they were; sendRobotQuestion
     * later dims the icon to 0.5.
     */
    private void onUserQuestionsResponse(MatchUserQuestionsResponse response) {
        if (response != null && response.getResult() != null && response.getResult().size() > 0) {
            userQuestions = response;
            mBinding.ivMessage.setAlpha(1f);
        }
    }

    /**
     * Reached through the EventBus token registered in initListener. It records finish reason 7
     * before finishing.
     */
    public void finishByMediaCall() {
        addFinishReason(7);
        finishActivity();
    }

    /**
     * Records finish reason 1 on every back press, then returns lockBack.
     */
    @Override
    public boolean handleOnBackPressed() {
        addFinishReason(1);
        return lockBack;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The bus key ties this screen to a finish request sent elsewhere under the same token
        // string.
        EventBus.getDefault().register(this, "token_finish_random_by_media_call",
                this::finishByMediaCall);
        mBinding.ivClose.setOnClickListener(this::onCloseClicked);
        mBinding.ivNext.setOnClickListener(this::onNextClicked);
        mBinding.bothLike.setOnClickListener(this::onBothLikeClicked);
        mBinding.ivLike.setOnClickListener(this::onLikeClicked);
        mBinding.likeIv.setOnClickListener(this::onLikeIvClicked);
        mBinding.ivMessage.setOnClickListener(this::onMessageClicked);
        mBinding.ivSound.setOnClickListener(this::onSoundClicked);
        mBinding.messageTips.setOnClickListener(this::onMessageTipsClicked);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // A robot session that has no video URL is switched to RANDOM before the stream is bound.
        // Later branches for sound, screenshot, time and teardown then treat it as a live stream.
        super.initView();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        if (bundle != null) {
            randomMatchEntity = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            entity = (RandomMatchEntity) bundle.getSerializable("bundle_entity");
            if (randomMatchEntity != null) {
                if (livingType == LivingType.ROBOTO && TextUtils.isEmpty(randomMatchEntity.getVideo())) {
                    livingType = LivingType.RANDOM;
                }
                // Stores the partner uid globally for the session; onDestroyView resets it to 0.
                LiveConfigHolder.INSTANCE.setRandomLiveUid(randomMatchEntity.getImUser().getUid());
                mViewModel.setMatchUserLive(randomMatchEntity, mBinding.textureFull, mBinding.textureSmall);
                setUserInfo(randomMatchEntity);

                // For a video call the flag keeps whatever value it already had, which is false
                // unless it was set from outside through the public field.
                if (livingType != LivingType.VIDEO_CALL) {
                    enableMediaCallPassiveInRandom = mViewModel.isEnableMediaCallPassive();
                }

                if (!enableMediaCallPassiveInRandom) {
                    EventBus.getDefault().sendNoMsg("token_enter_live");
                }
                mViewModel.setSource(randomMatchEntity.getSource());
                mViewModel.getMatchRobotQuestions(randomMatchEntity.getImUser().getUid());
                mViewModel.getMatchUserQuestions();
            }
        }
        mBinding.ivReport.setOnClickListener(this::onReportClicked);
        mBinding.ivAvatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1.0f));
        mBinding.ivAvatar.getAvatarView().setBorderColor(Color.WHITE);
        IMHandlerManager.getInstance().addMessageHandler(this);
        IMHandlerManager.getInstance().addTotalUnreadHandler(this);
        // Pushes the current total once at start; the callback body in this class is empty.
        onTotalUnreadCountChanged(UnreadMessageManager.getInstance().queryAllUnreadCount());
        if (mViewModel.isTestUser()) {
            mBinding.ivDebug.setVisibility(View.VISIBLE);
            mBinding.ivDebug.setOnClickListener(this::onDebugClicked);
        }
        startLikeAnimator();
        mViewModel.calculateVideoLike();
        messageListAdapter = new MessageListAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setMotionEventSplittingEnabled(false);
        mBinding.recyclerView.setAdapter(messageListAdapter);
        // reportAnswer runs on every tap, but the answer text is sent only once per message id.
        // For example, two taps on the same question send one text and two reports. The id set
        // lives as long as this listener.
        messageListAdapter.setClickCallback(new MessageListAdapter.AnswerClickListener() {
            final Set<String> answeredIds = new HashSet<>();

            @Override
            public void onAnswerClicked(long convId, String msgId, String questionId, String answer) {
                mViewModel.reportAnswer(convId, msgId, questionId);
                if (randomMatchEntity != null && !answeredIds.contains(msgId)) {
                    LiveMessageSender.getInstance().sendMessage(LiveMessageBuilder.newBuilder(randomMatchEntity.getImUser().getUid())
                            .buildText(answer).build(), randomMatchEntity.getImUser(), true);
                    answeredIds.add(msgId);
                    try {
                        JSONObject extra = new EventParams(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                                LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                        // The match record is read inside the try, so a missing record only logs
                        // and skips the event.
                        extra.put("to_uid", String.valueOf(entity.getMatchedUid()));
                        extra.put("to_userType", String.valueOf(entity.getUserType()));
                        extra.put("room_id", entity.getRoomId());
                        extra.put("duration", String.valueOf(duration));
                        extra.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                        extra.put("question_id", msgId);
                        EventTracker.getInstance().sendEvent("xd_user_reply", extra);
                    } catch (Exception e) {
                        LogUtils.e(EventTracker.TAG, e);
                    }
                }
            }
        });

        // At most one guide chain starts here: the message guide, whose dismissal leads to the
        // like guide, or else the sound guide. post delays the guide until the icon is laid out,
        // so its size and position are known.
        if (mViewModel.isShowMessageAndLikeGuide()) {
            mBinding.ivMessage.post(this::showMessageGuide);
        } else if (mViewModel.isShowAudioGuide()) {
            mBinding.ivSound.post(this::showSoundGuide);
        }

        // Example: a value of 5 shows "5s" at once, then 4, 3, 2, 1 at one-second steps, and the
        // next button appears after five seconds. A value of 0 or less shows the button straight
        // away.
        nextBlockDuration = LocalDataSourceImpl.getInstance().getUserConfig().getQuickMatchNextBlockDuration();
        if (nextBlockDuration > 0) {
            mBinding.ivNext.setVisibility(View.INVISIBLE);
            mBinding.nextTimer.setVisibility(View.VISIBLE);
            mBinding.nextTimer.setText(String.format(Locale.ENGLISH, "%ds", nextBlockDuration));

            // count down once per second until the next button may be shown
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The decrement comes before the test, so no "0s" label is ever shown. A value
                    // of 1 reveals the button after one second.
                    nextBlockDuration--;
                    if (nextBlockDuration > 0) {
                        mBinding.nextTimer.setText(String.format(Locale.ENGLISH, "%ds", nextBlockDuration));
                        handler.postDelayed(this, 1000);
                    } else {
                        mBinding.ivNext.setVisibility(View.VISIBLE);
                        mBinding.nextTimer.setVisibility(View.INVISIBLE);
                    }
                }
            }, 1000);
        } else {
            mBinding.ivNext.setVisibility(View.VISIBLE);
            mBinding.nextTimer.setVisibility(View.INVISIBLE);
        }

        // Passes true for every type except ROBOTO, which enters setSound's audio-on branch. For
        // ROBOTO the false branch mutes the player if one exists.
        setSound(livingType != LivingType.ROBOTO);

    }

    @Override
    public void initViewObservable() {
        // Each observer is bound to this fragment's lifecycle, so the handlers below run only
        // while it is active.
        super.initViewObservable();
        mViewModel.liveState.observe(this, this::onLiveStateChanged);
        mViewModel.robotVideo.observe(this, this::onRobotVideoChanged);
        mViewModel.userReportGuideEvent.observe(this, this::showReportGuideDialog);
        mViewModel.userWarningEvent.observe(this, this::showWarningDialog);
        mViewModel.likeLiveData.observe(this, this::onLikeChanged);
        mViewModel.userQuestionsResponse.observe(this, this::onUserQuestionsResponse);
    }

    @Override
    public Class<MatchConnectViewModel> onBindViewModel() {
        return MatchConnectViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Removing every callback stops the countdown and the delayed tips exit from touching views
     * after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        animatorHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Undoes the setup from initView and state 2: resets the global uid, clears the keep-screen-on
     * flag, removes the permission handler for RANDOM, and removes the IM handlers. It then
     * reports the end to the view model and, for RANDOM or ROBOTO, sends one summary event.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveConfigHolder.INSTANCE.setRandomLiveUid(0L);

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The permission handler is added only for RANDOM in onLiveStateChanged, so removing it
        // and stopping the requests is limited to the same type.
        if (livingType == LivingType.RANDOM) {
            IMHandlerManager.getInstance().removeMediaCallHandler(mRandomPermission);
            LiveMessageSender.getInstance().stopMediaCallPermissionReq();
        }
        if (livingType != LivingType.VIDEO_CALL) {
            mViewModel.setHasRandomMatch(true);
        }

        stopLikeAnimator();

        IMHandlerManager.getInstance().removeMessageHandler(this);
        IMHandlerManager.getInstance().removeTotalUnreadHandler(this);

        if (randomMatchEntity != null) {
            mViewModel.reportEnd(randomMatchEntity.getImUser().getUid());
        }
        if (livingType == LivingType.RANDOM || livingType == LivingType.ROBOTO) {
            try {
                // This local duration, taken fresh from getLiveTime, hides the field of the same
                // name for the rest of this block.
                long duration = getLiveTime();
                JSONObject extra = new EventParams(String.valueOf(mViewModel.getLiveReportEvent().getGender()),
                        mViewModel.getGold(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                extra.put("to_userType", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUserType()));
                extra.put("duration", duration);
                extra.put("relation_create", String.valueOf(mViewModel.getLiveReportEvent().getRelation_create()));
                extra.put("relation_status", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getFriendStatus()));
                extra.put("diamond_cost", mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold()));
                extra.put("reason_char", getPageCloseReason());
                extra.put("push_crash_time", mViewModel.getLiveReportEvent().getPublishFailureDuration(duration));
                extra.put("play_crash_time", mViewModel.getLiveReportEvent().getPlayFailureDuration(duration));
                extra.put("to_con_version", mViewModel.matchUserInfoEntity.getValue().getProtoVersion());
                extra.put("con_version", "V2");
                extra.put("relation_request", String.valueOf(mViewModel.getLiveReportEvent().getFriendRequestSend()));
                extra.put("relation_receive", String.valueOf(mViewModel.getLiveReportEvent().getReceiveFriendRequest()));
                extra.put("add_friend_show", String.valueOf(mViewModel.getLiveReportEvent().isAddFriendGuideShowed() ? 1 : 0));
                extra.put("warning_show", String.valueOf(mViewModel.getLiveReportEvent().getWarning()));
                IMLiveUserWrapper user = mViewModel.matchUserInfoEntity.getValue();
                // Only for user type 2 does the event carry is_real_person, which is true when the
                // wrapper has a non-empty video URL.
                if (user.getImUser().getUserType() == 2) {
                    extra.put("is_real_person", !TextUtils.isEmpty(user.getVideo()));
                }
                extra.put("to_uid", String.valueOf(user.getImUser().getUid()));
                extra.put("load_time", user.getConnectTime());
                extra.put("room_id", user.getRoomId());
                EventTracker.getInstance().sendEvent("random_match_info", extra);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Runs once live state turns 2 and asks for media-call permission 2000 ms later on the
     * inherited handler.
     */
    public void onLiveStart() {
        mHandler.postDelayed(this::requestMediaCallPermission, 2000);
    }

    @Override
    public void onMessageStatusChanged(String id, ChatStatus imMessageStatus, boolean fromUserChat) {
    }

    /**
     * Only the first message of a batch is checked. It must be QUESTION or TEXT and either come
     * from the partner uid or belong to the partner's conversation, and then the whole batch is
     * added and the list scrolls to the end. An incoming question is flagged answered and its
     * extension saved. Incoming messages also produce a robot-question or robot-reply analytics
     * event.
     */
    @Override
    public void onMessagesReceived(List<IMMessage> newMessages) {
        // Batches that arrive before the view, adapter or partner exist are dropped without any
        // effect.
        if (mBinding == null || messageListAdapter == null || randomMatchEntity == null) {
            return;
        }
        if (CollectionUtils.notEmptyCollection(newMessages)) {
            if ((newMessages.get(0).msgType == ChatType.QUESTION || newMessages.get(0).msgType == ChatType.TEXT)
                    && (newMessages.get(0).fromId == randomMatchEntity.getImUser().getUid() || newMessages.get(0).convId == randomMatchEntity.getImUser().getUid())) {
                messageListAdapter.addData(newMessages);
                mBinding.recyclerView.scrollToPosition(messageListAdapter.getItemCount() - 1);
                if (newMessages.get(0).direction == ChatDirection.RECV && newMessages.get(0).msgType == ChatType.QUESTION
                        && newMessages.get(0).extensionData instanceof MsgQuestionEntity) {

                    ((MsgQuestionEntity) newMessages.get(0).extensionData).isAnswered = true;
                    MessageExtensionManager.getInstance().updateExtension(newMessages.get(0));
                }
                if (newMessages.get(0).direction == ChatDirection.RECV) {
                    if (newMessages.get(0).msgType == ChatType.QUESTION) {
                        try {
                            JSONObject extra = new EventParams(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                                    LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                            extra.put("to_uid", String.valueOf(entity.getMatchedUid()));
                            extra.put("to_userType", String.valueOf(entity.getUserType()));
                            extra.put("room_id", entity.getRoomId());
                            extra.put("duration", String.valueOf(duration));
                            extra.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                            extra.put("question_id", ((MsgQuestionEntity) newMessages.get(0).extensionData).questionId);
                            EventTracker.getInstance().sendEvent("xd_robot_questions", extra);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);
                        }
                    } else if (newMessages.get(0).msgType == ChatType.TEXT) {
                        try {
                            JSONObject extra = new EventParams(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                                    LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                            extra.put("to_uid", String.valueOf(entity.getMatchedUid()));
                            extra.put("to_userType", String.valueOf(entity.getUserType()));
                            extra.put("room_id", entity.getRoomId());
                            extra.put("duration", String.valueOf(duration));
                            extra.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                            // Links this reply to the last question the user sent from the popup.
                            extra.put("question_id", userQuestionId);
                            EventTracker.getInstance().sendEvent("xd_robot_reply", extra);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);
                        }
                    }
                }
            }
        }
    }

    /**
     * The view model is released, and the last match time updated except for video calls, only
     * when the activity is finishing or destroyed. The CallManager decrements run on every pause
     * to mirror the increments in onResume, keeping the counts balanced across pause and resume
     * cycles.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            mViewModel.destroyInternal();
            if (livingType != LivingType.VIDEO_CALL) {
                mViewModel.updateLastRandomMatchTime();
            }
        }
        CallManager.getInstance().decrease();
        CallManager.getInstance().imDecrease();
        CallManager.getInstance().onVideoChatEnd();
        if (!enableMediaCallPassiveInRandom) {
            CallManager.getInstance().decreaseMediaCallDisableScene(getClass());
        }
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        // The full-screen loading view stays until playback reports its start.
        mBinding.fullLoading.setVisibility(View.GONE);
    }

    /**
     * ROBOTO sessions start the local camera preview into the small texture on each resume. The
     * CallManager increments here are matched by the decrements in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (livingType == LivingType.ROBOTO) {
            ZGBaseHelper.sharedInstance().startPreview(mBinding.textureSmall);
        }
        StatusBarConfig.with(this)
                .statusBarView(mBinding.statusBarView)
                .statusBarDarkFont(false).init();
        CallManager.getInstance().increase();
        CallManager.getInstance().imIncrease();
        CallManager.getInstance().onVideoChatStart();
        if (!enableMediaCallPassiveInRandom) {
            CallManager.getInstance().increaseMediaCallDisableScene(getClass());
        }
    }

    /**
     * ROBOTO defers to the base ticker. Other types compute remaining = max(max duration −
     * elapsed, 0). For example, max 60 and elapsed 45 give 15, while elapsed 70 gives 0 and
     * checkEnd then opens the end page.
     */
    @Override
    public void onTimeTicker() {
        if (livingType == LivingType.ROBOTO) {
            super.onTimeTicker();
        } else {
            long aTime = getLiveTime();
            duration = (int) aTime;
            int maxDuration = mViewModel.getUserConfig().getQuickMatchMaxDuration();
            int remainTime = Math.max((int) (maxDuration - getLiveTime()), 0);
            mBinding.tvLivingTime.setText(TimeFormatter.formatTime(remainTime));

            checkEnd(remainTime);
        }
    }

    @Override
    public void onTotalUnreadCountChanged(int totalUnread) {
    }

    /**
     * Remaining time is measured against the shorter of the config limit and the video length. For
     * example, a limit of 60000, a video of 45000 and a position of 40000 give 5000. Reaching 0
     * ends the session through checkEnd.
     */
    @Override
    public void onVideoProgress(long currentPosition) {
        super.onVideoProgress(currentPosition);
        duration = (int) currentPosition;
        long maxDuration = mViewModel.getUserConfig().getQuickMatchMaxDuration();
        if (videoPlayer != null) {
            maxDuration = Math.min(videoPlayer.getDuration(), maxDuration);
        }
        int remainTime = Math.max((int) (maxDuration - currentPosition), 0);
        mBinding.tvLivingTime.setText(TimeFormatter.formatTime(remainTime));

        checkEnd(remainTime);
    }

    /**
     * The like type is used directly as the drawable level of the both-like button.
     */
    public void setLike(int likeType) {
        mBinding.bothLike.setImageLevel(likeType);
    }

    /**
     * Replaces the stored partner and asks the view model for fresh user info. It then loads the
     * same avatar with a circular crop and placeholder into both the header avatar and the
     * like-tip avatar, and fills in name, country and VIP frame.
     */
    public void setUserInfo(IMLiveUserWrapper userInfo) {
        this.randomMatchEntity = userInfo;
        mViewModel.getUserInfo(userInfo.getImUser().getUid());
        IMUser user = userInfo.getImUser();
        GlideRequests.with(mBinding.ivAvatar.getAvatarView()).load(user.getAvatar()).apply(
            new RequestOptions().transform(new CircleCropTransformation()).placeholder(2131231773)
                .error(2131231773)).into(mBinding.ivAvatar.getAvatarView());

        mBinding.tvName.setText(user.getNickname());
        mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.ivCountry.setImageBitmap(CountryUtils.getCountryBitmapSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.ivAvatar.setAvatarFrameVisible(user.isVip());
        mBinding.likeAvatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1.0f));
        mBinding.likeAvatar.getAvatarView().setBorderColor(Color.WHITE);
        GlideRequests.with(mBinding.likeAvatar.getAvatarView()).load(user.getAvatar()).apply(
            new RequestOptions().transform(new CircleCropTransformation()).placeholder(2131231773)
                .error(2131231773)).into(mBinding.likeAvatar.getAvatarView());
    }

    /**
     * The slide-in is posted so the tip layout has a measured width. The exit is scheduled 3500 ms
     * after posting, and with a 500 ms slide-in the tip rests fully shown for about 3000 ms.
     */
    public void startLikeTipsEnterAnimator() {
        mBinding.likeLayout.post(this::animateLikeTipsIn);
        animatorHandler.postDelayed(this::startLikeTipsExitAnimator, 3500);
    }

    public void startLikeTipsExitAnimator() {
        mBinding.likeLayout.post(this::animateLikeTipsOut);
    }

    @Override
    public void startPlayVideo(ViewGroup video, String videoUrl) {
        super.startPlayVideo(video, videoUrl);
        mBinding.video.setVisibility(View.VISIBLE);
        mBinding.textureSmall.setVisibility(View.VISIBLE);
    }

    /**
     * Measures from the permission start time when it is positive, otherwise from the client
     * stamp. It returns 0 when neither is set, and negative differences are clamped. For example,
     * start 1000 and now 4500 give 3500, and now 900 gives 0.
     */
    public long getLiveTime() {
        long startTime = clientDefaultStartLivingTime;
        if (imMediaCallPermissionInfo != null && imMediaCallPermissionInfo.startTime > 0) {
            startTime = imMediaCallPermissionInfo.startTime;
        }
        if (startTime <= 0) {
            return 0;
        }
        long aTime = TimeManager.get().getRealTime() - startTime;
        if (aTime <= 0) {
            aTime = 0;
        }
        return aTime;
    }

    public void stopLikeAnimator() {
        if (likeAnimator != null) {
            likeAnimator.cancel();
        }
    }

    /**
     * Also removes any pending exit run, because it clears every callback on animatorHandler.
     */
    public void stopLikeTipsAnimator() {
        animatorHandler.removeCallbacksAndMessages(null);
        if (likeTipsAnimator != null) {
            likeTipsAnimator.cancel();
        }
    }

    @Override
    public int initContentView() {
        return 2131493096;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    private void onRobotVideoChanged(String videoUrl) {
        startPlayVideo(mBinding.video, videoUrl);
    }

    /**
     * States 3, 4 and 5 finish the activity with reasons 2, 9 and 10. State 2 marks the real
     * start: it adds the permission listener for RANDOM, stamps the client start time, starts the
     * ticker and schedules the permission request. Any other state is ignored.
     */
    private void onLiveStateChanged(Integer state) {
        if (state == 3) {
            addFinishReason(2);
            mActivity.finish();
        } else if (state == 4) {
            addFinishReason(9);
            mActivity.finish();
        } else if (state == 5) {
            addFinishReason(10);
            mActivity.finish();
        } else if (state == 2) {
            if (livingType == LivingType.RANDOM) {
                IMHandlerManager.getInstance().addMediaCallHandler(mRandomPermission);
            }
            clientDefaultStartLivingTime = TimeManager.get().getRealTime();
            startTimeTicker();
            onLiveStart();
        }
    }

    /**
     * Adds a debug overlay to the root view at full size (-1 is MATCH_PARENT). It returns early
     * when there is no activity or no partner, and any exception is only logged.
     */
    private void onDebugClicked(View view) {
        try {
            if (getActivity() == null) {
                return;
            }
            IMLiveUserWrapper user = mViewModel.matchUserInfoEntity.getValue();
            if (user == null) {
                return;
            }
            LiveDebugView debugView = new LiveDebugView(getActivity());
            debugView.setInfo(user, livingType);
            ((ViewGroup) mBinding.getRoot()).addView(debugView, new ViewGroup.LayoutParams(-1, -1));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void onLikeIvClicked(View view) {
        clickLike();
    }

    private void onMessageClicked(View view) {
        showMessageWindow();
    }

    private void onSoundClicked(View view) {
        setSound(!mBinding.ivSound.isSelected());
    }

    /**
     * Ends the session like the close button, then routes to the message list with a deep link.
     */
    private void onMessageTipsClicked(View view) {
        isEnd = true;
        finishActivity();
        EventBus.getDefault().sendNoMsg("token_stop_quick_match");
        DeepLinkRouter.get().handleMessage(mActivity, "vidchat://vidchat.example/im");
    }

    private void onCloseClicked(View view) {
        isEnd = true;
        finishActivity();
        EventBus.getDefault().sendNoMsg("token_stop_quick_match");
    }

    /**
     * Sets like type 1 in the view model and disables all three like controls, so only one like
     * can be given per session, whichever control is used. It also stops the pulse animation.
     */
    private void clickLike() {
        stopLikeAnimator();
        mViewModel.setLike(1);
        mBinding.ivLike.setImageResource(2131231642);
        mBinding.bothLike.setEnabled(false);
        mBinding.ivLike.setEnabled(false);
        mBinding.likeIv.setEnabled(false);
        mViewModel.calculateWhenUserLike();
    }

    private void onBothLikeClicked(View view) {
        clickLike();
    }

    private void onReportClicked(View view) {
        reportUser();
    }

    /**
     * Despite the parameter name, true turns audio on. For ROBOTO with a player, a VIP user gets
     * unmuted, and other users are sent to the member page with the icon left unchanged. For
     * RANDOM the streaming audio is enabled. false always clears the icon and mutes whichever
     * source fits the type. The icon's selected state follows audio-on, so onSoundClicked acts as
     * a toggle.
     */
    private void setSound(boolean mute) {
        if (mute) {
            if (livingType == LivingType.ROBOTO && videoPlayer != null) {
                if (mViewModel.isVipUser()) {
                    mBinding.ivSound.setSelected(true);
                    videoPlayer.unMute();
                } else {
                    MemberActivity.start(mActivity, true, MemberData.MATCH.ordinal(),
                            TGAConstant.PayVipFrom.MATCH_MUTE);
                }
            } else if (livingType == LivingType.RANDOM) {
                mBinding.ivSound.setSelected(true);
                ZGBaseHelper.sharedInstance().enableAudio(true);
            }
        } else {
            mBinding.ivSound.setSelected(false);
            if (livingType == LivingType.ROBOTO && videoPlayer != null) {
                videoPlayer.mute();
            } else if (livingType == LivingType.RANDOM) {
                ZGBaseHelper.sharedInstance().enableAudio(false);
            }
        }
    }

    /**
     * Pulses the both-like button from scale 1 to 0.8 and back once per second, repeating until
     * stopLikeAnimator cancels it.
     */
    private void startLikeAnimator() {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1);
        likeAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.bothLike, pvhX, pvhY);
        likeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        likeAnimator.setRepeatMode(ObjectAnimator.RESTART);
        likeAnimator.setDuration(1000);
        likeAnimator.setInterpolator(new LinearInterpolator());
        likeAnimator.start();
    }

    /**
     * The tip is made visible first and then slides in from one full width to the left. The width
     * is read here, so this has to run after layout, as the post in startLikeTipsEnterAnimator
     * ensures.
     */
    private void animateLikeTipsIn() {
        mBinding.likeLayout.setVisibility(View.VISIBLE);
        likeTipsAnimator = ObjectAnimator.ofFloat(mBinding.likeLayout, View.TRANSLATION_X, -mBinding.likeLayout.getWidth(), 0);
        likeTipsAnimator.setDuration(500);
        likeTipsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        likeTipsAnimator.start();
    }

    /**
     * Slides the tip back to one width left of its place; it stays VISIBLE but offset, and the
     * next slide-in starts from there.
     */
    private void animateLikeTipsOut() {
        likeTipsAnimator = ObjectAnimator.ofFloat(mBinding.likeLayout, View.TRANSLATION_X, 0, -mBinding.likeLayout.getWidth());
        likeTipsAnimator.setDuration(500);
        likeTipsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        likeTipsAnimator.start();
    }

    /**
     * The report button is disabled until the screenshot fails, the dialog build throws, or the
     * dialog is dismissed, so only one report flow can run at a time. Confirming the report
     * finishes the activity with reason 4. The request duration is whole seconds since the page
     * started; for example, 95500 ms gives 95.
     */
    private void reportUser() {
        mBinding.ivReport.setEnabled(false);
        ScreenshotTaker screenshotTaker = new ScreenshotTaker(mActivity);
        screenshotTaker.takeScreenshot(getScreenshot(), new ScreenshotCallback() {
            @Override
            public void onFailure() {
                mBinding.ivReport.setEnabled(true);
            }

            @Override
            public void onSuccess(@NonNull File file) {
                try {
                    IMLiveUserWrapper user = mViewModel.matchUserInfoEntity.getValue();
                    UserReportInLiveDialog dialog = UserReportInLiveDialog.create(
                        mViewModel.matchUserInfoEntity.getValue().getImUser(), file, 1, pageNode);
                    dialog.setOnDisMissListener(dialog1 -> restoreReportButton(dialog1));
                    dialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                        @Override
                        public void confirm() {
                            addFinishReason(4);
                            mActivity.finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    ReportRequest request = new ReportRequest(user.getImUser().getUid(), 0,
                        user.getRoomId(), (int) ((TimeManager.get().getRealTime() - pageStartTime) / 1000), 0);
                    dialog.setReportRequest(request);
                    dialog.show(getFragmentManager());
                } catch (Exception e) {
                    LogUtils.e(e);
                    mBinding.ivReport.setEnabled(true);
                }
            }

            private void restoreReportButton(DialogInterface dialogInterface) {
                mBinding.ivReport.setEnabled(true);
            }
        }, true, true);
        try {
            JSONObject extra = new JSONObject();
            extra.put("to_uid", String.valueOf(mViewModel.matchUserInfoEntity.getValue().getImUser().getUid()));
            EventTracker.getInstance().sendEvent("video_calling_report_click", extra);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds the report image on a new ARGB bitmap the size of the content view. It fills the card
     * rectangle with a solid color and draws the remote frame at the card origin with a radius of
     * 8 dp. It then draws the small local texture offset by the card origin plus its own left and
     * top, and finally the content drawing cache on top so the UI sits over the video. The drawing
     * cache is turned off again before returning.
     */
    private Bitmap getScreenshot() {
        mBinding.content.setDrawingCacheEnabled(true);
        mBinding.content.buildDrawingCache();
        mBinding.content.setDrawingCacheBackgroundColor(0);
        Bitmap contentBitmap = mBinding.content.getDrawingCache();
        Bitmap fullBitmap = null;
        // ROBOTO takes the frame from the video player and other types take it from the full
        // texture. A null frame is skipped, leaving the card color.
        if (livingType == LivingType.ROBOTO) {
            fullBitmap = videoPlayer.getFrameBitmap();
        } else {
            fullBitmap = mBinding.textureFull.getBitmap();
        }

        Bitmap save = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        save.setHasAlpha(true);
        Paint paint = new Paint();
        Canvas canvasSave = new Canvas(save);
        paint.setColor(Color.parseColor("#FF2F0055"));
        canvasSave.drawRect(new Rect(mBinding.cardView.getLeft(), mBinding.cardView.getTop(), mBinding.cardView.getRight(), mBinding.cardView.getBottom()), paint);
        int left = mBinding.cardView.getLeft();
        int top = mBinding.cardView.getTop();

        BitmapPool bitmapPool = GlideRequests.get(getContext()).getBitmapPool();
        int radius = DensityUtils.dp2px(8.0f);

        if (fullBitmap != null) {
            canvasSave.drawBitmap(BitmapTransforms.roundedCorners(bitmapPool, fullBitmap, radius, 0, 0, radius), left, top, paint);
        }

        Bitmap smallBitmap = mBinding.textureSmall.getBitmap();
        if (smallBitmap != null) {
            canvasSave.drawBitmap(BitmapTransforms.roundedCorners(bitmapPool, smallBitmap, 0, radius, radius, 0), left + mBinding.textureSmall.getLeft(), top + mBinding.textureSmall.getTop(), paint);
        }

        canvasSave.drawBitmap(contentBitmap, 0, 0, paint);
        canvasSave.save();
        canvasSave.restore();
        mBinding.content.setDrawingCacheEnabled(false);
        return save;
    }


    /**
     * Fires only at remaining 0 while not yet ended. It passes the like type minus 1 (for example
     * 3 gives 2, and a null value gives -1), the partner, the match record and the user info to
     * the end page. Setting isEnd afterwards makes later ticks do nothing.
     */
    private void checkEnd(int remainTime) {
        if (remainTime == 0 && !isEnd) {
            Bundle bundle = new Bundle();
            Integer value = mViewModel.likeLiveData.getValue();
            bundle.putSerializable("bundle_like_type", value != null ? value - 1 : -1);
            bundle.putSerializable("bundle_data", randomMatchEntity);
            bundle.putSerializable("bundle_entity", entity);
            bundle.putSerializable("data", mViewModel.getUserInfoEntity());
            startContainerActivity(MatchEndFragment.class.getCanonicalName(), bundle);
            finishActivity();
            isEnd = true;
        }
    }

    /**
     * With enough balance the session ends. Otherwise the shop opens and the session keeps
     * running.
     */
    private void onNextClicked(View view) {
        if (mViewModel.isBalanceEnough()) {
            isEnd = true;
            finishActivity();
        } else {
            ShopActivity.start(mActivity, TGAConstant.PayDiamondFrom.MATCH_LIVE_FINISH_EXIT);
        }
    }

    /**
     * Stores the latest permission reply; it is registered for RANDOM when live state turns 2 and
     * removed in onDestroyView.
     */
    private MediaCallPermissionListener mRandomPermission = new MediaCallPermissionListener() {
        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
            imMediaCallPermissionInfo = info;
        }
    };

    /**
     * Asks for video-call permission for the partner's room. Only OutOfMemoryError is caught: it
     * is logged, the session finishes, and the error goes to the crash-reporting agent.
     */
    private void requestMediaCallPermission() {
        try {
            LiveMessageSender.getInstance().startMediaCallPermissionReq(mViewModel.matchUserInfoEntity.getValue().getRoomId(),
                    IMMediaCallType.VIDEO);
        } catch (OutOfMemoryError e) {
            LogUtils.e(e);
            finishActivity();
            MobclickAgent.reportError(VideoChatApp.get(), e);
        }
    }

    /**
     * Dismiss callback of the message guide; posting it chains the like guide after the message
     * guide closes.
     */
    private void postShowLikeGuide() {
        mBinding.ivMessage.post(this::showLikeGuide);
    }

    /**
     * Lines the guide's anchor view up with the like icon. The bottom margin is the content bottom
     * minus the icon bottom; for example, 2000 − 1850 gives 150. Tapping the anchor or any other
     * part of the guide dismisses it.
     */
    private void setupLikeGuideView(NoviceGuide noviceGuide, View view) {
        View relyView = view.findViewById(R.id.rely_view);
        ConstraintLayout.LayoutParams lpRely = (ConstraintLayout.LayoutParams) relyView.getLayoutParams();
        Rect rect = new Rect();
        Rect ivRect = new Rect();
        mBinding.content.getGlobalVisibleRect(rect);
        mBinding.ivLike.getGlobalVisibleRect(ivRect);
        lpRely.bottomMargin = rect.bottom - ivRect.bottom;
        lpRely.width = mBinding.ivLike.getWidth();
        lpRely.height = mBinding.ivLike.getHeight();
        relyView.setOnClickListener(v -> noviceGuide.dismiss());
        view.setOnClickListener(v -> noviceGuide.dismiss());
    }

    /**
     * Counts a finished guide chain; the sound guide's dismissal does the same, while the message
     * guide chains to the like guide instead.
     */
    private void onLikeGuideDismissed() {
        mViewModel.addQuickMatchCount();
    }

    private void showLikeGuide() {
        new NoviceGuide.Builder(mActivity)
                .focusView(mBinding.ivLike)
                .setRadius(1000)
                .setRelyActivity(mActivity)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(2131493232, this::setupLikeGuideView)
                .setDismissCallBack(this::onLikeGuideDismissed)
                .build()
                .show();
    }

    private void showMessageGuide() {
        new NoviceGuide.Builder(mActivity)
                .focusView(mBinding.ivMessage)
                .setRadius(1000)
                .setRelyActivity(mActivity)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(2131493233, this::setupMessageGuideView)
                .setDismissCallBack(this::postShowLikeGuide)
                .build()
                .show();
    }

    /**
     * Opens the question popup only when a non-empty list is held; a chosen question goes to
     * sendRobotQuestion.
     */
    private void showMessageWindow() {
        if (userQuestions != null && userQuestions.getResult() != null && userQuestions.getResult().size() > 0) {
            MessagePopupWindow window = new MessagePopupWindow(mActivity, userQuestions.getResult());
            window.show(mBinding.ivMessage);
            window.setOnSelectListener(this::sendRobotQuestion);
        }
    }

    private void showSoundGuide() {
        new NoviceGuide.Builder(mActivity)
                .focusView(mBinding.ivSound)
                .setRadius(1000)
                .setRelyActivity(mActivity)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(2131493234, this::setupSoundGuideView)
                .setDismissCallBack(this::onSoundGuideDismissed)
                .build()
                .show();
    }

    private void setupMessageGuideView(NoviceGuide noviceGuide, View view) {
        View relyView = view.findViewById(R.id.rely_view);
        ConstraintLayout.LayoutParams lpRely = (ConstraintLayout.LayoutParams) relyView.getLayoutParams();
        Rect rect = new Rect();
        Rect ivRect = new Rect();
        mBinding.content.getGlobalVisibleRect(rect);
        mBinding.ivMessage.getGlobalVisibleRect(ivRect);
        lpRely.bottomMargin = rect.bottom - ivRect.bottom;
        lpRely.width = mBinding.ivMessage.getWidth();
        lpRely.height = mBinding.ivMessage.getHeight();
        relyView.setOnClickListener(v -> noviceGuide.dismiss());
        view.setOnClickListener(v -> noviceGuide.dismiss());
    }

    /**
     * Unlike the like and message guides, which align bottoms, this one places the anchor at the
     * sound icon's global top and gives it the icon's size.
     */
    private void setupSoundGuideView(NoviceGuide noviceGuide, View view) {
        View relyView = view.findViewById(R.id.rely_view);
        ConstraintLayout.LayoutParams lpRely = (ConstraintLayout.LayoutParams) relyView.getLayoutParams();
        Rect ivSoundRect = new Rect();
        mBinding.ivSound.getGlobalVisibleRect(ivSoundRect);
        lpRely.topMargin = ivSoundRect.top;
        lpRely.width = mBinding.ivSound.getWidth();
        lpRely.height = mBinding.ivSound.getHeight();
        relyView.setOnClickListener(v -> noviceGuide.dismiss());
        view.setOnClickListener(v -> noviceGuide.dismiss());
    }

    private void onSoundGuideDismissed() {
        mViewModel.addQuickMatchCount();
    }

    private void onLikeClicked(View view) {
        clickLike();
    }

    /**
     * The message icon is disabled and dimmed first, so only one question can be sent per session.
     * Sending, resetting qaLiveData to 0 and reporting happen only when a partner exists.
     * userQuestionId is stored so that later robot text replies carry this question's id.
     */
    private void sendRobotQuestion(MatchUserQuestionsResponse.Question question) {
        mBinding.ivMessage.setEnabled(false);
        mBinding.ivMessage.setAlpha(0.5f);
        if (randomMatchEntity != null && randomMatchEntity.getImUser() != null) {
            mViewModel.sendQuestionMsg(randomMatchEntity.getImUser(), question);
            mViewModel.qaLiveData.setValue(0);
            mViewModel.reportRobotAnswer(randomMatchEntity.getImUser().getUid(), question.getQuestionId());
            try {
                JSONObject extra = new EventParams(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                        LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                userQuestionId = question.getQuestionId();
                extra.put("to_uid", String.valueOf(entity.getMatchedUid()));
                extra.put("to_userType", String.valueOf(entity.getUserType()));
                extra.put("room_id", entity.getRoomId());
                extra.put("duration", String.valueOf(duration));
                extra.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                extra.put("question_id", userQuestionId);
                EventTracker.getInstance().sendEvent("xd_user_questions", extra);
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);
            }
        }
    }
}
