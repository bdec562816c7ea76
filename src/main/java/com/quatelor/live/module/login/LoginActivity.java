/*
 * Login screen that builds its sign-in buttons from the app config's account-type list, links the
 * terms and privacy text, and reacts to login view-model events. initData reads intent flags that
 * clear the limited and expired state on the shared app view model. It then picks the config
 * source: a fresh fetch delivered later through appConfigEvent when opened from settings,
 * otherwise the login view model's current config. Login outcomes arrive as LiveData: success
 * opens the main screen and finishes, a registration request opens the register screen, and
 * failures show toasts or dialogs. Both navigations are skipped while the shared model marks the
 * user limited or expired.
 */
package com.quatelor.live.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.AppViewModel;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.UserExpiredEvent;
import com.quatelor.live.data.source.http.request.LoginRequestBean;
import com.quatelor.live.data.source.http.response.AppConfigResponse;
import com.quatelor.live.data.source.http.response.ServerBaseResponse;
import com.quatelor.live.databinding.ActivityLoginBinding;
import com.quatelor.live.databinding.LayoutFbLoginItemBinding;
import com.quatelor.live.databinding.LayoutGoogleLoginItemBinding;
import com.quatelor.live.databinding.LayoutLoginItemBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.deeplink.WebViewActivity;
import com.quatelor.live.module.login.register.RegisterActivity;
import com.quatelor.live.module.main.MainActivity;

