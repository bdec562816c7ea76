package com.quatelor.live.module.profile.edit.interest;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.JsonObject;
import com.quatelor.live.R;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.InterestResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.HttpCallback;

/**
 * The interest picker: the interests the server offers, at most its max of them picked, and the
 * picked ones sent as the user's. A list that can't be had shows as the network-error state.
 */
public class InterestEditViewModel extends CommonViewModel<DataRepository> {

    private static final MediaType JSON = MediaType.parse("application/json");

    /** The interests to choose from, as the server gave them. */
    public final MutableLiveData<InterestResponse> interests = new MutableLiveData<>();
    /** The ids picked, in the order picked. */
    public final MutableLiveData<List<Integer>> picked = new MutableLiveData<>(new ArrayList<>());
    /** Fired once the picked interests are saved. */
    public final SingleLiveEvent<Void> saved = new SingleLiveEvent<>();
    /** A message to show to the user. */
    public final SingleLiveEvent<String> message = new SingleLiveEvent<>();

    public InterestEditViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /** The interests, with the user's own picked. */
    public void load() {
        getCommonUC().getShowNetWorkErrViewEvent().setValue(false);
        mModel.getInterest().bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<InterestResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<InterestResponse>> call, BaseResponse<InterestResponse> response) {
                if (!response.isOk() || response.getData().getResult() == null) {
                    getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
                    return;
                }
                List<Integer> ids = new ArrayList<>();
                for (InterestResponse.Interest interest : response.getData().getResult()) {
                    if (interest.isSelected()) {
                        ids.add(interest.getId());
                    }
                }
                picked.setValue(ids);
                interests.setValue(response.getData());
            }

            @Override
            public void onError(Call<BaseResponse<InterestResponse>> call, HttpError error) {
                super.onError(call, error);
                getCommonUC().getShowNetWorkErrViewEvent().setValue(true);
            }
        });
    }

    /** Picks or drops the interest; one past the max is refused with a message. */
    public void toggle(int id) {
        List<Integer> ids = new ArrayList<>(picked.getValue());
        int max = interests.getValue().getMax();
        if (!ids.remove(Integer.valueOf(id))) {
            if (ids.size() >= max) {
                message.setValue(getApplication().getString(R.string.profile_edit_interests_max, max));
                return;
            }
            ids.add(id);
        }
        picked.setValue(ids);
    }

    /** Sends the picked interests as the user's; nothing before the list has come. */
    public void save() {
        if (interests.getValue() == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("interestIds", TextUtils.join(",", picked.getValue()));
        mModel.updateInterest(RequestBody.create(JSON, body.toString())).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            saved.call();
                        } else {
                            message.setValue(getApplication().getString(R.string.profile_edit_interests_failed));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        super.onError(call, error);
                        message.setValue(getApplication().getString(R.string.profile_edit_interests_failed));
                    }
                });
    }
}
