/*
 * Pages through a server-provided user list for one style and publishes each batch through
 * single-shot live events. fetch restarts paging, clears the set of seen uids and resets the
 * server offset, while loadMore continues from currentPage. Both go through loadData, where the
 * loadingStatus value and the isRequest flag stop overlapping requests. Each batch is filtered for
 * repeats, blacklisted users and users reported by the current user before it is published. Unlock
 * requests are forwarded to the app-wide IMViewModel, and their outcomes come back through
 * event-bus handlers registered in onCreate, which are matched against the one pending uid.
 */
package com.quatelor.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.eventbus.UnLockedDreamLoverEvent;
import com.quatelor.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.quatelor.live.data.source.http.request.FeedExposureRequest;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AppLogger;
import unnamed.ReportManager;
import unnamed.DreamLoverUnlockManager;
import unnamed.IMHandlerManager;
import unnamed.EventBus;
import unnamed.Call;
import unnamed.HttpCallback;

public class DreamLoverChildViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "DreamLoverChildViewModel";
    /**
     * Values published on loadingStatus: FETCH and LOAD_MORE mark a request in flight, and SUCCESS
     * or FAIL end it; hasMore uses 1 and 0 rather than these constants.
     */
    public static final int FETCH = 0;
    public static final int LOAD_MORE = 1;
    public static final int SUCCESS = 2;
    public static final int FAIL = 3;
    public static final int FETCH_SUCCESS = 4;

    /**
     * Reset to true in onCreate and cleared by the first onResume, so only that resume triggers
     * the initial fetch.
     */
    private boolean first = true;
    /**
     * True from dispatch until onError or onSuccess runs.
     */
    private boolean isRequest;
    private int type;
    /**
     * A fetch sets this to 1, and each successful response increments it, so after page 1 succeeds
     * it holds 2, the page loadMore asks for next.
     */
    private int currentPage = 0;

    /**
     * Taken from the last successful response and sent back with the next request; a fetch resets
     * it to 0.
     */
    private int offset;

    public SingleLiveEvent<Integer> loadingStatus = new SingleLiveEvent<>();
    /**
     * Set to 1 when a fetch starts and to 0 once the server's current page reaches its page count;
     * loadMore never sets it back to 1.
     */
    public SingleLiveEvent<Integer> hasMore = new SingleLiveEvent<>();
    public SingleLiveEvent<ArrayList<DreamLoverResponse>> data = new SingleLiveEvent<>();

    public SingleLiveEvent<Long> successUnlockUser = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> lockCountLimitEvent = new SingleLiveEvent<>();
    /**
     * -1 means no unlock is pending; only one uid is tracked at a time.
     */
    private long waitingUnlockUserUid = -1;

    /**
     * 去重用，Uid
     */
    private Set<Long> oldDataIds = new HashSet<>();

    public DreamLoverChildViewModel(@NonNull Application application) {
        super(application);
    }

    public DreamLoverChildViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Keeps items whose uid has not been seen yet, is not blacklisted and has not been reported by
     * the current user. Each kept uid is recorded immediately, so repeats within one batch are
     * also dropped: uids [5, 7, 5] with nothing seen yield [5, 7].
     */
    private ArrayList<DreamLoverResponse> filterRepeat(
            ArrayList<DreamLoverResponse> dataList) {

        ArrayList<DreamLoverResponse> filterList = new ArrayList<>();
        for (DreamLoverResponse data : dataList) {
            if (!oldDataIds.contains(data.getUid()) && !IMHandlerManager.getInstance().checkBlack(
                    data.getUid())
                    && !ReportManager.get()
                    .isUserReported(mModel.getUserInfo().getUid(), data.getUid())) {
                // Only items that pass every check are recorded, so a blacklisted or reported uid
                // is checked again if it comes back on a later page.
                oldDataIds.add(data.getUid());
                filterList.add(data);
            }
        }
        return filterList;
    }

    private void loadData(final boolean fetch) {
        // loadingStatus is null before the first request. A fetch is ignored while the status
        // still reads FETCH, and a load-more while it reads LOAD_MORE.
        Integer loadingStatusValue = loadingStatus.getValue();
        if (loadingStatusValue != null) {
            if (fetch && loadingStatusValue == FETCH) {
                return;
            } else if (!fetch && loadingStatusValue == LOAD_MORE) {
                return;
            }
        }

        // Covers the cross case the status check lets through, such as a loadMore arriving while a
        // fetch is still in flight.
        if (isRequest) {
            return;
        }

        int nowPage = currentPage;
        if (fetch) {
            currentPage = 1;
            nowPage = 1;
            loadingStatus.setValue(FETCH);
            hasMore.setValue(1);
            // Clearing the seen set lets a refresh show users who were already displayed before
            // it.
            oldDataIds.clear();
            offset = 0;
        } else {
            loadingStatus.setValue(LOAD_MORE);
        }
        isRequest = true;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(nowPage));
        map.put("style", String.valueOf(type));
        // The audit value comes from the user config at request time, and style uses whatever type
        // was set last (0 by default).
        map.put("audit", String.valueOf(getUserConfig().getDiscoveryDisplayData()));
        map.put("offset", String.valueOf(offset));

        mModel.getDreamLover("V1", map).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<DreamLoverResponseData>>() {
                    @Override
                    public void onError(
                            Call<BaseResponse<DreamLoverResponseData>> call,
                            HttpError e) {
                        AppLogger.i(TAG, "loadData,fetch:" + fetch + ",onError:" + e);
                        // currentPage is left unchanged on failure, so the next loadMore requests
                        // the same page again.
                        loadingStatus.setValue(FAIL);
                        isRequest = false;
                    }

                    @Override
                    public void onStart(
                            Call<BaseResponse<DreamLoverResponseData>> call) {
                        AppLogger.i(TAG, "loadData,fetch:" + fetch + ",onStart");
                    }

                    @Override
                    public void onSuccess(
                            Call<BaseResponse<DreamLoverResponseData>> call,
                            BaseResponse<DreamLoverResponseData> response) {
                        AppLogger.i(TAG,
                                "loadData,fetch:" + fetch + ",onSuccess:" + response.getData());
                        // Cleared before anything is published, so an observer reacting to the new
                        // data can start the next request straight away.
                        isRequest = false;
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // The offset is updated even when the returned list is empty.
                                offset = response.getData().getOffset();
                            }
                            if (response.getData() != null
                                    && response.getData().getList() != null && response.getData()
                                    .getList().size() > 0) {
                                // When the server reports page 1, data is set to null before the
                                // new list is set.
                                if(response.getData().getCurrent() == 1) {
                                    data.setValue(null);
                                }

                                int newLockCount = response.getData().getLockCount();
                                // Only a positive lock count updates the unlock manager: a lock
                                // count of 1 passes 3 - 1 = 2.
                                if(newLockCount > 0) {
                                    DreamLoverUnlockManager.get()
                                            .setDreamLoverUnlockCount(3 - newLockCount);
                                }

                                // The filtered list is published even when every item was dropped
                                // and it is empty.
                                data.setValue(filterRepeat(response.getData().getList()));
                            }

                            // For example, current 3 of 3 pages sets hasMore to 0; this check runs
                            // even when the list was empty.
                            if (response.getData() != null
                                    && response.getData().getCurrent() >= response.getData()
                                    .getPages()) {
                                hasMore.setValue(0);
                            }
                            // Incremented on any successful response, including an empty one.
                            currentPage++;
                        }

                        // A fetch publishes FETCH_SUCCESS and then SUCCESS. The status always ends
                        // at SUCCESS, even when response.isSuccess() is false.
                        if (fetch) {
                            loadingStatus.setValue(FETCH_SUCCESS);
                        }
                        loadingStatus.setValue(SUCCESS);
                    }
                });
    }

    public void fetch() {
        loadData(true);
    }

    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mModel.getVipLiveResult();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    public boolean isRequestApi() {
        return isRequest;
    }

    public void loadMore() {
        loadData(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        first = true;
        // Both subscriptions are registered here; their results drive successUnlockUser and
        // lockCountLimitEvent.
        EventBus.getDefault().register(this, UnLockedDreamLoverEvent.class,
                UnLockedDreamLoverEvent.class, event -> onDreamLoverUnlocked(event));
        EventBus.getDefault().register(this, UnlockDreamLoverLimitEvent.class,
                UnlockDreamLoverLimitEvent.class, event -> onUnlockLimitEvent(event));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (first) {
            fetch();
            first = false;
        }
    }

    public void sendFeedExposure(@NonNull FeedExposureRequest request) {
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                .sendFeedExposure(request);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A repeated request for the uid already pending is ignored, while a different uid replaces
     * the pending one.
     */
    public void unlockDreamUser(long uid) {
        if(waitingUnlockUserUid == uid) {
            return;
        }

        waitingUnlockUserUid = uid;
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                .unlockDreamLover(uid);
    }

    /**
     * Clears the pending uid whether or not the unlock succeeded and whatever uid the event
     * carries.
     */
    private void onDreamLoverUnlocked(UnLockedDreamLoverEvent event) {
        if(event.success) {
            successUnlockUser.setValue(event.uid);
        }
        waitingUnlockUserUid = -1;
    }

    /**
     * Acts only when the event's uid matches the pending one, so limit events for other users are
     * ignored.
     */
    private void onUnlockLimitEvent(UnlockDreamLoverLimitEvent event) {
        if(waitingUnlockUserUid == event.uid) {
            lockCountLimitEvent.setValue(true);
            waitingUnlockUserUid = -1;
        }
    }
}
