package com.quatelor.live.data;

import android.app.Application;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgFriendEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.google.gson.Gson;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.eventbus.UnLockedDreamLoverEvent;
import com.quatelor.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.im.listener.FriendAgreeListener;
import com.quatelor.live.data.im.listener.FriendRequestListener;
import com.quatelor.live.data.source.http.request.AddFriendRequest;
import com.quatelor.live.data.source.http.request.FeedExposureRequest;
import com.quatelor.live.data.source.http.request.PostFriendRequest;
import com.quatelor.live.data.source.http.request.UnlockDreamLoverRequest;
import com.quatelor.live.data.source.http.request.UpdateUserInfoRequest;
import com.quatelor.live.data.source.http.response.AddFriendResponse;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.PostFriendResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.ConversationConverter;
import unnamed.ConversationPO;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;
import unnamed.MediaCallPermissionListener;
import unnamed.MessageHandler;
import unnamed.TimeManager;
import unnamed.UnreadMessageManager;

/**
 * The IM side of the signed-in user, shared by all screens: signs in to IM and keeps the IM user
 * in step with the profile, sends and answers friend requests, tells the screen on top about
 * friend requests and acceptances that arrive, and rings for incoming calls.
 */
public class IMViewModel extends CommonViewModel<DataRepository> {
    /** Longest ring of an incoming call. */
    private static final long RING_MS = 30_000;
    /** The server's answer to an unlock when no unlock is left today. */
    private static final int CODE_UNLOCK_LIMIT = 40005;

    private FriendAgreeListener friendAgreeListener;
    private FriendRequestListener friendRequestListener;
    /** Calls each user placed to this user since the last clearMediaCallCount. */
    private final Map<Long, Integer> mediaCallCounts = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Ringtone ringtone;
    private long ringingUid;

