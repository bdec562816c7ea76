package com.quatelor.live.module.fairyboard.im;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.LanguageUtil;

/**
 * View model of the fiery videos list: the fairy board's hot users for the app's language and the
 * user's country, a page at a time until a page comes back empty.
 */
public class FairyBoardIMListViewModel extends CommonViewModel<DataRepository> {
    public final MutableLiveData<List<FairyBoardResponseData.Item>> items = new MutableLiveData<>(new ArrayList<>());
    private int mPage;
    private boolean mHasMore;
    private boolean mLoading;

    public FairyBoardIMListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Loads the first page again. */
    public void refresh() {
        load(1);
    }

    /** Loads the next page, when there may be one. */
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
        UserInfoEntity user = getUserInfo();
        String country = user != null && user.getCountry() != null ? user.getCountry() : "";
        mModel.getFairyBoardHot("V1", page, LanguageUtil.getAppLanguage(), country).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<FairyBoardResponseData>> call, BaseResponse<FairyBoardResponseData> response) {
                        mLoading = false;
                        getCommonUC().getShowLoadingViewEvent().setValue(false);
                        if (!response.isSuccess()) {
                            getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                            return;
                        }
                        FairyBoardResponseData data = response.getData();
                        List<FairyBoardResponseData.Item> got = data != null && data.getList() != null
                                ? data.getList() : new ArrayList<>();
                        List<FairyBoardResponseData.Item> all = new ArrayList<>();
                        if (page > 1 && items.getValue() != null) {
                            all.addAll(items.getValue());
                        }
                        all.addAll(got);
                        mPage = page;
                        mHasMore = !got.isEmpty();
                        items.setValue(all);
                        getCommonUC().getShowNoDataViewEvent().setValue(all.isEmpty());
                    }

                    @Override
                    public void onError(Call<BaseResponse<FairyBoardResponseData>> call, HttpError error) {
                        mLoading = false;
                        getCommonUC().getShowLoadingViewEvent().setValue(false);
                        getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                    }
                });
    }
}
