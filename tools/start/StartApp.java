/*
 * Drives the app on Robolectric from its launcher activity through a list of text steps, keeping
 * its own list of activity controllers in place of the system's task stack. run sets up the device
 * (a backend if none answers, registered handler apps, granted permissions), opens the launcher
 * screen, then alternates perform and report for each step. settle moves the main looper's clock
 * and calls followScreens, which turns each intent the app started into a new screen, a reused
 * one, an answered picture request or a printed note, and closes finishing screens while handing
 * their results to their callers. top, overlays, topWindow and find all read the end of screens,
 * so they need the launcher screen that run opens first.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does, on Robolectric, and walks it by the given steps. After
 * the start and after each step it prints the screen on top (its class, its visible texts, those of
 * any open dialog or popup, the last toast and new notifications) and writes a screenshot to
 * target/start/.
 *
 * <p>Steps (separated by ';'): tap:&lt;id name&gt; or tap:&lt;visible text&gt; (a button, or a link in a
 * text), longtap:&lt;id name or text&gt;, type:&lt;id name&gt;=&lt;text&gt; (into a text field),
 * notify:&lt;text&gt; (taps the notification that shows it), back, wait:&lt;seconds&gt;. An open
 * dialog or popup takes them. The backend stand-in is started in-process unless one already listens
 * at the app's server address; the system property server ("key=value;...") sets its user config
 * first. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The screen stack, bottom first; the last controller is the one top() returns, and open,
     * followScreens and reuse are the only places that reorder it.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** For a screen started for a result: its caller and request code. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    /**
     * A relative path, so it lands under the working directory; it holds the screenshots and the
     * pictures the gallery hands back.
     */
    private final File outDir = new File("target/start");
    /** The notifications already reported. */
    private final Set<Notification> notified = new HashSet<>();
    /**
     * Numbers the screenshots so their file names sort in report order, e.g. the third report
     * writes 02-<activity>.png.
     */
    private int shot;
    /**
     * The toast text printed last, compared by reference rather than by content, so a toast is
     * printed once even though ShadowToast keeps returning it on later reports.
     */
    private CharSequence lastToast;

    /**
     * Each argument may be one step or several joined by ';', since the arguments are joined with
     * ';' and split again in run; the exit code is 0 only when the single test passed.
     */
    public static void main(String[] args) {
        // The run happens in Robolectric's own class loader: the steps travel as a system property.
        System.setProperty("start.steps", String.join(";", args));
        // Running the class through JUnitCore lets RobolectricTestRunner build the Android
        // environment before run executes.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The order matters: the backend must answer before the launcher screen opens, and the fake
     * handler apps must be registered before the app starts any intent.
     */
    @Test
    public void run() throws Exception {
        // Frames come as the clock moves, so an endless animation doesn't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // The backend address is the app's api_base_url resource; its host and port decide where
        // to probe and which port a backend started here binds.
        URI server = URI.create(app.getString(com.quatelor.live.R.string.api_base_url));
        BackendServer backend = null;
        // When something already answers at that address it is used as it is, and this run neither
        // configures, starts nor stops a backend.
        if (!listens(server.getHost(), server.getPort())) {
            backend = new BackendServer();
            // the server's operator switches features for the users
            for (String pair : System.getProperty("server", "").split(";")) {
                // Pairs without '=' are skipped, and each pair splits at its first '=', so "a=b=c"
                // sets key "a" to "b=c"; key and value are trimmed.
                if (pair.contains("=")) {
                    backend.state.setUserConfig(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
                }
            }
            // Started only after every user-config pair is set, so the app's first request already
            // sees them.
            backend.start(server.getPort());
        } else if (!System.getProperty("server", "").isEmpty()) {
            // The switches can only be applied to a backend this run starts itself.
            System.out.println("  (a backend already listens: the server switches are not set)");
        }
        // The finally stops only a backend this run started, even when a step throws.
        try {
            // The result is ignored: an existing directory is fine, and a failure shows up later
            // when a screenshot cannot be written.
            outDir.mkdirs();
            // a device: intents that nothing handles fail; a browser, a mail app and the system's
            // settings screens of an app are installed
            shadowOf(app).checkActivities(true);
            // Each call registers a filter on a component, so with checkActivities on, the app's
            // view, mail and settings intents resolve instead of failing; they then show in
            // followScreens as opening outside the app.
            installApp("browser", Intent.ACTION_VIEW, "http", "https");
            installApp("mail", Intent.ACTION_SENDTO, "mailto");
            installApp("settings", Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            installApp("settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package");
            // and a gallery and a camera, which answer the app's picture intents
            installHandler(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "gallery");
            // Unlike installApp, this registers a resolve entry for exactly this intent, so a
            // query for it finds a handler; the intents actually started are answered by answer in
            // followScreens.
            installHandler(new Intent(Intent.ACTION_GET_CONTENT), "gallery");
            installHandler(new Intent(Intent.ACTION_CHOOSER), "chooser");
            installHandler(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "camera");
            // the user has allowed the camera, the microphone, notifications and the photos
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
            // Restricted to the app's own package, so only its launcher activity can match.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // resolveActivity returns null when the manifest declares no launcher activity, and
            // the next line then throws a NullPointerException.
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            // An explicit class name is needed because open loads the activity class by that name.
            launcher.setClassName(app, info.activityInfo.name);
            open(launcher);
            // Half a second of app clock gives the first screen time to lay out and draw before
            // the launch report.
            settle(0.5);
            report("launch");
            // A further eight seconds of app clock lets delayed start-up work run, so the start
            // report shows where the app settles.
            settle(8);
            report("start");
            // Empty entries, from a doubled or trailing ';', are skipped; each step is reported
            // under its own text, e.g. "== tap:Login -> <activity>".
            for (String step : System.getProperty("start.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                // An exception here ends the run and fails the test; the remaining steps are not
                // run but the finally still stops the backend.
                perform(step);
                report(step);
            }
        } finally {
            // Null when another backend already listened.
            if (backend != null) {
                backend.stop();
            }
        }
    }

    /** An app of the device that takes each intent of the action (with data of one of the schemes). */
    private static void installApp(String app, String action, String... schemes) throws PackageManager.NameNotFoundException {
        // CATEGORY_DEFAULT is added because an implicit activity intent only matches filters that
        // carry it; with no schemes the filter has no data, so it matches only intents without
        // data.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        // Two calls with the same name share one component: addActivityIfNotPresent adds it once
        // and each call adds another filter to it, as the two settings calls do.
        ComponentName component = new ComponentName("com.example." + app, "com.example." + app + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }

    /**
     * Registers a resolve entry under a made-up package for one exact intent, so resolving that
     * intent returns this handler.
     */
    private static void installHandler(Intent intent, String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + app;
        info.activityInfo.name = "com.example." + app + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Every branch settles after acting, so the report that follows shows the effects; "back" is
     * matched exactly, the others by prefix, and an unknown step throws.
     */
    private void perform(String step) throws Exception {
        if (step.equals("back")) {
            // Back goes to the topmost window: an open dialog first, then any other overlay, else
            // the screen itself.
            View window = topWindow();
            Dialog dialog = dialogOf(window);
            if (dialog != null) {
                // The dialog handles the key itself, so one that is not cancelable stays open.
                dialog.onBackPressed();
            } else if (window != top().getWindow().getDecorView()) {
                // a popup closes on the back key
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                // A down and an up event together make one key press, which is what a popup's key
                // handling acts on.
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // If the screen finishes on back, the next settle's followScreens removes it and
                // resumes the one below.
                top().onBackPressed();
            }
            settle(3);
        } else if (step.startsWith("type:")) {
            // The first '=' splits the step, so the id name cannot hold '=' but the text can:
            // "type:email=a=b" types "a=b"; without any '=' the substring call throws.
            int eq = step.indexOf('=');
            View view = find(step.substring(5, eq));
            // A null from find also fails the instanceof check; any TextView passes, not only
            // editable ones.
            if (!(view instanceof TextView)) {
                throw new IllegalArgumentException("Nothing to type in for \"" + step + "\"");
            }
            ((TextView) view).setText(step.substring(eq + 1));
            settle(1);
        } else if (step.startsWith("wait:")) {
            // "wait:2.5" runs 25 ticks of 100 ms; text that is not a number throws
            // NumberFormatException.
            settle(Double.parseDouble(step.substring(5)));
        } else if (step.startsWith("notify:")) {
            String text = step.substring(7);
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // The first active notification whose title or text contains the step's text,
            // case-sensitively, is used; a missing title or text becomes the string "null" rather
            // than failing.
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                Notification notification = posted.getNotification();
                if (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(text)
                        || String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) {
                    // Sending the content intent starts what the notification leads to; an
                    // activity it starts is opened by followScreens during the settle below.
                    notification.contentIntent.send();
                    // Only auto-cancel notifications are removed, as tapping one on a device does.
                    if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                        manager.cancel(posted.getTag(), posted.getId());
                    }
                    settle(3);
                    return;
                }
            }
            throw new IllegalArgumentException("No notification shows \"" + text + "\"");
        } else if (step.startsWith("tap:") || step.startsWith("longtap:")) {
            boolean longTap = step.startsWith("longtap:");
            // Everything after the first ':' is the target, so a target may contain ':'.
            String target = step.substring(step.indexOf(':') + 1);
            // Links are tried first and only for short taps, so a link with that text wins over a
            // view with the same id name or text.
            if (!longTap && tapLink(topWindow(), target)) {
                settle(3);
                return;
            }
            View view = find(target);
            if (view == null) {
                throw new IllegalArgumentException("Nothing to tap for \"" + target + "\"");
            }
            // Climbs from the found view, often a label inside a clickable row, to the nearest
            // ancestor that accepts the press; if none does, the root is pressed anyway.
            while (!(longTap ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // Enabled is checked on the view actually pressed; a disabled one prints a note and
            // the step ends without settling.
            if (!view.isEnabled()) {
                System.out.println("  (\"" + target + "\" is disabled: not pressed)");
                return;
            }
            if (longTap) {
                view.performLongClick();
            } else {
                view.performClick();
            }
            settle(3);
        } else {
            throw new IllegalArgumentException("Unknown step \"" + step + "\"");
        }
    }

    /** The first shown view with that id name, else the one showing that text, in the window on top. */
    private View find(String target) {
        View root = topWindow();
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when no id resource has that name, and then only the text search
        // runs.
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        // An id match only needs the view and its ancestors to be shown; it need not be inside the
        // window, unlike a text match.
        View byId = id != 0 ? first(root, view -> view.getId() == id) : null;
        // A text match is trimmed, ignores case and must be at least partly on screen, so a
        // pager's other pages don't match.
        return byId != null ? byId : first(root, view -> onScreen(view) && view instanceof TextView
                && target.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim()));
    }

    /** Taps a link (a clickable span) showing that text, as in "terms and privacy"; false if none. */
    private static boolean tapLink(View view, String text) {
        // A hidden view hides its whole subtree, so no link inside it is tapped.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                // The span's covered text must equal the target ignoring case: "tap:privacy"
                // matches a span over "Privacy" but not one over "privacy policy".
                if (text.equalsIgnoreCase(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())) {
                    span.onClick(view);
                    return true;
                }
            }
        }
        // Depth first, children in index order, so the first matching link in drawing order is
        // tapped.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapLink(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first shown view of the tree that passes the test. */
    private static View first(View view, Predicate<View> test) {
        // A hidden view ends the search of its subtree without visiting its children.
        if (!view.isShown()) {
            return null;
        }
        // The parent is tested before its children, so a matching ancestor wins over matching
        // descendants.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the app run for the given seconds of its clock, while the backend answers in real
     * time; opens the screens it starts and drops those it finishes.
     */
    private void settle(double seconds) throws InterruptedException, IOException {
        // Ten ticks per second, rounded, with at least one: 0.5 gives 5 ticks, 8 gives 80, and
        // wait:0 still runs one tick.
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            // Moves the main looper's clock by 100 ms and runs every task due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Twenty real milliseconds per tick give the backend and other threads time to answer;
            // eight seconds of app clock thus take about 1.6 s of real time plus the work done.
            Thread.sleep(20);
            // Screens started during a tick are opened at once, so their own posted work advances
            // with the clock.
            followScreens();
        }
        // A final idle runs what is due now without moving the clock, then any screen that work
        // started is followed.
        shadowOf(Looper.getMainLooper()).idle();
        followScreens();
    }

    /**
     * First drains every activity the app started, then sweeps the stack for finishing screens.
     */
    private void followScreens() throws IOException {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // A startActivityForResult call also appears in the plain started queue; the code
            // pairs the two when the peeked entry holds the same intent object.
            ShadowActivity.IntentForResult forResult = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult();
            // An intent with no component, or one naming another package, leaves the app.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // The for-result entry is consumed before answering, so it cannot be paired with a
                // later intent; only requests answer recognises get a result.
                if (forResult != null && forResult.intent == next) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                    if (answer(next, forResult.requestCode)) {
                        continue;
                    }
                }
                // An unanswered intent is printed and dropped, and the app gets no result for it.
                System.out.println("  (opens outside the app: " + next + ")");
                continue;
            }
            // CLEAR_TASK finishes every screen and skips reuse; the sweep below removes them after
            // the new screen has opened.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> screen : screens) {
                    screen.get().finish();
                }
            } else if (reuse(next)) {
                // The reused screen has already received the intent, so nothing new opens.
                continue;
            }
            // The caller is the screen on top before the new one opens; null only when the stack
            // is empty.
            Activity caller = screens.isEmpty() ? null : top();
            // A caller that is already finishing is not paused here; the sweep below tears it
            // down.
            if (caller != null && !caller.isFinishing()) {
                screens.get(screens.size() - 1).pause().stop();
            }
            open(next);
            if (forResult != null && forResult.intent == next) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                // Keyed by the new activity, so when it finishes the sweep knows whom to answer
                // and with which request code.
                callers.put(top(), new Object[]{caller, forResult.requestCode});
            }
        }
        // Walks from the top down, so removing a screen does not shift the indexes still to visit.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (screen.get().isFinishing()) {
                // Computed before the removal, because afterwards the index no longer points at
                // the end.
                boolean wasTop = i == screens.size() - 1;
                screens.remove(i);
                Object[] caller = callers.remove(screen.get());
                if (caller != null && caller[0] != null) {
                    // The caller receives the result code and data the finished screen set, before
                    // the screen below is resumed, as on a device.
                    shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1],
                            shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
                }
                if (wasTop && !screens.isEmpty()) {
                    // Only when the top screen closed does the one below restart and resume; a
                    // screen closing in the middle leaves the top as it is.
                    screens.get(screens.size() - 1).restart().resume();
                }
                // A screen can already be destroyed when it finished earlier; it is only torn down
                // once.
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        }
    }

    /**
     * A screen already in the stack that the intent names with singleTask, CLEAR_TOP or
     * REORDER_TO_FRONT (or SINGLE_TOP on top) comes to the top with the intent; false if none.
     */
    private boolean reuse(Intent intent) {
        // Searches from the top for the newest screen of the intent's component that is not
        // finishing; at ends at -1 when there is none.
        int at = screens.size() - 1;
        while (at >= 0 && !(screens.get(at).get().getComponentName().equals(intent.getComponent()) && !screens.get(at).get().isFinishing())) {
            at--;
        }
        int flags = intent.getFlags();
        boolean singleTask;
        try {
            // The launch mode comes from the manifest; a component the package manager does not
            // know throws.
            singleTask = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        boolean reorder = (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
        // With no match, or none of these modes or flags, a new instance opens; SINGLE_TOP counts
        // only when the match is already on top. E.g. CLEAR_TOP for the screen two below the top
        // is reused and the two above it finish.
        if (at < 0 || !(singleTask || reorder || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || (at == screens.size() - 1 && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))) {
            return false;
        }
        ActivityController<? extends Activity> screen = screens.get(at);
        // Already on top: it is paused, handed the intent and resumed, with no new screen.
        if (at == screens.size() - 1) {
            screen.pause().newIntent(intent).resume();
        } else if (reorder) {
            // Reordering covers the old top, so it is paused and stopped before the match moves to
            // the end of the list.
            screens.get(screens.size() - 1).pause().stop();
            screens.remove(at);
            screens.add(screen);
            screen.newIntent(intent).restart().resume();
        } else {
            // the screens above it close, and it comes back (followScreens) with the intent
            for (int i = screens.size() - 1; i > at; i--) {
                screens.get(i).get().finish();
            }
            // Only the intent is delivered now; the screen restarts and resumes in followScreens
            // once the finished screens above it are swept away.
            screen.newIntent(intent);
        }
        return true;
    }

    /** The device's gallery and camera answer the app's picture intents; false for other intents. */
    private boolean answer(Intent intent, int requestCode) throws IOException {
        // A chooser wraps the real request in EXTRA_INTENT, so the inner intent decides what is
        // answered.
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : intent;
        Intent result = null;
        // a plain picture, as the gallery holds and the camera takes
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // A 160 by 120 picture filled with one colour.
        picture.eraseColor(Color.rgb(70, 130, 180));
        // The camera writes a PNG to the EXTRA_OUTPUT uri the app supplied; the result carries no
        // data because the picture is at that uri.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                    .openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (the camera takes a picture)");
        } else if ((Intent.ACTION_PICK.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction()))
                && String.valueOf(asked.getType()).startsWith("image/")) {
            // An absolute path makes the file uri absolute, and the uptime in the name keeps
            // successive pictures apart.
            File file = new File(outDir.getAbsoluteFile(), "gallery-" + SystemClock.uptimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            result = new Intent().setData(Uri.fromFile(file));
            System.out.println("  (the gallery returns a picture)");
        } else {
            return false;
        }
        // The result goes to the screen on top at once, since the request left the app and no
        // caller entry was kept for it.
        shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_OK, result);
        return true;
    }

    /**
     * The intent must name its class explicitly; setup creates, starts, resumes and shows the
     * screen, which then becomes the top of the stack.
     */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screens.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws when the stack is empty.
     */
    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** The windows over the screen on top (its open dialogs and popups), lowest first. */
    private List<View> overlays() {
        // Root views in the order the window manager added them, so later windows lie above
        // earlier ones.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> over = new ArrayList<>();
        // Starts just above the top screen's decor view; if that decor is not found, indexOf gives
        // -1 and every window counts. Hidden windows and windows not yet laid out are skipped.
        for (int i = windows.indexOf(top().getWindow().getDecorView()) + 1; i < windows.size(); i++) {
            View window = windows.get(i);
            if (window.isShown() && window.getWidth() > 0 && window.getHeight() > 0) {
                over.add(window);
            }
        }
        return over;
    }

    /** The window that takes the taps: the top dialog or popup, else the screen. */
    private View topWindow() {
        List<View> over = overlays();
        return over.isEmpty() ? top().getWindow().getDecorView() : over.get(over.size() - 1);
    }

    /**
     * Matches the window against every shown dialog's decor view; peekDecorView does not create
     * one. Null means the window is a popup.
     */
    private static Dialog dialogOf(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow().peekDecorView() == window) {
                return dialog;
            }
        }
        return null;
    }

    private void report(String step) throws IOException, InterruptedException {
        // a screen opened at the end of the step is laid out first
        for (int i = 0; i < 10 && top().getWindow().getDecorView().getWidth() == 0; i++) {
            // At most ten rounds of a tenth of a second, one second of app clock, before the
            // report goes on regardless.
            settle(0.1);
        }
        Activity activity = top();
        System.out.println("== " + step + " -> " + activity.getClass().getName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        for (View window : overlays()) {
            System.out.println("   " + (dialogOf(window) != null ? "dialog: " : "popup: ") + texts(window));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Printed only when the latest toast differs from the one printed before.
        if (toast != null && toast != lastToast) {
            System.out.println("   toast: " + toast);
            lastToast = toast;
        }
        for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            // Tracked by notification object, so a notification posted again as a new object is
            // reported again; only its title is printed.
            if (notified.add(posted.getNotification())) {
                System.out.println("   notification: " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
            }
        }
        // Two-digit counter then the screen class, e.g. "07-MainActivity.png"; from 100 on the
        // counter takes three digits.
        File file = new File(outDir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        View decor = activity.getWindow().getDecorView();
        // If the screen is still not laid out, a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View window : overlays()) {
            // placed as the window manager places it
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dimmed window darkens the whole screen behind it with 96 of 255 black before
                // it is drawn.
                canvas.drawARGB(96, 0, 0, 0);
            }
            Rect frame = new Rect();
            // Places the window of its own size inside the screen by its gravity and x/y offsets:
            // a centred 300 by 200 window on a 720 by 1280 screen gets left 210, top 540.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Skips subtrees that are hidden or entirely outside the window.
     */
    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field shows its hint in brackets, only for an EditText, e.g. "[Email]";
            // empty views add nothing.
            CharSequence text = tv.getText().length() > 0 ? tv.getText()
                    : view instanceof EditText && tv.getHint() != null ? "[" + tv.getHint() + "]" : "";
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Shown and at least partly inside the window (a pager's other pages are not). */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect is false when the view is clipped away entirely, e.g. a page
        // scrolled out of a pager.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static boolean listens(String host, int port) {
        // Connects with a 300 ms timeout; any IOException, such as a refused connection or the
        // timeout, means nothing listens.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
