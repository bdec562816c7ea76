package unnamed;

/**
 * What the chat input bar reports about its text and voice input.
 */
public interface InputStateCallback {

    /** The text changed and is not empty. */
    void onInputting(String text);

    /** The send button was tapped with this text; the bar clears the field afterwards. */
    void onSendText(String text);

    /** A voice message was recorded: its file and its length in seconds. */
    void onSpeakFinished(String path, int duration);

    void onFocusChanged(boolean focus);
}
