/*
 * Holds the list as LiveData that only grows: init seeds it from the grid, and loadMore fetches
 * the next page from the repository. loadMore appends users whose uid is new and who are not on
 * the block list. A uid set, a server-supplied offset, the next page number written back into the
 * paging object, and the loading and hasMore flags keep at most one request running and stop
 * paging after the last page.
 */
package com.quatelor.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;
import unnamed.LogUtils;

/**
 * The users of the dream-lover video list: those of the grid it was opened from, then the next
 * pages of the same tab as the user reaches the end (without users already in the list or
 * blocked).
 */
public class DreamVideoListViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "DreamVideoListViewModel";

    /**
     * Every setValue receives a new ArrayList; the previous value is not mutated.
     */
    public final MutableLiveData<List<DreamLoverResponse>> users = new MutableLiveData<>();
    /**
     * Uids already in the list, the grid's included; later pages are checked against it to drop
     * duplicates.
     */
    private final Set<Long> uids = new HashSet<>();
    private DreamLoverPage page;
    /**
     * Sent with the next request; it starts at the grid's size and then takes the server's value.
     */
    private int offset;
    private boolean loading;
    private boolean hasMore = true;

    public DreamVideoListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** The grid's users and its paging state; only the first call counts. */
    public void init(List<DreamLoverResponse> list, DreamLoverPage page) {
        // A non-null value means the list was already seeded, for example before the view was
        // recreated, so the seed is not applied twice.
        if (users.getValue() != null) {
            return;
        }
        this.page = page;
        for (DreamLoverResponse user : list) {
            // Grid users are taken as they are; only users from later pages are checked against
            // the block list.
            uids.add(user.getUid());
        }
        offset = list.size();
        users.setValue(new ArrayList<>(list));
    }

    /** Loads the tab's next page (page.getCurrentPage() is the next page of the grid). */
    public void loadMore() {
        // An in-flight request, a reached last page or a missing paging state makes the call a
        // no-op.
        if (loading || !hasMore || page == null) {
            return;
        }
        loading = true;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page.getCurrentPage()));
        map.put("style", String.valueOf(page.getType()));
        map.put("audit", String.valueOf(getUserConfig().getDiscoveryDisplayData()));
        map.put("offset", String.valueOf(offset));
        mModel.getDreamLover("V1", map).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<DreamLoverResponseData>>() {
                    @Override
                    public void onStart(Call<BaseResponse<DreamLoverResponseData>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<DreamLoverResponseData>> call,
                            BaseResponse<DreamLoverResponseData> response) {
                        loading = false;
                        DreamLoverResponseData data = response.getData();
                        // A non-zero code or missing data leaves hasMore, offset and the page
                        // number unchanged, so the next loadMore asks for the same page again.
                        if (response.getCode() != 0 || data == null) {
                            return;
                        }
                        offset = data.getOffset();
                        // Example: current 3 of 5 pages gives hasMore true and a next page of 4;
                        // current 5 of 5 stops further loads.
                        hasMore = data.getCurrent() < data.getPages();
                        page.setCurrentPage(data.getCurrent() + 1);
                        // A copy of the current value, so the list observers already hold is not
                        // changed.
                        List<DreamLoverResponse> all = new ArrayList<>(users.getValue());
                        if (data.getList() != null) {
                            for (DreamLoverResponse user : data.getList()) {
                                // uids.add runs first and returns false for a known uid, which
                                // skips duplicates. A blocked user's uid is still recorded, so
                                // that user is also skipped on later pages.
                                if (uids.add(user.getUid())
                                        && !IMHandlerManager.getInstance().checkBlack(user.getUid())) {
                                    all.add(user);
                                }
                            }
                        }
                        // This is set even when nothing new was added; the fragment's size check
                        // then ignores the update.
                        users.setValue(all);
                    }

                    @Override
                    public void onError(Call<BaseResponse<DreamLoverResponseData>> call, HttpError error) {
                        // Only the flag is reset; the page and offset stay, so the next selection
                        // of the last page retries the same request.
                        loading = false;
                        LogUtils.e(TAG, "loadMore: " + error);
                    }
                });
    }
}
