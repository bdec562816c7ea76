package com.quatelor.live.data.source.http.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.quatelor.live.R;
import com.quatelor.live.data.eventbus.UserExpiredEvent;
import com.quatelor.live.data.source.http.response.RandomMatchLimit;
import com.quatelor.live.data.source.http.response.ServerBaseResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.EventBus;

/**
 * Builds the {@link ServerApiService}: Retrofit over OkHttp with Gson, against the base URL in
 * the string resource api_base_url. Every request carries the logged-in user's access token, and
 * replies that concern the whole account (limited, expired) or its random matches (their limit)
 * are posted on the bus.
 */
public class ServerApiServiceFactory implements ServiceFactory {
    /** Header that carries the access token. */
    public static final String HEADER_TOKEN = "Access-Token";
    /** Reply code: the account may not use the app. */
    public static final int CODE_LIMITED = 10002;
    /** Reply code: the account's session has expired; the user must log in again. */
    public static final int CODE_EXPIRED = 10003;
    /** Reply code of a random match: the day's random matches are used up (data: the limit). */
    public static final int CODE_MATCH_LIMIT = 40001;

    // Replies are read this far to find their code; the body itself is left to Retrofit.
    private static final long MAX_PEEK = 1024 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new GsonBuilder()
            // Endpoints that reply with no data are typed BaseResponse<Void>.
            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                @Override
                public void write(JsonWriter out, Void value) throws IOException {
                    out.nullValue();
                }

                @Override
                public Void read(JsonReader in) throws IOException {
                    in.skipValue();
                    return null;
                }
            })
            .create();

    @Override
    public Object create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(this::intercept)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new HttpCallAdapterFactory())
                .build()
                .create(ServerApiService.class);
    }

    private Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
            request = request.newBuilder().header(HEADER_TOKEN, user.getAccessToken()).build();
        }
        Response response = chain.proceed(request);
        postAccountState(response);
        return response;
    }

    // Posts the limited or expired state of the account, or the random-match limit, on the main
    // thread, where the bus's receivers expect it.
    private void postAccountState(Response response) {
        if (!response.isSuccessful()) {
            return;
        }
        String body;
        ServerBaseResponse reply;
        try {
            body = response.peekBody(MAX_PEEK).string();
            reply = gson.fromJson(body, ServerBaseResponse.class);
        } catch (IOException | JsonParseException e) {
            return;
        }
        if (reply == null) {
            return;
        }
        if (reply.getCode() == CODE_LIMITED) {
            mainHandler.post(() -> EventBus.getDefault().send(reply, ServerBaseResponse.class));
        } else if (reply.getCode() == CODE_EXPIRED) {
            mainHandler.post(() -> EventBus.getDefault().send(new UserExpiredEvent(reply.getCode()), UserExpiredEvent.class));
        } else if (reply.getCode() == CODE_MATCH_LIMIT) {
            BaseResponse<RandomMatchLimit> limit =
                    gson.fromJson(body, new TypeToken<BaseResponse<RandomMatchLimit>>() { }.getType());
            mainHandler.post(() -> EventBus.getDefault().send(limit.getData(), RandomMatchLimit.class));
        }
    }
}
