package unnamed;

import android.content.Context;

import com.common.architecture.base.BaseApplication;

/**
 * The application's context, for code that has no screen at hand.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BaseApplication.getInstance();
    }
}
