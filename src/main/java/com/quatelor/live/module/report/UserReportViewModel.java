package com.quatelor.live.module.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.request.ReportRequest;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.ReportManager;

/**
 * Sends a report of a user, plain or with a screenshot and the call it was made in. A user
 * reported with success is remembered by ReportManager, so lists can leave them out.
 */
public class UserReportViewModel extends CommonViewModel<DataRepository> {

    private static final MediaType JSON = MediaType.parse("application/json");

    /** true while a report is being sent. */
    public final MutableLiveData<Boolean> sending = new MutableLiveData<>(false);
    /** Whether the report went through. */
    public final SingleLiveEvent<Boolean> reportResult = new SingleLiveEvent<>();

    public UserReportViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /** reason: the number of the reason picked (from 1); source: where the report was made. */
    public void report(long uid, int reason, String content, int source) {
        JsonObject info = new JsonObject();
        info.addProperty("reportUid", uid);
        info.addProperty("reason", reason);
        info.addProperty("content", content);
        info.addProperty("source", source);
        send(uid, mModel.reportUser("V1", RequestBody.create(JSON, info.toString())));
    }

    /**
     * A report with the screenshot file. call describes the call the user was met in (null when
     * there is none); its reason is replaced by the one picked.
     */
    public void reportWithScreenshot(long uid, int reason, String content, int source, ReportRequest call, File screenshot) {
        JsonObject info = call != null ? new Gson().toJsonTree(call).getAsJsonObject() : new JsonObject();
        info.addProperty("reportUid", uid);
        info.addProperty("reason", reason);
        info.addProperty("content", content);
        if (call == null) {
            info.addProperty("source", source);
        }
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", screenshot.getName(),
                RequestBody.create(MediaType.parse("image/*"), screenshot));
        send(uid, mModel.reportUser("V1", RequestBody.create(JSON, info.toString()), file));
    }

    private void send(long uid, Call<BaseResponse<Void>> call) {
        sending.setValue(true);
        call.bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Void>> c, BaseResponse<Void> response) {
                if (response.isSuccess()) {
                    ReportManager.get().addReportedUser(getUserInfo().getUid(), uid);
                }
                sending.setValue(false);
                reportResult.setValue(response.isSuccess());
            }

            @Override
            public void onError(Call<BaseResponse<Void>> c, HttpError error) {
                super.onError(c, error);
                sending.setValue(false);
                reportResult.setValue(false);
            }
        });
    }
}