    public IMViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        IMHandlerManager.getInstance().addMessageHandler(friendMessages);
        IMHandlerManager.getInstance().addMediaCallHandler(incomingCalls);
        EventBus.getDefault().register(this, "token_login_out", this::signOut);
    }

    /** Signs in to IM as the logged-in user; nothing when nobody is logged in. */
    public void autoSignIn() {
        UserInfoEntity user = getUserInfo();
        if (user == null || !mModel.isUserLogin()) {
            return;
        }
        IMHandlerManager.getInstance().signIn(IMUserFactory.createIMUser(user));
    }

    /** Leaves IM (logout): stops receiving and ringing. */
    public void signOut() {
        stopRing();
        IMHandlerManager.getInstance().signOut();
    }

    /** Sends the changes to the server, then keeps the updated profile and IM user. */
    public void updateUserInfo(UpdateUserInfoRequest request) {
        RequestBody info = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        mModel.updateUserInfo("V1", info, null).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                UserInfoEntity updated = response.getData();
                UserInfoEntity current = getUserInfo();
                if (!response.isSuccess() || updated == null || current == null) {
                    return;
                }
                updated.setAccessToken(current.getAccessToken());
                mModel.saveUserInfo(updated);
                IMHandlerManager.getInstance().setUser(IMUserFactory.createIMUser(updated));
                autoSignIn();
            }
        });
    }

    /**
     * Asks user for friendship (accept 0), or accepts their request (accept 1). autoCharge 1 pays
     * the chat price to reach a stranger. The outcome is posted as an AddFriendResultEvent and
     * stored as the conversation's relation.
     */
    public void addFriend(IMUser user, int autoCharge, int accept) {
        long uid = user.getUid();
        if (accept == 1) {
            mModel.postFriend("V1", new PostFriendRequest(uid, 1)).enqueue(new HttpCallback<BaseResponse<PostFriendResponse>>() {
                @Override
                public void onSuccess(Call<BaseResponse<PostFriendResponse>> call, BaseResponse<PostFriendResponse> response) {
                    int status = response.isSuccess() && response.getData() != null ? response.getData().getFriendStatus() : -1;
                    onFriendResult(user, response.isSuccess(), status);
                }

                @Override
                public void onError(Call<BaseResponse<PostFriendResponse>> call, HttpError error) {
                    onFriendResult(user, false, -1);
                }
            });
        } else {
            mModel.addFriend("V1", new AddFriendRequest(uid, autoCharge)).enqueue(new HttpCallback<BaseResponse<AddFriendResponse>>() {
                @Override
                public void onSuccess(Call<BaseResponse<AddFriendResponse>> call, BaseResponse<AddFriendResponse> response) {
                    int status = response.isSuccess() && response.getData() != null ? response.getData().getFriendStatus() : -1;
                    onFriendResult(user, response.isSuccess(), status);
                }

                @Override
                public void onError(Call<BaseResponse<AddFriendResponse>> call, HttpError error) {
                    onFriendResult(user, false, -1);
                }
            });
        }
    }

    private void onFriendResult(IMUser user, boolean success, int status) {
        if (success) {
            storeRelation(user, status);
        }
        EventBus.getDefault().send(new AddFriendResultEvent(user.getUid(), success, status), AddFriendResultEvent.class);
    }

    /** Ends the friendship with the user; the outcome is posted as a DeleteFriendEvent. */
    public void deleteFriend(long uid) {
        mModel.deleteFriend("V1", uid).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response.isSuccess()) {
                    storeRelation(new IMUser(uid), -1);
                }
                EventBus.getDefault().send(new DeleteFriendEvent(uid, response.isSuccess()), DeleteFriendEvent.class);
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                EventBus.getDefault().send(new DeleteFriendEvent(uid, false), DeleteFriendEvent.class);
            }
        });
    }

    // Keeps the relation in the conversation with the user, and tells the conversation list.
    private void storeRelation(IMUser user, int status) {
        ConversationPO po = UnreadMessageManager.getInstance().setFriend(user.getUid(), status, TimeManager.get().getRealTime());
        if (po != null) {
            IMHandlerManager.getInstance().getMessageDispatcher()
                    .dispatchConversionChanged(ConversationConverter.parseFromConversationPO(po));
        }
    }

    /** The screen told about accepted friend requests; null for none. */
    public void setFriendAgreeListener(FriendAgreeListener listener) {
        this.friendAgreeListener = listener;
    }

    /** The screen told about friend requests that arrive; null for none. */
    public void setFriendRequestListener(FriendRequestListener listener) {
        this.friendRequestListener = listener;
    }

    private final MessageHandler friendMessages = new MessageHandler() {
        @Override
        public void onMessagesReceived(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.isSend()) {
                    continue;
                }
                if (message.msgType == ChatType.FRIEND_AGREE && friendAgreeListener != null) {
                    friendAgreeListener.onFriendAgree(message);
                } else if (message.msgType == ChatType.FRIEND_REQUEST && friendRequestListener != null) {
                    int type = message.extensionData instanceof MsgFriendEntity
                            ? ((MsgFriendEntity) message.extensionData).type : MsgFriendEntity.TYPE_NORMAL;
                    friendRequestListener.onFriendRequest(message, type);
                }
            }
        }

        @Override
        public void onMessageStatusChanged(String msgId, ChatStatus status, boolean refresh) {
        }
    };

    // ---- incoming calls ----

    private final MediaCallPermissionListener incomingCalls = new MediaCallPermissionListener() {
        @Override
        public void onRequest(long fromUid, String roomId) {
            Integer count = mediaCallCounts.get(fromUid);
            mediaCallCounts.put(fromUid, count == null ? 1 : count + 1);
            startRing(fromUid);
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            if (info.uid == ringingUid) {
                stopRing();
            }
        }
    };

    private void startRing(long uid) {
        stopRing();
        ringingUid = uid;
        ringtone = RingtoneManager.getRingtone(getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
        main.postDelayed(this::stopRing, RING_MS);
    }

    /** Stops the ringing of an incoming call (the call's notification was dismissed, or it ended). */
    public void stopRing() {
        main.removeCallbacksAndMessages(null);
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        ringingUid = 0;
    }

    /** Forgets the calls the user placed to this user (the call with them is now taken). */
    public void clearMediaCallCount(long uid) {
        mediaCallCounts.remove(uid);
        if (uid == ringingUid) {
            stopRing();
        }
    }

    /**
     * Unlocks a dream-lover card; the outcome is posted as an UnLockedDreamLoverEvent, or an
     * UnlockDreamLoverLimitEvent when no unlock is left. An unlock is paid: the gold is fetched again.
     */
    public void unlockDreamLover(long uid) {
        mModel.unlockDreamLover("V1", new UnlockDreamLoverRequest(uid)).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response.getCode() == CODE_UNLOCK_LIMIT) {
                    EventBus.getDefault().send(new UnlockDreamLoverLimitEvent(uid), UnlockDreamLoverLimitEvent.class);
                    return;
                }
                EventBus.getDefault().send(new UnLockedDreamLoverEvent(uid, response.isSuccess()), UnLockedDreamLoverEvent.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                }
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                EventBus.getDefault().send(new UnLockedDreamLoverEvent(uid, false), UnLockedDreamLoverEvent.class);
            }
        });
    }

    /** Tells the server which feed cards the user has seen. */
    public void sendFeedExposure(FeedExposureRequest request) {
        mModel.sendFeedExposure("V1", request).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {
                // nothing on screen depends on it
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopRing();
        IMHandlerManager.getInstance().removeMessageHandler(friendMessages);
        IMHandlerManager.getInstance().removeMediaCallHandler(incomingCalls);
    }
}
