/*
 * Drives one match or video call session for a screen. It holds the matched user, a call-state
 * event and the like and question records as LiveData, and works with the data repository and the
 * Zego helper. setMatchUserLive must follow onCreate. It either hands a robot video URL to the
 * view or sets up two render views and starts a real call, whose callbacks move liveState through
 * CONNECTING, LIVING, FINISH, FAILURE or DISCONNECT. When a remote stream arrives, the live config
 * is fetched and image or video report processes start. Like changes are saved to a local history
 * table on the database executor, and destroyInternal tears the session down once.
 */
package com.quatelor.live.module.match.videocall;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.eventbus.UserLivePreloadExitEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.request.MatchAnswerReportRequest;
import com.quatelor.live.data.source.http.request.MatchEndReportRequest;
import com.quatelor.live.data.source.http.request.MatchRobotAnswerRequest;
import com.quatelor.live.data.source.http.request.MatchRobotQuestionRequest;
import com.quatelor.live.data.source.http.request.ReportGuideRequest;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.LiveVideoConfigResponse;
import com.quatelor.live.data.source.http.response.MatchStrategyResponse;
import com.quatelor.live.data.source.http.response.MatchUserQuestionsResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.zego.helper.JoinLiveView;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.AppLogger;
import unnamed.MatchHistoryItem;
import unnamed.TimeManager;
import unnamed.LiveMessageSender;
import unnamed.LogUtils;
import unnamed.SysNotifyHandler;
import unnamed.LiveImageReportProcess;
import unnamed.LiveVideoReportProcess;
import unnamed.IMHandlerManager;
import unnamed.EventBus;
import unnamed.Call;
import unnamed.LiveReportEvent;
import unnamed.HttpCallback;
import unnamed.LiveStateManager;

/**
 * 匹配，通话公共控制逻辑
 */