import unnamed.FeedbackHelper;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.AnalyticsUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class LoginActivity extends CommonMvvmActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Set by the first non-null config, so the buttons are built once and later configs are
     * ignored.
     */
    private boolean isAdded;
    /**
     * Set when a terms or privacy link opens; the next onResume consumes it to log the return.
     */
    private boolean isReadService;
    /**
     * Application-wide view model, assigned only in initViewObservable; initData dereferences it,
     * so that must have run first.
     */
    public AppViewModel mSharedViewModel;

    /**
     * fromSetting decides in initData whether a new app config is fetched or the current one is
     * used.
     */
    public static void start(Context context, boolean fromSetting) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fromSetting", fromSetting);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return 2131492897;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        // Initialised here with no view; setLoginBtn calls it again with the Facebook button's
        // login view.
        mViewModel.initSdkLogin(this, null);

        boolean fromSetting = false;
        Intent intent = getIntent();
        if (intent != null) {
            // Clearing these flags keeps a relaunch from those states from being blocked by the
            // guards in onLoggedIn and onNeedRegister.
            boolean isLimited = intent.getBooleanExtra("source", false);
            if (isLimited) {
                mSharedViewModel.setLimitedUser(false);
            }

            boolean isExpired = intent.getBooleanExtra("bundle_data", false);
            if (isExpired) {
                mSharedViewModel.setExpiredUser(false);
            }

            fromSetting = getIntent().getBooleanExtra("fromSetting", false);
        }

        // From settings the buttons wait for appConfigEvent; otherwise they are built at once from
        // the cached config.
        if (fromSetting) {
            mSharedViewModel.getAppConfig();
        } else {
            setLoginBtn(mViewModel.getAppConfig());
        }

        AnalyticsUtils.loginHomeShowEvent(1);
    }

    @Override
    public void initView() {
        super.initView();
        // Both link texts are inserted into the formatted sentence, then located by indexOf; a
        // text that is not found (-1) gets no span.
        String terms = getString(2131821781);
        String privacy = getString(2131821780);
        String content = getString(2131820577, terms, privacy);

        SpannableString spannableString = new SpannableString(content);
        int indexT = content.indexOf(terms);
        int indexP = content.indexOf(privacy);
        if (indexT >= 0) {
            // The end is exclusive, so a term at index 20 with length 5 spans characters 20 to 24.
            spannableString.setSpan(new UnderlineSpan(), indexT, terms.length() + indexT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    isReadService = true;
                    WebViewActivity.start(LoginActivity.this, "http://privacy.app.example/terms", getString(2131821781));
                    AnalyticsUtils.loginTermsClickEvent();
                }
            }, indexT, terms.length() + indexT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (indexP >= 0) {
            spannableString.setSpan(new UnderlineSpan(), indexP, privacy.length() + indexP, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    isReadService = true;
                    WebViewActivity.start(LoginActivity.this, "http://privacy.app.example/privacy", getString(2131821780));
                    AnalyticsUtils.loginPrivacyClickEvent();
                }
            }, indexP, privacy.length() + indexP, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.tvTermsService.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the pressed-link background.
        mBinding.tvTermsService.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTermsService.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.uc.loggedIn.observe(this, this::onLoggedIn);
        mViewModel.uc.needRegister.observe(this, this::onNeedRegister);
        mViewModel.uc.loginProgress.observe(this, this::showLoginProgress);
        mViewModel.uc.loginToast.observe(this, this::showLoginToast);
        mViewModel.uc.loginFailed.observe(this, this::showLoginFailed);
        mViewModel.uc.forbidden.observe(this, this::showForbiddenDialog);
        mViewModel.uc.deviceLimit.observe(this, this::showDeviceLimitDialog);

        // Taken from the application-wide provider, so limited, expired and config state is shared
        // with other screens.
        mSharedViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        mSharedViewModel.showLimitedDialogEvent.observe(this, this::onShowLimitedDialog);
        mSharedViewModel.showExpiredDialogEvent.observe(this, this::onUserExpired);
        mSharedViewModel.appConfigEvent.observe(this, this::onAppConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the view model unchanged.
        mViewModel.onResult(requestCode, resultCode, data);
    }

    private void onFbLoginClick(View v) {
        mViewModel.fbLoginClick();
    }

    private void onGoogleLoginClick(View v) {
        mViewModel.googleLoginClick();
    }

    private void onQuickLoginClick(View v) {
        // Only the quick login button sends its click event from here.
        EventTracker.getInstance().sendEvent("login_fast_click");
        mViewModel.quickLoginClick();
    }

    @Override
    public Class<LoginViewModel> onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the return only once per opened policy page.
        if (isReadService) {
            isReadService = false;
            AnalyticsUtils.loginHomeShowEvent(3);
        }
    }

    private void onLoggedIn(Boolean success) {
        if (success) {
            // Limited or expired users stay on this screen with no navigation.
            if ( mSharedViewModel.isLimitedUser() || mSharedViewModel.isExpiredUser()) {
                return;
            }

            // the shop lists, as the splash loads them for a logged-in start
            VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).preloadShopList();
            // A failed navigation is recorded as show event 4 instead of crashing, and the
            // activity stays open.
            try {
                MainActivity.startFromRegister(this);
                finishActivity();
            } catch (Exception e) {
                AnalyticsUtils.loginHomeShowEvent(4);
            }
        } else {
            // A failed login only hides the progress view; messages come from the other observers.
            mBinding.loginProgress.setVisibility(View.GONE);
        }
    }

    private void onNeedRegister(LoginRequestBean requestBean) {
        if (requestBean == null) {
            return;
        }

        if (mSharedViewModel.isLimitedUser() || mSharedViewModel.isExpiredUser()) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setClass(this, RegisterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("LoginRequestBean", requestBean);

            // The deep link extra is passed through as-is and may be null.
            intent.putExtra("deep_link_url", getIntent().getStringExtra("deep_link_url"));

            intent.putExtras(bundle);
            // Unlike onLoggedIn, this screen is not finished, so it stays in the back stack.
            startActivity(intent);
        } catch (Exception e) {
            AnalyticsUtils.loginHomeShowEvent(4);
        }
    }

    private void showLoginProgress(Boolean show) {
        if (show) {
            mBinding.loginProgress.setVisibility(View.VISIBLE);
        } else {
            mBinding.loginProgress.setVisibility(View.GONE);
        }
    }

    private void showLoginToast(Boolean show) {
        if (show) {
            ToastUtils.showShort(getString(2131821794));
        }
    }

    private void showLoginFailed(Integer type) {
        // Only types 1 and 2 fill the format with a provider name; any other value shows nothing.
        if (type == 1) {
            ToastUtils.showShort(String.format(getString(2131821791),"Facebook"));
        } else if (type == 2) {
            ToastUtils.showShort(String.format(getString(2131821791),"Google"));
        }
    }

    private void showForbiddenDialog(String value) {
        // Neither back nor an outside touch closes this dialog; only its cancel callback dismisses
        // it, and contact opens feedback with the received value.
        LoginForbiddenDialog dialog = new LoginForbiddenDialog(pageNode);
        dialog.setAnimStyle(2131886321);
        // Width is 82% of the screen, truncated: 1080 px gives 885.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        dialog.setForbiddenListener(new LoginForbiddenDialog.ForbiddenListener() {
            @Override
            public void contact() {
                FeedbackHelper.startFeedbackActivity(getContext(), String.valueOf(value));
            }

            @Override
            public void cancel() {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showDialog(this, getSupportFragmentManager());
    }

    private void showDeviceLimitDialog(Boolean show) {
        if (show) {
            LoginDeviceLimitDialog dialog = new LoginDeviceLimitDialog(pageNode);
            dialog.setAnimStyle(2131886321);
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            // Unlike the forbidden dialog, this one closes on back or an outside touch.
            dialog.setIsCancelable(true);
            dialog.setIsCanceledOnTouchOutside(true);
            dialog.setTransparent(true);
            dialog.showDialog(this, getSupportFragmentManager());
        }
    }

    private void onShowLimitedDialog(ServerBaseResponse response) {
        showLimitedDialog(response);
    }

    private void onUserExpired(UserExpiredEvent event) {
        showExpiredToast(event);
    }

    private void onAppConfig(AppConfigResponse response) {
        setLoginBtn(response);
    }

    /**
     * Synchronized together with isAdded, so only the first non-null config builds the buttons;
     * any exception is logged and leaves the buttons already added.
     */
    private synchronized void setLoginBtn(AppConfigResponse appConfigResponse) {
        try {
            if (appConfigResponse == null || isAdded) {
                return;
            }
            isAdded = true;
            mBinding.loginContainer.removeAllViews();
            String loginTypeListStr = appConfigResponse.getAppAccountType();
            // An empty list falls back to quick, Facebook and Google, in that order.
            if (TextUtils.isEmpty(loginTypeListStr)) {
                loginTypeListStr = "0,1,2";
            }
            String[] typeList = loginTypeListStr.split(",");
            if (typeList == null || typeList.length <= 0) {
                return;
            }
            for (int i = 0; i < typeList.length; i++) {
                // Buttons follow list order and unknown numbers are skipped; a non-numeric entry
                // such as " 1" or "x" throws, so "2,x,0" adds only the Google button.
                int type = Integer.parseInt(typeList[i]);
                switch (type) {
                    case 0: {
                        LayoutLoginItemBinding binding = LayoutLoginItemBinding.inflate(getLayoutInflater());
                        binding.getRoot().setOnClickListener(this::onQuickLoginClick);
                        mBinding.loginContainer.addView(binding.getRoot());
                        break;
                    }
                    case 1: {
                        LayoutFbLoginItemBinding binding = LayoutFbLoginItemBinding.inflate(getLayoutInflater());
                        mViewModel.initSdkLogin(this, binding.lbFacebook);
                        binding.getRoot().setOnClickListener(this::onFbLoginClick);
                        mBinding.loginContainer.addView(binding.getRoot());
                        break;
                    }
                    case 2: {
                        LayoutGoogleLoginItemBinding binding = LayoutGoogleLoginItemBinding.inflate(getLayoutInflater());
                        binding.getRoot().setOnClickListener(this::onGoogleLoginClick);
                        mBinding.loginContainer.addView(binding.getRoot());
                        break;
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
