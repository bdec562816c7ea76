package unnamed;

import com.google.common.base.Preconditions;

/**
 * Argument checks, through Guava's Preconditions.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Throws IllegalArgumentException with the template's %s filled in by args when false. */
    public static void checkArgument(boolean expression, String template, Object... args) {
        Preconditions.checkArgument(expression, template, args);
    }
}
