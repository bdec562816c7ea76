/*
 * Runs the launch screen. onCreate reads the stored user config, starts the ad SDK, and decides
 * whether ads load and whether skip is clickable. initData starts config, shop, gold and VIP
 * requests for logged-in users. A native ad is cached at once if the SDK is already initialized,
 * or when the SDK_INIT broadcast arrives while the activity is resumed. Once loaded, the ad is
 * shown; on show, the view model's fallback timer is swapped for a local countdown. mainEvent from
 * the view model opens MainActivity, unless the user is limited or expired, and loginEvent opens
 * LoginActivity.
 */
package com.quatelor.live.module.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.AppViewModel;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.UserExpiredEvent;
import com.quatelor.live.data.source.http.response.ServerBaseResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.ActivitySplashAcitivityBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.login.LoginActivity;
import com.quatelor.live.module.main.MainActivity;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AdSdk;
import unnamed.TimeManager;
import unnamed.AdLogger;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.BuildConfig;
import unnamed.AdCallback;
import unnamed.PushUtils;

/**
 * 启动页
 */
public class SplashActivity extends CommonMvvmActivity<ActivitySplashAcitivityBinding, SplashViewModel> {

    private UserConfigResponse mUserConfig;
    /**
     * Set when openScreenDisplayStyle is 1. It makes skip clickable after an ad loads and stops
     * the countdown text from updating.
     */
    private boolean isSkip;
    /**
     * Set when advertisingSwitch is above 0, and checked in cacheAds before any ad request.
     */
    private boolean isLoadAds;
    /**
     * Set when the user taps the ad, so that coming back to this activity in onResume continues to
     * the main screen.
     */
    private boolean isClicked;
    private CountDownTimer mCountDownTimer;
    /**
     * The baseline for the duration reported with appstart_ad_show.
     */
    private long mOnCreateTime;
    /**
     * Registered in onResume and unregistered in onPause, so an SDK_INIT broadcast is handled only
     * while the activity is in the foreground.
     */
    private final BroadcastReceiver sdkInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cacheAds();
        }
    };
    public AppViewModel mSharedViewModel;
    public ShopPayViewModel mShopPayViewModel;

    @Override
    public void initData() {
        super.initData();
        mSharedViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        mSharedViewModel.getAppConfig();
        // Only logged-in users get the dialog observers and the preloads; other users just wait
        // for loginEvent.
        if (mViewModel.isUserLogin()) {
            mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
            mSharedViewModel.showLimitedDialogEvent.observe(this, this::onLimitedDialog);
            mSharedViewModel.showExpiredDialogEvent.observe(this, this::onExpiredDialog);
            mShopPayViewModel.preloadShopList();
            mSharedViewModel.getUserConfig();
            mSharedViewModel.getUserGold();
            mSharedViewModel.checkVipStatus();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    private void onSkipClick(View view) {
        mViewModel.uiEvents.mainEvent.setValue(true);
    }

    private void cacheAds() {
        // VIP users and disabled ads return early. A request is made only when no native ad is
        // already cached, so a second call after a successful load does nothing.
        if (mViewModel.getUserInfo() != null && mViewModel.getUserInfo().isVipUser()) {
            return;
        }
        if (!isLoadAds) {
            return;
        }
        if (!AdManager.getInstance().hasNativeAd("YOUR_NATIVE_AD_UNIT_ID")) {
            try {
                JSONObject params = new JSONObject();
                params.put("type", "1");
                EventTracker.getInstance().sendEvent("appstart_ad_request", params);
            } catch (Exception e) {
                LogUtils.e(e);
            }

            AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID", new AdCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    // A successful load leads straight to showing the ad.
                    cacheAdsSuccess();
                }
            }, 1000);
        }
    }

    private void cacheAdsSuccess() {
        try {
            JSONObject params = new JSONObject();
            params.put("type", "1");
            EventTracker.getInstance().sendEvent("appstart_ad_loaded", params);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        AdLogger.d("AdLogger : cacheAdsSuccess");
        // The load callback can arrive after the activity has started finishing, so nothing is
        // shown into a layout that is being torn down.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showNativeDirect();

        // Skip becomes clickable only after an ad has loaded, and only when the config allows
        // skipping.
        if (isSkip) {
            mBinding.skipParent.setOnClickListener(this::onSkipClick);
        }
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void onLimitedDialog(ServerBaseResponse baseResponse) {
        showLimitedDialog(baseResponse);
    }

    private void onExpiredDialog(UserExpiredEvent userExpiredEvent) {
        showExpiredToast(userExpiredEvent);
    }

    /**
     * The local countdown is cancelled first, so its onFinish cannot post mainEvent again. Limited
     * or expired users stay on this screen, where their dialog or toast is shown.
     */
    private void onMainNavigate(Boolean aBoolean) {
        if (aBoolean) {
            cancelTimer();
            if (mSharedViewModel.isLimitedUser() || mSharedViewModel.isExpiredUser()) {
                return;
            }
            // When push content is present, its first and second values are passed to MainActivity
            // as push_channel and push_content.
            Pair<String, String> push = PushUtils.parsePushContent(getIntent());
            if (push == null) {
                startActivity(new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode));
            } else {
                startActivity(new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode)
                        .putExtra("push_channel", push.first)
                        .putExtra("push_content", push.second));
            }
            finishActivity();
        }
    }

    private void onLoginNavigate(Boolean aBoolean) {
        if (aBoolean) {
            startActivity(LoginActivity.class);
            finishActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with registerBroadcast in onResume. Each pause and resume cycle unregisters
        // and re-registers exactly once.
        unregisterReceiver(sdkInitReceiver);
    }

    @Override
    public void onResume() {
        // Exceptions from super.onResume or the event post are only logged, and the receiver is
        // still registered afterwards.
        try {
            super.onResume();
            // Coming back from an ad click goes on to the main screen instead of staying on the
            // splash.
            if (isClicked) {
                mViewModel.uiEvents.mainEvent.setValue(true);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        registerBroadcast();

    }

    @Override
    public void onStop() {
        super.onStop();
        // The cached native ad is dropped once the activity is no longer visible.
        AdManager.getInstance().removeNativeAdCache("YOUR_NATIVE_AD_UNIT_ID");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.uiEvents.mainEvent.observe(this, this::onMainNavigate);
        mViewModel.uiEvents.loginEvent.observe(this, this::onLoginNavigate);
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.common.ads.SDK_INIT");
        // The broadcast comes from inside the app: other apps may not send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(sdkInitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(sdkInitReceiver, filter);
        }
    }

    private void showNativeDirect() {
        AdManager.getInstance().showNativeAd("YOUR_NATIVE_AD_UNIT_ID", mBinding.adParent, new AdCallback() {
            @Override
            public void onClick() {
                super.onClick();
                isClicked = true;
            }

            @Override
            public void onClosed() {
                super.onClosed();
            }

            @Override
            public void onFailed(boolean showError) {
                super.onFailed(showError);
            }

            // The ad and skip containers are revealed. The view model's fallback timer is
            // cancelled so it cannot navigate early, and a local countdown starts in its place.
            @Override
            public void onShow() {
                super.onShow();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mBinding.adParent.setVisibility(View.VISIBLE);
                mBinding.skipParent.setVisibility(View.VISIBLE);
                mViewModel.cancelTimer();
                startTimer();
                try {
                    // For example, if getRealTime returned 10000 at creation and 11500 now, the
                    // reported duration is 1500.
                    long duration = TimeManager.get().getRealTime() -  mOnCreateTime;
                    JSONObject params = new JSONObject();
                    params.put("type", "1");
                    params.put("duration", duration);
                    EventTracker.getInstance().sendEvent("appstart_ad_show", params);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });

    }

    private void startTimer() {
        // The config value is in seconds. For example, 5 becomes a 5000 ms countdown that ticks
        // once a second.
        long countdownTime = mUserConfig.getCountdownTime() * 1000;
        mCountDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3999 ms remaining shows as "3s".
                String tick = String.valueOf((int) (millisUntilFinished / 1000));
                if (!isSkip) {
                    mBinding.tvSkip.setText(String.format(Locale.US, "%ss", tick));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, it posts the same event as skipping, which leads to
                // onMainNavigate.
                mViewModel.uiEvents.mainEvent.setValue(true);
            }
        }.start();
        mBinding.progress.setProgress(100, countdownTime);
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_splash_acitivity;
    }

    @Override
    public Class<SplashViewModel> onBindViewModel() {
        return SplashViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is read before the flags below and before startTimer, all of which depend on
        // it.
        mUserConfig = LocalDataSourceImpl.getInstance().getUserConfig();

        AdSdk.initSDK(
                this,
                "YOUR_ADS_SDK_KEY",
                BuildConfig.APPLICATION_ID,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                BuildConfig.DEBUG,
                BaseApplication.getInstance()
        );

        mOnCreateTime = TimeManager.get().getRealTime();
        isSkip = mUserConfig.getOpenScreenDisplayStyle() == 1;
        isLoadAds = mUserConfig.getAdvertisingSwitch() > 0;

        // If the SDK is already initialized, no broadcast will come, so ads are cached right away;
        // otherwise the receiver triggers cacheAds.
        if (AdSdk.isSdkInitialized()) {
            cacheAds();
        }
    }
}
