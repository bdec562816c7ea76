/*
 * Backs a one-to-one chat screen: it holds the peer user and conversation id, sends text, image,
 * GIF and voice messages, and turns taps on message bubbles into view events, database updates and
 * navigation. setConversionInfo starts the work, launching a profile refresh, a time-zone lookup,
 * a friend-status request and two background checks whose results come back through
 * SingleLiveEvent fields. A CountDownLatch links the friend-status request to the friend-request
 * check, so the background check can wait up to five seconds for the server reply when no local
 * conversation exists. Lifecycle callbacks register and remove the IM command and online-status
 * handlers, the friend-agree listener and a one-second clock ticker.
 */
package com.quatelor.live.module.chat;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.eventbus.ReminderFriendEvent;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.im.listener.FriendAgreeListener;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.manager.UserOnlineStatusManager;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.quatelor.live.module.im.image.ImagePagerActivity;
import com.quatelor.live.module.im.widget.input.InputView;
import com.quatelor.live.module.im.widget.input.gif.GifBean;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.VoicePlayManager;
import unnamed.ACommandHandler;
import unnamed.FileUtil;
import unnamed.AppLogger;
import unnamed.BackgroundTask;
import unnamed.ThreadUtils;
import unnamed.ChatEventReporter;
import unnamed.ConversationPO;
import unnamed.MatchHistoryItem;
import unnamed.MessageClickCallback;
import unnamed.MessageStatusEvent;
import unnamed.TimeManager;
import unnamed.UnreadMessageManager;
import unnamed.LiveMessageSender;
import unnamed.EventTracker;
import unnamed.BindingCommand;
import unnamed.LogUtils;
import unnamed.MessageExtensionManager;
import unnamed.IMUserManager;
import unnamed.LiveMessageBuilder;
import unnamed.OnlineStatusHandler;
import unnamed.DeepLinkRouter;
import unnamed.IMHandlerManager;
import unnamed.IMConversation;
import unnamed.EventBus;
import unnamed.Call;
import unnamed.CollectionUtils;
import unnamed.HttpCallback;

public class IMChatViewModel extends CommonViewModel<DataRepository> implements FriendAgreeListener {

    private static final String TAG = IMChatViewModel.class.getSimpleName();

    /**
     * Values posted on deleteProgress: START when deleteFriend runs, then FAIL or SUCCESS once a
     * matching DeleteFriendEvent arrives.
     */
    public static final int START = 0;
    public static final int FAIL = 1;
    public static final int SUCCESS = 2;

    /**
     * Holds the same value as the peer's uid in practice: setConversionInfo passes it as the uid
     * to fetchUserInfo, loadTimeZone, checkFriendRequest and checkLikeGuide.
     */
    public long conversionId;

    public IMUser imUser;

    /**
     * Set only by the two-argument constructor; the single-argument constructor leaves it null.
     */
    public LiveData<Integer> mAssetLiveData;

    /**
     * Latches to true on the first auto-translate limit so auto-translation is switched off and
     * tracked only once per view model.
     */
    public boolean translateCountLimitAuto;

    public SingleLiveEvent<String> updatePositionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<VoiceMessageHolder> voiceCall = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> deleteProgress = new SingleLiveEvent<>();
    public SingleLiveEvent<MessageStatusEvent> onMessageStatusChanged = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> timeText = new SingleLiveEvent<>();
    public SingleLiveEvent<TimeZone> timeZone = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> resetInputEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> focusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> translateCountLimit = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showGiftShopEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> onlineStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IMMessage> playEffectGift = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showReminderGuide = new SingleLiveEvent<>();
    public SingleLiveEvent<FriendRequestInfo> friendRequest = new SingleLiveEvent<>();
    public SingleLiveEvent<IMUser> startMediaCall = new SingleLiveEvent<>();
    public SingleLiveEvent<IMGiftBean> mMsgGiftRequestEvent = new SingleLiveEvent<>();
    /**
     * -2 marks an unknown relation; loadFriendType overwrites it from the local conversation, the
     * server reply sets it only while it is still -2, and onFriendAgree forces it to 1.
     */
    private int friendType = -2;
    private FriendRelationResponse friendRelationResponse;
    /**
     * Volatile because checkFriendStatus replaces it on the calling thread while
     * checkFriendRequest reads it on a worker thread.
     */
    private volatile CountDownLatch friendStatusCountDownLatch;

