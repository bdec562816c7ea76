package unnamed;

/**
 * Null and emptiness checks.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean notNull(Object o) {
        return o != null;
    }
}
