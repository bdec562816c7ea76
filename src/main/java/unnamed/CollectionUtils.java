/*
 * Null and emptiness checks that each treat null as absent. The string and collection checks also
 * treat empty as absent, so callers need no separate null test.
 */
package unnamed;

import java.util.Collection;

/**
 * Null and emptiness checks.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

    public static boolean notEmptyString(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean notEmptyCollection(Collection<?> c) {
        return c != null && !c.isEmpty();
    }
}