    public IMChatViewModel(@NonNull Application application) {
        super(application);
    }

    public IMChatViewModel(@NonNull Application application,
                           DataRepository repository) {
        super(application, repository);
        mAssetLiveData = repository.getLiveUserAsset();
    }

    /**
     * Runs on a worker thread, started by checkFriendStatus. It leaves friendType at -2 when no
     * conversation row exists and logs any lookup failure instead of throwing.
     */
    private void loadFriendType() {
        try {
            ConversationPO conversation = UnreadMessageManager.getInstance().queryConversationByConId(imUser.getUid());
            if (conversation == null) {
                return;
            }
            friendType = conversation.getFriend();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Payload of the friendRequest event. lastUpdateTime is 0 when no local conversation exists,
     * and friendType is -2 when the server relation could not be obtained.
     */
    public static class FriendRequestInfo {
        public long uid;
        public int friendType;
        public long lastUpdateTime;

        public FriendRequestInfo(long uid, int friendType, long lastUpdateTime) {
            this.uid = uid;
            this.friendType = friendType;
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * With a local conversation the row's friend flag and update time are returned directly.
     * Without one, the worker blocks on the current latch for up to 5000 ms until
     * checkFriendStatus gets a reply or fails, then builds the result from the server relation.
     */
    private void checkFriendRequest(long uid) {
        ThreadUtils.execute(new BackgroundTask<FriendRequestInfo>() {
            @Override
            public FriendRequestInfo doInBackground() {
                try {
                    ConversationPO conversation = UnreadMessageManager.getInstance().queryConversationByConId(uid);
                    if (conversation == null) {
                        if (friendRelationResponse == null) {
                            // Copied into a local because releaseFriendStatusCountDown may null
                            // the field between the null check and await; a null latch means the
                            // reply has already arrived, so nothing is waited for.
                            CountDownLatch latch = friendStatusCountDownLatch;
                            try {
                                LogUtils.d(TAG, "没有消息记录并且好友状态未获取到，等待网络好友状态反馈");
                                if (latch != null) latch.await(5000, TimeUnit.MILLISECONDS);
                                LogUtils.d(TAG, "等待网络好友状态成功");
                            } catch (InterruptedException e) {
                                LogUtils.d(TAG, "等待网络好友状态失败" + e);
                            }
                        }
                        // A friend-request prompt is inserted only for a VIP viewer, a relation
                        // type of 0 and a peer with no stored message record, so reopening a chat
                        // that already has messages adds no second prompt.
                        if (isVipUser() && friendRelationResponse != null && friendRelationResponse.getType() == 0 && !MessageExtensionManager.getInstance().hasMessageRecord(uid)) {
                            LiveMessageSender.getInstance().insertSendFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.app___tip_add_friend_message, imUser.getNickname()), false);
                        }
                        int friend = friendRelationResponse != null
                                ? friendRelationResponse.getType()
                                : -2; //TODO -2代表拿不到数据
                        return new FriendRequestInfo(uid, friend, 0L);
                    } else {
                        return new FriendRequestInfo(uid, conversation.getFriend(), conversation.getLastUpdateTime());
                    }
                } catch (Exception e) {
                    // Any failure yields null, and onSuccess then posts null to friendRequest, so
                    // observers must handle a null value.
                    return null;
                }
            }

            @Override
            public void onSuccess(FriendRequestInfo friendRequestInfo) {
                friendRequest.setValue(friendRequestInfo);
            }
        });
    }

    /**
     * Looks up the quick-match record for this peer and the signed-in user. It returns the record
     * only once: when a like value is set (not -1) and the guide has not yet been shown, it sets
     * the flag and saves it, so later calls return null and nothing is broadcast.
     */
    private void checkLikeGuide(long uid) {
        ThreadUtils.execute(new BackgroundTask<MatchHistoryItem>() {
            @Override
            public MatchHistoryItem doInBackground() {
                MatchHistoryItem item = AppRoomDatabase.getDatabase()
                        .quickMatchHistoryDao().getQuickMatchHistory(uid, LocalDataSourceImpl.getInstance().getUserInfo().getUid());
                if (item != null && item.getLike() != -1 && !item.isLikeGuide()) {
                    item.setLikeGuide(true);
                    AppRoomDatabase.getDatabase()
                            .quickMatchHistoryDao().update(item);
                    return item;
                }
                return null;
            }

            @Override
            public void onSuccess(MatchHistoryItem item) {
                if (item != null) {
                    EventBus.getDefault().send(item, MatchHistoryItem.class);
                }
            }
        });
    }

    /**
     * Example: with max 3 and a stored count of 2, a reply with notifications off (0) and a type
     * of 0 or above shows the guide and stores 3; from then on the first condition fails and the
     * guide never shows again.
     */
    private void checkShowReminderGuide(FriendRelationResponse response) {
        if (mModel.getOnlineReminderGuideCount() < mModel.getOnlineReminderGuideMaxCount() && response.getOnlineNotification() == 0 && response.getType() > -1) {
            showReminderGuide.call();
            int count = mModel.getOnlineReminderGuideCount();
            mModel.setOnlineReminderGuideCount(++count);
        }
    }

    /**
     * Pairs a voice message with the bubble's icon view so the voiceCall observer receives both
     * the message to play and the view it was tapped in.
     */
    public static class VoiceMessageHolder {
        public IMMessage message;
        public ImageView icon;

        public VoiceMessageHolder(IMMessage message, ImageView icon) {
            this.message = message;
            this.icon = icon;
        }
    }

    /**
     * On a worker thread, first aligns the stored conversation's gender with the fresh profile,
     * stamps it with server time and dispatches the change so conversation lists refresh. The
     * profile is written back to both stores only when the user already exists locally; otherwise
     * null is returned and no broadcast happens.
     */
    private void checkUpdateIMUser(IMUser user) {
        ThreadUtils.execute(new BackgroundTask<IMUser>() {
            @Override
            public IMUser doInBackground() {
                IMUser oldIMUser = IMUserManager.getInstance().queryUser(user.getUid());
                ConversationPO conversion = UnreadMessageManager.getInstance().queryConversationByConId(user.getUid());
                if (conversion != null && conversion.getGender() != user.getGender()) {
                    conversion.setGender(user.getGender());
                    conversion.setLastUpdateTime(TimeManager.get().getRealTime());
                    UnreadMessageManager.getInstance().update(conversion);
                    IMHandlerManager.getInstance().getMessageDispatcher()
                            .dispatchConversionChanged(IMConversation.parseFromConversationPO(conversion));
                }
                if (oldIMUser != null) {
                    IMUserManager.getInstance().insertOrUpdate(user);
                    UnreadMessageManager.getInstance().insertOrUpdate(user);
                    return user;
                }
                return null;
            }

            @Override
            public void onSuccess(IMUser iMuser) {
                if (iMuser != null) {
                    EventBus.getDefault().send(iMuser, IMUser.class);
                    // Fills the time zone only when loadTimeZone has not already set one. An
                    // offset such as "+8" becomes "GMT+8"; Java's TimeZone falls back to GMT for
                    // an offset string it cannot parse.
                    if (timeZone.getValue() == null && !TextUtils.isEmpty(iMuser.getTimeZone())) {
                        timeZone.setValue(TimeZone.getTimeZone("GMT" + iMuser.getTimeZone()));
                    }
                }
            }
        });
    }

    //底部消息部分按钮的点击事件
    @SuppressWarnings("unchecked")
    private void handleMessageAction(View v, String action, IMMessage item, int position) {
        // Dispatches on the action string from the message list. Most cases end by posting a
        // SingleLiveEvent or starting navigation, and the item is mutated in place only by the
        // retry and image cases.
        switch (action) {
            case "ACTION_CLICK_STATUS":
                if (item.direction == ChatDirection.SEND) {
                    // Only a sent message in the failed state reacts. Image and voice messages are
                    // flipped to SENDING in memory and their id is posted so the list can redraw
                    // that row, while other types are re-sent through the IM handler.
                    if (item.status == ChatStatus.SEND_FAIL) {
                        if (item.msgType == ChatType.IMAGE || item.msgType == ChatType.VOICE) {
                            item.status = ChatStatus.SENDING;
                            updatePositionEvent.setValue(item.msgId);
                        } else
                            IMHandlerManager.getInstance().reSendMessage(item, imUser);
                    }
                }
                break;
            case "ACTION_CLICK_HEAD":

                startContainerActivity(
                        OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(imUser, 6, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
                break;
            case "ACTION_CLICK_IMAGE":
                focusEvent.setValue(true);
                if (item.extensionData instanceof MsgPictureEntity) {
                    MsgPictureEntity msgPictureEntity = (MsgPictureEntity) item.extensionData;
                    String fileId = msgPictureEntity.fileId;
                    // A null id becomes "" so the equals call below cannot throw; the gallery then
                    // opens at the last picture whose id matches, or at index 0 when none matches.
                    if (fileId == null)
                        fileId = "";
                    List<MsgPictureEntity> msgPictureEntityList = MessageExtensionManager.getInstance()
                            .queryAllImageMsgs(item.convId);

                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    int position_ = 0;
                    for (int i = 0; i < msgPictureEntityList.size(); i++) {
                        if (fileId.equals(msgPictureEntityList.get(i).fileId)) {
                            position_ = i;
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The list is copied into an ArrayList because Bundle.putSerializable needs a
                    // Serializable value, and the measured size of the tapped view is passed along
                    // with it.
                    bundle.putSerializable("image_urls", new ArrayList<>(msgPictureEntityList));
                    bundle.putInt("position", position_);
                    bundle.putSerializable("image_size", imageSize);
                    postStartActivityEvent(ImagePagerActivity.class, bundle);
                }
                break;
            case "ACTION_CLICK_VOICE":
                // Voice taps are ignored while a recording is in progress. A received voice
                // message that is still unread has its unread marker hidden, and the read state is
                // posted and stored in the same step.
                if (!InputView.voiceRecording) {
                    voiceCall.setValue(new VoiceMessageHolder(item, (ImageView) v.findViewById(R.id.iv_bubble_voice_left)));
                    if (item.direction == ChatDirection.RECV && item.status != ChatStatus.RECV_READED) {
                        v.findViewById(R.id.read).setVisibility(View.GONE);
                        onMessageStatusChanged.setValue(new MessageStatusEvent(item.msgId, ChatStatus.RECV_READED, false));
                        MessageExtensionManager.getInstance().updateStatus(item.msgId, -1L, ChatStatus.RECV_READED);
                    }
                }
                break;
            case "ACTION_CLICK_MEDIA_CALL":
                // The call starts only for media-call payloads, but the message is marked read for
                // any item that reaches this case.
                if (item.extensionData instanceof MsgMediaCallEntity)
                    startMediaCall();
                notifyMessageRead(item);
                break;
            case "ACTION_CLICK_TRANSLATE_LIMIT":
                onTranslateLimit();
                break;
            case "ACTION_CLICK_ITEM":
                notifyMessageRead(item);
                focusEvent.setValue(true);
                break;
            case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                onTranslateLimitAuto();
                break;
            case "ACTION_CLICK_ITEM_ABS":
                resetInputEvent.setValue(true);
                break;
            case "ACTION_CLICK_UPDATE":
                // Opens the repository's download URL through the deep-link router, which is asked
                // to show it in an external browser.
                DeepLinkRouter.get()
                        .handleMessage(VideoChatApp.get(), "chatapp://chatapp.example/browser/external?url=" + mModel.getDownloadUrl());
                break;
            case "ACTION_CLICK_QUESTION_TRANSLATE_START":
                questionTranslateEvent.setValue(item);
                break;
            case "ACTION_CLICK_GIFT_EFFECT_PLAY":
                playEffectGift.setValue(item);
                break;
            case "ACTION_CLICK_GUIDE":

                if (item.extensionData instanceof MsgGuideEntity) {
                    DeepLinkRouter.get().handleMessage(getApplication(), ((MsgGuideEntity) item.extensionData).link);
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                try {
                    // Conversion failures are reported as errors instead of crashing the click
                    // handler.
                    if (item.extensionData instanceof MsgGiftRequestEntity) {
                        mMsgGiftRequestEvent.setValue(
                                IMGiftBean.fromMsgGiftRequest((MsgGiftRequestEntity) item.extensionData));
                    }
                } catch (Exception e) {
                    MobclickAgent.reportError(VideoChatApp.get(), new Throwable(e));
                }
                break;
        }
    }

    /**
     * The local lookup and the server request run at the same time. The latch is created right
     * after the local lookup starts and before the request is queued, so a checkFriendRequest
     * started afterwards has something to wait on; each reply path, including a failed one,
     * releases it.
     */
    public void checkFriendStatus() {
        ThreadUtils.execute(this::loadFriendType);
        friendStatusCountDownLatch = new CountDownLatch(1);
        ((DataRepository) mModel).getFriend("V1", imUser.getUid())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                        // Only a reply with code 0 stores the relation; a server-side error code
                        // leaves friendRelationResponse null, yet the latch is still released
                        // below.
                        if (response.isSuccess() && response.getCode() == 0) {
                            friendRelationResponse = response.getData();
                            // A local conversation value wins when loadFriendType finished first;
                            // the server type fills friendType only while it is still unknown.
                            if (friendType == -2) friendType = friendRelationResponse.getType();
                            checkShowReminderGuide(friendRelationResponse);
                        }
                        releaseFriendStatusCountDown();
                    }

                    @Override
                    public void onStart(Call<BaseResponse<FriendRelationResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<FriendRelationResponse>> call, HttpError error) {
                        releaseFriendStatusCountDown();
                    }
                });
    }

    /**
     * A reply without data goes through the same onError path as a network failure, so both are
     * only logged and the cached profile stays unchanged.
     */
    private void fetchUserInfo(long uid) {
        ((DataRepository) mModel).getUserInfo("V1", uid)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> entityBaseResponse) {
                        if (entityBaseResponse.isSuccess() && entityBaseResponse.getData() != null) {
                            AppLogger.i(TAG, "fetchUserInfo,onSuccess:" + entityBaseResponse.toString());
                            // The fresh profile is not assigned to imUser here; checkUpdateIMUser
                            // writes it to the local stores and broadcasts it, and updateIMUser
                            // takes it in when it is handed back.
                            IMUser user = IMUserFactory.createIMUser(entityBaseResponse.getData());
                            checkUpdateIMUser(user);
                        } else
                            onError(call, new HttpError("no data"));
                    }

                    @Override
                    public void onStart(Call<BaseResponse<UserInfoEntity>> call) {
                        AppLogger.i(TAG, "fetchUserInfo,onStart");
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                        AppLogger.i(TAG, "fetchUserInfo,onError:" + error);
                    }
                });
    }

    /**
     * Scans a batch of status updates and posts the type of the first entry for the current peer;
     * entries for other users are ignored.
     */
    private void onOnlineStatusChanged(ArrayList<SubOnlineStatusInfo> onlineStatusInfos) {
        for (SubOnlineStatusInfo info : onlineStatusInfos) {
            if (info.getUid() == imUser.getUid()) {
                onlineStatusEvent.setValue(info.getType());
                break;
            }
        }
    }

    /**
     * 返回
     */
    public BindingCommand<Void> backClickCommand = new BindingCommand<>(this::finishActivity);

    //关闭界面
    private void finishActivity() {
        getUC().getFinishActivityEvent().call();
    }

    @Override
    public void onCreate() {
        // Registration order does not matter here, but each handler added in this method must be
        // removed in onDestroy, which handles the command handler and the ticker.
        super.onCreate();
        IMHandlerManager.getInstance().addCommandHandler(commandHandler);
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, this::onDeleteFriendEvent);
        // Starts the one-second clock loop; timeUpdate reposts itself until onDestroy removes it.
        mHandler.post(timeUpdate);
        EventBus.getDefault().register(this, ReminderFriendEvent.class, ReminderFriendEvent.class, this::onReminderFriendEvent);
        // The translate-limit callbacks are also reachable through the event bus, so limits raised
        // outside the message list reach the same handlers.
        EventBus.getDefault().register(this, "ACTION_CLICK_TRANSLATE_LIMIT_AUTO", this::onTranslateLimitAuto);
        EventBus.getDefault().register(this, "ACTION_CLICK_TRANSLATE_LIMIT", this::onTranslateLimit);
    }