public class MatchConnectViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "MatchConnectViewModel";
    /**
     * Call states published through liveState; the video callbacks and the waiting timeout choose
     * among them.
     */
    public static final int IDLE = 0;
    public static final int CONNECTING = 1;
    public static final int LIVING = 2;
    public static final int FINISH = 3;
    public static final int FAILURE = 4;
    public static final int DISCONNECT = 5;

    /**
     * Cached config from getLiveVideoConfig; a non-null value makes later calls to that method
     * return early.
     */
    private LiveVideoConfigResponse liveConfigResponse;
    /**
     * Single-delivery event carrying one of the state constants above.
     */
    public SingleLiveEvent<Integer> liveState = new SingleLiveEvent<>();

    public MatchHistoryItem quickMatchHistory;
    public MutableLiveData<IMLiveUserWrapper> matchUserInfoEntity = new MutableLiveData<>();//匹配到的用户信息
    public MutableLiveData<String> robotVideo = new MutableLiveData<>();
    /**
     * Remote stream ids added by addStreamView and dropped when a stream is deleted;
     * destroyInternal passes the remaining ids to quitVideoCommunication.
     */
    private ArrayList<String> playStreamIds = new ArrayList<>();
    /**
     * Maps a stream id to its render wrapper; initStreamView fills it for the local and the remote
     * user, and getStreamView reads it.
     */
    private HashMap<String, JoinLiveView> mStreamView = new HashMap<>();

    public SingleLiveEvent<SingleNotifyInfo> userReportGuideEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<SingleNotifyInfo> userWarningEvent = new SingleLiveEvent<>();

    /**
     * Filled only by a successful getUserInfo response.
     */
    private UserInfoEntity userInfoEntity;
    private LiveImageReportProcess mLiveImageReportProcess;
    private LiveVideoReportProcess mLiveVideoReportProcess;
    /**
     * Becomes true once startVideoCommunication has run; destroyInternal releases the Zego call
     * only in that case, so a robot match never touches it.
     */
    private boolean living = false;
    /**
     * Guards destroyInternal, so a second call, for example from onDestroy after a direct call,
     * does nothing.
     */
    private boolean destroyed;
    //点赞记录，按位保存
    public MutableLiveData<Integer> likeLiveData = new MutableLiveData<>(0);
    //问答记录，按位保存
    public MutableLiveData<Integer> qaLiveData = new MutableLiveData<>(0);

    //第一次记录QA时的位置
    public int mFirstLike;

    //服务器下发的问题定义
    public MutableLiveData<MatchUserQuestionsResponse> userQuestionsResponse = new MutableLiveData<>();
    /**
     * Created with no Looper argument, so it posts to the thread that built the ViewModel. It
     * carries the waiting timeout and the robot like timers, and destroyInternal drops all of
     * them.
     */
    private Handler mHandler = new Handler();
    /**
     * Created in onCreate; it must exist before setMatchUserLive and the quality callbacks use it.
     */
    private LiveReportEvent liveReportEvent;
    /**
     * Passed to both report processes; setSource can replace it.
     */
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH;

    /**
     * Posted ten seconds after the call starts and cancelled when the remote stream is added; if
     * nobody joins in time, the state goes to FINISH.
     */
    private Runnable waitingTimeLimit = () -> onWaitingTimeout();

    public MatchConnectViewModel(@NonNull Application application) {
        super(application);
    }

    public MatchConnectViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    private void onWaitingTimeout() {
        liveState.setValue(FINISH);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        liveReportEvent = new LiveReportEvent(getGold());
        // The friend and preload handlers below filter by the matched user's uid, so events about
        // other users are ignored.
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, event -> onAddFriendResult(event));
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> onDeleteFriend(event));
        EventBus.getDefault().register(this, UserLivePreloadExitEvent.class, UserLivePreloadExitEvent.class, event -> onPreloadExit(event));
        // Removed again in destroyInternal.
        IMHandlerManager.getInstance().addSysNotifyHandler(sysNotifyHandler);
    }

    //添加播放流
    private void addStreamView(String streamId) {
        // Any exception here, such as a missing mStreamView entry or no matched user yet, is
        // logged and swallowed, so the id may already sit in playStreamIds without a view.
        try {
            playStreamIds.add(streamId);
            // When the remote user is already being played as a preload, only the render target is
            // switched instead of starting a second play.
            if (matchUserInfoEntity.getValue().playPreload) {
                ZGBaseHelper.sharedInstance().updatePlayView(streamId, getStreamView(streamId));//预加载直接更换视图
            } else {
                //拉流
                ZGBaseHelper.sharedInstance().startPlaying(streamId, getStreamView(streamId));
            }

            //填充拉流view
            ZGBaseHelper.sharedInstance().setPlayViewMode(1, streamId);
            // Only the matched user's stream, compared as the uid's decimal string, triggers
            // exchangeView.
            if (TextUtils.equals(String.valueOf(matchUserInfoEntity.getValue().getImUser().getUid()), streamId)) {
                exchangeView();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void exchangeView() {
    }

    /**
     * 根据流id获取预览View
     */
    private TextureView getStreamView(String streamId) {
        // An id with no entry gives null here and a NullPointerException on the next line, which
        // addStreamView catches.
        JoinLiveView joinLiveView = mStreamView.get(streamId);
        TextureView renderRectView = joinLiveView.textureView;
        return renderRectView;
    }

    //播放器移除流
    private void removeStreamView(String streamId) {
        // Only the id list changes; the view entry stays in mStreamView.
        playStreamIds.remove(streamId);
    }

    /**
     * Maps a position to the value ORed into likeLiveData: position 0 gives 1, position 1 gives 2,
     * position 2 gives 3.
     */
    private int getLikeOffset(int position) {
        return position + 1;
    }

    /**
     * Same mapping for qaLiveData.
     */
    private int getQAOffset(int position) {
        return position + 1;
    }


    /**
     * Example: starting from 0, setLike(0) makes the value 1, then setLike(1) makes it 1|2 = 3.
     * Each change is then saved to the history table in the background.
     */
    public void setLike(int position) {
        // Unboxed directly; likeLiveData starts at 0, so the value is non-null unless null is set
        // elsewhere.
        int likeCount = likeLiveData.getValue();
        int likeBit = getLikeOffset(position);
        likeLiveData.setValue(likeCount | likeBit);//位运算 记录点赞历史
        saveToDatabase();
    }

    /**
     * Unlike setLike, QA changes are not written to the history table.
     */
    public void setQA(int position) {
        int qaCount = qaLiveData.getValue();
        // mFirstLike keeps the position of the call made while the value is still 0. After
        // getMatchRobotQuestions sets 1, this branch is no longer taken.
        if (qaCount == 0) {
            mFirstLike = position;
        }
        int qaBit = getQAOffset(position);
        qaLiveData.setValue(qaCount | qaBit);
    }

    //添加到历史记录
    private void saveToDatabase() {
        // Room writes run on the shared database executor instead of the calling thread.
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            saveQuickMatchHistory();
        });
    }

    /**
     * Inserts a history row on the first call for this ViewModel and updates the same row after
     * that.
     */
    private void saveQuickMatchHistory() {
        IMLiveUserWrapper imLiveUserWrapper = matchUserInfoEntity.getValue();
        Integer likeCount = likeLiveData.getValue();
        if (imLiveUserWrapper != null && likeCount != null) {
            // The stored like is the bit value minus 1: the initial 0 becomes -1, and after
            // setLike(0) the value 1 becomes 0.
            likeCount -= 1;
            if (this.quickMatchHistory == null) {
                this.quickMatchHistory = MatchHistoryItem.createQuickMatchHistory(imLiveUserWrapper.getImUser());
                this.quickMatchHistory.setLike(likeCount);
                // The returned row id becomes the matchId, so later updates hit the same row.
                long matchId = AppRoomDatabase.getDatabase().quickMatchHistoryDao().insert(quickMatchHistory);
                this.quickMatchHistory.setMatchId(matchId);
                mModel.addHistoryGuide(2);
            } else {
                this.quickMatchHistory.setLike(likeCount);
                AppRoomDatabase.getDatabase().quickMatchHistoryDao().update(quickMatchHistory);
            }
        }
    }

    /**
     * 添加好友结果回调
     */
    private void onAddFriendResult(AddFriendResultEvent event) {
        IMLiveUserWrapper value = matchUserInfoEntity.getValue();
        // Results for anyone other than the current matched user are ignored.
        if (value == null || value.getImUser().getUid() != event.getUid()) {
            return;
        }
        if (event.isSuccess()) {
            matchUserInfoEntity.getValue().setFriendStatus(event.getFriendStatus());
            // Setting the same object again makes observers see the new friend status, because
            // mutating it alone does not notify them.
            matchUserInfoEntity.setValue(matchUserInfoEntity.getValue());
            AppLogger.i(TAG, "postFriendRequest,onSuccess");
        } else {
            AppLogger.i(TAG, "postFriendRequest,onError");
        }
    }

    //删除好友回调
    private void onDeleteFriend(DeleteFriendEvent event) {
        if (matchUserInfoEntity.getValue() == null || matchUserInfoEntity.getValue().getImUser().getUid() != event.getDeleteFriendUid()) {
            return;
        }
        // -1 is written as the friend status after a delete.
        matchUserInfoEntity.getValue().setFriendStatus(-1);
        matchUserInfoEntity.setValue(matchUserInfoEntity.getValue());
    }

    private void onPreloadExit(UserLivePreloadExitEvent event) {
        // The preload exit event names the stream by uid string, so it ends the session only for
        // the matched user's stream.
        if (matchUserInfoEntity.getValue() != null && String.valueOf(matchUserInfoEntity.getValue().getImUser().getUid()).equals(event.streamId)) {
            liveState.setValue(FINISH);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the repository the chat is attached while the screen is resumed; onPause clears
        // it.
        mModel.setChatAttach(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mModel.setChatAttach(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If destroyInternal has already run, its flag makes this call a no-op.
        destroyInternal();
    }

    /**
     * The local stream is rendered into floatView and the remote stream into primaryView, whatever
     * the variable names say; both wrappers share the helper's room instance.
     */
    private void initStreamView(IMLiveUserWrapper userInfo, TextureView primaryView, TextureView floatView) {
        String localStreamId = String.valueOf(mModel.getUserInfo().getUid());
        String playStreamId = String.valueOf(userInfo.getImUser().getUid());
        JoinLiveView primaryJoinLiveView = new JoinLiveView(floatView, true, localStreamId);
        primaryJoinLiveView.setZegoLiveRoom(ZGBaseHelper.sharedInstance().getZegoLiveRoom());
        JoinLiveView floatJoinLiveView = new JoinLiveView(primaryView, false, playStreamId);
        floatJoinLiveView.setZegoLiveRoom(ZGBaseHelper.sharedInstance().getZegoLiveRoom());
        mStreamView.put(String.valueOf(mModel.getUserInfo().getUid()), primaryJoinLiveView);//本地流存储
        mStreamView.put(String.valueOf(userInfo.getImUser().getUid()), floatJoinLiveView);//播放流存储
    }

    /**
     * Precondition: onCreate has run, because liveReportEvent is dereferenced below.
     */
    public void setMatchUserLive(IMLiveUserWrapper userInfo, TextureView primaryView, TextureView floatView) {
        matchUserInfoEntity.setValue(userInfo);
        // A non-empty video URL marks a robot match: the URL goes to robotVideo, no Zego call
        // starts and living stays false.
        if (!TextUtils.isEmpty(userInfo.getVideo())) {
            AppLogger.i(TAG, "\u5339\u914d\u5230\u673a\u5668\u4eba\uff0c\u64ad\u653e\u89c6\u9891,Url:" + userInfo.getVideo());
            //机器人
            robotVideo.setValue(userInfo.getVideo());
        } else {
            AppLogger.i(TAG, "\u5339\u914d\u5230\u771f\u4eba\uff0c\u5f00\u542f\u89c6\u9891\u804a\u5929");
            //真人聊天
            primaryView.setVisibility(View.VISIBLE);
            floatView.setVisibility(View.VISIBLE);
            initStreamView(userInfo, primaryView, floatView);
            startVideoCommunication(userInfo, floatView);
        }
        liveReportEvent.setTo_uid(String.valueOf(userInfo.getImUser().getUid()));
        liveReportEvent.setGender(String.valueOf(userInfo.getImUser().getGender()));
        // With likeLiveData still 0, this inserts the history row with like -1 right after the
        // match.
        saveToDatabase();
        // Counted for both robot and real matches.
        mModel.addRandomMatchCount();
    }

    /**
     * The view passed in is floatView from setMatchUserLive, used here as the local preview.
     */
    private void startVideoCommunication(IMLiveUserWrapper userInfo, TextureView primaryView) {
        // CONNECTING is published before the callback is set and the room is joined.
        liveState.setValue(CONNECTING);
        // Replaces any earlier callback on the shared helper; the overrides with empty bodies
        // ignore their events.
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
            @Override
            public void onLoginCompletion() {

            }

            @Override
            public void addRenderViewByStreamAdd(ZegoStreamInfo stream) {
                AppLogger.i(TAG, "\u6709\u4eba\u8fdb\u5165\u623f\u95f4\uff0c\u62c9\u6d41id:" + stream.streamID);
                // The timeout is cancelled first, so it cannot FINISH a call that has just
                // started.
                mHandler.removeCallbacks(waitingTimeLimit);
                //增加流
                addStreamView(stream.streamID);
                liveState.setValue(LIVING);
                // Runs on every added stream, but returns early once the config is cached.
                getLiveVideoConfig();
            }

            @Override
            public void onLoginRoomFailed(int errorCode) {
                // Error code 12 only selects a different warning; every login failure ends in
                // FAILURE.
                if (12 == errorCode) {
                    AppLogger.w(TAG, "\u623f\u95f4\u5df2\u6ee1\u4eba\uff0c\u76ee\u524ddemo\u53ea\u5c55\u793a12\u4eba\u901a\u8baf");
                } else {
                    AppLogger.w(TAG, "\u767b\u5f55\u623f\u95f4\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                }
                liveState.setValue(FAILURE);
            }

            @Override
            public void onPublishStreamSuccess() {

            }

            @Override
            public void onPublishStreamFailed(int errorCode) {
                AppLogger.w(TAG, "\u5f00\u542f\u89c6\u9891\u901a\u8bdd\u5931\u8d25\uff0c\u68c0\u67e5\u7f51\u7edc");
                liveState.setValue(FAILURE);
            }

            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {

            }

            @Override
            public void removeRenderViewByStreamDelete(ZegoStreamInfo stream) {
                AppLogger.i(TAG, "\u6709\u4eba\u79bb\u5f00\u623f\u95f4\uff0c\u62c9\u6d41id:" + stream.streamID);
                removeStreamView(stream.streamID);
                // Any remote stream leaving ends the session.
                liveState.setValue(FINISH);
            }

            @Override
            public void onRenderRemoteVideoFirstFrame(String streamID) {

            }

            @Override
            public void onTempBroken(int errorCode) {

            }

            @Override
            public void onReconnect(int errorCode) {

            }

            @Override
            public void onDisconnect(int errorCode) {
                AppLogger.w(TAG, "\u65ad\u5f00\u8fde\u63a5");
                // Publishes DISCONNECT rather than FINISH; the temporary-break and reconnect
                // callbacks change no state.
                liveState.setValue(DISCONNECT);
            }

            @Override
            public void onKickOut(int errorCode, String roomID, String reason) {
                // Being kicked out is published as FINISH.
                liveState.setValue(FINISH);
            }

            @Override
            public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
                // Quality samples feed the session report and are rebroadcast on the event bus for
                // other listeners.
                liveReportEvent.onPublishQualityUpdate(quality);
                EventBus.getDefault().send(quality, ZegoPublishStreamQuality.class);
            }

            @Override
            public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
                liveReportEvent.onPlayQualityUpdate(quality);
                EventBus.getDefault().send(quality, ZegoPlayStreamQuality.class);
            }
        });
        ZGBaseHelper.sharedInstance().enableSpeaker(true);
        //开启视频通话
        ZGBaseHelper.sharedInstance().startVideoCommunication(userInfo.getRoomId(), primaryView, String.valueOf(mModel.getUserInfo().getUid()));
        this.living = true;
        LiveStateManager.get().onStartLive();

        // Ten seconds, given in milliseconds.
        mHandler.postDelayed(waitingTimeLimit, 10 * 1000);
    }

    public void getUserInfo(long uid) {
        // Only success stores the result; on error, userInfoEntity keeps its previous value, which
        // is null if nothing was ever loaded.
        mModel.getUserInfo("V1", uid)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onStart(Call<BaseResponse<UserInfoEntity>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                        userInfoEntity = response.getData();
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {

                    }
                });
    }

    public boolean isTestUser() {
        return mModel.isTestUser();
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public boolean isEnableMediaCallPassive() {
        // Enabled only when the config flag is exactly the string "1"; calling equals on the
        // literal also handles a null flag.
        return "1".equals(mModel.getUserConfig().getCallNotification());
    }

    public boolean isShowMessageAndLikeGuide() {
        // Guides depend on the quick match count: 0 shows the message and like guide, and 1 shows
        // the audio guide.
        return mModel.getQuickMatchCount() == 0;
    }

    public boolean isShowAudioGuide() {
        return mModel.getQuickMatchCount() == 1;
    }

    public void addQuickMatchCount() {
        ((DataRepository) mModel).setQuickMatchCount(((DataRepository) mModel).getQuickMatchCount() + 1);
    }

    public void setHasRandomMatch(boolean hasRandomMatch) {
        mModel.setHasRandomMatch(hasRandomMatch);
    }

    /**
     * Sends the like and QA values minus 1, or -1 when a value is null; for example, a like value
     * of 3 is reported as 2.
     */
    public void reportEnd(long userId) {
        Integer likeCount = likeLiveData.getValue();
        Integer qaCount = qaLiveData.getValue();
        likeCount = likeCount == null ? -1 : likeCount - 1;
        qaCount = qaCount == null ? -1 : qaCount - 1;
        ((DataRepository) mModel).reportMatchEnd("V1", new MatchEndReportRequest(userId, likeCount, qaCount))
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {

                    }
                });
    }

    /**
     * Decides whether the robot sends an unprompted like. nextInt(101) draws 0 to 100 and the
     * method returns when the draw is above the percentage, so 30 proceeds on 31 of 101 draws and
     * 100 always proceeds.
     */
    public void calculateVideoLike() {
        MatchStrategyResponse matchStrategyResponse = mModel.getMatchStrategyCache();
        int userNoClickRobotClickPR = matchStrategyResponse.getLoveConfig().getUserNoClickRobotClickPR();
        Random random = new Random();
        if (userNoClickRobotClickPR < random.nextInt(101)) {
            LogUtils.e(TAG, "calculateLike userNoClickRobotClickPR:" + userNoClickRobotClickPR);
            return;
        }
        String userNoClickRobotClickTime = matchStrategyResponse.getLoveConfig().getRobotVideoPlayTime();
        // The config is "min,max" in seconds: "5,10" gives max 5 and a delay of 5 + nextInt(6),
        // that is 5 to 10 seconds.
        if (!TextUtils.isEmpty(userNoClickRobotClickTime)) {
            String[] times = userNoClickRobotClickTime.split(",");
            // A string without a comma, non-numeric parts or max below min throw inside this try
            // and are only logged, so no like is scheduled.
            try {
                int min = Integer.parseInt(times[0]);
                int max = Integer.parseInt(times[1]) - min;
                int timeValue = min + random.nextInt(max + 1);
                mHandler.postDelayed(videoLikePendingRunnable, timeValue * 1000);
                LogUtils.e(TAG, "calculateLike time:" + timeValue);
            } catch (Exception exception) {
                LogUtils.e(TAG, "calculateLike error:" + exception);
            }
        }
    }

    /**
     * Uses the same draw and "min,max" delay as calculateVideoLike, but with the settings for
     * after the user liked; the scheduled runnable likes unconditionally.
     */
    public void calculateWhenUserLike() {
        MatchStrategyResponse matchStrategyResponse = mModel.getMatchStrategyCache();
        int userClickRobotClickPR = matchStrategyResponse.getLoveConfig().getUserClickRobotClickPR();
        Random random = new Random();
        if (userClickRobotClickPR < random.nextInt(101)) {
            LogUtils.e(TAG, "calculateWhenUserLike userClickRobotClickPR:" + userClickRobotClickPR);
            return;
        }
        String userNoClickRobotClickTime = matchStrategyResponse.getLoveConfig().getUserClickRobotClickTime();
        if (!TextUtils.isEmpty(userNoClickRobotClickTime)) {
            String[] times = userNoClickRobotClickTime.split(",");
            try {
                int min = Integer.parseInt(times[0]);
                int max = Integer.parseInt(times[1]) - min;
                int timeValue = min + random.nextInt(max + 1);
                mHandler.postDelayed(whenUserLikePending, timeValue * 1000);
                LogUtils.e(TAG, "calculateWhenUserLike time:" + timeValue);
            } catch (Exception exception) {
                LogUtils.e(TAG, "calculateWhenUserLike error:" + exception);
            }
        }
    }

    private Runnable videoLikePendingRunnable = () -> resetVideoLikeIfMissing();

    /**
     * Runs after the delay. It checks the offset for position 1 (value 2) and, if those bits are
     * not all set, calls setLike(0), which ORs in 1 and saves.
     */
    private void resetVideoLikeIfMissing() {
        Integer count = likeLiveData.getValue();
        int likeBit = getLikeOffset(1);
        if ((count & likeBit) != likeBit) {
            //位置1未记录点赞时，触发一次点赞
            setLike(0);
        }
    }

    /**
     * 用户点赞后，机器人延时点赞
     */
    private Runnable whenUserLikePending = () -> resetWhenUserLike();

    /**
     * Reached only through whenUserLikePending.
     */
    private void resetWhenUserLike() {
        setLike(0);
    }

    public void getMatchUserQuestions() {
        // The cached match strategy must be loaded, because it is dereferenced without a null
        // check; the other strategy-based calls have the same need.
        MatchStrategyResponse.QuestionConfig questionConfig = mModel.getMatchStrategyCache().getQaConfig();
        mModel.getMatchUserQuestions("V1", questionConfig.getRobotQuestionTriggerId())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MatchUserQuestionsResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<MatchUserQuestionsResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<MatchUserQuestionsResponse>> call, BaseResponse<MatchUserQuestionsResponse> response) {
                        // A null payload leaves the previous questions in place.
                        if (response.getData() != null) {
                            userQuestionsResponse.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Converts a server question into an IM question message. The answer list is built only when
     * the question has answers; otherwise it is left unset here.
     */
    public void sendQuestionMsg(@NonNull IMUser imUser, @NonNull MatchUserQuestionsResponse.Question question) {
        MsgQuestionEntity msgQuestionEntity = new MsgQuestionEntity();
        msgQuestionEntity.questionId = question.getQuestionId();
        msgQuestionEntity.text = question.getQuestion();
        msgQuestionEntity.image = "";
        msgQuestionEntity.scriptMessageId = "";
        if (question.getAnswers() != null && question.getAnswers().size() > 0) {
            msgQuestionEntity.answerList = new ArrayList<>();
            for (int i = 0; i < question.getAnswers().size(); i++) {
                MatchUserQuestionsResponse.Answer answer = question.getAnswers().get(i);
                msgQuestionEntity.answerList.add(new MsgAnswerInfo(answer.getAnswerId(), answer.getContent(), ""));
            }
        }
        // Sent to the given user's uid, with that user as the target.
        LiveMessageSender.getInstance().sendQuestionMsg(imUser.getUid(), imUser, msgQuestionEntity);
    }

    public void reportAnswer(long uid, String questionId, String answerId) {
        mModel.reportMatchAnswer("V1", new MatchAnswerReportRequest(uid, questionId, answerId))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {

                    }
                });
    }

    public void getMatchRobotQuestions(long uid) {
        MatchStrategyResponse.QuestionConfig questionConfig = mModel.getMatchStrategyCache().getQaConfig();
        Random random = new Random();
        // nextInt(100) draws 0 to 99 and the method returns when the draw is at least the
        // percentage: 30 proceeds on 30 of 100 draws, 0 never proceeds and 100 always does.
        int randomValue = random.nextInt(100);
        if (randomValue >= questionConfig.getRobotQuestionPR()) {
            return;
        }
        mModel.getMatchRobotQuestions("V1",
                new MatchRobotQuestionRequest(uid, questionConfig.getRobotQuestionTriggerId(), questionConfig.getRobotQuestionTime()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        // Overwrites any QA bits with 1, the value for position 0, so a later
                        // setQA no longer records mFirstLike.
                        qaLiveData.setValue(1);
                    }
                });
    }

    public void reportRobotAnswer(long uid, String answerId) {
        MatchStrategyResponse.QuestionConfig questionConfig = mModel.getMatchStrategyCache().getQaConfig();
        Random random = new Random();
        int randomValue = random.nextInt(100);
        // Same percentage gate as getMatchRobotQuestions, using the user-question percentage.
        if (randomValue >= questionConfig.getUserQuestionPR()) {
            return;
        }
        mModel.reportRobotAnswer("V1",
                new MatchRobotAnswerRequest(uid, answerId, questionConfig.getUserQuestionTime()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {

                    }
                });
    }

    public boolean isBalanceEnough() {
        // VIP users are checked against the VIP price and others against the normal one; an asset
        // equal to the price counts as enough.
        long price = mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice();
        return mModel.getUserAsset() >= price;
    }

    /**
     * Registered in onCreate and removed in destroyInternal; notify types other than the two
     * handled here are ignored.
     */
    private final SysNotifyHandler sysNotifyHandler = new SysNotifyHandler() {

        @Override
        public void onLiveReport(List<SingleNotifyInfo> notifyInfoList) {
            for (SingleNotifyInfo info : notifyInfoList) {
                if (info.classify == SysNotifyType.REPORT_GUIDE.value()) {
                    userReportGuideEvent.setValue(info);
                } else if (info.classify == SysNotifyType.VIOLATION_WARNING.value()) {
                    userWarningEvent.setValue(info);
                    // A violation warning also records 2 as the warning value in the session
                    // report.
                    liveReportEvent.setWarning(2);
                }
            }
        }
    };

    /**
     * Called when a remote stream is added; returns early when the config is already cached or no
     * user is matched.
     */
    private void getLiveVideoConfig() {
        if (liveConfigResponse != null) {
            return;
        }
        IMLiveUserWrapper liveUserWrapper = matchUserInfoEntity.getValue();
        if (liveUserWrapper == null) {
            return;
        }
        mModel.getLiveVideoConfig("V1", liveUserWrapper.getRoomId(), String.valueOf(liveUserWrapper.getImUser().getUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<LiveVideoConfigResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<LiveVideoConfigResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LiveVideoConfigResponse>> call, BaseResponse<LiveVideoConfigResponse> response) {
                        liveConfigResponse = response.getData();
                        // A null payload leaves the cache empty, so the next added stream requests
                        // the config again.
                        if (liveConfigResponse != null) {
                            // Video reporting starts only when the config enables it; image
                            // reporting starts for any non-null config.
                            if (liveConfigResponse.getVideoRecord() != null
                                    && liveConfigResponse.getVideoRecord().isEnable()) {
                                mLiveVideoReportProcess = new LiveVideoReportProcess(
                                        liveConfigResponse.getVideoRecord(),
                                        liveUserWrapper.getRoomId(),
                                        liveUserWrapper.getImUser().getUid(),
                                        source);
                                mLiveVideoReportProcess.start();
                            }

                            mLiveImageReportProcess = new LiveImageReportProcess(
                                    liveConfigResponse,
                                    liveUserWrapper.getRoomId(),
                                    liveUserWrapper.getImUser().getUid(),
                                    source);
                            mLiveImageReportProcess.start();
                        }

                    }

                    @Override
                    public void onError(Call<BaseResponse<LiveVideoConfigResponse>> call, HttpError error) {

                    }
                });
    }

    /**
     * Needs a matched user, because its room id is read without a null check.
     */
    public void reportGuide(boolean shown) {
        mModel.reportGuide("V1",
                new ReportGuideRequest(shown, matchUserInfoEntity.getValue().getRoomId()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {

                    @Override
                    public void onStart(Call<BaseResponse<EmptyResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {

                    }
                });
    }

    public void setSource(ServerProtocol.LiveVideoType liveSource) {
        // Null is ignored and the current source, MEDIA_CALL_MATCH by default, is kept.
        if (liveSource != null) {
            this.source = liveSource;
        }
    }

    /**
     * One-time teardown that may also be called directly before onDestroy. It stops the report
     * processes, leaves the Zego call only if one was started, cancels pending handler tasks and
     * unregisters the notify handler.
     */
    public void destroyInternal() {
        if (destroyed) {
            return;
        }
        if (mLiveVideoReportProcess != null) {
            mLiveVideoReportProcess.destroy();
        }
        if (mLiveImageReportProcess != null) {
            mLiveImageReportProcess.destroy();
        }
        if (living) {
            AppLogger.i(TAG, "release ZG");
            // Stops playing the collected remote streams and leaves the call before the helper is
            // released.
            ZGBaseHelper.sharedInstance().quitVideoCommunication(playStreamIds);
            ZGBaseHelper.sharedInstance().releaseZGVideoCommunicationHelper();
            LiveStateManager.get().onStopLive();
        }
        // Passing null removes all callbacks and messages, including the waiting timeout and any
        // pending robot likes.
        mHandler.removeCallbacksAndMessages(null);
        IMHandlerManager.getInstance().removeSysNotifyHandler(sysNotifyHandler);
        destroyed = true;
    }

    public LiveReportEvent getLiveReportEvent() {
        return liveReportEvent;
    }

    public void updateLastRandomMatchTime() {
        mModel.setLastRandomMatchTime(TimeManager.get().getRealTime());
    }

    public ServerProtocol.LiveVideoType getSource() {
        return source;
    }
}
