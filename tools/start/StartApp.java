package start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does, on Robolectric, and walks it by the given steps. After
 * the start and after each step it prints the screen on top (its class, its visible texts, those of
 * any open dialog and the last toast) and writes a screenshot to target/start/.
 *
 * <p>Steps (separated by ';'): tap:&lt;id name&gt; or tap:&lt;visible text&gt; (a button, or a link in a
 * text), type:&lt;id name&gt;=&lt;text&gt; (into a text field), back, wait:&lt;seconds&gt;.
 * The backend stand-in is started in-process unless one already listens at the app's server
 * address. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** For a screen started for a result: its caller and request code. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    private final File outDir = new File("target/start");
    private int shot;
    private CharSequence lastToast;

    public static void main(String[] args) {
        // The run happens in Robolectric's own class loader: the steps travel as a system property.
        System.setProperty("start.steps", String.join(";", args));
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Frames come as the clock moves, so an endless animation doesn't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        URI server = URI.create(app.getString(com.quatelor.live.R.string.api_base_url));
        BackendServer backend = null;
        if (!listens(server.getHost(), server.getPort())) {
            backend = new BackendServer();
            backend.start(server.getPort());
        }
        try {
            outDir.mkdirs();
            // a device: intents that nothing handles fail, a browser and a mail app are installed
            shadowOf(app).checkActivities(true);
            installHandler(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")), "browser");
            installHandler(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com")), "browser");
            installHandler(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:someone@example.com")), "mail");
            // the user has allowed the camera, the microphone, notifications and the photos
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            launcher.setClassName(app, info.activityInfo.name);
            open(launcher);
            settle(0.5);
            report("launch");
            settle(8);
            report("start");
            for (String step : System.getProperty("start.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                perform(step);
                report(step);
            }
        } finally {
            if (backend != null) {
                backend.stop();
            }
        }
    }

    private static void installHandler(Intent intent, String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + app;
        info.activityInfo.name = "com.example." + app + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private void perform(String step) throws Exception {
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
            settle(3);
        } else if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            View view = find(step.substring(5, eq));
            if (!(view instanceof TextView)) {
                throw new IllegalArgumentException("Nothing to type in for \"" + step + "\"");
            }
            ((TextView) view).setText(step.substring(eq + 1));
            settle(1);
        } else if (step.startsWith("wait:")) {
            settle(Double.parseDouble(step.substring(5)));
        } else if (step.startsWith("tap:")) {
            String target = step.substring(4);
            if (tapLink(top().getWindow().getDecorView(), target)) {
                settle(3);
                return;
            }
            View view = find(target);
            if (view == null) {
                throw new IllegalArgumentException("Nothing to tap for \"" + target + "\"");
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            settle(3);
        } else {
            throw new IllegalArgumentException("Unknown step \"" + step + "\"");
        }
    }

    /** The view with that id name, else the one showing that text, in a dialog first. */
    private View find(String target) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots) {
            View byId = id != 0 ? root.findViewById(id) : null;
            if (byId != null && byId.isShown()) {
                return byId;
            }
            View byText = findText(root, target);
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    /** Taps a link (a clickable span) showing that text, as in "terms and privacy"; false if none. */
    private static boolean tapLink(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (text.equalsIgnoreCase(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())) {
                    span.onClick(view);
                    return true;
                }
            }
        }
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

    private static View findText(View view, String text) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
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
    private void settle(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            followScreens();
        }
        shadowOf(Looper.getMainLooper()).idle();
        followScreens();
    }

    private void followScreens() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("  (opens outside the app: " + next + ")");
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> screen : screens) {
                    screen.get().finish();
                }
            }
            ShadowActivity.IntentForResult forResult = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult();
            Activity caller = screens.isEmpty() ? null : top();
            if (caller != null && !caller.isFinishing()) {
                screens.get(screens.size() - 1).pause().stop();
            }
            open(next);
            if (forResult != null && forResult.intent == next) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                callers.put(top(), new Object[]{caller, forResult.requestCode});
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (screen.get().isFinishing()) {
                boolean wasTop = i == screens.size() - 1;
                screens.remove(i);
                Object[] caller = callers.remove(screen.get());
                if (caller != null && caller[0] != null) {
                    shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1],
                            shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
                }
                if (wasTop && !screens.isEmpty()) {
                    screens.get(screens.size() - 1).start().resume();
                }
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screens.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private void report(String step) throws IOException {
        Activity activity = top();
        System.out.println("== " + step + " -> " + activity.getClass().getName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("   toast: " + toast);
            lastToast = toast;
        }
        File file = new File(outDir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawARGB(96, 0, 0, 0);
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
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

    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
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
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static boolean listens(String host, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
