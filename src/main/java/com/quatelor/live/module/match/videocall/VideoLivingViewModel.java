/*
 * Runs one matched video call: setMatchUserLive stores the matched user and either hands a video
 * URL to the UI or builds both render views and starts two-way streaming through ZGBaseHelper,
 * whose callbacks are mapped to the integer codes in liveState. When the remote stream arrives,
 * the 10-second waiting limit is cancelled, per-room config is fetched to start the image and
 * video report processes, and face sampling begins; changes in the local face result are sent for
 * the matched user. Handlers registered in onCreate feed gifts, remote face visibility, friend
 * changes and system warnings into LiveData for the view, and destroyInternal removes them once.
 * Server calls for friend status, call price and the super-to-friend conversion are each bound to
 * this view model's destruction. Most methods read matchUserInfoEntity and the report event, so
 * onCreate and setMatchUserLive must run before them.
 */
package com.quatelor.live.module.match.videocall;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.Gson;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.eventbus.UserLivePreloadExitEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.request.MatchPCRequest;
import com.quatelor.live.data.source.http.request.ReportGuideRequest;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.LiveVideoConfigResponse;
import com.quatelor.live.data.source.http.response.MatchPCResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zego.helper.JoinLiveView;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.AppLogger;
import unnamed.TimeManager;
import unnamed.LiveMessageSender;
import unnamed.FaceDiscoverHandler;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.LiveVideoMsgHandler;
import unnamed.LiveMessageBuilder;
import unnamed.SysNotifyHandler;
import unnamed.LiveImageReportProcess;
import unnamed.FURenderer;
import unnamed.LiveVideoReportProcess;
import unnamed.IMHandlerManager;
import unnamed.MatchEventJson;
import unnamed.FaceCollectionHelper;
import unnamed.EventBus;
import unnamed.Call;
import unnamed.BitmapUtil;
import unnamed.CollectionUtils;
import unnamed.LiveReportEvent;
import unnamed.HttpCallback;
import unnamed.LanguageUtil;
import unnamed.LiveStateManager;

/**
 * @desc: 匹配
 */
