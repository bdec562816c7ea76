package unnamed;

/**
 * What the live-room input (its bar and its edit dialog) reports about the typed text.
 */
public interface InputCallback {

    /** The text changed and is not empty. */
    void onInputting(String text);

    void onFocusChanged(boolean hasFocus);

    /** The send button was tapped with this text; the field is cleared afterwards. */
    void onSendText(String text);

    /** The emoji button of the edit dialog was tapped. */
    void onClickEmoji();
}
