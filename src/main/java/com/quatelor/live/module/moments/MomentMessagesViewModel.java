package com.quatelor.live.module.moments;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.eventbus.AppEventToken;
import com.quatelor.live.data.source.http.response.MomentsMessageResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;

/**
 * View model of the moment messages (likes and comments on the user's moments), newest first, a
 * page at a time. Once the first page has been shown, the app is told the messages are read
 * ("token_delete_moments_messages"), and the screens that count them clear the count on the server.
 */
public class MomentMessagesViewModel extends CommonViewModel<DataRepository> {
    static final int PAGE_SIZE = 20;

    public final MutableLiveData<List<MomentsMessageResponse.Message>> messages = new MutableLiveData<>(new ArrayList<>());
    private int mPage;
    private boolean mHasMore;
    private boolean mLoading;
    private boolean mReadSent;

    public MomentMessagesViewModel(@NonNull Application application, DataRepository repository) {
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
        mModel.getMomentsMessages(page, PAGE_SIZE).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MomentsMessageResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MomentsMessageResponse>> call, BaseResponse<MomentsMessageResponse> response) {
                        mLoading = false;
                        getCommonUC().getShowLoadingViewEvent().setValue(false);
                        if (!response.isSuccess()) {
                            getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                            return;
                        }
                        MomentsMessageResponse data = response.getData();
                        List<MomentsMessageResponse.Message> got = data != null && data.getList() != null
                                ? data.getList() : new ArrayList<>();
                        List<MomentsMessageResponse.Message> all = new ArrayList<>();
                        if (page > 1 && messages.getValue() != null) {
                            all.addAll(messages.getValue());
                        }
                        all.addAll(got);
                        mPage = page;
                        mHasMore = got.size() >= PAGE_SIZE;
                        messages.setValue(all);
                        getCommonUC().getShowNoDataViewEvent().setValue(all.isEmpty());
                        if (!mReadSent) {
                            mReadSent = true;
                            EventBus.getDefault().sendNoMsg(AppEventToken.TOKEN_DELETE_MOMENTS_MESSAGES);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<MomentsMessageResponse>> call, HttpError error) {
                        mLoading = false;
                        getCommonUC().getShowLoadingViewEvent().setValue(false);
                        getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                    }
                });
    }
}
