/*
 * start() publishes the repository's stored deck or falls back to load(). load() fetches COUNT
 * users, drops those checkBlack flags, then both stores and publishes the resulting list.
 * removeTop() builds a list without the first card and writes it to the same two places, so the
 * stored deck and cards stay in step.
 */
package com.quatelor.live.module.card;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;
import unnamed.LogUtils;

/**
 * The card game's deck: users from the new-users feed, without blocked ones. The deck is kept in
 * the local store, so the cards left are shown again at once when the page comes back.
 */
public class CardViewModel extends CommonViewModel<DataRepository> {
    private static final String TAG = "CardViewModel";
    /** Cards asked for at a time. */
    private static final int COUNT = 20;

    /** The cards still to show, the top card first. */
    public final MutableLiveData<List<NewFeedUserResponse.Records>> cards = new MutableLiveData<>();
    /**
     * RUNNING here doubles as the guard that stops a second load from starting.
     */
    public final MutableLiveData<LoadStatus> loading = new MutableLiveData<>(LoadStatus.IDLE);

    public CardViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** Shows the stored deck, or loads a new one when none is left. */
    public void start() {
        List<NewFeedUserResponse.Records> stored = mModel.getFeedUserResponseData();
        if (stored != null && !stored.isEmpty()) {
            // A new list is published, so cards does not hold the object the repository returned.
            cards.setValue(new ArrayList<>(stored));
        } else {
            load();
        }
    }

    public void load() {
        // A refresh tap during a load is dropped, not queued.
        if (loading.getValue() == LoadStatus.RUNNING) {
            return;
        }
        loading.setValue(LoadStatus.RUNNING);
        mModel.getNewFeedUsers("V1", COUNT).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<NewFeedUserResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<NewFeedUserResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<NewFeedUserResponse>> call,
                            BaseResponse<NewFeedUserResponse> response) {
                        // A non-zero code or missing data goes through onError, so loading ends in
                        // FAILURE and cards keeps its previous deck.
                        if (response.getCode() != 0 || response.getData() == null) {
                            onError(call, new HttpError("code " + response.getCode()));
                            return;
                        }
                        List<NewFeedUserResponse.Records> deck = new ArrayList<>();
                        // Null records give an empty deck, which the page shows as its empty
                        // state.
                        if (response.getData().getRecords() != null) {
                            for (NewFeedUserResponse.Records records : response.getData().getRecords()) {
                                // Blocked users never reach the deck; for example, 20 answered
                                // records with 3 blocked leave 17 cards.
                                if (!IMHandlerManager.getInstance().checkBlack(records.getUid())) {
                                    deck.add(records);
                                }
                            }
                        }
                        // Stored before publishing, so a later start() shows this deck without
                        // loading again.
                        mModel.setFeedUserResponseData(deck);
                        cards.setValue(deck);
                        loading.setValue(LoadStatus.SUCCESS);
                    }

                    @Override
                    public void onError(Call<BaseResponse<NewFeedUserResponse>> call, HttpError error) {
                        LogUtils.e(TAG, "load: " + error);
                        // Only the status changes; the current cards and the stored deck are left
                        // as they were.
                        loading.setValue(LoadStatus.FAILURE);
                    }
                });
    }

    /** The top card was liked or passed: it leaves the deck. */
    public void removeTop() {
        List<NewFeedUserResponse.Records> deck = cards.getValue();
        // A null or empty deck is left as is, and nothing is stored.
        if (deck == null || deck.isEmpty()) {
            return;
        }
        // subList is a view of the old list, so it is copied. A deck of 3 leaves 2 cards, and a
        // deck of 1 leaves an empty list, which shows the empty state.
        List<NewFeedUserResponse.Records> rest = new ArrayList<>(deck.subList(1, deck.size()));
        mModel.setFeedUserResponseData(rest);
        cards.setValue(rest);
    }
}
