/*
 * Decides where the splash screen goes. The constructor sizes an ad wait from the stored config,
 * then checks login. A logged-in user gets a fallback countdown that ends by posting mainEvent;
 * anyone else gets loginEvent posted after two seconds. The activity observes UiEvents to
 * navigate, and when an ad is shown it calls cancelTimer and runs its own countdown instead.
 * onCreate clears the chat-attach flag and requests a Firebase config fetch.
 */
package com.quatelor.live.module.splash;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.common.architecture.livedata.SingleLiveEvent;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.FirebaseConfig;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import unnamed.Action;
import unnamed.BindingCommand;

public class SplashViewModel extends CommonViewModel<DataRepository> {

    //封装一个界面发生改变的观察者，主要处理导航跳转
    public UiEvents uiEvents = new UiEvents();
    //默认启动页广告时长
    private long adsLoadTime;

    private boolean isUserLogin;
    private CountDownTimer mCountDownTimer;
    private volatile boolean isCanceled;

    public SplashViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
        boolean onAds = userConfig.getAdvertisingSwitch() > 0;
        // For example, openScreenTimeSetting 3 gives 3000 ms. With ads off it is 0, so the
        // countdown below lasts only 2000 ms.
        adsLoadTime = onAds ? userConfig.getOpenScreenTimeSetting() * 1000 : 0;
        checkAccount();
    }

    private void checkAccount() {
        isUserLogin = isUserLogin();
        if (isUserLogin) {
            uiEvents.userLoggedInEvent.setValue(true);
            countDown();
        } else {
            // Handler() uses the looper of the thread constructing this view model, and loginEvent
            // is posted on that looper after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uiEvents.loginEvent.setValue(true);
                }
            }, 2000);
        }
    }

    private void countDown() {
        if (isUserLogin) {
            cancelTimer();
            isCanceled = false;
            // The total wait is 2000 plus the ad time, for example 2000 + 3000 = 5000 ms, and
            // countDownTick is posted each second.
            mCountDownTimer = new CountDownTimer(2000 + adsLoadTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    uiEvents.countDownTick.setValue(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // The flag stops a finish callback that arrives after cancelTimer from
                    // navigating.
                    if (isCanceled) {
                        return;
                    }
                    // This toggles the value: null or false becomes true, and true becomes false.
                    // onMainNavigate acts only on true, so a second post in a row is ignored.
                    uiEvents.mainEvent.setValue(uiEvents.mainEvent.getValue() == null || !uiEvents.mainEvent.getValue());
                }
            }.start();
        }
    }

    /**
     * The flag is set before cancelling. The method does nothing when no timer is running, so
     * calling it repeatedly is harmless.
     */
    public void cancelTimer() {
        if (mCountDownTimer != null) {
            isCanceled = true;
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public boolean isUserLogin() {
        return mModel.isUserLogin();
    }

    /**
     * 跳过点击按钮
     */
    public BindingCommand skipClickCommand = new BindingCommand<>(new Action() {
        @Override
        public void call() {
            // Skip toggles mainEvent the same way the timer's finish does, then stops the timer so
            // it cannot post again.
            uiEvents.mainEvent.setValue(uiEvents.mainEvent.getValue() == null || !uiEvents.mainEvent.getValue());
            cancelTimer();
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        mModel.setChatAttach(false);
        FirebaseConfig.getInstance().fetchAndActivate(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not post events after the view model is destroyed.
        cancelTimer();
    }


    /**
     * Of these events, the activity shown observes only mainEvent and loginEvent.
     */
    public class UiEvents {
        public SingleLiveEvent<Boolean> mainEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Long> countDownTick = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loginEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> userLoggedInEvent = new SingleLiveEvent<>();
    }
}
