package com.common.architecture.base;

import android.app.Application;

/**
 * Base of the app's Application class; keeps the running instance for code that has no Context
 * at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