public class VideoLivingViewModel extends CommonViewModel<DataRepository> implements FURenderer.TrackingStatusListener,
		FaceCollectionHelper.FaceCollectionListener{
	private static final String TAG = "VideoLivingViewModel";

	/**
	 * Codes held by liveState. IDLE is the starting value, CONNECTING is set when streaming starts
	 * and LIVING when the remote stream is added; codes 3 and 8 to 11 come from end conditions
	 * handled in this class, and 4 to 7 from failure and connection callbacks.
	 */
	public static final int IDLE = 0;
	public static final int CONNECTING = 1;
	public static final int LIVING = 2;
	public static final int FINISH_USER_REMOVE = 3;
	public static final int FAILURE = 4;
	public static final int DISCONNECT = 5;
	public static final int RECONNECT = 6;
	//临时断开
	public static final int TEMP_BROKEN = 7;
	public static final int FINISH_PRELOAD_EXIT = 8;
	public static final int FINISH_KIT_OUT = 9;
	public static final int FINISH_WAITING_TIME_OUT = 10;
	public static final int FINISH_AUTO_HUNG_UN_FRIEND = 11;

	public MutableLiveData<Integer> liveState = new MutableLiveData<>(IDLE);
	/**
	 * The matched user. Several methods, such as addStreamView, handleGiftMessage and
	 * postFriendRequest, read its value without a null check, so they need setMatchUserLive to
	 * have run first. After the wrapper is mutated it is set again so that observers are notified.
	 */
	public MutableLiveData<IMLiveUserWrapper> matchUserInfoEntity = new MutableLiveData<>();
	/**
	 * Set only when the matched user has a non-empty video URL; in that case no streaming is
	 * started.
	 */
	public MutableLiveData<String> robotVideo = new MutableLiveData<>();
	/**
	 * Assigned in onCreate, so it is null before that call.
	 */
	public LiveData<Integer> userAsset;
	//人脸事件 非0 有人脸， 0 无人脸
	public MutableLiveData<Integer> faceEvent = new MutableLiveData<>();
	/**
	 * Starts at -2 until a status is fetched or changed through checkFriendStatus,
	 * onAddFriendResult or setFriendStatus.
	 */
	public MutableLiveData<Integer> friendTypeEvent = new MutableLiveData<>(-2);
	private LiveVideoConfigResponse liveConfigResponse;
	//日志生成-状态上报
	private LiveImageReportProcess mLiveImageReportProcess;
	private LiveVideoReportProcess mLiveVideoReportProcess;
	/**
	 * Read once in onCreate and not refreshed afterwards.
	 */
	private boolean isBlurEffect;
	private LiveReportEvent liveReportEvent;
	/**
	 * destroyed makes destroyInternal run only once; hasSendFriendRequest, set by
	 * postFriendRequest, stops a pending friend guide from being sent; hasFriendGuide lets
	 * checkFriendGuide schedule the guide at most once.
	 */
	private boolean destroyed,hasSendFriendRequest,hasFriendGuide;
	/**
	 * 拉流成功，view标签加到这个列表中
	 */
	private ArrayList<String> playStreamIds = new ArrayList<>();
	/**
	 * Render views keyed by uid string, one for the local user and one for the matched user,
	 * filled by initStreamView. getStreamView fails for any stream id that has no entry here.
	 */
	private HashMap<String, JoinLiveView> mStreamView = new HashMap<>();

	private FaceCollectionHelper faceCollectionHelper;
	public SingleLiveEvent<IMMessage> giftPlayEvent = new SingleLiveEvent<>();

	private CountDownTimer faceCountDownTimer;

	/**
	 * Stays -1 until addStreamView successfully starts or updates playback of a remote stream and
	 * sets it to 1.
	 */
	public MutableLiveData<Integer> watchEnter = new MutableLiveData<>(-1);

	/**
	 * 用户举报提示通知
	 */
	public SingleLiveEvent<SingleNotifyInfo> userReportGuideEvent = new SingleLiveEvent<>();

	/**
	 * 用户违规警告通知
	 */
	public SingleLiveEvent<SingleNotifyInfo> userWarningEvent = new SingleLiveEvent<>();

	/**
	 * 超级通话转好友通话请求数据
	 */
	public MutableLiveData<MatchPCResponse> matchSuperToFriendEvent = new MutableLiveData<>();

	/**
	 * 超级通话转好友通话loading状态
	 * LoadStatus
	 */
	public MutableLiveData<LoadStatus> matchSuperToFriendStatus = new MutableLiveData<>(LoadStatus.IDLE);

	/**
	 * 资产不足
	 */
	public MutableLiveData<Boolean> matchSuperToFriendAssetNotEnough = new MutableLiveData<>(false);

	/**
	 * 当前PC价格
	 */
	public MutableLiveData<Integer> matchPCPrice = new MutableLiveData<>(-1);

	/*
	 * 是否开播
	 */
	private boolean living;
	/**
	 * Passed into both report processes when they are created. setSource ignores null, so this
	 * value always has a type.
	 */
	public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH;

	/**
	 * Starts true, so the first no-face result is sent and a first has-face result is not.
	 */
	private boolean myFaceVisible = true;
	/**
	 * Uses the looper of the thread that constructs the view model. It runs the waiting limit and
	 * the delayed friend guide, and destroyInternal clears everything posted to it.
	 */
	private Handler mHandler = new Handler();

	/**
	 * 监听服务器消息
	 */
	private LiveVideoMsgHandler liveVideoMsgHandler = this::handleGiftMessage;

	private FaceDiscoverHandler faceDiscoverHandler = info->handleFaceDiscover(info);

	public VideoLivingViewModel(@NonNull Application application) {
		super(application);
	}

	public VideoLivingViewModel(@NonNull Application application, DataRepository repository) {
		super(application, repository);
	}


	/**
	 * Posted by checkFriendGuide. Does nothing if a friend request was already posted or no match
	 * is set, and sends only when friend status is not 1. The text is looked up by app language,
	 * then under "en", then taken from a string resource. For example, content with only an "en"
	 * entry gives the English text for any app language.
	 */
	private void sendAddFriendGuide(UserConfigResponse.FriendGuide guide){
		if (hasSendFriendRequest){
			return;
		}
		IMLiveUserWrapper entity = matchUserInfoEntity.getValue();
		if (entity==null){
			return;
		}
		if (entity.getFriendStatus()!=1){
			String s = null;
			HashMap<String, String> content = guide.getContent();
			if (content!=null){
				s = content.get(LanguageUtil.getAppLanguage());
				if (s==null){
					s = content.get("en");
				}
			}
			if (s==null){
				s = getApplication().getString(R.string.live_friend_guide_default);
			}
			IMHandlerManager.getInstance().getMessageDispatcher()
					.dispatchLiveMessage(LiveMessageBuilder.newBuilder(entity.getImUser().getUid()).builderLiveAddFriendGuide(s).build());
			// Marks the report event so the call report records that the guide was shown.
			liveReportEvent.setAddFriendGuideShowed(true);
		}
	}

	/**
	 * 添加流
	 */
	private void addStreamView(String streamId) {
		// The id is added before playback, so hasWatcher and quitVideoCommunication see it even if
		// playback throws. A stream already playing from preload only gets its view updated;
		// otherwise playback starts. Any exception, including a missing view from getStreamView,
		// is logged and watchEnter keeps its value.
		try {
			playStreamIds.add(streamId);
			if (matchUserInfoEntity.getValue().playPreload){
				ZGBaseHelper.sharedInstance().updatePlayView(streamId,getStreamView(streamId));
			}else {
				ZGBaseHelper.sharedInstance().startPlaying(streamId,getStreamView(streamId));
			}
			ZGBaseHelper.sharedInstance().setPlayViewMode(1, streamId);
			watchEnter.setValue(1);
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	/**
	 * 获取礼物之后的播放
	 */
	private void handleGiftMessage(IMMessage message) {
		// Only gift messages whose conversation id equals the matched uid are passed on.
		// SingleLiveEvent delivers each gift once to the observer.
		if (CollectionUtils.notNull(message)){
			if (message.convId==matchUserInfoEntity.getValue().getImUser().getUid()
					&&message.msgType==ChatType.GIFT){
				giftPlayEvent.setValue(message);
			}
		}
	}

	/**
	 * 获取最新的好友关系
	 */
	private void checkFriendStatus(){
		// Fetches the current relation with the matched user. Only a successful response with code
		// 0 is applied; errors and other codes leave the status unchanged.
		IMLiveUserWrapper liveUserWrapper = matchUserInfoEntity.getValue();
		if (liveUserWrapper==null) {
			return;
		}
		mModel.getFriend("V1",liveUserWrapper.getImUser().getUid())
				.bindUntilDestroy(this)
				.enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
					@Override
					public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
						if (response.isSuccess() && 0==(response.getCode())) {
							// The wrapper is updated first and then set again, so observers of
							// matchUserInfoEntity and friendTypeEvent both see the new type.
							liveUserWrapper.setFriendStatus(response.getData().getType());
							matchUserInfoEntity.setValue(liveUserWrapper);
							friendTypeEvent.setValue(response.getData().getType());
						}
					}

					@Override
					public void onStart(Call<BaseResponse<FriendRelationResponse>> call) {

					}

					@Override
					public void onError(Call<BaseResponse<FriendRelationResponse>> call, HttpError error) {

					}
				});
	}

	/**
	 * Only a notice for the same room id and uid as the matched user is applied. It maps to 1 when
	 * a face was found and to 0 otherwise.
	 */
	private void handleFaceDiscover(FaceDiscoverInfo info){
		IMLiveUserWrapper liveUserWrapper = matchUserInfoEntity.getValue();
		if (liveUserWrapper==null){
			return;
		}
		if (TextUtils.equals(liveUserWrapper.getRoomId(),info.roomId)
				&&liveUserWrapper.getImUser().getUid() == info.uid){
			faceEvent.setValue(info.faceDiscover?1:0);
		}
	}

	/**
	 * Held as fields so that removeCallbacks can cancel the same Runnable instance that was
	 * posted.
	 */
	private final Runnable waitingTimeLimit = this::setWaitingTimeout;
	private final Runnable videoTimeLimit = this::setVideoTimeout;

	private void setWaitingTimeout(){
		liveState.setValue(FINISH_WAITING_TIME_OUT);
	}

	/**
	 * Runs on every remote stream add, but the non-null check keeps the config to one successful
	 * load. If the request fails or returns no data, the field stays null and a later stream add
	 * tries again.
	 */
	private void getLiveVideoConfig() {
		if (liveConfigResponse != null) return;
		IMLiveUserWrapper matchUser = matchUserInfoEntity.getValue();
		if (matchUser == null) return;

			mModel.getLiveVideoConfig("V1", matchUser.getRoomId(), String.valueOf(matchUser.getImUser().getUid()))
					.bindUntilDestroy(this)
					.enqueue(new HttpCallback<BaseResponse<LiveVideoConfigResponse>>() {
						@Override
						public void onSuccess(Call<BaseResponse<LiveVideoConfigResponse>> call, BaseResponse<LiveVideoConfigResponse> response) {
							liveConfigResponse = response.getData();
							if (liveConfigResponse != null){
								// The video report starts only when video recording is present and
								// enabled; the image report starts whenever config data is
								// returned.
								if (liveConfigResponse.getVideoRecord()!=null&&liveConfigResponse.getVideoRecord().isEnable()) {
									mLiveVideoReportProcess = new LiveVideoReportProcess(liveConfigResponse.getVideoRecord(), matchUser.getRoomId(), matchUser.getImUser().getUid(),source);
									mLiveVideoReportProcess.start();
								}
								mLiveImageReportProcess = new LiveImageReportProcess(liveConfigResponse, matchUser.getRoomId(), matchUser.getImUser().getUid(),source);
								mLiveImageReportProcess.start();
							}
						}

						@Override
						public void onStart(Call<BaseResponse<LiveVideoConfigResponse>> call) {

						}

						@Override
						public void onError(Call<BaseResponse<LiveVideoConfigResponse>> call, HttpError error) {

						}
					});

	}

	/**
	 * Throws NullPointerException through requireNonNull when no view was registered for the id;
	 * addStreamView catches and logs it.
	 */
	private TextureView getStreamView(String streamId){
		JoinLiveView joinLiveView = mStreamView.get(streamId);
		Objects.requireNonNull(joinLiveView);
		return joinLiveView.textureView;
	}

	private void setVideoTimeout(){
		liveState.setValue(FINISH_AUTO_HUNG_UN_FRIEND);
	}

	/**
	 * Both views are keyed by uid string, and the remote view gets the matched uid string as its
	 * third argument. getWatchFrameBitmap and onUserLivePreloadExit later compare against that
	 * same uid string.
	 */
	private void initStreamView(IMLiveUserWrapper matchUser, TextureView watchView, TextureView selfView) {
		String registerUserId = String.valueOf(mModel.getUserInfo().getUid());
		String imUserId = String.valueOf(matchUser.getImUser().getUid());
		JoinLiveView myStreamView = new JoinLiveView(selfView, true, registerUserId);
		myStreamView.setZegoLiveRoom(ZGBaseHelper.sharedInstance().getZegoLiveRoom());
		JoinLiveView friendStreamView = new JoinLiveView(watchView, false, imUserId);
		friendStreamView.setZegoLiveRoom(ZGBaseHelper.sharedInstance().getZegoLiveRoom());
		mStreamView.put(String.valueOf(mModel.getUserInfo().getUid()), myStreamView);
		mStreamView.put(String.valueOf(matchUser.getImUser().getUid()), friendStreamView);
	}

	/**
	 * Results for any other uid are ignored. On success the new status goes into the wrapper, the
	 * LiveData is set again to notify observers, and friendTypeEvent gets the same value.
	 */
	private void onAddFriendResult(AddFriendResultEvent event){
		IMLiveUserWrapper liveUserWrapper = this.matchUserInfoEntity.getValue();
		if (liveUserWrapper==null||liveUserWrapper.getImUser().getUid()!=event.getUid()){
			return;
		}
		if (event.isSuccess()) {
			this.matchUserInfoEntity.getValue().setFriendStatus(event.getFriendStatus());
			this.matchUserInfoEntity.setValue(this.matchUserInfoEntity.getValue());
			friendTypeEvent.setValue(event.getFriendStatus());
			AppLogger.i(TAG,"postFriendRequest,onSuccess");
		}else {
			AppLogger.i(TAG,"postFriendRequest,onError");
		}
	}

	/**
	 * Only friendStatus in the wrapper changes to -1; friendTypeEvent keeps its value here.
	 */
	private void onDeleteFriend(DeleteFriendEvent event){
		if (this.matchUserInfoEntity.getValue()!=null && this.matchUserInfoEntity.getValue().getImUser().getUid() == event.getDeleteFriendUid()) {
			this.matchUserInfoEntity.getValue().setFriendStatus(-1);
			this.matchUserInfoEntity.setValue(this.matchUserInfoEntity.getValue());
		}
	}

	/**
	 * The event's stream id is compared with the matched uid as a string, so only the matched
	 * user's preload exit ends the call.
	 */
	private void onUserLivePreloadExit(UserLivePreloadExitEvent event){
		if (matchUserInfoEntity.getValue()!=null){
			String string = String.valueOf(matchUserInfoEntity.getValue().getImUser().getUid());
			if (string.equals(event.streamId)){
				liveState.setValue(FINISH_PRELOAD_EXIT);
			}
		}
	}

	/**
	 * Only the id is removed; the view stays in mStreamView.
	 */
	private void removeStreamView(String streamId){
		playStreamIds.remove(streamId);
	}

	/**
	 * 定时检测人脸并采集
	 */
	private void startAutoCollectFace(){
		if (faceCountDownTimer==null){
			// The timer ticks every 5 s until it is cancelled. The field is not cleared by
			// cancel, so later calls find it non-null and start nothing; collection runs at most
			// once per view model.
			faceCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 5 * 1000){
				@Override
				public void onTick(long millisUntilFinished) {
					try {
						if (faceCollectionHelper != null) {
							FURenderer furenderer = ZGBaseHelper.sharedInstance().getFURenderer();
							if (furenderer != null) {
								faceCollectionHelper.addFaceData(furenderer.getTrackedFaceCount() > 0);
							}
						}
					} catch (Exception e) {
						LogUtils.e(e);
					}
				}

				@Override
				public void onFinish() {
				}
			}.start();
		}
	}

	/**
	 * The callback is installed before streaming starts so that early room events are not lost.
	 * living is set after the start call so that destroyInternal knows to quit and release. The
	 * waiting limit posted at the end sets FINISH_WAITING_TIME_OUT unless a remote stream is added
	 * within 10 seconds.
	 */
	private void startVideoCommunication(IMLiveUserWrapper watchUser, TextureView myStreamView) {
		liveState.setValue(CONNECTING);
		ZGBaseHelper.sharedInstance()
				.setZGVideoCommunicationHelperCallback(new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
					@Override
					public void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo) {
						AppLogger.i(TAG, "有人进入房间，拉流id:" + streamInfo.streamID);
						// Cancels the waiting limit before anything else, so a stream that arrives
						// just in time is not ended by a timeout.
						mHandler.removeCallbacks(waitingTimeLimit);
						addStreamView(streamInfo.streamID);
						liveState.setValue(LIVING);
						getLiveVideoConfig();
						faceCollectionHelper.startCollection();
						startAutoCollectFace();
					}

					@Override
					public void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo) {
						AppLogger.i(TAG, "有人离开房间，拉流id:" + streamInfo.streamID);
						removeStreamView(streamInfo.streamID);
						liveState.setValue(FINISH_USER_REMOVE);
					}

					@Override
					public void onLoginRoomFailed(int errorCode) {
						if (12==errorCode){
							AppLogger.w(TAG, "房间已满人，目前demo只展示12人通讯");
						}else{
							AppLogger.w(TAG, "登录房间失败，请检查网络");
						}
						liveState.setValue(FAILURE);
					}

					@Override
					public void onLoginCompletion() {
					}

					@Override
					public void onPublishStreamSuccess() {
					}

					@Override
					public void onPublishStreamFailed(int errorCode) {
						AppLogger.w(TAG, "开启视频通话失败，检查网络");
						liveState.setValue(FAILURE);
					}

					@Override
					public void onDisconnect(int errorCode) {
						AppLogger.w(TAG, "断开连接");
						liveState.setValue(DISCONNECT);
					}

					@Override
					public void onKickOut(int errorCode, String roomId, String reason) {
						liveState.setValue(FINISH_KIT_OUT);
					}

					@Override
					public void onReconnect(int errorCode) {
						AppLogger.w(TAG, "重新连接");
						liveState.setValue(RECONNECT);
					}

					@Override
					public void onTempBroken(int errorCode) {
						AppLogger.w(TAG, "临时中断，重新连接");
						liveState.setValue(TEMP_BROKEN);
					}

					@Override
					public void onPlayStateUpdate(int errorCode, String streamId) {
					}

					@Override
					public void onPlayQualityUpdate(ZegoPlayStreamQuality zegoPlayStreamQuality) {
						// Each quality sample goes both to the report event and to the event bus
						// for other listeners.
						liveReportEvent.onPlayQualityUpdate(zegoPlayStreamQuality);
						//发送播放质量消息
						EventBus.getDefault().send(zegoPlayStreamQuality,ZegoPlayStreamQuality.class);
					}

					@Override
					public void onPublishQualityUpdate(ZegoPublishStreamQuality zegoPublishStreamQuality) {
						liveReportEvent.onPublishQualityUpdate(zegoPublishStreamQuality);
						//发送推流质量消息
						EventBus.getDefault().send(zegoPublishStreamQuality,ZegoPublishStreamQuality.class);
					}

					@Override
					public void onRenderRemoteVideoFirstFrame(String streamId) {
						AppLogger.i(TAG, "首帧回调:" + streamId);
					}
				});
		ZGBaseHelper.sharedInstance().enableSpeaker(true);
		ZGBaseHelper.sharedInstance().startVideoCommunication(watchUser.getRoomId(),
				myStreamView, String.valueOf(mModel.getUserInfo().getUid()));
		// Tells destroyInternal that the streaming helper must be released.
		living = true;
		LiveStateManager.get().onStartLive();
		ZGBaseHelper.sharedInstance().setOnTrackingStatusChangedListener(this);
		// 10 * 1000 ms gives the matched user 10 seconds to start a stream.
		mHandler.postDelayed(waitingTimeLimit,10 * 1000);
	}

	/**
	 * The timer is cancelled but the field is kept, so startAutoCollectFace will not start it
	 * again.
	 */
	private void stopAutoCollectFace(){
		if (faceCountDownTimer!=null){
			faceCountDownTimer.cancel();
		}
	}

	/**
	 * The delay counts from the start of waiting: the configured duration minus the time already
	 * waited, clamped at zero. For example, a 30 s duration with waitingTime 12000 gives 30000 -
	 * 12000 = 18000 ms; with waitingTime 40000 the guide is posted with no delay.
	 */
	public void checkFriendGuide(long waitingTime) {
		if (hasFriendGuide)return;
		hasFriendGuide = true;
		UserConfigResponse.FriendGuide guide = mModel.getLiveFriendGuide();
		long delayedTime = guide.getDuration() * 1000;
		long l = Math.max(delayedTime - waitingTime,0);
		// With a duration of zero or less nothing is scheduled, but hasFriendGuide is already
		// true, so later calls do not retry.
		if (delayedTime>0){
			mHandler.postDelayed(()->sendAddFriendGuide(guide),l);
		}
	}

	/**
	 * Can be called directly and again from onDestroy; the destroyed flag makes the second call
	 * return at once. Streaming is quit only if startVideoCommunication ran, so a call with a
	 * video URL skips the release. removeCallbacksAndMessages(null) drops every pending task,
	 * including the waiting limit and the friend guide.
	 */
	public void destroyInternal() {
		if (destroyed){
			return;
		}
		if (mLiveVideoReportProcess != null) {
			mLiveVideoReportProcess.destroy();
		}
		if (mLiveImageReportProcess != null)
			mLiveImageReportProcess.destroy();
		//移除服务器消息
		IMHandlerManager.getInstance().removeLiveVideoMsgHandler(liveVideoMsgHandler);
		IMHandlerManager.getInstance().removeFaceDiscoverHandler(faceDiscoverHandler);

		if (living){
			AppLogger.i(TAG, "release ZG");
			ZGBaseHelper.sharedInstance().quitVideoCommunication(playStreamIds);
			ZGBaseHelper.sharedInstance().releaseZGVideoCommunicationHelper();
			LiveStateManager.get().onStopLive();
		}
		faceCollectionHelper.stopCollection();
		faceCollectionHelper.setFaceCollectionListener(null);
		ZGBaseHelper.sharedInstance().setOnTrackingStatusChangedListener(null);
		mHandler.removeCallbacksAndMessages(null);
		mHandler.removeCallbacks(videoTimeLimit);
		IMHandlerManager.getInstance().removeSysNotifyHandler(sysNotifyHandler);
		stopAutoCollectFace();
		destroyed = true;
	}

	public LiveReportEvent getLiveReportEvent() {
		return liveReportEvent;
	}

	public ServerProtocol.LiveVideoType getSource() {
		return source;
	}

	public int getVideoCallPurchaseGuideTime(){
		return mModel.getVideoCallPurchaseGuideTime();
	}

	/**
	 * 获取addView的视频桢的bitmap
	 */
	public Bitmap getWatchFrameBitmap(){

		// Finds the view whose stream id equals the matched uid and copies its current frame at a
		// quarter of its size. For example, a 720x1280 view gives a 180x320 ARGB_8888 bitmap.
		// Returns null when no such view exists, as happens in a call with a video URL.
		Set<String> keySet = mStreamView.keySet();
		String streamId = String.valueOf(matchUserInfoEntity.getValue().getImUser().getUid());
		for (String key : keySet) {
			JoinLiveView joinLiveView = mStreamView.get(key);
			if (TextUtils.equals(joinLiveView.streamID,streamId)){
				TextureView textureView = joinLiveView.textureView;
				Bitmap bitmap = BitmapUtil.getBitmap(textureView.getWidth() / 4, textureView.getHeight() / 4, Bitmap.Config.ARGB_8888);
				return textureView.getBitmap(bitmap);
			}
		}
		return null;
	}

	/**
	 * True once any remote stream id has been added and not yet removed.
	 */
	public boolean hasWatcher(){
		return playStreamIds.size()>0;
	}

	public boolean isBlurEffect() {
		return isBlurEffect;
	}

	/**
	 * Only the exact string "1" in user config enables it.
	 */
	public boolean isEnableMediaCallPassive() {
		//通话中被动通知开启
		return "1".equals(mModel.getUserConfig().getCallNotification());
	}

	/**
	 * True only when the switch is on and the asset is at or below the configured coin count. For
	 * example, with the switch on and a threshold of 100, an asset of 50 gives true and an asset
	 * of 150 gives false.
	 */
	public boolean isRechargeSwitchDuringCall(){
		UserConfigResponse userConfig = mModel.getUserConfig();
		//控制开关
		boolean b = userConfig.getRechargeSwitchDuringCall();
		//用户余额大于设定金币数，不处理
		return b && mModel.getUserAsset()<=userConfig.getDetermineNumberCoinsDuring();
	}

	public boolean isTestUser() {
		return mModel.isTestUser();
	}

	/**
	 * Must run before any call method, since liveReportEvent, faceCollectionHelper and userAsset
	 * are created here. The report event records the starting gold taken at this moment.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		liveReportEvent = new LiveReportEvent(getGold());
		IMHandlerManager.getInstance().addLiveVideoMsgHandler(liveVideoMsgHandler);
		IMHandlerManager.getInstance().addFaceDiscoverHandler(faceDiscoverHandler);
		//聊天室添加好友回调
		EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class,
				event->onAddFriendResult(event));
		//聊天室删除好友回调
		EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class,
				event->onDeleteFriend(event));
		//用户连麦退出
		EventBus.getDefault().register(this, UserLivePreloadExitEvent.class, UserLivePreloadExitEvent.class,
				event->onUserLivePreloadExit(event));
		isBlurEffect = mModel.isBlurEffect();
		faceCollectionHelper = new FaceCollectionHelper();
		faceCollectionHelper.setFaceCollectionListener(this);
		IMHandlerManager.getInstance().addSysNotifyHandler(sysNotifyHandler);
		userAsset = mModel.getLiveUserAsset();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyInternal();
	}

	/**
	 * Sends only on a change of face visibility, so repeated results with the same value produce
	 * no message. Nothing is sent before a match is set.
	 */
	@Override
	public void onFaceDetectResult(boolean hasFace) {
		IMLiveUserWrapper liveUserWrapper = matchUserInfoEntity.getValue();
		if (liveUserWrapper==null){
			return;
		}
		AppLogger.i(TAG,"onFaceDetectResult,hasFace:"+hasFace);
		if (myFaceVisible != hasFace) {
			myFaceVisible = hasFace;
			LiveMessageSender.getInstance()
					.sendFaceDiscover(liveUserWrapper.getImUser().getUid(), liveUserWrapper.getRoomId(), hasFace);
		}
	}

	/**
	 * Resets the starting gold of the report so that later spending is counted from the switch.
	 */
	public void onSwitchToFriendCall() {
		liveReportEvent.setStartGold(getGold());
	}

	public void onSwitchToPCVideoCall() {
		liveReportEvent.setStartGold(getGold());
	}

	/**
	 * Only type 1024 feeds the face collector, and any status above zero counts as a face being
	 * present.
	 */
	@Override
	public void onTrackStatusChanged(int type, int status) {
		if (type == 1024) {
			faceCollectionHelper.addFaceData((status > 0));
			AppLogger.i(TAG, "onTrackStatusChanged,type:" + type + ",status:" + status);
		}
	}

	/**
	 * The flag is set first, so a friend guide that is still pending will not be sent. The result
	 * comes back as an AddFriendResultEvent and is handled by onAddFriendResult.
	 */
	public void postFriendRequest(int status){
		hasSendFriendRequest = true;
		VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
				.addFriend(matchUserInfoEntity.getValue().getImUser(),0,status);
		AppLogger.i(TAG,"postFriendRequest,onStart");
	}

	/**
	 * The request is sent and its response is not used.
	 */
	public void reportGuide(boolean isCallUser){
		mModel.reportGuide("V1",new ReportGuideRequest(isCallUser,matchUserInfoEntity.getValue().getRoomId()))
				.bindUntilDestroy(this)
				.enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
					@Override
					public void onStart(Call<BaseResponse<EmptyResponse>> call) {

					}
					@Override
					public void onSuccess(Call<BaseResponse<EmptyResponse>> call,
										  BaseResponse<EmptyResponse> response) {
					}


				});
	}

	/**
	 * The price is reset to -1 first, so observers see it as pending until the response. The value
	 * of the entry whose type is 1 becomes the price; if several entries have that type, the last
	 * one wins. Any exception while reading the result is logged and the price stays -1.
	 */
	public void requestCallPrice() {
		IMLiveUserWrapper value = matchUserInfoEntity.getValue();
		if (value==null) {
			return;
		}
		matchPCPrice.setValue(-1);
		mModel.getMediaCallPrice("V1", 1,
				value.getImUser().getUid(),
				value.getSource().source)
				.bindUntilDestroy(this)
				.enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
					@Override
					public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
						if (response.isSuccess()) {
							LogUtils.d(TAG,"requestCallPrice failure:"+response);
							try {
								List<CommodityResponse.Data> result = response.getData().getResult();
								for (CommodityResponse.Data d : result){
									if (d.getType() == 1){
										matchPCPrice.setValue(d.getValue());
									}
								}
							} catch (Exception e) {
								LogUtils.e(EventTracker.TAG,e);
							}
						}
					}

					@Override
					public void onError(Call<BaseResponse<CommodityResponse>> call, HttpError error) {
						super.onError(call, error);
						LogUtils.d(TAG,"requestCallPrice failure:"+error);
					}

					@Override
					public void onStart(Call<BaseResponse<CommodityResponse>> call) {

					}
				});
	}


	/**
	 * A call while a request is RUNNING is ignored. The start event is tracked inside its own try,
	 * so a tracking failure does not stop the request. The result event reports status 0 for an
	 * error or other failure, 1 for code 20000 and 2 for success.
	 */
	public void requestSuperTransformFriend(String callType,VideoCallTrackerInfo trackerInfo){
		LoadStatus value = matchSuperToFriendStatus.getValue();
		if (value == LoadStatus.RUNNING)return;
		try {
			IMLiveUserWrapper matchUser = matchUserInfoEntity.getValue();
			String from = trackerInfo.from + "";
			if (!TextUtils.isEmpty(trackerInfo.sFrom)) {
				from = trackerInfo.sFrom;
			}
			MatchEventJson matchEventJson = new MatchEventJson(String.valueOf(matchUser.getImUser().getUid()),
					String.valueOf(matchUser.getImUser().getUserType()),getGold(),from,
					trackerInfo.profileFrom + "",trackerInfo.callPrice,trackerInfo.priceType,
					matchUser.getRoomId(), matchUser.getVideoCallExposureParams());
			matchEventJson.put("type",callType);
			EventTracker.getInstance().sendEvent(
					"sc_to_fc_start",
					matchEventJson
			);
		} catch (Exception e) {
			LogUtils.e(e);
		}
		// Set before the request is queued, so a repeated tap made while it is in flight is
		// rejected by the check above.
		matchSuperToFriendStatus.setValue(LoadStatus.RUNNING);
		mModel.requestSuperTransformFriend("V3",
				new MatchPCRequest(matchUserInfoEntity.getValue().getRoomId())
		)
				.bindUntilDestroy(this)
				.enqueue(new HttpCallback<BaseResponse<MatchPCResponse>>() {
					@Override
					public void onError(Call<BaseResponse<MatchPCResponse>> call, HttpError error) {
						super.onError(call, error);
						matchSuperToFriendStatus.setValue(LoadStatus.FAILURE);
						sendEvent(0);
					}

					@Override
					public void onSuccess(Call<BaseResponse<MatchPCResponse>> call, BaseResponse<MatchPCResponse> response) {
						int status = 0;
						if (response.isSuccess()) {
							matchSuperToFriendEvent.setValue(response.getData());
							matchSuperToFriendStatus.setValue(LoadStatus.SUCCESS);
							status = 2;
						} else {
							if (response.getCode() == 20000) {
								//余额不足
								status = 1;
								matchSuperToFriendStatus.setValue(LoadStatus.FAILURE);
								// Lets the view tell a lack of balance apart from other failures,
								// which only set FAILURE.
								matchSuperToFriendAssetNotEnough.setValue(true);
							} else {
								matchSuperToFriendStatus.setValue(LoadStatus.FAILURE);
							}
						}
						sendEvent(status);
					}

					@Override
					public void onStart(Call<BaseResponse<MatchPCResponse>> call) {

					}


					// Builds the same tracking fields as the start event and adds the result
					// status; a failure while building or sending is logged.
					private void sendEvent(int status){
						try {
							IMLiveUserWrapper matchUser = matchUserInfoEntity.getValue();
							String from = trackerInfo.from + "";
							if (!TextUtils.isEmpty(trackerInfo.sFrom)) {
								from = trackerInfo.sFrom;
							}
							MatchEventJson matchEventJson = new MatchEventJson(String.valueOf(matchUser.getImUser().getUid()),
									String.valueOf(matchUser.getImUser().getUserType()),getGold(),from,
									trackerInfo.profileFrom + "",trackerInfo.callPrice,trackerInfo.priceType,
									matchUser.getRoomId(),matchUser.getVideoCallExposureParams());
							matchEventJson.put("type",callType);
							matchEventJson.put("status",status+"");
							EventTracker.getInstance().sendEvent(
									"sc_to_fc_result",
									matchEventJson
							);
						} catch (Exception e) {
							LogUtils.e(e);
						}
					}
				});


	}

	/**
	 * The current price goes into the JSON. If the price request has not finished, the value is
	 * still -1 and is sent as it is.
	 */
	public void sendLiveSuperToFriendWaitingMsg(boolean callBack){
		IMLiveUserWrapper liveUserWrapper = matchUserInfoEntity.getValue();
		if (liveUserWrapper==null) {
			return;
		}
		Integer value = matchPCPrice.getValue();
		Gson gson = new Gson();
		String json = gson.toJson(new SuperCallTransformBean(callBack,value==null?0:value));
		LiveMessageSender.getInstance()
				.sendLiveSuperToFriendWaitingMsg(liveUserWrapper.getImUser().getUid(),liveUserWrapper.getImUser(),1,json);
	}

	/**
	 * The wrapper is mutated but matchUserInfoEntity is not set again, so only observers of
	 * friendTypeEvent are notified.
	 */
	public void setFriendStatus(int status) {
		//修改好友状态
		friendTypeEvent.setValue(status);
		IMLiveUserWrapper value = matchUserInfoEntity.getValue();
		if (value!=null){
			value.setFriendStatus(status);
		}
	}


	public void setHasRandomMatch(boolean hasRandomMatch){
		mModel.setHasRandomMatch(hasRandomMatch);
	}

	public void setLiveRelationCreate(int relation_create) {
		liveReportEvent.setRelation_create(relation_create);
	}

	/**
	 * Entry point of a call. A user with a video URL only triggers robotVideo. Otherwise both
	 * views are shown, registered and streaming starts. In both cases the friend status is fetched
	 * and the target uid and gender are written to the report.
	 */
	public void setMatchUserLive(IMLiveUserWrapper watchUser, TextureView mWatchView, TextureView mMyStreamView) {
		matchUserInfoEntity.setValue(watchUser);
		if (!TextUtils.isEmpty(watchUser.getVideo())){
			AppLogger.i(TAG,"匹配到机器人，播放视频," +"Url:"+watchUser.getVideo());
			robotVideo.setValue(watchUser.getVideo());
		}else {
			AppLogger.i(TAG,"匹配到真人，开启视频聊天");
			mWatchView.setVisibility(View.VISIBLE);
			mMyStreamView.setVisibility(View.VISIBLE);
			initStreamView(watchUser,mWatchView,mMyStreamView);
			startVideoCommunication(watchUser,mMyStreamView);
		}
		checkFriendStatus();
		liveReportEvent.setTo_uid(String.valueOf(watchUser.getImUser().getUid()));
		liveReportEvent.setGender(String.valueOf(watchUser.getImUser().getGender()));
	}

	/**
	 * Null is ignored, so the default or the last non-null source is kept.
	 */
	public void setSource(ServerProtocol.LiveVideoType source){
		if (source!=null){
			this.source = source;
		}
	}

	/**
	 * 随机匹配更新本地上次随机匹配时间
	 */
	public void updateLastRandomMatchTime(){
		// Stores the current time from TimeManager as the last random match time.
		mModel.setLastRandomMatchTime(TimeManager.get().getRealTime());
	}

	/**
	 * 监听服务器消息
	 */
	private final SysNotifyHandler sysNotifyHandler = new SysNotifyHandler() {

		@Override
		public void onLiveReport(List<SingleNotifyInfo> notifyInfos) {
			// Report guides and violation warnings go to separate one-shot events, and a warning
			// also marks the report with level 2. Any other classify value is ignored.
			for (SingleNotifyInfo notifyInfo : notifyInfos) {
				if (notifyInfo.classify == SysNotifyType.REPORT_GUIDE.value()) {
					//用户举报提示
					userReportGuideEvent.setValue(notifyInfo);
				} else if (notifyInfo.classify == SysNotifyType.VIOLATION_WARNING.value()) {
					//违规警告
					userWarningEvent.setValue(notifyInfo);
					liveReportEvent.setWarning(2);
				}
			}
		}
	};
}
