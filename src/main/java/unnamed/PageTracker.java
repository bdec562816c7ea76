package unnamed;

/**
 * The home pages' pager indexes, another name of {@link PageRecorder}.
 */
public final class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker get() {
        return INSTANCE;
    }

    public void recordPage(int pageId, int index) {
        PageRecorder.get().recordPage(pageId, index);
    }
}