    /**
     * Deletion is started through the app-scoped IMViewModel, so its result arrives as a bus event
     * and is matched to this chat by uid before SUCCESS or FAIL is posted.
     */
    private void onDeleteFriendEvent(DeleteFriendEvent event) {
        if (imUser != null && imUser.getUid() == event.getDeleteFriendUid()) {
            if (event.isSuccess()) {//删除好友完成
                AppLogger.i(TAG, "deleteFriend,onSuccess");
                deleteProgress.setValue(SUCCESS);
            } else {
                AppLogger.i(TAG, "deleteFriend,onError");
                deleteProgress.setValue(FAIL);
            }
        }
    }

    private void onReminderFriendEvent(ReminderFriendEvent event) {
        // Keeps the cached relation's notification flag in step with changes made elsewhere, so
        // checkShowReminderGuide and getFriendRelation see the current value.
        if (friendRelationResponse != null && friendRelationResponse.getFriendUid() == event.getFriendUid()) {
            friendRelationResponse.setOnlineNotification(event.getReminder());
        }
    }

    private final ACommandHandler commandHandler = new ACommandHandler() {

        @Override
        public void onSimpleCommand(CmdType type, Object message) {
            // A balance-shortage command from the IM layer opens the gift shop; all other commands
            // are ignored.
            if (type == CmdType.INSUFFICIENT_BALANCE) {
                showGiftShopEvent.setValue(true);
            }
        }
    };

