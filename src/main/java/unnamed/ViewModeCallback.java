package unnamed;

/**
 * The conversation list's host: told when the list enters or leaves edit (select) mode, and asked
 * whether its page is resumed (only then does the list follow its users' online states).
 */
public interface ViewModeCallback {
    void onViewModeChanged(boolean isEditMode);

    boolean isConversationListResume();
}
