/*
 * Runs three login routes and turns the server's answer into one-shot UI events. initSdkLogin must
 * be called with the activity first. It initializes the Facebook SDK if needed and creates the
 * Facebook callback manager and the Google client that the click methods and onResult use. Every
 * route ends in login with a request built by newRequest. A successful login saves the user, then
 * enterWithUserConfig fetches the user config before signalling loggedIn; other outcomes are
 * published on uc's events.
 */
package com.quatelor.live.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.Gson;
import com.quatelor.live.R;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.request.LoginRequestBean;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.AnalyticsUtils;
import unnamed.Call;
import unnamed.DeviceUtil;
import unnamed.DipUtils;
import unnamed.HttpCallback;
import unnamed.RegionUtil;

/**
 * Logs the user in: quick login with the device, or through the Facebook or Google sign-in SDK.
 * The server answers with the user and a session, or asks for registration (a new SDK account),
 * or refuses: the account is forbidden or the device has reached its limit.
 */
public class LoginViewModel extends CommonViewModel<DataRepository> {
    /**
     * The login type is sent in the request and passed to analytics; TYPE_FACEBOOK and TYPE_GOOGLE
     * also name the failed SDK in loginFailed.
     */
    public static final int TYPE_QUICK = 0;
    public static final int TYPE_FACEBOOK = 1;
    public static final int TYPE_GOOGLE = 2;

    /** Server answers of a login. */
    public static final int CODE_NEED_REGISTER = 10005;
    public static final int CODE_FORBIDDEN = 10006;
    public static final int CODE_DEVICE_LIMIT = 10007;

    /**
     * Lets onResult tell a Google sign-in answer apart from results meant for Facebook.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * The screen observes these; a SingleLiveEvent delivers each value once.
     */
    public final UIChangeObservable uc = new UIChangeObservable();

    /**
     * Set by initSdkLogin; googleLoginClick needs it and mGoogleClient to be set first.
     */
    private Activity mActivity;
    private CallbackManager mFbCallbackManager;
    private LoginButton mFbButton;
    private GoogleSignInClient mGoogleClient;

