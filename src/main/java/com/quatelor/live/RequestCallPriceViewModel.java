/*
 * Fetches the price of a media call to a user and publishes the outcome through two one-shot
 * events that the dialog observes, logging analytics along the way. requestCallPrice enqueues the
 * request, then logs a request event right away without waiting for the reply. Each reply, whether
 * an error or a success response, ends with either priceUpdate or failureEvent and one receive
 * event whose status shows which of the two happened.
 */
package com.quatelor.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.EventTracker;
import unnamed.HttpCallback;
import unnamed.LogUtils;
import unnamed.MatchEventJson;

public class RequestCallPriceViewModel extends CommonViewModel<DataRepository> {

    /**
     * Carries the chosen price entry to the observer.
     */
    public SingleLiveEvent<CommodityResponse.Data> priceUpdate = new SingleLiveEvent<>();
    /**
     * Raised with call(), so its Boolean payload carries no meaning.
     */
    public SingleLiveEvent<Boolean> failureEvent = new SingleLiveEvent<>();

    public RequestCallPriceViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The request is bound to this view model's lifecycle, and the source enum's source field
     * picks the call kind on the server side.
     */
    public void requestCallPrice(ServerProtocol.LiveVideoType source, IMLiveUserWrapper imUser, int from) {
        ((DataRepository) this.mModel).getMediaCallPrice("V1", 1, imUser.getImUser().getUid(), source.source).bindUntilDestroy(this).enqueue(
                new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<CommodityResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<CommodityResponse>> call, HttpError error) {
                        // A transport or HTTP error counts as failure, and the receive event is
                        // logged with status "0".
                        super.onError(call, error);
                        failureEvent.call();
                        sendFailEvent(imUser, from, false);
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        // success stays false when the response is not successful, when reading
                        // the data throws, or when no entry has type 1; all three cases fall
                        // through to the failure path below. For example, result types [2, 1, 1]
                        // publish the entry at index 1 and stop there.
                        boolean success = false;
                        if (response.isSuccess()) {
                            try {
                                for (CommodityResponse.Data result : response.getData().getResult()) {
                                    // Only the first type-1 entry is published: the dialog
                                    // closes on it.
                                    if (result.getType() == 1) {
                                        priceUpdate.setValue(result);
                                        sendFailEvent(imUser, from, true);
                                        success = true;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // A null data or result list ends up here, and because success is
                                // still false the failure path then runs.
                                LogUtils.e(EventTracker.TAG, e);
                            }
                        }

                        if (!success) {
                            failureEvent.call();
                            sendFailEvent(imUser, from, false);
                        }


                    }
                }
        );
        try {


            IMUser from1 = imUser.getImUser();
            MatchEventJson matchEventJson = new MatchEventJson(String.valueOf(from1.getUid()), String.valueOf(from1.getUserType()),
                    this.getGold(), String.valueOf(from), "0",
                    0, 0, imUser.getRoomId(), imUser.getVideoCallExposureParams());
            EventTracker.getInstance().sendEvent("video_connect_price_request", matchEventJson);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Despite its name, this logs the receive event for both outcomes: status "1" after a price is
     * published and "0" after a failure.
     */
    private void sendFailEvent(IMLiveUserWrapper imUser, int from, boolean status) {
        try {


            IMUser from1 = imUser.getImUser();
            MatchEventJson matchEventJson = new MatchEventJson(String.valueOf(from1.getUid()), String.valueOf(from1.getUserType()),
                    this.getGold(), String.valueOf(from), "0",
                    0, 0, imUser.getRoomId(), imUser.getVideoCallExposureParams());
            matchEventJson.put("status", status ? "1" : "0");
            EventTracker.getInstance().sendEvent("video_connect_price_receive", matchEventJson);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
