/*
 * Collects permission names, expanding the storage group by Android version, and checks each
 * against the activity. If all are held, the listener hears onGranted at once with all set to
 * true. Otherwise only the missing ones go to the system dialog, through a one-time registration
 * in the activity's result registry. deliver then splits the whole asked set into granted and
 * denied lists and reports each part that is not empty. with finds the ComponentActivity by
 * unwrapping context wrappers, or takes a fragment's host.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions: those already granted are answered at once, the others through
 * the system dialog of the activity, whose answer comes back through its result registry.
 */
public class PermissionRequest {
    /**
     * Makes each registration key distinct, e.g. PermissionRequest#1 then PermissionRequest#2, so
     * requests in flight at once never share a key.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final ComponentActivity activity;
    /**
     * Insertion-ordered and without duplicates, so a permission named twice, or also part of the
     * storage group, is asked for and reported once, in first-named order.
     */
    private final Set<String> permissions = new LinkedHashSet<>();

    private PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    /** context must be an activity, or wrap one (a view's context). */
    public static PermissionRequest with(Context context) {
        Context current = context;
        // Walks down the wrapper chain, e.g. from a view's themed wrapper to its activity; an
        // application context ends at a base that is no wrapper, so the loop stops and the call
        // throws.
        while (current instanceof ContextWrapper) {
            if (current instanceof ComponentActivity) {
                return new PermissionRequest((ComponentActivity) current);
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalArgumentException("PermissionRequest needs an activity, got " + context);
    }

    public static PermissionRequest with(Fragment fragment) {
        // requireActivity throws when the fragment is not attached.
        return new PermissionRequest(fragment.requireActivity());
    }

    /** Permissions or PermissionConstants groups; may be called several times. */
    public PermissionRequest permission(String... names) {
        for (String name : names) {
            // The group is replaced by its concrete permissions; any other name is taken as given.
            if (PermissionConstants.STORAGE.equals(name)) {
                permissions.addAll(storagePermissions());
            } else {
                permissions.add(name);
            }
        }
        return this;
    }

    public void request(PermissionResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        // This also covers an empty set: with no permissions the listener gets an empty list and
        // all set to true.
        if (missing.isEmpty()) {
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // An unlifecycled registration may be made at any time; it is dropped again with the
        // answer.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // The launcher sits in a holder so that the result callback, created before register
        // returns, can reach it to unregister.
        launcher.set(activity.getActivityResultRegistry().register(
                "PermissionRequest#" + SEQUENCE.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get().unregister();
                    deliver(result, listener);
                }));
        // Only the missing permissions are asked for; the dialog's answer arrives in deliver.
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private void deliver(Map<String, Boolean> result, PermissionResultListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // The full asked set is checked again, so permissions held before the request count as
            // granted even though the result map lacks them.
            if (isGranted(activity, permission) || Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Both callbacks may fire. E.g. camera granted and microphone denied gives
        // onGranted([camera], false), then onDenied([microphone], never).
        if (!granted.isEmpty()) {
            listener.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never becomes true if any one denied permission no longer shows a rationale.
            boolean never = false;
            for (String permission : denied) {
                // Right after a denial the system only stops showing the rationale when the user
                // chose not to be asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
            listener.onDenied(denied, never);
        }
    }

    /**
     * True only when every named permission is granted; with no names at all it is true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page of the system settings, where denied permissions can be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        if (activity == null) {
            return;
        }
        // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own page of the
        // system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static List<String> storagePermissions() {
        List<String> list = new ArrayList<>();
        // Android 13 and later read pictures through READ_MEDIA_IMAGES. Older versions ask for the
        // external storage read permission, and also for write up to Android 9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return list;
    }
}