    public LoginViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Sets up the sign-in SDKs for the activity. With the Facebook button, its login results come
     * to this view model.
     */
    public void initSdkLogin(Activity activity, LoginButton fbButton) {
        mActivity = activity;
        // The app id and client token must be set before sdkInitialize. The check makes repeated
        // calls reuse the running SDK.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(getApplication().getString(R.string.facebook_app_id));
            FacebookSdk.setClientToken(getApplication().getString(R.string.facebook_client_token));
            FacebookSdk.sdkInitialize(getApplication());
        }
        // Created once and kept across calls, like mGoogleClient; only mActivity and the button
        // change on later calls.
        if (mFbCallbackManager == null) {
            mFbCallbackManager = CallbackManager.Factory.create();
        }
        if (fbButton != null) {
            mFbButton = fbButton;
            // Only the public profile permission is requested; the login below sends just the
            // access token.
            fbButton.setPermissions("public_profile");
            fbButton.registerCallback(mFbCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    LoginRequestBean bean = newRequest(TYPE_FACEBOOK);
                    bean.setToken(result.getAccessToken().getToken());
                    login(bean);
                }

                @Override
                public void onCancel() {
                    // A cancel only hides the progress and raises no failure event.
                    uc.loginProgress.setValue(false);
                }

                @Override
                public void onError(@NonNull FacebookException error) {
                    AnalyticsUtils.loginFbError(String.valueOf(error.getMessage()));
                    // The error message goes to analytics, then the screen learns that the
                    // Facebook login failed.
                    uc.loginFailed.setValue(TYPE_FACEBOOK);
                }
            });
        }
        if (mGoogleClient == null) {
            mGoogleClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().build());
        }
    }

    public void fbLoginClick() {
        AnalyticsUtils.loginFBClickEvent();
        // Starting through the registered button routes the result to the callback above. Without
        // a button, only the analytics event happens.
        if (mFbButton != null) {
            mFbButton.performClick();
        }
    }

    public void googleLoginClick() {
        AnalyticsUtils.loginGmailClickEvent();
        // The answer returns through the activity's onActivityResult to onResult with
        // RC_GOOGLE_SIGN_IN.
        mActivity.startActivityForResult(mGoogleClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    public void quickLoginClick() {
        login(newRequest(TYPE_QUICK));
    }

    /** The sign-in SDKs' answers, from the activity's onActivityResult. */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed; the catch below handles it.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                LoginRequestBean bean = newRequest(TYPE_GOOGLE);
                bean.setToken(account.getIdToken());
                bean.setNickname(account.getDisplayName());
                login(bean);
            } catch (ApiException e) {
                // A user cancel is not reported; any other status code raises loginFailed with
                // TYPE_GOOGLE.
                if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    uc.loginFailed.setValue(TYPE_GOOGLE);
                }
            }
        } else if (mFbCallbackManager != null) {
            // Any other request code goes to Facebook's callback manager, which dispatches it to
            // the callback registered in initSdkLogin.
            mFbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private LoginRequestBean newRequest(int type) {
        // Each request carries the type and the device UUID, plus the country and the timezone
        // offset.
        LoginRequestBean bean = new LoginRequestBean(type, DeviceUtil.getInstance().getDeviceUUID(getApplication()));
        bean.setCountry(RegionUtil.getCountryEx());
        bean.setTimezone(DipUtils.getTimeZoneOffset());
        return bean;
    }

    /**
     * Sends the login. On success the user and its session are kept and the login state is on;
     * the server's refusals become the screen's events.
     */
    public void login(LoginRequestBean bean) {
        uc.loginProgress.setValue(true);
        // The bean is serialized by Gson and sent as a JSON body.
        RequestBody info = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        mModel.userLogin("V1", info, null).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                // Cleared before the branches, so every server answer hides the progress.
                uc.loginProgress.setValue(false);
                UserInfoEntity user = response.getData();
                // Success needs both the success flag and a user; otherwise the codes are checked
                // in order.
                if (response.isSuccess() && user != null) {
                    mModel.saveUserInfo(user);
                    mModel.setLoggedIn(true);
                    AnalyticsUtils.loginSuccessEvent(bean.getLoginType(), 1, 1, user.getUid(), user.getCountry(), user.isVipUser());
                    enterWithUserConfig();
                } else if (response.getCode() == CODE_NEED_REGISTER) {
                    uc.needRegister.setValue(bean);
                } else if (response.getCode() == CODE_FORBIDDEN) {
                    // Carries the user's uid when the server returned one, otherwise the server's
                    // message. For example, code 10006 with a user of uid 123 yields "123".
                    uc.forbidden.setValue(user != null ? String.valueOf(user.getUid()) : response.getMsg());
                } else if (response.getCode() == CODE_DEVICE_LIMIT) {
                    uc.deviceLimit.setValue(true);
                } else {
                    // Any other answer counts as a failed login.
                    uc.loggedIn.setValue(false);
                }
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                // super.onError keeps the callback's base handling; a transport failure then shows
                // the toast and reports a failed login.
                super.onError(call, error);
                uc.loginProgress.setValue(false);
                uc.loginToast.setValue(true);
                uc.loggedIn.setValue(false);
            }
        });
    }

    /**
     * The main screen builds its pages from the user's config, so it is fetched before the screen
     * opens (a started app fetches it during the splash); without it the pages use their defaults.
     */
    private void enterWithUserConfig() {
        mModel.getUserConfig("V1").enqueue(new HttpCallback<BaseResponse<UserConfigResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<UserConfigResponse>> call, BaseResponse<UserConfigResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    mModel.setUserConfig(response.getData());
                }
                // loggedIn fires whether or not the config was stored; it is stored only from a
                // successful answer with data.
                uc.loggedIn.setValue(true);
            }

            @Override
            public void onError(Call<BaseResponse<UserConfigResponse>> call, HttpError error) {
                // A failed config request still enters, so the pages fall back to their defaults.
                uc.loggedIn.setValue(true);
            }
        });
    }

    /** What the login screen shows and where it goes. */
    public static class UIChangeObservable {
        /**
         * true after a successful login and the config fetch; false for unhandled codes and for
         * request errors.
         */
        public final SingleLiveEvent<Boolean> loggedIn = new SingleLiveEvent<>();
        /**
         * Carries the original request bean that the server answered with CODE_NEED_REGISTER.
         */
        public final SingleLiveEvent<LoginRequestBean> needRegister = new SingleLiveEvent<>();
        /**
         * true when a request starts; false when its answer or error arrives, or when the Facebook
         * login is cancelled.
         */
        public final SingleLiveEvent<Boolean> loginProgress = new SingleLiveEvent<>();
        /**
         * Raised only when the login request itself fails.
         */
        public final SingleLiveEvent<Boolean> loginToast = new SingleLiveEvent<>();
        /** The SDK whose login failed: TYPE_FACEBOOK or TYPE_GOOGLE. */
        public final SingleLiveEvent<Integer> loginFailed = new SingleLiveEvent<>();
        /** The refused account, for customer service. */
        public final SingleLiveEvent<String> forbidden = new SingleLiveEvent<>();
        /**
         * Raised for CODE_DEVICE_LIMIT.
         */
        public final SingleLiveEvent<Boolean> deviceLimit = new SingleLiveEvent<>();
    }
}