    /**
     * Handed to the message adapter through getMessageClickCallback so every bubble tap runs
     * handleMessageAction.
     */
    private final MessageClickCallback messageClickCallback = this::handleMessageAction;

    /**
     * Added in setConversionInfo only for peers whose user type is not 1.
     */
    private final OnlineStatusHandler onlineStatusHandler = onlineStatusInfos -> onOnlineStatusChanged(onlineStatusInfos);

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMHandlerManager.getInstance().removeCommandHandler(commandHandler);
        IMHandlerManager.getInstance().removeOnlineStatusHandler(onlineStatusHandler);
        // Voice playback is stopped only when something is actually playing, so leaving the chat
        // never leaves audio running.
        if (VoicePlayManager.current != null && VoicePlayManager.isPlaying) {
            VoicePlayManager.current.stopPlayVoice();
        }
        mHandler.removeCallbacks(timeUpdate);
        // Mirrors the condition in setConversionInfo, so only peers that were subscribed are
        // unsubscribed.
        if (imUser != null && imUser.getUserType() != 1) {
            UserOnlineStatusManager.get().unSubscribeByScene(this);
        }
    }

    /**
     * A worker thread reads the peer's stored offset; a missing user or an empty offset falls back
     * to the device's default zone.
     */
    public void loadTimeZone(final long uid) {
        ThreadUtils.execute(new BackgroundTask<TimeZone>() {
            @Override
            public TimeZone doInBackground() {
                String utcOffset = null;
                IMUser user = IMUserManager.getInstance().queryUser(uid);
                if (user != null)
                    utcOffset = user.getTimeZone();
                if (TextUtils.isEmpty(utcOffset))
                    return TimeZone.getDefault();
                return TimeZone.getTimeZone("GMT" + utcOffset);
            }

            @Override
            public void onSuccess(TimeZone timeZone1) {
                timeZone.setValue(timeZone1);
            }
        });
    }

    public void handleCameraPictureSuccess(File file) {
        // The image is sent only for a non-empty path, but the tracking event below is recorded
        // even when nothing was sent.
        if (CollectionUtils.notEmptyString(file.getPath())) {
            String path = file.getPath();
            AppLogger.i("chat", "select path = " + path);
            sendImageMsg(path);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Tags the camera path; handleGallerySuccess records the same event with "2-2" for the
            // gallery path.
            jsonObject.put("action", "2-1");
            jsonObject.put("to_uid", String.valueOf(imUser.getUid()));
            EventTracker.getInstance().sendEvent("im_msg_send_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    public void handleGallerySuccess(Intent data) {
        if (data != null && data.getData() != null) {
            // The content URI is resolved to a file path, and an empty result skips sending but
            // still records the tracking event.
            String chooseImagePath = FileUtil.getRealPathFromURI(getApplication(), data.getData());
            AppLogger.i("chat", "take path = " + chooseImagePath);
            if (CollectionUtils.notEmptyString(chooseImagePath)) {
                sendImageMsg(chooseImagePath);
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "2-2");
            jsonObject.put("to_uid", String.valueOf(imUser.getUid()));
            EventTracker.getInstance().sendEvent("im_msg_send_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the repository that the chat screen is no longer in front and drops the
        // friend-agree listener, so onFriendAgree fires only between onResume and onPause.
        mModel.setChatAttach(false);
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                .setFriendAgreeListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the IM connection each time the screen returns to the front, before marking
        // the chat as attached again.
        IMHandlerManager.getInstance().checkConnect();
        mModel.setChatAttach(true);
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                .setFriendAgreeListener(this);
    }

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the view model.
     */
    private final Handler mHandler = new Handler();

    private final Runnable timeUpdate = new Runnable() {
        @Override
        public void run() {
            long time = TimeManager.get().getRealTime();
            timeText.setValue(time);
            // Reposting from inside run keeps the loop going; the ticker emits server time once
            // per second until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Both fields must be set first because every call below reads imUser or conversionId.
     * checkFriendStatus must come before checkFriendRequest so the latch exists when the
     * background check decides whether to wait.
     */
    public void setConversionInfo(long conversionId, IMUser imUser) {
        this.conversionId = conversionId;
        this.imUser = imUser;
        fetchUserInfo(conversionId);
        loadTimeZone(conversionId);
        checkFriendStatus();
        //加入在线订阅
        if (imUser.getUserType() != 1) {
            UserOnlineStatusManager.get().subscribe(imUser.getUid(), this);
            IMHandlerManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);
        }
        checkFriendRequest(conversionId);
        checkLikeGuide(conversionId);
    }

    public void updateIMUser(IMUser user) {
        // A profile for any other uid is ignored, so a stray broadcast cannot swap the peer of
        // this chat.
        if (user.getUid() == imUser.getUid())
            imUser = user;
    }

    public void sendTextMsg(String text) {
        sendTextMsg(text, false);
    }

    public void sendTextMsg(String text, boolean needTranslate) {
        // Sending does nothing when the sender reports no user, with no error or feedback.
        if (LiveMessageSender.getInstance().isNullUser())
            return;
        LiveMessageSender.getInstance().sendMessage(
                LiveMessageBuilder.newBuilder(conversionId).buildText(text).build(),
                imUser,
                needTranslate);
    }

    public void sendImageMsg(String loaclPath) {
        // images larger than 10 MB are rejected
        if (FileUtil.getFileCount(loaclPath) > 10485760L) {
            Toast.makeText(getApplication(), "Max 10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (LiveMessageSender.getInstance().isNullUser())
            return;
        // The size check and user check run on the calling thread; building and sending the image
        // message is moved to a worker thread.
        ThreadUtils.execute(() -> sendImageFile(loaclPath));
    }

    public void sendImageMsg(GifBean gif) {
        if (LiveMessageSender.getInstance().isNullUser())
            return;
        // A GIF is sent by its remote URL with its width, height and size, without a local file or
        // size limit.
        LiveMessageSender.getInstance().sendFileMessage(
                LiveMessageBuilder.newBuilder(conversionId).
                        buildImage(gif.getUrl(), gif.getWidth(), gif.getHeight(), gif.getSize()).build(),
                imUser,
                false);
    }

    private void sendImageFile(String filePath) {
        LiveMessageSender.getInstance().sendFileMessage(
                LiveMessageBuilder.newBuilder(conversionId)
                        .buildImage(filePath)
                        .build(),
                imUser,
                false);
    }

    public void sendVoiceMsg(String loaclPath, int size) {
        if (LiveMessageSender.getInstance().isNullUser())
            return;
        LiveMessageSender.getInstance().sendFileMessage(
                LiveMessageBuilder.newBuilder(conversionId)
                        .buildVoice(loaclPath, size)
                        .build(),
                imUser,
                false);
    }

    /**
     * Only received messages not yet read are changed: the read state is posted to the view and
     * written to storage, and repeated calls on a read message do nothing.
     */
    private void notifyMessageRead(IMMessage item) {
        if (item.direction == ChatDirection.RECV && item.status != ChatStatus.RECV_READED) {
            onMessageStatusChanged.setValue(new MessageStatusEvent(item.msgId, ChatStatus.RECV_READED, true));
            MessageExtensionManager.getInstance().updateStatus(item.msgId, -1L, ChatStatus.RECV_READED);
        }
    }

    private void onTranslateLimit() {
        translateCountLimit.setValue(true);
        eventTranslationTimesLimit();//翻译次数用完时自动打点
    }

    private void onTranslateLimitAuto() {
        // The flag makes repeat triggers, from the message list or the event bus, no-ops once
        // auto-translation has been turned off.
        if (translateCountLimitAuto) return;
        translateCountLimitAuto = true;
        mModel.setAutoTranslate(false);
        eventTranslationTimesLimit();//关闭自动翻译时自动打点
    }

    public SingleLiveEvent<IMMessage> questionTranslateEvent = new SingleLiveEvent<>();

    /**
     * The question is marked answered in memory first, so the row changes at once; the analytics
     * event follows, and persistence and the answer message run later on a worker thread.
     */
    public void sendQuestionAnswer(IMMessage item, String questionId, MsgAnswerInfo answerInfo) {
        if (item.extensionData instanceof MsgQuestionEntity) {
            ((MsgQuestionEntity) item.extensionData).isAnswered = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("answer", answerInfo.text);
        map.put("answerId", answerInfo.answerId);
        map.put("scriptId", answerInfo.scriptMessageId);
        ChatEventReporter.getInstance().sendEvent("answer", item.convId, map);
        ThreadUtils.execute(() -> saveQuestionAnswer(item, answerInfo));
    }

    private void saveQuestionAnswer(IMMessage item, MsgAnswerInfo answerInfo) {
        // The answered flag is persisted even when no user is signed in; only inserting and
        // dispatching the answer message depend on the user check.
        MessageExtensionManager.getInstance().updateExtension(item);
        if (LiveMessageSender.getInstance().isNullUser())
            return;
        // The inserted answer message is attached to the question item so the dispatched event
        // carries both.
        item.answerEventMessage = LiveMessageSender.getInstance().insertQuestionAnswer(conversionId, imUser, answerInfo.text);
        IMHandlerManager.getInstance().getMessageDispatcher().dispatchEvent("im_system_message_answer", item);
    }

    /**
     * START is posted right after the request is handed to the app-scoped view model;
     * onDeleteFriendEvent later posts SUCCESS or FAIL.
     */
    public void deleteFriend() {
        IMViewModel deleteViewModel = VideoChatApp.get().getAppViewModelProvider()
                .get(IMViewModel.class);
        deleteViewModel.deleteFriend(conversionId);
        AppLogger.i(TAG, "deleteFriend,onStart");
        deleteProgress.setValue(START);
    }

    @Override
    public void onFriendAgree(IMMessage message) {
        // Only an agreement coming from the current peer marks the relation as friends (1).
        if (message.fromId == imUser.getUid()) {
            friendType = 1;
        }
    }

    /**
     * Pass-throughs to the repository for pricing, charge type and gift-guide state, with no
     * caching in this class.
     */
    public int getChargeChatPrice() {
        return mModel.getChargeChatPrice();
    }

    /**
     * Counting down wakes a thread waiting in checkFriendRequest. Clearing the field makes a
     * second release do nothing, and a later checkFriendStatus creates a fresh latch.
     */
    private void releaseFriendStatusCountDown() {
        if (friendStatusCountDownLatch != null) {
            friendStatusCountDownLatch.countDown();
            friendStatusCountDownLatch = null;
        }
    }

    public int getChargeActiveType() {
        return mModel.getChargeActiveType();
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    public boolean showGiftGuidePreview() {
        return mModel.showGiftGuidePreview();
    }

    public void completeGiftGuidePreview() {
        mModel.completeGiftGuidePreview();
    }

    /**
     * Shared by both translate-limit paths, with source "2"; JSON or tracking failures are logged
     * and never reach the caller.
     */
    public void eventTranslationTimesLimit() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", "2");
            EventTracker.getInstance().sendEvent("translation_times_limit", jsonObject);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    /**
     * Posts the current peer so the observer can start the call; it is used by the media-call
     * bubble and can also be called directly.
     */
    public void startMediaCall() {
        startMediaCall.setValue(imUser);
    }

    /**
     * Returns null until a successful server reply with code 0 has been received.
     */
    public FriendRelationResponse getFriendRelation() {
        return friendRelationResponse;
    }

    public MessageClickCallback getMessageClickCallback() {
        return messageClickCallback;
    }
}
