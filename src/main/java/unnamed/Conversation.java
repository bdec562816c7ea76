package unnamed;

/**
 * A stored conversation as the call screens read it: the other name of {@link ConversationPO},
 * which implements it.
 */
public interface Conversation {
    /** The other user's uid. */
    long getConvId();

    /** Friend relation with the other user: -1 none, 0 requested by this user, 1 friends, 2 requested by the other user. */
    int getFriend();

    /** Messages received and not read yet. */
    int getUnread();
}
