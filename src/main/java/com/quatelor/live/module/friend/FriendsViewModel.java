package com.quatelor.live.module.friend;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.entity.Friend;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.eventbus.CollectFriendEvent;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.response.FriendListResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Call;
import unnamed.ConversationConverter;
import unnamed.ConversationPO;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;
import unnamed.IMUserManager;
import unnamed.TimeManager;
import unnamed.UnreadMessageManager;

/**
 * View model of the friend list: loads the friends from the backend (the friends this user marked
 * as special first, collectCount of them), and loads again after a pull, or when a friend was
 * added, removed or marked.
 */
public class FriendsViewModel extends CommonViewModel<DataRepository> {
    private static final String TOKEN_REFRESH = "token_friends_refresh";
    /** Friends asked for in one request: the whole list. */
    private static final int PAGE_SIZE = 500;

    private final ObservableArrayList<Friend> list = new ObservableArrayList<>();
    /** Friends at the top of the list that this user marked as special. */
    public final MutableLiveData<Integer> collectCount = new MutableLiveData<>(0);
    private boolean loading;

    public FriendsViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        EventBus.getDefault().register(this, TOKEN_REFRESH, this::refreshData);
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, event -> {
            if (event.isSuccess() && event.getFriendStatus() == 1) {
                refreshData();
            }
        });
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> {
            if (event.isSuccess()) {
                refreshData();
            }
        });
        EventBus.getDefault().register(this, CollectFriendEvent.class, CollectFriendEvent.class, event -> refreshData());
    }

    public ObservableArrayList<Friend> getList() {
        return list;
    }

    /** Loads the friend list; the loading view shows while the list is still empty. */
    public void refreshData() {
        if (loading) {
            return;
        }
        loading = true;
        if (list.isEmpty()) {
            getCommonUC().getShowLoadingViewEvent().setValue(true);
        }
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        query.put("page_size", String.valueOf(PAGE_SIZE));
        mModel.getFriends("V1", query).enqueue(new HttpCallback<BaseResponse<FriendListResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<FriendListResponse>> call, BaseResponse<FriendListResponse> response) {
                loading = false;
                getCommonUC().getShowLoadingViewEvent().setValue(false);
                if (!response.isSuccess() || response.getData() == null) {
                    getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                    return;
                }
                showFriends(response.getData());
            }

            @Override
            public void onError(Call<BaseResponse<FriendListResponse>> call, HttpError error) {
                loading = false;
                getCommonUC().getShowLoadingViewEvent().setValue(false);
                getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
            }
        });
    }

    // Special friends first, in the server's order within each part.
    private void showFriends(FriendListResponse data) {
        List<Friend> collected = new ArrayList<>();
        List<Friend> others = new ArrayList<>();
        if (data.getList() != null) {
            for (Friend friend : data.getList()) {
                (friend.getCollect() == 1 ? collected : others).add(friend);
                IMUserManager.getInstance().merge(IMUserFactory.createIMUser(friend));
                keepFriendRelation(friend.getUid());
            }
        }
        list.clear();
        list.addAll(collected);
        list.addAll(others);
        collectCount.setValue(collected.size());
        getCommonUC().getShowNoDataViewEvent().setValue(list.isEmpty());
    }

    // A stored conversation with a friend learns the friendship (no conversation is made for it).
    private static void keepFriendRelation(long uid) {
        ConversationPO po = UnreadMessageManager.getInstance().queryConversationByConId(uid);
        if (po != null && po.getFriend() != 1) {
            po = UnreadMessageManager.getInstance().setFriend(uid, 1, TimeManager.get().getRealTime());
            IMHandlerManager.getInstance().getMessageDispatcher()
                    .dispatchConversionChanged(ConversationConverter.parseFromConversationPO(po));
        }
    }

    /** Asks for a reload (pull to refresh); the list reloads through the bus, as after other friend changes. */
    public void postAutoRefreshEvent() {
        EventBus.getDefault().sendNoMsg(TOKEN_REFRESH);
    }

    /**
     * Whether the user's diamonds cover a random match (the gender-filter price): the empty list's
     * action then starts a match; otherwise it opens the shop.
     */
    public boolean isEnterShopWhenAssetNotEnough() {
        return getGold() >= mModel.getGenderPrice();
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }
}
