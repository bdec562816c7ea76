package com.quatelor.live.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.architecture.base.BaseApplication;
import com.quatelor.live.data.AppViewModel;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.settings.language.LanguageViewModel;
import com.zego.helper.ZGBaseHelper;

import unnamed.EventBus;
import unnamed.TopActivityHolder;

/**
 * The application. Holds the view models shared by all screens (AppViewModel, IMViewModel,
 * ShopPayViewModel) in its own store, so they live as long as the process.
 */
public class VideoChatApp extends BaseApplication implements ViewModelStoreOwner {

    private static VideoChatApp sInstance;

    private final ViewModelStore mAppViewModelStore = new ViewModelStore();
    private ViewModelProvider mAppViewModelProvider;
    private boolean isShowShopDialog;

    public static VideoChatApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(TopActivityHolder.getInstance());
        // The app language the user chose in the settings.
        LanguageViewModel.applyLanguage(this, LocalDataSourceImpl.getInstance().getLanguageCode());
        // The shared view model listens on the bus from its creation on (limited and expired
        // accounts, refresh tokens), so it is made at launch.
        AppViewModel appViewModel = getAppViewModelProvider().get(AppViewModel.class);
        appViewModel.checkVersionChanged();
        // The live pages start their camera preview once the video engine is ready.
        ZGBaseHelper.sharedInstance().initZegoSDK(this, code -> {
            if (code == 0) {
                EventBus.getDefault().sendNoMsg("token_zg_sdk_init");
            }
        });
    }

    @Override
    public void onTerminate() {
        mAppViewModelStore.clear();
        super.onTerminate();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider() {
        if (mAppViewModelProvider == null) {
            mAppViewModelProvider = new ViewModelProvider(this, AppViewModelFactory.getInstance(this));
        }
        return mAppViewModelProvider;
    }

    /** Whether a shop dialog is on screen. */
    public boolean isShowShopDialog() {
        return isShowShopDialog;
    }

    public void setShowShopDialog(boolean showShopDialog) {
        isShowShopDialog = showShopDialog;
    }
}
