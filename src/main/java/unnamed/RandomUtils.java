package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random numbers.
 */
public final class RandomUtils {

    private RandomUtils() {
    }

    /** A random number from 0 to bound - 1; 0 when bound is 0 or less. */
    public static int getRandom(int bound) {
        return bound > 0 ? ThreadLocalRandom.current().nextInt(bound) : 0;
    }
}
