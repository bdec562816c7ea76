package unnamed;

import java.util.List;

/**
 * The answer to a PermissionRequest. When some permissions are granted and others denied, both
 * methods are called, each with its own part.
 */
public interface PermissionResultListener {

    /** all: every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one of them was denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
