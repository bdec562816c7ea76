package unnamed;

/**
 * Told by the conversation list in edit mode whether every row is selected now.
 */
public interface SelectCallback {
    void onSelectAllOrNot(boolean isSelectAll);
}
