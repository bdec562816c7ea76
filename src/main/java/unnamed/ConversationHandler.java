package unnamed;

/**
 * Gets the changes of stored conversations (new message, read, relation, profile, deletion), on
 * the main thread. Registered with IMHandlerManager.addConversationHandler.
 */
public interface ConversationHandler {
    void onConversationChanged(IMConversation conversation);

    void onConversationDeleted(IMConversation conversation);
}
