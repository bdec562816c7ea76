package com.quatelor.live.module.moments;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * View model of the moments list: the moments of the user's friends, newest first, a page at a
 * time. The newest moment shown becomes the last seen one, so the message tab stops marking it new.
 */
public class MomentsListViewModel extends CommonViewModel<DataRepository> {
    static final int PAGE_SIZE = 20;

    public final MutableLiveData<List<MomentsListResponse.Moment>> moments = new MutableLiveData<>(new ArrayList<>());
    private int mPage;
    private boolean mHasMore;
    private boolean mLoading;

    public MomentsListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Loads the first page again. */
    public void refresh() {
        load(1);
    }

    /** Loads the next page, when there is one. */
    public void loadMore() {
        if (mHasMore) {
            load(mPage + 1);
        }
    }

    private void load(int page) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        getCommonUC().getShowLoadingViewEvent().setValue(true);
        mModel.getUserMomentsList(page, PAGE_SIZE).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MomentsListResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MomentsListResponse>> call, BaseResponse<MomentsListResponse> response) {
                        mLoading = false;
                        getCommonUC().getShowLoadingViewEvent().setValue(false);
                        if (!response.isSuccess()) {
                            getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                            return;
                        }
                        MomentsListResponse data = response.getData();
                        List<MomentsListResponse.Moment> got = data != null && data.getList() != null
                                ? data.getList() : new ArrayList<>();
                        List<MomentsListResponse.Moment> all = new ArrayList<>();
                        if (page > 1 && moments.getValue() != null) {
                            all.addAll(moments.getValue());
                        }
                        all.addAll(got);
                        mPage = page;
                        mHasMore = got.size() >= PAGE_SIZE;
                        if (page == 1) {
                            markSeen(got);
                        }
                        moments.setValue(all);
                        getCommonUC().getShowNoDataViewEvent().setValue(all.isEmpty());
                    }

                    @Override
                    public void onError(Call<BaseResponse<MomentsListResponse>> call, HttpError error) {
                        mLoading = false;
                        getCommonUC().getShowLoadingViewEvent().setValue(false);
                        getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                    }
                });
    }

    private void markSeen(List<MomentsListResponse.Moment> shown) {
        long newest = mModel.getLatestMomentsTime();
        for (MomentsListResponse.Moment moment : shown) {
            newest = Math.max(newest, moment.getCreateTime());
        }
        mModel.setLatestMomentsTime(newest);
    }
}
