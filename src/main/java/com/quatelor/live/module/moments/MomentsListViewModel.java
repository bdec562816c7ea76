package com.quatelor.live.module.moments;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.module.common.mvvm.PagedListViewModel;

import java.util.List;

import unnamed.Call;

/**
 * View model of the moments list: the moments of the user's friends, newest first, a page at a
 * time. The newest moment shown becomes the last seen one, so the message tab stops marking it new.
 */
public class MomentsListViewModel extends PagedListViewModel<MomentsListResponse, MomentsListResponse.Moment> {
    static final int PAGE_SIZE = 20;

    public MomentsListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected Call<BaseResponse<MomentsListResponse>> request(int page) {
        return mModel.getUserMomentsList(page, PAGE_SIZE);
    }

    @Override
    protected List<MomentsListResponse.Moment> itemsOf(@NonNull MomentsListResponse data) {
        return data.getList();
    }

    @Override
    protected boolean hasMore(List<MomentsListResponse.Moment> got) {
        return got.size() >= PAGE_SIZE;
    }

    @Override
    protected void onPageShown(int page, List<MomentsListResponse.Moment> got) {
        if (page == 1) {
            markSeen(got);
        }
    }

    private void markSeen(List<MomentsListResponse.Moment> shown) {
        long newest = mModel.getLatestMomentsTime();
        for (MomentsListResponse.Moment moment : shown) {
            newest = Math.max(newest, moment.getCreateTime());
        }
        mModel.setLatestMomentsTime(newest);
    }
}
