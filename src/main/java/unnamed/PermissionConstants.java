package unnamed;

/**
 * Permission groups that PermissionRequest.permission accepts next to single permissions; each
 * stands for the permissions of the group on the running Android version.
 */
public final class PermissionConstants {

    /** Reading the user's pictures. */
    public static final String STORAGE = "android.permission-group.STORAGE";

    private PermissionConstants() {
    }
}
