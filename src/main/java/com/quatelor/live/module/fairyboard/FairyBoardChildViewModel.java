/*
 * Loads one language's hot fairy board page by page and publishes the users gathered so far, along
 * with the load state, as LiveData. load(true) asks for page 1 and replaces the list, and
 * load(false) asks for page + 1 and appends to it. The page number and hasMore change only after a
 * successful response, so a failed load can be repeated for the same page. Users the IM layer
 * reports as blocked are dropped before the list is published.
 */
package com.quatelor.live.module.fairyboard;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;
import unnamed.LogUtils;

/**
 * One fairy board tab: the hot board of one language, paged by page number until a page comes
 * back empty. Blocked users are left out.
 */
public class FairyBoardChildViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "FairyBoardChildViewModel";

    public final MutableLiveData<List<FairyBoardResponseData.Item>> users = new MutableLiveData<>();
    /**
     * Starts IDLE; the RUNNING value acts as the lock that stops overlapping requests.
     */
    public final MutableLiveData<LoadStatus> loading = new MutableLiveData<>(LoadStatus.IDLE);
    private String language;
    /**
     * Last page loaded successfully; it stays 0 until the first success.
     */
    private int page;
    private boolean hasMore = true;

    public FairyBoardChildViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** The tab's language (a language code). */
    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** Loads the first page again (refresh) or the next one. */
    public void load(boolean refresh) {
        // Drops a call while one is in flight, and drops a next-page call once the end was
        // reached. A refresh still goes through after the end.
        if (loading.getValue() == LoadStatus.RUNNING || (!refresh && !hasMore)) {
            return;
        }
        // For example, after pages 1 and 2 have loaded, load(false) asks for 3 and load(true) asks
        // for 1.
        final int next = refresh ? 1 : page + 1;
        loading.setValue(LoadStatus.RUNNING);
        UserInfoEntity user = getUserInfo();
        // The country is sent as an empty string when there is no user info or it has no country.
        String country = user != null && user.getCountry() != null ? user.getCountry() : "";
        mModel.getFairyBoardHot("V1", next, language, country).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
            @Override
            public void onStart(Call<BaseResponse<FairyBoardResponseData>> c) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<FairyBoardResponseData>> c,
                    BaseResponse<FairyBoardResponseData> response) {
                FairyBoardResponseData data = response.getData();
                // A nonzero code or missing data goes through onError, so it ends in FAILURE with
                // page and hasMore unchanged.
                if (response.getCode() != 0 || data == null) {
                    onError(c, new HttpError("code " + response.getCode()));
                    return;
                }
                List<FairyBoardResponseData.Item> all = new ArrayList<>();
                // A refresh starts from an empty list. A next page copies the current users into a
                // new list, so observers always receive a new list object.
                if (!refresh && users.getValue() != null) {
                    all.addAll(users.getValue());
                }
                List<FairyBoardResponseData.Item> got = data.getList() != null ? data.getList() : new ArrayList<>();
                for (FairyBoardResponseData.Item item : got) {
                    if (!IMHandlerManager.getInstance().checkBlack(item.getUid())) {
                        all.add(item);
                    }
                }
                page = next;
                // hasMore follows the raw page before blocked users are dropped, so a page made up
                // only of blocked users still lets the next page load.
                hasMore = !got.isEmpty();
                users.setValue(all);
                loading.setValue(LoadStatus.SUCCESS);
            }

            @Override
            public void onError(Call<BaseResponse<FairyBoardResponseData>> c, HttpError error) {
                LogUtils.e(TAG, "load: " + error);
                loading.setValue(LoadStatus.FAILURE);
            }
        });
    }
}
