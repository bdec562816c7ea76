package com.quatelor.live.module.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.data.DataRepository;

import java.util.ArrayList;
import java.util.List;

import unnamed.Call;
import unnamed.HttpCallback;

/**
 * View model of a list that the server serves a page at a time (R: one page's response, T: an item):
 * {@link #refresh()} loads the first page again, {@link #loadMore()} appends the next one while
 * {@link #hasMore} says there may be one. Loading, network errors and an empty list reach the page
 * through the common UI events.
 */
public abstract class PagedListViewModel<R, T> extends CommonViewModel<DataRepository> {
    public final MutableLiveData<List<T>> items = new MutableLiveData<>(new ArrayList<>());
    private int mPage;
    private boolean mHasMore;
    private boolean mLoading;

    public PagedListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** The request for the page (from 1). */
    protected abstract Call<BaseResponse<R>> request(int page);

    /** The items of a page's response, or null. */
    protected abstract List<T> itemsOf(@NonNull R data);

    /** Whether a page that brought these items may have a next one. */
    protected abstract boolean hasMore(List<T> got);

    /** Called once the page's items are shown. */
    protected void onPageShown(int page, List<T> got) {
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
        request(page).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<R>>() {
            @Override
            public void onSuccess(Call<BaseResponse<R>> call, BaseResponse<R> response) {
                mLoading = false;
                getCommonUC().getShowLoadingViewEvent().setValue(false);
                if (!response.isSuccess()) {
                    getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                    return;
                }
                R data = response.getData();
                List<T> got = data != null && itemsOf(data) != null ? itemsOf(data) : new ArrayList<>();
                List<T> all = new ArrayList<>();
                if (page > 1 && items.getValue() != null) {
                    all.addAll(items.getValue());
                }
                all.addAll(got);
                mPage = page;
                mHasMore = hasMore(got);
                items.setValue(all);
                getCommonUC().getShowNoDataViewEvent().setValue(all.isEmpty());
                onPageShown(page, got);
            }

            @Override
            public void onError(Call<BaseResponse<R>> call, HttpError error) {
                mLoading = false;
                getCommonUC().getShowLoadingViewEvent().setValue(false);
                getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
            }
        });
    }
}
