package com.quatelor.live.module.fairyboard.im;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.PagedListViewModel;

import java.util.List;

import unnamed.Call;
import unnamed.LanguageUtil;

/**
 * View model of the fiery videos list: the fairy board's hot users for the app's language and the
 * user's country, a page at a time until a page comes back empty.
 */
public class FairyBoardIMListViewModel extends PagedListViewModel<FairyBoardResponseData, FairyBoardResponseData.Item> {

    public FairyBoardIMListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected Call<BaseResponse<FairyBoardResponseData>> request(int page) {
        UserInfoEntity user = getUserInfo();
        String country = user != null && user.getCountry() != null ? user.getCountry() : "";
        return mModel.getFairyBoardHot("V1", page, LanguageUtil.getAppLanguage(), country);
    }

    @Override
    protected List<FairyBoardResponseData.Item> itemsOf(@NonNull FairyBoardResponseData data) {
        return data.getList();
    }

    @Override
    protected boolean hasMore(List<FairyBoardResponseData.Item> got) {
        return !got.isEmpty();
    }
}
