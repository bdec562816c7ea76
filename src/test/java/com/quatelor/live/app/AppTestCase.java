package com.quatelor.live.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.PlayStore;
import com.common.architecture.base.BaseApplication;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.ClickUtils;

/**
 * The app as a user runs it: started from its launcher intent against the backend stand-in; the
 * screens it starts are opened, those it finishes closed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected final BackendServer server = new BackendServer();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    @Before
    public void startServer() throws Exception {
        // Frames come as the clock moves, so an endless animation doesn't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // Each test's clock starts over: the last test's tap must not hold back this test's taps.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server.start(BackendServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        // The screens close, so none of them answers the next test's bus events.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                close(screens.get(i));
            }
        }
        server.stop();
        // The next test's app starts over with its own stores. This app's background work may go
        // on (a call's history, the chat, the IM client, ...): once this app is gone, a store it
        // asks for fails instead of being built again over this test's stored user. The locks are
        // those the stores are built under, so none being built now outlives its reset.
        Field app = BaseApplication.class.getDeclaredField("sInstance");
        app.setAccessible(true);
        synchronized (LocalDataSourceImpl.class) {
            app.set(null, null);
            LocalDataSourceImpl.destroyInstance();
        }
        // The database is dropped, not closed: closing waits on a background read that is still
        // opening it, and that read on the close. The next one is built over the next test's app.
        Field database = AppRoomDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        synchronized (AppRoomDatabase.class) {
            database.set(null, null);
        }
        DataRepository.destroyInstance();
        HttpDataSourceImpl.destroyInstance();
        synchronized (AppViewModelFactory.class) {
            AppViewModelFactory.destroyInstance();
        }
        PlayStore.reset();
    }

    /** Starts the launcher activity and lets the app run for a while (the splash waits 2 s). */
    protected Activity launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        open(intent);
        settle(4);
        return top();
    }

    /** Runs seconds of the app's clock, with real time for the backend's answers. */
    protected void settle(double seconds) throws InterruptedException {
        for (long i = Math.max(1, Math.round(seconds * 10)); i > 0; i--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
            follow();
        }
    }

    /** Runs the app until the condition holds. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(0.1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps a view as a user does: one on screen. */
    protected static void tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
    }

    /** The texts shown under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(next);
            }
        }
        screens.removeIf(screen -> {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                close(screen);
            }
            return screen.get().isDestroyed();
        });
        // the screen under a closed one comes back
        if (!screens.isEmpty() && stopped.remove(screens.get(screens.size() - 1))) {
            screens.get(screens.size() - 1).restart().resume();
        }
    }

    private void close(ActivityController<? extends Activity> screen) {
        if (!stopped.remove(screen)) {
            screen.pause().stop();
        }
        screen.destroy();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        // a SINGLE_TOP start of the screen on top reaches it through onNewIntent
        if (!screens.isEmpty() && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && top().getClass().getName().equals(intent.getComponent().getClassName())) {
            screens.get(screens.size() - 1).newIntent(intent);
            return;
        }
        // the screen on top goes to the background
        if (!screens.isEmpty() && !top().isFinishing() && stopped.add(screens.get(screens.size() - 1))) {
            screens.get(screens.size() - 1).pause().stop();
        }
        try {
            screens.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
