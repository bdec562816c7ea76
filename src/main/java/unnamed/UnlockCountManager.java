package unnamed;

/**
 * The name some pages use to read the unlocks left today; it reads {@link DreamLoverUnlockManager}.
 */
public class UnlockCountManager {
    private static final UnlockCountManager INSTANCE = new UnlockCountManager();

    public static UnlockCountManager get() {
        return INSTANCE;
    }

    public int getDreamLoverUnlockCount() {
        return DreamLoverUnlockManager.get().getDreamLoverUnlockCount();
    }
}
