package unnamed;

import android.util.SparseIntArray;

/**
 * Where each page of the home tabs sits: a page id (11 new, 12 god, 13 hot, 16 card, 21 random
 * match, 22 heartbeat) maps to its index in the pager that holds it, as the pager was last built.
 */
public class PageRecorder {
    private static final PageRecorder INSTANCE = new PageRecorder();

    private final SparseIntArray indexes = new SparseIntArray();

    public static PageRecorder get() {
        return INSTANCE;
    }

    public synchronized void recordPage(int pageId, int index) {
        indexes.put(pageId, index);
    }

    /** The page's index in its pager, or -1 when the page is not shown. */
    public synchronized int getPageIndex(int pageId) {
        return indexes.get(pageId, -1);
    }
}
