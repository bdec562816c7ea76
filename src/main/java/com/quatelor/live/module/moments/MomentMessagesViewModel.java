package com.quatelor.live.module.moments;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.eventbus.AppEventToken;
import com.quatelor.live.data.source.http.response.MomentsMessageResponse;
import com.quatelor.live.module.common.mvvm.PagedListViewModel;

import java.util.List;

import unnamed.Call;
import unnamed.EventBus;

/**
 * View model of the moment messages (likes and comments on the user's moments), newest first, a
 * page at a time. Once the first page has been shown, the app is told the messages are read
 * ("token_delete_moments_messages"), and the screens that count them clear the count on the server.
 */
public class MomentMessagesViewModel extends PagedListViewModel<MomentsMessageResponse, MomentsMessageResponse.Message> {
    static final int PAGE_SIZE = 20;

    private boolean mReadSent;

    public MomentMessagesViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected Call<BaseResponse<MomentsMessageResponse>> request(int page) {
        return mModel.getMomentsMessages(page, PAGE_SIZE);
    }

    @Override
    protected List<MomentsMessageResponse.Message> itemsOf(@NonNull MomentsMessageResponse data) {
        return data.getList();
    }

    @Override
    protected boolean hasMore(List<MomentsMessageResponse.Message> got) {
        return got.size() >= PAGE_SIZE;
    }

    @Override
    protected void onPageShown(int page, List<MomentsMessageResponse.Message> got) {
        if (!mReadSent) {
            mReadSent = true;
            EventBus.getDefault().sendNoMsg(AppEventToken.TOKEN_DELETE_MOMENTS_MESSAGES);
        }
    }
}
